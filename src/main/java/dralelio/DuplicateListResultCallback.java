/*
 * Routes the outcome of a launched request back to the list fragment. A positive outcome starts
 * deleting a copy of the fragment's current selection, and any other outcome hides its loading
 * state. One class serves two launch types, chosen by kind: one delivers an ActivityResult and the
 * other a Boolean.
 */
package dralelio;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment;

import kotlin.collections.CollectionsKt;

public final class DuplicateListResultCallback implements ActivityResultCallback {
    // 0 handles an ActivityResult, any other value a Boolean result
    public final int kind;
    public final DraleLioListFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                DraleLioListFragment draleLioListFragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a null result, a cancel (0) or any other code only
                // hides the loading indicator.
                if (result == null || result.getResultCode() != -1) {
                    draleLioListFragment.hideLoading();
                    return;
                } else {
                    // toList copies selectedItems, so the deletion works on the selection as it
                    // stood when the result arrived.
                    draleLioListFragment.startDeletion(CollectionsKt.toList(draleLioListFragment.selectedItems));
                    return;
                }
            default:
                DraleLioListFragment draleLioListFragment2 = this.fragment;
                // The result must be a non-null Boolean, because it is cast and unboxed before any
                // check.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    draleLioListFragment2.startDeletion(CollectionsKt.toList(draleLioListFragment2.selectedItems));
                    return;
                } else {
                    draleLioListFragment2.hideLoading();
                    return;
                }
        }
    }

    public DuplicateListResultCallback(DraleLioListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
