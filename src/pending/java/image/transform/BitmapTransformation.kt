package image.transform

import android.graphics.Bitmap
import n2.a_2
import x2.h_2

interface BitmapTransformation {
    /**
     * Suspending; takes the a_2 pool, input bitmap and h_2 size.
     */
    suspend fun transform(
        pool: a_2,
        input: Bitmap,
        size: h_2,
    ): Bitmap

    fun key(): String
}
