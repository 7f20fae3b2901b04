/*
 * Base class for FeedbackFragment that gives it a Hilt component and injects its fields once it is
 * attached. On attach, a context wrapper tied to this fragment is built once and cached, then
 * inject asks the lazily created FragmentComponentManager for the component and runs the
 * FeedbackFragment injector. getContext and the layout inflater both hand out that wrapped
 * context, and the view model factory is wrapped by Hilt's defaults. The cached wrapper and the
 * injected flag are never reset, so the fragment is meant to attach to a single activity.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FeedbackFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in lazyComponentManager sees a fully set manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Built once from the host context and kept across later attaches.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;
  /**
   * Set before injecting, so a repeat call, even one made during injection, does nothing.
   */
  private boolean injected = false;

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    // lazyComponentManager calls this at most once.
    return new FragmentComponentManager(this);
  }

  public Hilt_FeedbackFragment() {
  }

  public Hilt_FeedbackFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so Hilt can supply view models such as
    // FeedbackViewModel.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // The null check makes this a one-time step. Later calls keep the first wrapper and flag even
    // if the host context changes.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, null is returned unless the flag disables this behaviour. Otherwise the
    // wrapper is built if needed and returned instead of the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeat attach is allowed only when the cached wrapper resolves to this same activity.
    // Reattaching a fragment kept from an old activity fails here with the given message.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // The framework's onAttach(Context) can also call the Activity overload, so both paths may run
    // in one attach. The injected flag keeps injection to one run.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from this fragment get a context wrapper tied to it, not the bare host
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FeedbackFragment_GeneratedInjector) generatedComponent()).injectFeedbackFragment((FeedbackFragment) this);
    }
  }

  /**
   * Double-checked locking: the outer check avoids the lock once the manager exists, and the inner
   * check stops two threads from both creating one.
   */
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
