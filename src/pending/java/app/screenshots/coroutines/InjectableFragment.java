package app.screenshots.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.io.util.v_2;

/**
 * Builds its component lazily and injects only once, on whichever onAttach runs first.
 */
public abstract class InjectableFragment extends Fragment implements yb.b_2 {

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    public InjectableFragment() {
        super();
    }

    public InjectableFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field lets other threads see a fully built manager
        // without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no wrapper ready, this returns null just as a detached fragment
        // would.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public m0_2.b_2 getDefaultViewModelProviderFactory() {
        return wb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once; a later attach reuses it, which the check in
        // onAttach(Activity) depends on.
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            contextReady = ub.a_2.a(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Both onAttach overloads call this, and the flag keeps injection to a single run. The
            // cast means only ScreenShotsListFragment subclasses can be injected.
            injected = true;
            ((ScreenShotsInjector) generatedComponent()).injectFragment((ScreenShotsListFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater so views inflated from it get the fragment's component context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so a first attach passes because the wrapper is
        // still null.
        ContextWrapper wrapper = contextWrapper;
        // Fails when the fragment gets attached again to a different activity.
        v_2.k(
                wrapper == null
                        || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

}
