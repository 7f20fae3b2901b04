/*
 * Receives the outcome of the delete request for the screenshots list. It either deletes the items
 * saved in the fragment's pendingDeletion or hides the loading indicator. Mode 0 expects an
 * ActivityResult and mode 1 expects a Boolean, so each instance must be registered with a launcher
 * whose result type matches its mode.
 */
package app.screenshots.coroutines;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenShotsResultHandler implements ActivityResultCallback {
    // 0: handles an activity result; 1: handles a granted/denied flag.
    public final int mode;
    public final ScreenShotsListFragment fragment;

    public ScreenShotsResultHandler(ScreenShotsListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (mode) {
            case 0: {
                ScreenShotsListFragment owner = this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Deletion goes ahead only when the result code equals -1 (RESULT_OK); a null
                // result or any other value calls hideLoading.
                if (activityResult == null || activityResult.getResultCode() != -1) {
                    owner.hideLoading();
                } else {
                    // pendingDeletion holds the selection captured when the confirmation dialog
                    // was opened.
                    owner.deleteMedia(owner.pendingDeletion);
                }
                return;
            }
            default: {
                ScreenShotsListFragment owner = this.fragment;
                // Unboxing throws if null is delivered here, whereas mode 0 treats a null result
                // as a refusal.
                boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (granted) {
                    owner.deleteMedia(owner.pendingDeletion);
                } else {
                    owner.hideLoading();
                }
                return;
            }
        }
    }
}
