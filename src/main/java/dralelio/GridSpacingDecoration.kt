/*
 * Item decoration that gives every RecyclerView item an 8-pixel inset on all four sides, leaving
 * 16 pixels between neighbouring items.
 */
package dralelio

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        rect.set(8, 8, 8, 8)  // Add spacing between items
    }
}
