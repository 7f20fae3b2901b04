/*
 * Drives the loading animation from a stream of CommonResponse states. Started shows the animation
 * and plays it. Completed stores the result as the fragment's mediaGroups, refreshes the list, and
 * hides and stops the animation. Any other state is ignored. While the animation is visible, the
 * selection and preview handlers ignore taps.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import media.model.SortByDateAndSizeModel

class LoadingAnimCollector(
    private val notesFragment: NotesFragment,
) : FlowCollector<CommonResponse<*>> {
    override suspend fun emit(value: CommonResponse<*>) {
        when (value) {
            is CommonResponse.Started -> {
                notesFragment.binding.loadingAnim.apply {
                    this.show()
                    playAnimation()
                }
            }

            is CommonResponse.Completed<*> -> {
                notesFragment.apply {
                    // The cast throws if Completed carries anything other than a
                    // SortByDateAndSizeModel. It runs before refreshList so that the refresh sees
                    // the new groups.
                    mediaGroups = value.data as SortByDateAndSizeModel
                    refreshList()
                    binding.loadingAnim.apply {
                        this.hide()
                        cancelAnimation()
                    }
                }
            }

            else -> {
            }
        }
    }
}
