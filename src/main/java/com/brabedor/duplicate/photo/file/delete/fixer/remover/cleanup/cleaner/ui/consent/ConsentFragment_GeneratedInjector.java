package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent;

/**
 * Hilt_ConsentFragment.inject casts its generated component to this type before injecting.
 */
public interface ConsentFragment_GeneratedInjector {
  void injectConsentFragment(ConsentFragment consentFragment);
}
