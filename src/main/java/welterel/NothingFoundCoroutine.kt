/*
 * Used as a suspend lambda. It collects nothingFound into a NothingFoundCollector for the same
 * fragment. The scope argument is not read, and collection ends with the flow or the caller.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.CoroutineScope

class NothingFoundCoroutine(
    val fragment: WelteRelListFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as nothingFound keeps emitting; each value goes to the collector below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.nothingFound.collect(NothingFoundCollector(fragment))
    }
}
