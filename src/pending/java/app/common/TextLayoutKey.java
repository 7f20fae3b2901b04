/*
 * Stores the inputs of a text layout key and hashes it from only the separator, label and font
 * name.
 */
package app.common;

import app.model.PhotoSelectionHelper;
import app.util.HashHelper;

import java.util.List;

public class TextLayoutKey {
    public final List<PhotoSelectionHelper> items;
    public final char separator;
    public final double height;
    public final String fontName;
    public final String label;

    // The third argument is accepted but not kept.
    public TextLayoutKey(List<PhotoSelectionHelper> grapheme, char quality, double alignment, double rot,
                                final String tf, String ws)
    {
        this.items = grapheme;
        this.separator = quality;
        // height is taken from the fourth argument, rot.
        this.height = rot;
        this.fontName = tf;
        this.label = ws;
    }

    public static int computeHash(char quality, String ws, String tf) {
        // Example: separator 'a' (97) gives 97 * 31 = 3007 before HashHelper.combine is applied
        // with the label.
        int i = (quality + 0) * 31;
        i = HashHelper.combine(ws, i, 31);
        // Keys that differ only in items or height therefore share a hash code.
        return i + tf.hashCode();
    }

    @Override
    public int hashCode() {
        return TextLayoutKey.computeHash(separator, label, fontName);
    }
}
