/*
 * Declares the single call that injects dependencies into a ScreenShotsListFragment;
 * InjectableFragment.inject uses it.
 */
package app.screenshots.coroutines;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;

public interface ScreenShotsInjector {

    public void injectFragment(ScreenShotsListFragment fragment);
}
