/*
 * Tints drawn content with one color through SRC_ATOP, so the content keeps its own transparency.
 */
package app.async.render;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int tintColor) {
        super(tintColor, PorterDuff.Mode.SRC_ATOP);
    }
}
