package dralelio;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;

import dd.n_2;

import r5.p_2;

/**
 * One class serves both launchers of the group fragment, the intent-based one and the permission
 * one, chosen by kind.
 */
public final class SpecificGroupResultCallback implements ActivityResultCallback {
    // 0 handles an ActivityResult, any other value a Boolean result
    public final int kind;
    public final SpecificDraleLioGroupFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                ud.i_2[] delegatedProperties = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment, "this$0");
                // A null result or any code other than -1, which is Activity.RESULT_OK, counts as
                // denied, so a cancelled dialog takes the denied path.
                if (result == null || result.a != -1) {
                    specificDraleLioGroupFragment.onAccessDenied();
                    return;
                } else {
                    // The pending items are handed over as a converted collection, not as the
                    // fragment's own field.
                    specificDraleLioGroupFragment.onAccessGranted(n_2.j0(specificDraleLioGroupFragment.pendingItems));
                    return;
                }
            default:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment2 = this.fragment;
                // Only valid for a Boolean result; a null result here throws while unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ud.i_2[] delegatedProperties2 = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment2, "this$0");
                if (booleanValue) {
                    specificDraleLioGroupFragment2.onAccessGranted(n_2.j0(specificDraleLioGroupFragment2.pendingItems));
                    return;
                } else {
                    specificDraleLioGroupFragment2.onAccessDenied();
                    return;
                }
        }
    }

    public SpecificGroupResultCallback(SpecificDraleLioGroupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
