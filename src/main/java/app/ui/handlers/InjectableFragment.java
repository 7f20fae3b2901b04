/*
 * Base fragment that wires Hilt injection by hand. It lazily builds a FragmentComponentManager and
 * wraps the host context, so getContext and the layout inflater both expose Hilt's context
 * wrapper. Dependencies are injected once, on first attach. Both onAttach overloads run the same
 * initialize-then-inject sequence, and guards make repeat calls harmless. Injection casts the
 * component to AllMediaFragmentComponent and this to AllMediaFragment, so it only works when the
 * subclass is an AllMediaFragment.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, created on first need and never reset here.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked null test in generatedComponent sees a fully built manager
     * from other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean hasHiltContext;
    /**
     * Guards inject so dependencies are injected at most once, even though both onAttach overloads
     * call it.
     */
    public boolean injected;
    public final Object lock;

    public InjectableFragment() {

        this.lock = new Object();
        this.injected = false;
    }

    public InjectableFragment(int i) {
        super(i);
        this.lock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {

        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (this.componentManager == null) {

            synchronized (this.lock) {

                if (this.componentManager == null) {

                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {

        // With no host context and the flag unset, it reports no context, as a detached fragment
        // would.
        if (super.getContext() == null && !this.hasHiltContext) {

            return null;
        }

        // Creates the wrapper if it does not exist yet, then returns it.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Lets Hilt supply the view model factory, wrapping the standard one as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {

        // Runs only once; later calls keep the first wrapper and the first flag value.
        if (this.componentContext == null) {

            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AllMediaFragmentComponent) generatedComponent()).injectAllMediaFragment((AllMediaFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflate = super.onGetLayoutInflater(bundle);
        // Inflated views get a Hilt-aware context too, not only callers of getContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflate, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a second attach comes from an activity other than the one the stored wrapper
        // belongs to; a first attach passes because the wrapper is still null.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
