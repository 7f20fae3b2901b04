package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import app.di2.AppContainer;

import xd.g0_2;

public final class FeedbackViewModel_Factory implements bd.a_2 {
  private final bd.a_2<AppContainer> clutterFlyCoreProvider;

  private final bd.a_2<g0_2> ioDispatcherProvider;

  public FeedbackViewModel_Factory(bd.a_2<AppContainer> clutterFlyCoreProvider,
      bd.a_2<g0_2> ioDispatcherProvider) {
    this.clutterFlyCoreProvider = clutterFlyCoreProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Builds a new view model on every call. Nothing is cached, and both providers are queried
    // each time.
    return newInstance(clutterFlyCoreProvider.get(), ioDispatcherProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      bd.a_2<AppContainer> clutterFlyCoreProvider, bd.a_2<g0_2> ioDispatcherProvider) {
    return new FeedbackViewModel_Factory(clutterFlyCoreProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static FeedbackViewModel newInstance(AppContainer clutterFlyCore, g0_2 ioDispatcher) {
    return new FeedbackViewModel(clutterFlyCore, ioDispatcher);
  }
}
