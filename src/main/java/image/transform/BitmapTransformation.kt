/*
 * Contract for a suspending bitmap transform that uses a BitmapPool and target Size, plus key().
 */
package image.transform

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size

interface BitmapTransformation {
    suspend fun transform(
        pool: BitmapPool,
        input: Bitmap,
        size: Size,
    ): Bitmap

    fun key(): String
}
