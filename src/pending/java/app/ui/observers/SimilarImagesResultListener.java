package app.ui.observers;

import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment;

import dd.n_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Handles two kinds of activity result for the same fragment, chosen by index when constructed.
 */
public final class SimilarImagesResultListener implements ActivityResultCallback {
    public final int index;
    public final SimilarImagesListFragment fragment;

    public SimilarImagesResultListener(SimilarImagesListFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            // Any index other than 0 expects a Boolean; true deletes the selected items, false
            // hides the loading state.
            default:
                SimilarImagesListFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                KProperty[] kPropertyArr = SimilarImagesListFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unboxing throws if the result object is null.
                if (bool.booleanValue()) {
                    fragment.deleteMediaWithAd(n_2.j0(fragment.selectedItems));
                    return;
                } else {
                    fragment.hideLoading();
                    return;
                }
            // Index 0 expects an activity result; only result code -1 deletes, while null or any
            // other code hides the loading state.
            case 0:
                SimilarImagesListFragment fragment2 = this.fragment;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                KProperty[] kPropertyArr2 = SimilarImagesListFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (result == null || result.a != -1) {
                    fragment2.hideLoading();
                    return;
                } else {
                    fragment2.deleteMediaWithAd(n_2.j0(fragment2.selectedItems));
                    return;
                }
        }
    }
}
