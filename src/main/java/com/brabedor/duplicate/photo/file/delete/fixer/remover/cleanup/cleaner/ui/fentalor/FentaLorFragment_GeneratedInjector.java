package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor;

/**
 * Hilt_FentaLorFragment.inject casts its generated component to this type before injecting.
 */
public interface FentaLorFragment_GeneratedInjector {
  void injectFentaLorFragment(FentaLorFragment fentaLorFragment);
}
