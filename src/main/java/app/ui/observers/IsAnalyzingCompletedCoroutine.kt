/*
 * Suspends while collecting the analyzing-completed flow and mirroring every emission into the
 * view model; it returns only when that flow completes.
 */
package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel

suspend fun isAnalyzingCompletedCoroutine(viewModel: SimilarImagesViewModel) {
    viewModel.clutterFlyCore.analysisStatus().observeAnalyzingCompleted().collect(AnalyzingCompletedCollector(viewModel))
}
