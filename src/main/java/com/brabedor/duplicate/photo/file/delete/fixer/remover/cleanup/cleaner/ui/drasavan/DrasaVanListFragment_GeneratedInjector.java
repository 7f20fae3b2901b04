package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan;

/**
 * Hilt_DrasaVanListFragment.inject casts its generated component to this type before injecting.
 */
public interface DrasaVanListFragment_GeneratedInjector {
  void injectDrasaVanListFragment(DrasaVanListFragment drasaVanListFragment);
}
