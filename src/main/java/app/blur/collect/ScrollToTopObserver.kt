/*
 * Scrolls the list back to position 0 whenever the adapter reports a full change, a changed range
 * with or without payload, an insertion or a move.
 */
package app.blur.collect

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(
    private val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {

    /**
     * Position and count arguments are ignored by every override; an insert at position 40 still
     * jumps to the first item.
     */
    override fun onChanged() {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        recyclerView.scrollToPosition(0)
    }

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
