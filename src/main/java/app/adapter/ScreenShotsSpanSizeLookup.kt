/*
 * Gives date headers a span equal to the view model's columnCount and every other position a span
 * of 1. For example, with columnCount 4 a header takes 4 spans and a screenshot takes 1.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager

class ScreenShotsSpanSizeLookup(private val adapter: ScreenShotsAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val type = adapter.getItemViewType(position)
        return if (type == ScreenShotsAdapter.TYPE_HEADER) {
            adapter.viewModel.columnCount.value
        } else 1
    }

}
