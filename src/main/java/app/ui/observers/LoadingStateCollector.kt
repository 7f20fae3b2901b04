package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
    private val fragment: SimilarImagesListFragment
) : FlowCollector<Boolean> {

    /**
     * Every value is mirrored into isLoaded. Only a true value hides the animation and chooses
     * between the empty state and the content.
     */
    override suspend fun emit(value: Boolean) {
        fragment.isLoaded = value
        if (value) {
            fragment.binding.loadingAnim.cancelAnimation()
            fragment.binding.loadingAnim.hide()

            val groups = fragment.viewModel.mediaList.value
            if (groups.isNullOrEmpty()) fragment.showNothingFound()
            else fragment.showDeleteButton()
        }
    }
}
