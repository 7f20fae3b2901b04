/*
 * Mirrors the analyzing-completed flag into a fragment field.
 */
package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects isAnalyzingCompleted into noMediaFound, which picks the empty view's text.
 */
class NoMediaFoundCollector(
    private val fragment: SimilarImagesListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Every emitted value, true or false, replaces the field; no view is updated here.
        fragment.noMediaFound = value
    }
}
