/*
 * Builds FeedbackViewModel instances from two providers: an AppContainer and an IO
 * CoroutineDispatcher. get pulls one value from each provider and passes both to newInstance,
 * which calls the constructor. create only wraps the providers and builds nothing yet.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import app.di2.AppContainer;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Declared with the raw Provider type, while get still returns FeedbackViewModel through a
 * covariant override.
 */
public final class FeedbackViewModel_Factory implements Provider {
  private final Provider<AppContainer> clutterFlyCoreProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FeedbackViewModel_Factory(Provider<AppContainer> clutterFlyCoreProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.clutterFlyCoreProvider = clutterFlyCoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // A new view model is made on every call. The dependencies come from the providers at that
    // moment, in this order: container, then dispatcher.
    return newInstance(clutterFlyCoreProvider.get(), ioDispatcherProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<AppContainer> clutterFlyCoreProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FeedbackViewModel_Factory(clutterFlyCoreProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static FeedbackViewModel newInstance(AppContainer clutterFlyCore, CoroutineDispatcher ioDispatcher) {
    return new FeedbackViewModel(clutterFlyCore, ioDispatcher);
  }
}
