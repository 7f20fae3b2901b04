/*
 * Gives SpecificSimilarPhotosGroupFragment its injected dependencies. Attaching creates a Hilt
 * context wrapper around the host, a component manager is created on first demand, and the
 * fragment is injected a single time. Context lookups, inflation and default ViewModel creation
 * all pass through Hilt, so they use the fragment's component. Injection depends on attach having
 * happened, because the wrapper and the component both need the host.
 */
package app.ui.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Hilt base class that injects SpecificSimilarPhotosGroupFragment on attach.
public abstract class HiltSpecificPhotosBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean usesInjectedContext;

    public HiltSpecificPhotosBaseFragment() {
    }

    public HiltSpecificPhotosBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked both outside and inside the lock, so concurrent first calls build a single
        // manager while later calls avoid synchronising.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no host, except when the flag recorded in
        // initializeComponentContext keeps handing out the cached wrapper after detach.
        if (super.getContext() == null && !this.usesInjectedContext) {
            return null;
        }

        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // Created only on the first call; keeping the first wrapper lets onAttach(Activity)
            // compare it with a later host.
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContext = contextWrapper;
            this.usesInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement SpecificPhotosComponent and this must be a
            // SpecificSimilarPhotosGroupFragment, or these casts throw ClassCastException.
            SpecificPhotosComponent component = ((SpecificPhotosComponent) this.generatedComponent());
            component.inject((SpecificSimilarPhotosGroupFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean bl;
        // A cached wrapper tied to another activity means the fragment was kept across hosts,
        // which fails the state check below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            bl = false;
        } else {
            bl = true;
        }

        Preconditions.checkState(
                bl,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated by this fragment see the component
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
