/*
 * Paint subclass that can be built with a Porter-Duff transfer mode, ignores text locale changes
 * and keeps setAlpha within 0 to 255 on every API level.
 */
package graphics.compat;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Locale changes are ignored.
    @Override // android.graphics.Paint
    public void setTextLocales(LocaleList locales) {
    }

    @Override // android.graphics.Paint
    public void setAlpha(int opacity) {
        // Example: opacity 300 clamps to 255, which shifts to 0xFF000000 and is ORed with the
        // colour's low 24 bits; -16777216 is that 0xFF000000 mask.
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the alpha is written into the top byte of the colour.
            int color = getColor();
            setColor(((MathUtils.clamp(opacity, 0, 255) << 24) & (-16777216)) | (color & 0xffffff));
            return;
        }
        super.setAlpha(MathUtils.clamp(opacity, 0, 255));
    }
}
