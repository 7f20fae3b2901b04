/*
 * A suspend function object that, when launched in a coroutine scope, collects the view model's
 * foldersState flow into a VideoGroupFlowCollector bound to the same fragment.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import kotlinx.coroutines.CoroutineScope

class SpecificGroupSubscribeCoroutine(private val fragment: SpecificWelteRelGroupFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collectVideoGroups()


    suspend fun collectVideoGroups() {
        fragment.viewModel.foldersState.collect(VideoGroupFlowCollector(fragment))
    }
}
