/*
 * Maps an input fraction to an output by linear interpolation over a table of samples spaced
 * evenly from 0 to 1.
 */
package app.interpolator;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // With five values (step 0.25), input 0.6 gives position 2 and weight (0.6-0.5)/0.25 =
        // 0.4, so the result is 40% of the way from values[2] to values[3].
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

        float step = this.step;
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
