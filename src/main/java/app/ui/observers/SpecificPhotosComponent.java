package app.ui.observers;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;

/**
 * Injection entry point that supplies the dependencies of a SpecificSimilarPhotosGroupFragment.
 */
public interface SpecificPhotosComponent {
    void inject(SpecificSimilarPhotosGroupFragment fragment);
}
