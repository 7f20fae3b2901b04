/*
 * Used as a suspend lambda. It collects foldersState into a GroupsCollector for the same fragment.
 * The scope argument is not read, and collection ends when the flow completes or the caller is
 * cancelled.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.CoroutineScope

class GroupsCoroutine(
    val fragment: WelteRelListFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while foldersFlow emits, handing each folder list to the collector below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.foldersState.collect(GroupsCollector(fragment))
    }
}
