/*
 * Delivers an activity result to SpecificSimilarPhotosGroupFragment's deletion, with type choosing
 * the result shape: 0 reads an ActivityResult and any other value reads a Boolean. A positive
 * answer deletes a copy of selectedItems through deleteMediaWithAd; otherwise the loading
 * indicator is hidden.
 */
package app.ui.observers;

import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SpecificPhotosResultListener implements ActivityResultCallback {
    public final int type;
    public final SpecificSimilarPhotosGroupFragment fragment;

    @Override
    public final void onActivityResult(final Object object) {
        switch (this.type) {
            default: {
                final SpecificSimilarPhotosGroupFragment fragment = this.fragment;
                final Boolean b = (Boolean)object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (b) {
                    // The copy made by toList keeps the list being deleted fixed, even if
                    // selectedItems changes afterwards.
                    fragment.deleteMediaWithAd(kotlin.collections.CollectionsKt.toList(fragment.selectedItems));
                    return;
                }
                fragment.hideLoading();
                return;
            }
            case 0: {
                final SpecificSimilarPhotosGroupFragment fragment2 = this.fragment;
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult)object;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Only a non-null result with resultCode -1 (Activity.RESULT_OK) counts as
                // success; a cancellation hides the loading state.
                if (result != null && result.getResultCode() == -1) {
                    fragment2.deleteMediaWithAd(kotlin.collections.CollectionsKt.toList(fragment2.selectedItems));
                    return;
                }
                fragment2.hideLoading();
                return;
            }
        }
    }

    public SpecificPhotosResultListener(final SpecificSimilarPhotosGroupFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
