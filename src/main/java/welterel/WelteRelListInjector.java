/*
 * Injection entry point for WelteRelListFragment, called from the base class's inject.
 */
package welterel;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment;

public interface WelteRelListInjector {
   void inject(WelteRelListFragment fragment);
}
