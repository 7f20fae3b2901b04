/*
 * Declares callbacks for the start, error and success stages of a drawable load.
 */
package app.target

import android.graphics.drawable.Drawable

interface DrawableTarget {
    fun onStart(placeholder: Drawable?)
    fun onError(error: Drawable?)
    fun onSuccess(result: Drawable?)
}
