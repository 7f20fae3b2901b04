/*
 * Routes an activity result back into SimilarImagesListFragment's delete flow, with index choosing
 * how the result is read: 0 expects an ActivityResult and any other value expects a Boolean.
 * Approval starts deletion of the current selection, and anything else hides the delete progress.
 */
package app.ui.observers;

import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarImagesResultListener implements ActivityResultCallback<Object> {
    public final int index;
    public final SimilarImagesListFragment fragment;

    public SimilarImagesResultListener(SimilarImagesListFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            default:
                SimilarImagesListFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool.booleanValue()) {
                    // toList copies selectedMedia, so later selection changes do not alter the
                    // list being deleted.
                    fragment.startDelete(CollectionsKt.toList(fragment.selectedMedia));
                    return;
                } else {
                    fragment.hideDeleteProgress();
                    return;
                }
            case 0:
                SimilarImagesListFragment fragment2 = this.fragment;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // -1 is Activity.RESULT_OK; a null result or any other code, such as a cancel, is
                // treated as a refusal.
                if (result == null || result.getResultCode() != -1) {
                    fragment2.hideDeleteProgress();
                    return;
                } else {
                    fragment2.startDelete(CollectionsKt.toList(fragment2.selectedMedia));
                    return;
                }
        }
    }
}
