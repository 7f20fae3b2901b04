/*
 * Injection entry point for SpecificWelteRelGroupFragment, called only from the base class's
 * inject.
 */
package welterel;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment;

public interface SpecificWelteRelGroupInjector {
   void inject(SpecificWelteRelGroupFragment fragment);
}
