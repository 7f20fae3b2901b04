package app.adapter

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Lets headers fill the whole row while media cells take one column each.
 */
class AllMediaSpanSizeLookup(private val adapter: AllMediaAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // For date items, always return the full span size
        return when (adapter.getItemViewType(position)) {
            // The header width follows the live column count, so a count change needs a relayout
            // to take effect.
            AllMediaAdapter.TYPE_DATE -> adapter.viewModel.columnCount.value.toInt()// Get the actual span size
            else -> 1 // Regular items take 1 span
        }
    }
}
