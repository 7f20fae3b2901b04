package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter observer that scrolls the list back to position 0 after any kind of data change.
 */
class ScrollToTopObserver(private val view: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun a() = view.e0(0)
    override fun b(positionStart: Int, itemCount: Int) = view.e0(0)
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = view.e0(0)
    override fun d(positionStart: Int, itemCount: Int) = view.e0(0)
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = view.e0(0)
}
