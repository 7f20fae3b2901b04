/*
 * InjectableFragment casts its generated component to this to inject an AllMediaFragment.
 */
package app.ui.handlers;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment;

public interface AllMediaFragmentComponent {

    void injectAllMediaFragment(AllMediaFragment allMediaFragment);
}
