/*
 * Injection hook that HiltSpecificGroupFragment calls once, through its generated component, for
 * SpecificDraleLioGroupFragment.
 */
package dralelio;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;

public interface SpecificGroupFragmentInjector {
    void injectSpecificGroupFragment(SpecificDraleLioGroupFragment specificDraleLioGroupFragment);
}
