/*
 * Bridges an OpacityResolver to Android's ImageDecoder PostProcessor. On each pass it gives the
 * canvas to the resolver and turns the PixelOpacity it returns into the integer opacity code that
 * onPostProcess must report to the platform.
 */
package app.bridge;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

import image.transform.OpacityResolver;
import image.transform.PixelOpacity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PostProcessorAdapter implements PostProcessor {
    public final OpacityResolver delegate;

    public PostProcessorAdapter(OpacityResolver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        OpacityResolver delegate = this.delegate;
        Intrinsics.checkNotNullParameter(delegate, "$this_asPostProcessor");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        PixelOpacity result = delegate.resolveOpacity(canvas);
        Intrinsics.checkNotNullParameter(result, "<this>");
        // Maps the result to a PixelFormat value: unknown, translucent or opaque
        int ordinal = result.ordinal();
        // Example: a result with ordinal 1 returns -3, and any ordinal above 2 falls through to
        // the exception at the end.
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return -3;
        }
        if (ordinal == 2) {
            return -1;
        }
        throw new NoWhenBranchMatchedException();
    }
}
