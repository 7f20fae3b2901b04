/*
 * Provides a grid layout manager, used by setUpRecyclerViewWithoutAdapter, that can stop and
 * resume scrolling at runtime through a flag that starts as true.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollingGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var scrollable = true
    /**
     * Both the parent's orientation check and the flag must hold, so a vertical grid still never
     * scrolls horizontally.
     */
    override fun canScrollVertically(): Boolean = super@NoScrollingGridLayoutManager.canScrollVertically() && scrollable == true
    override fun canScrollHorizontally(): Boolean = super@NoScrollingGridLayoutManager.canScrollHorizontally() && scrollable == true

    fun disableScrolling() {
        scrollable = false
    }
    fun enableScrolling() {
        scrollable = true
    }
}
