/*
 * Injection hook that HiltDuplicateListFragment calls once, through its generated component, for
 * DraleLioListFragment.
 */
package dralelio;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment;

public interface DuplicateListFragmentInjector {
    void injectDuplicateListFragment(DraleLioListFragment draleLioListFragment);
}
