/*
 * Used as a suspend lambda. It collects the view model's loading flow into a GroupsLoadedCollector
 * for the same fragment; the scope argument itself is not read.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.CoroutineScope

class GroupsLoadedCoroutine(
    val fragment: WelteRelListFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while loading emits; cancelling the scope ends this collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.loading.collect(GroupsLoadedCollector(fragment))
    }
}
