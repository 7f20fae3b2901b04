package dralelio;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment;

import dd.n_2;

import r5.p_2;

/**
 * Same dispatch as the group callback, but bound to the list fragment and its pending items.
 */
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
                ud.i_2[] delegatedProperties = DraleLioListFragment.delegatedProperties;
                p_2.j(draleLioListFragment, "this$0");
                // Only Activity.RESULT_OK (-1) grants access; a null result or any other code is
                // treated as a refusal.
                if (result == null || result.a != -1) {
                    draleLioListFragment.onAccessDenied();
                    return;
                } else {
                    draleLioListFragment.onAccessGranted(n_2.j0(draleLioListFragment.pendingItems));
                    return;
                }
            default:
                DraleLioListFragment draleLioListFragment2 = this.fragment;
                // Unboxing throws if the permission result arrives as null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ud.i_2[] delegatedProperties2 = DraleLioListFragment.delegatedProperties;
                p_2.j(draleLioListFragment2, "this$0");
                if (booleanValue) {
                    draleLioListFragment2.onAccessGranted(n_2.j0(draleLioListFragment2.pendingItems));
                    return;
                } else {
                    draleLioListFragment2.onAccessDenied();
                    return;
                }
        }
    }

    public DuplicateListResultCallback(DraleLioListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
