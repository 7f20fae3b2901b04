/*
 * Adapter observer that scrolls the RecyclerView back to position 0 on a full change, range
 * change, insertion or move. Removals are not overridden, so they keep the current scroll
 * position.
 */
package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(private val view: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = view.scrollToPosition(0)
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = view.scrollToPosition(0)
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = view.scrollToPosition(0)
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = view.scrollToPosition(0)
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = view.scrollToPosition(0)
}
