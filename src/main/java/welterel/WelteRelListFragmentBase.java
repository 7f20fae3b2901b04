/*
 * Connects the list screen to Hilt dependency injection. Attaching builds a component context
 * around the host context and injects the fragment once through WelteRelListInjector. That
 * injection uses a component manager created lazily under a lock. The context, the layout inflater
 * and the default ViewModel factory are all routed through that component, so injected
 * dependencies reach views and view models created by the fragment.
 */
package welterel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class WelteRelListFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   /**
    * Created at most once through the double-checked lock in generatedComponent; volatile makes
    * the finished manager visible to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Stores whether FragmentGetContextFix is disabled. When true, getContext still returns the
    * wrapper after detach instead of null.
    */
   public boolean contextFixApplied;
   /**
    * Prevents a second injection when both onAttach overloads run for the same attach.
    */
   public boolean injected;

   public WelteRelListFragmentBase() {
      this.injected = false;
   }

   public WelteRelListFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   /**
    * A detached fragment yields null unless the fix is disabled; in every other case the lazily
    * built component wrapper is returned.
    */
   public Context getContext() {
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Builds the wrapper only once, and later attaches reuse it.
    */
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Marks the fragment injected before calling the component. The cast requires this instance to
    * be a WelteRelListFragment.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WelteRelListInjector)this.generatedComponent()).inject((WelteRelListFragment)this);
      }

   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * Fails through checkState if the fragment is attached again to a different activity than the
    * one the cached wrapper was made for.
    */
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   /**
    * Wraps the inflater's context too, so inflated views resolve through the component context.
    */
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
