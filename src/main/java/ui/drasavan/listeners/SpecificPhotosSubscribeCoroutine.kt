/*
 * Collects isDeletionCompleted for the group detail screen and acts only on true. It hides
 * loading, then either navigates back when a refresh is pending, or resets the delete button to
 * zero and reloads the photos.
 */
package ui.drasavan.listeners

import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun SpecificRelatedPhotosGroupFragment.SpecificPhotosSubscribeCoroutine() {
    viewModel.isDeletionCompleted.collect(SpecificPhotosSubscribeCollector(this))
}

class SpecificPhotosSubscribeCollector(
    private val fragment: SpecificRelatedPhotosGroupFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.hideLoading()
            if (fragment.hasPendingRefresh) {
                fragment.viewModel.resetIsDeletionCompleted()
                fragment.findNavController().navigateUp()
            } else {
                fragment.updateDeleteButton(0)
                fragment.loadPhotos()
            }
            // This reset runs after either branch; the navigate-back path has already reset the
            // flag once before leaving.
            fragment.viewModel.resetIsDeletionCompleted()
        }
    }
}
