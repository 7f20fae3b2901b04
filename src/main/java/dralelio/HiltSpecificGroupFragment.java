/*
 * Wires the group fragment into Hilt. Attaching creates a ContextWrapper tied to the fragment's
 * component and then injects exactly once through a FragmentComponentManager that is created on
 * first use. The contexts returned by getContext and used for inflation are wrapped the same way,
 * and the ViewModel factory is taken from Hilt's fragment defaults. Each onAttach overload sets up
 * the wrapper before calling inject.
 */
package dralelio;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the group fragment; the concrete subclass must be
 * SpecificDraleLioGroupFragment for the cast in inject.
 */
public abstract class HiltSpecificGroupFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach and kept for the fragment's lifetime; the Activity overload compares
     * later attaches with its activity.
     */
    public ContextWrapper componentContext;
    public boolean contextInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection when attach runs again.
     */
    public boolean injected = false;

    public HiltSpecificGroupFragment() {
    }

    public HiltSpecificGroupFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean valid = true;
        // A second attach to a different activity than the wrapper's own fails the check. With no
        // wrapper yet, the check always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            valid = false;
        }
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext avoids recursion, since the overridden getContext calls this
            // method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater also gets a wrapped context, so views inflated for this fragment resolve
        // through its component.
        LayoutInflater inflater = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
        return inflater;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a nested call to inject during
            // injection does nothing.
            this.injected = true;
            ((SpecificGroupFragmentInjector) generatedComponent()).injectSpecificGroupFragment((SpecificDraleLioGroupFragment) this);
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read outside the lock skips locking once the manager exists. The second
        // read inside the lock stops two threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null is returned only with no base context and the fix flag false. Otherwise the wrapper
        // is returned, created if needed.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
