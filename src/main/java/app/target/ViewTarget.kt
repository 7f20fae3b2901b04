/*
 * Extends Coil's Target with a View type parameter and a clear method.
 */
package app.target

import android.view.View
import coil.target.Target

interface ViewTarget<T : View> : Target {
    fun clear()
}
