/*
 * Holds two nested modules for FeedbackViewModel: one that binds it as a ViewModel and one that
 * supplies its string key. Neither can be instantiated, since both constructors are private.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import androidx.lifecycle.ViewModel;

public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract mapping from the concrete view model to the ViewModel type; there is no body to
     * run.
     */
    public abstract ViewModel binds(FeedbackViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name. Changing the class's package or name
     * without updating this string makes them differ.
     */
    public static String provide() {
      return "com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackViewModel";
    }
  }
}
