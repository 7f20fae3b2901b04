/*
 * Stores the grid's last fully visible position in the fragment once layout has run.
 */
package app.ui.observers

import androidx.recyclerview.widget.GridLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment

/**
 * Posted on the grid: records the last item that fits without scrolling, so updateScrollState
 * lets the grid scroll only when the group has more items than that.
 */
class InitialScrollRunnable(
    private val fragment: SpecificSimilarPhotosGroupFragment,
    private val layoutManager: GridLayoutManager
) : Runnable {
    override fun run() {
        // Gives RecyclerView.NO_POSITION (-1) when no item is fully visible, for example before
        // the first layout.
        fragment.previousPosition = layoutManager.findLastCompletelyVisibleItemPosition()
    }
}
