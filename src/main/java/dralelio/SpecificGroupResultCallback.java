/*
 * Feeds the outcome of a launched request back into the group fragment. A positive outcome passes
 * a copy of the current selection to showAdAndDelete, and any other outcome resets the loading
 * state. kind picks between a launch that returns an ActivityResult and one that returns a
 * Boolean.
 */
package dralelio;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;

import kotlin.collections.CollectionsKt;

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
                // -1 equals Activity.RESULT_OK, so null or any other code, such as 0 for a cancel,
                // resets the loading state.
                if (result == null || result.getResultCode() != -1) {
                    specificDraleLioGroupFragment.resetLoadingState();
                    return;
                } else {
                    // toList copies selectedItems, so the deletion uses the selection as it stood
                    // when the result came back.
                    specificDraleLioGroupFragment.showAdAndDelete(CollectionsKt.toList(specificDraleLioGroupFragment.selectedItems));
                    return;
                }
            default:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment2 = this.fragment;
                // Expects a non-null Boolean, since the cast and unboxing run before any check.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    specificDraleLioGroupFragment2.showAdAndDelete(CollectionsKt.toList(specificDraleLioGroupFragment2.selectedItems));
                    return;
                } else {
                    specificDraleLioGroupFragment2.resetLoadingState();
                    return;
                }
        }
    }

    public SpecificGroupResultCallback(SpecificDraleLioGroupFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
