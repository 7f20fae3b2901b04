package app.ui.observers;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment;

/**
 * Injection entry point that fills in the dependencies of a SimilarImagesListFragment.
 */
public interface SimilarImagesComponent {
    void inject(SimilarImagesListFragment fragment);
}
