/*
 * Handles two kinds of click on SpecificSimilarPhotosGroupFragment, chosen by index: 0 navigates
 * back, and any other value opens the all-media-selected warning dialog in the child fragment
 * manager. The dialog is a lateinit field, so a click that arrives before the fragment assigns it
 * throws.
 */
package app.ui.observers;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SpecificPhotosClickListener implements View.OnClickListener {
    public final int index;
    public final SpecificSimilarPhotosGroupFragment fragment;

    public SpecificPhotosClickListener(SpecificSimilarPhotosGroupFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default:
                SpecificSimilarPhotosGroupFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Fragment fragment2 = fragment.allMediaSelectedWarningDialogFragment;
                if (fragment2 == null) {
                    // Throws UninitializedPropertyAccessException when the lateinit dialog field
                    // was never set, so the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                    throw null;
                }
                // Show the warning only when it is not already shown and nothing is loading.
                if (!fragment2.isVisible()) {
                    View loadingAnim = fragment.getBinding().loadingAnim;
                    Intrinsics.checkNotNullExpressionValue(loadingAnim, "binding.loadingAnim");
                    // 0 is View.VISIBLE, so the dialog opens only while the loading animation is
                    // INVISIBLE or GONE.
                    if (loadingAnim.getVisibility() != 0) {
                        androidx.fragment.app.DialogFragment dialog = fragment.allMediaSelectedWarningDialogFragment;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                            throw null;
                        }
                        // The tag identifies this dialog within the child fragment manager.
                        dialog.show(fragment.getChildFragmentManager(), "waning_dialog");
                    }
                }
                return;
            case 0:
                SpecificSimilarPhotosGroupFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                fragment3.navigateBack();
                return;
        }
    }
}
