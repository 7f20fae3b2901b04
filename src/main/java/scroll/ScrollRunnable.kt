/*
 * Applies the fragment's isScrollingEnabled flag to the grid's layout manager, switching scrolling
 * on or off. The flag is read when the runnable runs, not when it is built.
 */
package scroll

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager

/**
 * Posted to the group grid once it is laid out: lets it scroll only if the group has items
 * beyond the header slots.
 */
class ScrollRunnable(
    private val fragment: SpecificWelteRelGroupFragment,
    private val layoutManager: NoScrollingGridLayoutManager
) : Runnable {
    override fun run() {
        if (fragment.isScrollingEnabled) {
            layoutManager.enableScrolling()
        } else {
            layoutManager.disableScrolling()
        }
    }
}
