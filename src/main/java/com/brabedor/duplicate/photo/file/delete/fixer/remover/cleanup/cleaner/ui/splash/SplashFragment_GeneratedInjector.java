/*
 * Declares the one injection entry point for SplashFragment, so a component fills its fields
 * through a single typed call.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash;

/**
 * Hilt_SplashFragment.inject casts its generated component to this type before injecting.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
