/*
 * Long-press handler that opens a preview of one of the group fragment's preview items, chosen by
 * kind. Kinds 0 through 3 use that position and any other value uses position 4. Every branch
 * returns true, which marks the long click as consumed so no ordinary click follows.
 */
package dralelio;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;

public final class SpecificGroupLongClickListener implements View.OnLongClickListener {
    // Index of the displayed item this listener belongs to
    public final int kind;
    public final SpecificDraleLioGroupFragment fragment;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment = this.fragment;
                // previewItems must hold more entries than the chosen position. For example, kind
                // 2 needs at least 3 entries, or get throws.
                specificDraleLioGroupFragment.openPreview(specificDraleLioGroupFragment.previewItems.get(0));
                return true;
            case 1:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment2 = this.fragment;
                specificDraleLioGroupFragment2.openPreview(specificDraleLioGroupFragment2.previewItems.get(1));
                return true;
            case 2:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment3 = this.fragment;
                specificDraleLioGroupFragment3.openPreview(specificDraleLioGroupFragment3.previewItems.get(2));
                return true;
            case 3:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment4 = this.fragment;
                specificDraleLioGroupFragment4.openPreview(specificDraleLioGroupFragment4.previewItems.get(3));
                return true;
            default:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment5 = this.fragment;
                // A kind of 7 or -1 also lands here and previews position 4.
                specificDraleLioGroupFragment5.openPreview(specificDraleLioGroupFragment5.previewItems.get(4));
                return true;
        }
    }

    public SpecificGroupLongClickListener(SpecificDraleLioGroupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
