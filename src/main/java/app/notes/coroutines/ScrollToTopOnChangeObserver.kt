/*
 * Scrolls the watched RecyclerView back to position 0 on every change its adapter reports: full
 * data changes, ranged updates with or without a payload, insertions and moves. Removals go to the
 * base class's empty handler, so they leave the scroll position unchanged.
 */
package app.notes.coroutines

import androidx.recyclerview.widget.RecyclerView

// Keeps the list scrolled to the top whenever the adapter's data changes
class ScrollToTopOnChangeObserver(
    private val recyclerView: RecyclerView,
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
    ) {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
        payload: Any?,
    ) {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int,
    ) {
        recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeMoved(
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int,
    ) {
        recyclerView.scrollToPosition(0)
    }
}
