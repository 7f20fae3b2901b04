/*
 * Turns a result into either startDeletion on the fragment's pendingDeleteMedia or finishDeletion.
 * Action 0 expects an ActivityResult, and every other action value expects a Boolean, so the
 * action must match the kind of launcher this callback is registered with.
 */
package app.ui.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment;

public final class AllMediaResultCallback implements ActivityResultCallback {

    public final int action;
    public final AllMediaFragment fragment;

    public AllMediaResultCallback(AllMediaFragment allMediaFragment, int i) {

        this.action = i;
        this.fragment = allMediaFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {

        switch (this.action) {

            case 0: {
                AllMediaFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                if (result != null) {

                    // -1 is Activity.RESULT_OK. A null result or any other code, such as a cancel,
                    // falls through to finishDeletion.
                    if (result.getResultCode() == -1) {

                        fragment.startDeletion(fragment.pendingDeleteMedia);
                        return;
                    }
                }
                fragment.finishDeletion();
                return;
            }

            default: {
                AllMediaFragment fragment = this.fragment;
                // Unboxed directly, so obj must be a non-null Boolean on this path.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {

                    fragment.startDeletion(fragment.pendingDeleteMedia);
                    return;
                }
                fragment.finishDeletion();
                return;
            }
        }
    }
}
