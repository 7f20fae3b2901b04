/*
 * Drives the loading animation from CommonResponse states: Started shows and plays it, and
 * Completed stores the result as the fragment's media groups, refreshes the UI, then hides and
 * stops the animation; any other state is ignored.
 */
package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import media.model.SortByDateAndSizeModel

class LoadingStateCollector(
    private val fragment: BlurImagesFragment
) : FlowCollector<CommonResponse<*>> {

    override suspend fun emit(value: CommonResponse<*>) {
        when (value) {
            is CommonResponse.Started -> {
                // While this animation is visible, ItemClickHandler ignores taps and
                // SelectionToggleHandler ignores selection changes.
                fragment.binding.loadingAnim.apply {
                    show()
                    playAnimation()
                }
            }

            is CommonResponse.Completed<*> -> {
                // The data is stored before refreshUi so the refresh draws the new groups; it must
                // be a SortByDateAndSizeModel.
                fragment.mediaGroups = value.data as SortByDateAndSizeModel
                // start the process of showing image on ui
                fragment.refreshUi()

                // Hiding comes after refreshUi, so input stays blocked until the refresh call has
                // returned.
                fragment.binding.loadingAnim.apply {
                    hide()
                    cancelAnimation()
                }
            }
            else -> {}
        }
    }
}
