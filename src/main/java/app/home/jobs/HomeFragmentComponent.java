/*
 * Injection target type that HiltBaseFragment.inject casts its generated component to.
 */
package app.home.jobs;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment;

public interface HomeFragmentComponent {
    void inject(HomeFragment homeFragment);
}
