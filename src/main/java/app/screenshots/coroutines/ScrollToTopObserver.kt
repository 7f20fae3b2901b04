/*
 * Adapter observer that jumps the list back to its first position whenever the adapter reports a
 * full change, an insertion, a move or an item change.
 */
package app.screenshots.coroutines

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        recyclerView.scrollToPosition(0)
    }

    /**
     * The payload variant is overridden too, since partial-bind notifications take this path.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        recyclerView.scrollToPosition(0)
    }
}
