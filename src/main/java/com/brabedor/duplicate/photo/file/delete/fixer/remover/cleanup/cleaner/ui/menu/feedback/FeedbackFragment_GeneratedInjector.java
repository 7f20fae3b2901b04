/*
 * Entry point that FeedbackFragment's component implements; Hilt_FeedbackFragment.inject casts the
 * component to it to fill the fragment's members.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
