package app.target

import android.view.View

/**
 * A Target bound to a View, which also has to support clear().
 */
interface ViewTarget<T : View> : Target<T> {
    fun clear()
}
