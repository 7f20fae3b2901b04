/*
 * Collects loading states. Started shows and plays the loading animation. Completed stores the
 * sort model, reloads the list through getAllMedia, then hides and stops the animation. Any other
 * state is ignored.
 */
package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import media.model.SortByDateAndSizeModel

class LoadingStateCollector(private val fragment: AllMediaFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The flow must emit CommonResponse values; anything else throws on this cast.
        val dataState = value as CommonResponse<*>
        when (dataState) {
            is CommonResponse.Started -> {
                // While this animation is visible, the preview, navigation and selection handlers
                // return early, so taps are ignored during loading.
                val lottie = fragment.binding.loadingAnim
                lottie.show()
                lottie.playAnimation()
            }

            is CommonResponse.Completed<*> -> {
                // Completed data must be a SortByDateAndSizeModel, stored before getAllMedia so
                // the list uses the new result.
                fragment.sortModel = dataState.data as SortByDateAndSizeModel
                fragment.getAllMedia()
                val lottie = fragment.binding.loadingAnim
                // Hiding happens after getAllMedia, so taps stay blocked until the list reload has
                // been started.
                lottie.hide()
                lottie.cancelAnimation()
            }

            else -> {}
        }
    }
}
