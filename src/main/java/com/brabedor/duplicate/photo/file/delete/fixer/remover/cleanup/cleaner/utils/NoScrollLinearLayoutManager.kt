/*
 * Provides a linear layout manager whose scrolling can be switched off and on at runtime through a
 * private flag that starts as true.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var scrollable = true
    /**
     * Scrolling needs both the parent's orientation check and the flag, so the flag can never
     * enable a direction the orientation lacks.
     */
    override fun canScrollVertically(): Boolean = super@NoScrollLinearLayoutManager.canScrollVertically() && scrollable == true
    override fun canScrollHorizontally(): Boolean = super@NoScrollLinearLayoutManager.canScrollHorizontally() && scrollable == true

    fun disableScrolling() {
        scrollable = false
    }
    fun enableScrolling() {
        scrollable = true
    }
}
