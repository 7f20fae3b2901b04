/*
 * Fills FeedbackFragment's fLog field from a Provider of AppLogger. injectMembers fetches a value
 * on each call and writes it through the static injectFLog, which can also be called on its own
 * with a ready logger.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import logging.AppLogger;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<AppLogger> fLogProvider;

  public FeedbackFragment_MembersInjector(Provider<AppLogger> fLogProvider) {
    this.fLogProvider = fLogProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<AppLogger> fLogProvider) {
    return new FeedbackFragment_MembersInjector(fLogProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Each call asks the provider again; whether the same logger comes back depends on how the
    // provider is scoped.
    injectFLog(instance, fLogProvider.get());
  }

  /**
   * Assigns the field directly, so fLog must be accessible from this package; no null check is
   * made.
   */
  public static void injectFLog(FeedbackFragment instance, AppLogger fLog) {
    instance.fLog = fLog;
  }
}
