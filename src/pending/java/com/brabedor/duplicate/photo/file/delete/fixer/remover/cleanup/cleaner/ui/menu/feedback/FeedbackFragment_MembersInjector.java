package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import logging.AppLogger;

public final class FeedbackFragment_MembersInjector implements rb.a_2<FeedbackFragment> {
  private final bd.a_2<AppLogger> fLogProvider;

  public FeedbackFragment_MembersInjector(bd.a_2<AppLogger> fLogProvider) {
    this.fLogProvider = fLogProvider;
  }

  public static rb.a_2<FeedbackFragment> create(bd.a_2<AppLogger> fLogProvider) {
    return new FeedbackFragment_MembersInjector(fLogProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Calls the provider on each injection, so every injected fragment gets whatever the provider
    // returns at that moment.
    injectFLog(instance, fLogProvider.get());
  }

  /**
   * Writes the field directly, so FeedbackFragment.fLog must stay visible to this package.
   */
  public static void injectFLog(FeedbackFragment instance, AppLogger fLog) {
    instance.fLog = fLog;
  }
}
