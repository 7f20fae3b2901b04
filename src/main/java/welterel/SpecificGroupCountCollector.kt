/*
 * Keeps the delete button count matched to the selection. Every map emitted by mediaByBucket is
 * reduced to the size of this fragment's group set, and collect keeps suspending for as long as
 * the flow emits.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaItem

/**
 * Collects the view model's mediaByBucket flow for SpecificWelteRelGroupFragment and updates the delete button count.
 */
class SpecificGroupCountCollector(private val fragment: SpecificWelteRelGroupFragment) {

    internal class CountEmitter(private val fragment: SpecificWelteRelGroupFragment) :
        FlowCollector<java.util.HashMap<Long, kotlin.collections.MutableSet<MediaItem>>> {
        override suspend fun emit(value: java.util.HashMap<Long, kotlin.collections.MutableSet<MediaItem>>) {
            val groupTitleId = fragment.args.groupTitleId
            // A group with no entry in the map shows 0.
            val f = value.let { it.get(groupTitleId)?.size }
            fragment.updateDeleteButton(f ?: 0)
        }
    }

    suspend fun collect() {
        fragment.viewModel.mediaByBucket.collect(CountEmitter(fragment))
    }
}
