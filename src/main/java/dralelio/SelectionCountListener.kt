/*
 * Looks up this group's set in the emitted selection map by the titleGroupId argument. It passes
 * the set's size to the delete button, and a missing entry counts as zero.
 */
package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaItem

class SelectionCountListener(private val fragment: SpecificDraleLioGroupFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val selectedCount = (value as HashMap<Long, MutableSet<MediaItem>>)[fragment.args.titleGroupId]
        fragment.updateDeleteButton(selectedCount?.size ?: 0)
    }
}
