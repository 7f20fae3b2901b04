/*
 * Base fragment that gives a Hilt-injected HomeFragment its dependency component, a wrapped
 * context and a view model factory. The component manager is created lazily under a lock the first
 * time generatedComponent is called. onAttach first builds the wrapped context and then calls
 * inject, which fetches the component and injects the fragment once. getContext and
 * onGetLayoutInflater both hand out contexts wrapped by FragmentComponentManager, so lookups made
 * through them reach the fragment's component.
 */
package app.home.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures only one manager is ever created.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean contextCreated;

    public HiltBaseFragment() {
        this.injected = false;
    }

    public boolean injected;

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless a component context was made earlier and the
        // app disabled Hilt's getContext fix.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper only once. contextCreated records whether the getContext fix is disabled,
     * which lets getContext keep returning the wrapper after the base context is gone.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance. The casts require the component to implement
     * HomeFragmentComponent and this fragment to be a HomeFragment, or a ClassCastException is
     * thrown.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((HomeFragmentComponent) generatedComponent()).inject((HomeFragment) this);
        }
    }

    /**
     * The base onAttach(Context) may also call onAttach(Activity), so both overloads can run for
     * one attach. The null check in initializeComponentContext and the injected flag make the
     * second pass do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when a wrapper already exists for a different activity,
        // as happens when the same fragment instance is attached to a new host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
