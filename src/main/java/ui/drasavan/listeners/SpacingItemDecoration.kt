/*
 * Gives every RecyclerView item an 8-pixel inset on each side, so neighbouring items end up 16
 * pixels apart.
 */
package ui.drasavan.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.set(8, 8, 8, 8)
    }
}
