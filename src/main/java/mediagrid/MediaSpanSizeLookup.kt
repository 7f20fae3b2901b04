/*
 * Makes each date header span the view model's current column count, a full grid row, while each
 * media cell takes one span.
 */
package mediagrid

import androidx.recyclerview.widget.GridLayoutManager

class MediaSpanSizeLookup(private val adapter: MediaAdapter) : GridLayoutManager.SpanSizeLookup() {
   override fun getSpanSize(position: Int): Int {
       return when (adapter.getItemViewType(position)) {
           MediaAdapter.MEDIA_HEADER -> adapter.viewModel.columnCountState.value
           else -> 1
       }
   }
}
