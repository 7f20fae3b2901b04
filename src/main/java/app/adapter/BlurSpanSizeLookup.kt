package app.adapter

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Date headers take the full column count; image cells take one span each.
 */
class BlurSpanSizeLookup(private val adapter: BlurImagesAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // For date items, always return the full span size
        return when (adapter.getItemViewType(position)) {
            BlurImagesAdapter.TYPE_DATE -> adapter.viewModel.columnCount.value.toInt()// Get the actual span size
            else -> 1 // Regular items take 1 span
        }
    }
}
