/*
 * Supplies Hilt member injection to SpecificRelatedPhotosGroupFragment by hand. On attach,
 * initializeComponentContext wraps the host context once, and inject then asks the lazily built
 * FragmentComponentManager for the component and injects the fragment through it. getContext and
 * onGetLayoutInflater hand out that wrapped context, so code and views reached from the fragment
 * resolve bindings through the fragment's component. View models are routed through Hilt's factory
 * the same way. lazyComponentManager makes sure the manager exists before the first
 * generatedComponent call, from any thread.
 */
package relatedphotos;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of SpecificRelatedPhotosGroupFragment, written like Hilt_FeedbackFragment (the Hilt Gradle plugin that would generate it is not used).
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock and read without it; volatile makes the finished
   * manager visible to threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Created on first attach and kept afterwards; onAttach(Activity) compares its activity with the
   * new one to catch an attach to a different host.
   */
  private ContextWrapper componentContext;

  /**
   * Read by getContext; it stays false until initializeComponentContext has run.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public BaseFragment() {
  }

  public BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory for this fragment, with the plain default factory as the fallback for view
    // models Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // Only the first call wraps; later calls, including those after a detach, keep the first
    // wrapper and flag.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach with the fix enabled, the fragment has no host context and
    // null is returned; with the fix disabled, a detached fragment still returns the stored
    // wrapper.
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
    // Re-attaching to the same activity passes; a different activity means the instance outlived
    // its host, and the state check throws.
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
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
    // Views inflated with this inflater get a context that carries the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // Both onAttach overloads call this, and the flag is set before injecting, so one fragment is
    // injected at most once.
    if (!injected) {
      injected = true;
      ((SpecificRelatedPhotosGroupFragment_GeneratedInjector) generatedComponent()).injectSpecificRelatedPhotosGroupFragment((SpecificRelatedPhotosGroupFragment) this);
    }
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      // The second null test stops two threads that both saw null from creating two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
