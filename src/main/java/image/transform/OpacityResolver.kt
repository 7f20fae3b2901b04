/*
 * Single-method interface that maps a Canvas to a PixelOpacity result.
 */
package image.transform

import android.graphics.Canvas

internal fun interface OpacityResolver {
    fun resolveOpacity(canvas: Canvas): PixelOpacity
}
