/*
 * Used as a suspend lambda. It collects the view model's deleteFinishedState into a
 * DeleteFinishedCollector for the same fragment. The scope argument is not read, and collection
 * ends when the flow completes or the caller is cancelled.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.CoroutineScope

class DeleteFinishedCoroutine(
    val fragment: WelteRelListFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while deleteFinishedFlow emits, handing each value to the collector below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.deleteFinishedState.collect(DeleteFinishedCollector(fragment))
    }
}
