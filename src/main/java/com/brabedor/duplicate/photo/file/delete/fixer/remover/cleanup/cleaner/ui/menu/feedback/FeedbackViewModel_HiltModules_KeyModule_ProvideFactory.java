/*
 * Exposes KeyModule's key string as a Provider. Every call to create returns one shared instance
 * kept in a nested holder, and get and provide both return the same key after a null check.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import java.util.Objects;

import javax.inject.Provider;

public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so instance and static callers get the same value.
    return provide();
  }

  public static FeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded, and INSTANCE built, the first time this method runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException carrying this message if the key method ever returns null.
    return Objects.requireNonNull(FeedbackViewModel_HiltModules.KeyModule.provide(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final FeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
