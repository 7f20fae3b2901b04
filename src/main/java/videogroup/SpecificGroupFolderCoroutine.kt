/*
 * Used as a suspend lambda. Each call builds a fresh SpecificGroupResetCollector over the fragment
 * and suspends in its collect. The scope argument is never read, so only the calling coroutine's
 * cancellation ends the collection.
 */
package videogroup

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import kotlinx.coroutines.CoroutineScope
import welterel.SpecificGroupResetCollector

/**
 * Collects the leave signal once a delete resolved this group for as long as the fragment is started.
 */
class SpecificGroupFolderCoroutine(private val fragment: SpecificWelteRelGroupFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SpecificGroupResetCollector(fragment).collect()
    }
}
