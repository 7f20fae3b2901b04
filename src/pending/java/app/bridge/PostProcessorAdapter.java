package app.bridge;

import android.graphics.Canvas;
import android.graphics.PostProcessor;

import r5.p_2;

public final class PostProcessorAdapter implements PostProcessor {
    public final z2.a_2 delegate;

    public PostProcessorAdapter(z2.a_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        z2.a_2 delegate = this.delegate;
        p_2.j(delegate, "$this_asPostProcessor");
        p_2.j(canvas, "canvas");
        // A null result fails the check below rather than falling through to the ordinal switch.
        z2.b_2 result = delegate.a(canvas);
        p_2.j(result, "<this>");
        // Maps the result to a PixelFormat value: unknown, translucent or opaque
        int ordinal = result.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return -3;
        }
        if (ordinal == 2) {
            return -1;
        }
        // Any ordinal beyond 2 is not mapped and throws instead of guessing a pixel format.
        throw new cd.h_2();
    }
}
