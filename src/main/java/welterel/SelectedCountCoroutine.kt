/*
 * Used as a suspend lambda. It collects countState into a SelectedCountCollector for the same
 * fragment. The scope argument is not read, and collection ends with the flow or the caller.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.CoroutineScope

class SelectedCountCoroutine(
    val fragment: WelteRelListFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while countState emits, passing each count to the collector below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.countState.collect(SelectedCountCollector(fragment))
    }
}
