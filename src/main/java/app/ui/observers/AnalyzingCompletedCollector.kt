/*
 * Forwards each Boolean from a flow into the view model's isAnalyzingCompleted value, so each
 * emission overwrites the previous one.
 */
package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel
import kotlinx.coroutines.flow.FlowCollector

class AnalyzingCompletedCollector(private val viewModel: SimilarImagesViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {

        viewModel.isAnalyzingCompleted.value = value
    }
}
