/*
 * Gives every RecyclerView item an equal eight-pixel offset on each side, so adjacent items sit
 * sixteen pixels apart.
 */
package welterel

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(8, 8, 8, 8) // Set margins in pixels
    }
}
