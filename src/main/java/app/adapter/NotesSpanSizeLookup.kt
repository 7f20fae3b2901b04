/*
 * Gives a date header a span equal to the view model's columnCount and every other position a span
 * of 1. For example, with columnCount 3 a header spans 3.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager

class NotesSpanSizeLookup(private val adapter: NotesAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val type = adapter.getItemViewType(position)
        return if (type == NotesAdapter.TYPE_HEADER) {
            adapter.viewModel.columnCount.value
        } else 1
    }

}
