/*
 * Drives the screenshots screen from load-state responses: Started shows and plays the loading
 * animation, while Completed stores the result, refreshes the list and then hides the animation.
 */
package app.screenshots.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import media.model.SortByDateAndSizeModel

class LoadStateCollector(private val fragment: ScreenShotsListFragment) :
    FlowCollector<CommonResponse<*>> {
    override suspend fun emit(value: CommonResponse<*>) {
        // Any other response type falls through both branches and changes nothing.
        if (value is CommonResponse.Started) {
            fragment.binding.loadingAnim.apply {
                show()
                playAnimation()
            }
        } else if (value is CommonResponse.Completed<*>) {
            // Completed data must be a SortByDateAndSizeModel, or the cast throws. It is stored
            // before updateList so the refresh reads it.
            fragment.sortModel = value.data as SortByDateAndSizeModel
            ScreenShotsListFragment.updateList(fragment)
            // Hiding comes after updateList; while the animation is visible, the preview and
            // selection handlers ignore taps.
            fragment.binding.loadingAnim.apply {
                hide()
                cancelAnimation()
            }
        }
    }

}
