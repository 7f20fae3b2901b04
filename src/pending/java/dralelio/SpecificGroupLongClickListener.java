package dralelio;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;

import r5.p_2;

/**
 * Long press on one of up to five preview slots passes the matching displayed item to the
 * fragment.
 */
public final class SpecificGroupLongClickListener implements View.OnLongClickListener {
    // Index of the displayed item this listener belongs to
    public final int kind;
    public final SpecificDraleLioGroupFragment fragment;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment = this.fragment;
                ud.i_2[] delegatedProperties = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment, "this$0");
                specificDraleLioGroupFragment.onImageLongClick(specificDraleLioGroupFragment.displayedItems.get(0));
                // Returning true consumes the long press, so no click fires after it.
                return true;
            case 1:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment2 = this.fragment;
                ud.i_2[] delegatedProperties2 = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment2, "this$0");
                specificDraleLioGroupFragment2.onImageLongClick(specificDraleLioGroupFragment2.displayedItems.get(1));
                return true;
            case 2:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment3 = this.fragment;
                ud.i_2[] delegatedProperties3 = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment3, "this$0");
                specificDraleLioGroupFragment3.onImageLongClick(specificDraleLioGroupFragment3.displayedItems.get(2));
                return true;
            case 3:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment4 = this.fragment;
                ud.i_2[] delegatedProperties4 = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment4, "this$0");
                specificDraleLioGroupFragment4.onImageLongClick(specificDraleLioGroupFragment4.displayedItems.get(3));
                return true;
            default:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment5 = this.fragment;
                ud.i_2[] delegatedProperties5 = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment5, "this$0");
                // Any kind from 4 up uses index 4; a group showing fewer items throws
                // IndexOutOfBoundsException.
                specificDraleLioGroupFragment5.onImageLongClick(specificDraleLioGroupFragment5.displayedItems.get(4));
                return true;
        }
    }

    public SpecificGroupLongClickListener(SpecificDraleLioGroupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
