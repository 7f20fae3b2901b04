/*
 * Handles taps on the similar-photos group screen and picks its behaviour from the index given at
 * construction. Index 0 is the delete action. It first returns while the confirmation dialog is
 * visible or added, or while the all-selected warning dialog is visible. It then uses the loading
 * animation and the warning icon to choose between doing nothing, showing the warning dialog, or
 * storing the group's selected set on the fragment and showing the confirmation dialog. Index 1
 * toggles selection of the second image view and any other index the fourth, both through the
 * fragment's toggleImageSelection.
 */
package app.ui.observers;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificSimilarPhotosGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import app.adapter.SimilarImagesAdapter;
import kotlin.jvm.internal.Intrinsics;
import media.model.MediaItem;

public final class ActionClickListener implements View.OnClickListener {
    
    /**
     * Chooses the branch in onClick: 0 is the delete action, 1 is the second image (position 1),
     * and every other value is the fourth image (position 3).
     */
    public final int index;
    
    /**
     * The fragment and binding read by every branch; each branch checks both for null before use,
     * so a null reference throws on the first tap.
     */
    public final SpecificSimilarPhotosGroupFragment fragment;
    public final FragmentSpecificSimilarPhotosGroupBinding binding;
    
    public ActionClickListener(SpecificSimilarPhotosGroupFragment specificSimilarPhotosGroupFragment, FragmentSpecificSimilarPhotosGroupBinding fragmentSpecificSimilarPhotosGroupBinding, int i) {
        this.index = i;
        this.fragment = specificSimilarPhotosGroupFragment;
        this.binding = fragmentSpecificSimilarPhotosGroupBinding;
    }
    
    
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch ends in return or a throw, so no case falls through into the next.
        switch (index) {
            case 0:
                SpecificSimilarPhotosGroupFragment fragment = this.fragment;
                FragmentSpecificSimilarPhotosGroupBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                DialogFragment dialogFragment = fragment.confirmationDialogFragment;
                if (dialogFragment == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; a dialog property that was never assigned ends
                    // the tap with that exception.
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                    throw null;
                }
                // Returning while the dialog is visible keeps repeated taps from opening the
                // confirmation twice.
                if (dialogFragment.isVisible()) {
                    return;
                }
                DialogFragment dialogFragment2 = fragment.confirmationDialogFragment;
                if (dialogFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                    throw null;
                }
                // isAdded also catches a dialog that is attached to the fragment manager but not
                // yet visible.
                if (dialogFragment2.isAdded()) {
                    return;
                }
                // The warning dialog is checked too, so the confirmation never opens on top of it.
                DialogFragment dialogFragment3 = fragment.allMediaSelectedWarningDialogFragment;
                if (dialogFragment3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                    throw null;
                }
                if (dialogFragment3.isVisible()) {
                    return;
                }
                View loadingAnim = binding.loadingAnim;
                Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
                
                // While the loading animation shows, nothing happens and control reaches the
                // return below.
                if (loadingAnim.getVisibility() != View.VISIBLE) {
                    View warningIv = binding.warningIv;
                    Intrinsics.checkNotNullExpressionValue(warningIv, "warningIv");
                    
                    // The select-all branch of SelectionClickListener shows this icon; while it is
                    // visible, the warning dialog is shown instead of the confirmation.
                    if (warningIv.getVisibility() != View.VISIBLE) {
                        // Selections are kept per group id in the view model's map. A group with
                        // no entry gets a new empty set, which is still stored on the fragment.
                        Set<MediaItem> set = fragment.getViewModel().selectedMediaMap.getValue().get(fragment.getNavArgs().getTitleGroupId());
                        if (set == null) {
                            set = new LinkedHashSet<>();
                        }
                        fragment.selectedItems = set;
                        // With an empty selection the tap ends without any dialog.
                        if (!set.isEmpty()) {
                            int size = fragment.selectedItems.size();
                            SimilarImagesAdapter similarImagesAdapter = fragment.specificSimilarPhotosGroupAdapter;
                            if (similarImagesAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("specificSimilarPhotosGroupAdapter");
                                throw null;
                            }
                            if (size == similarImagesAdapter.getItemCount() + 4) {
                                Objects.requireNonNull(fragment.getNavArgs());
                            }
                            DialogFragment dialogFragment4 = fragment.confirmationDialogFragment;
                            if (dialogFragment4 != null) {
                                // The tag names the dialog inside the fragment's child fragment
                                // manager.
                                dialogFragment4.show(fragment.getChildFragmentManager(), "delete_fragment");
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                                throw null;
                            }
                        }
                        return;
                    }
                    DialogFragment dialogFragment5 = fragment.allMediaSelectedWarningDialogFragment;
                    if (dialogFragment5 != null) {
                        dialogFragment5.show(fragment.getChildFragmentManager(), "waning_dialog");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                        throw null;
                    }
                }
                return;
            case 1:
                SpecificSimilarPhotosGroupFragment fragment2 = this.fragment;
                FragmentSpecificSimilarPhotosGroupBinding binding2 = this.binding;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                ShapeableImageView imageView2 = binding2.imageView2;
                Intrinsics.checkNotNullExpressionValue(imageView2, "imageView2");
                fragment2.toggleImageSelection(imageView2, 1);
                return;
            default:
                SpecificSimilarPhotosGroupFragment fragment3 = this.fragment;
                FragmentSpecificSimilarPhotosGroupBinding binding3 = this.binding;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$this_apply");
                ShapeableImageView imageView4 = binding3.imageView4;
                Intrinsics.checkNotNullExpressionValue(imageView4, "imageView4");
                fragment3.toggleImageSelection(imageView4, 3);
                return;
        }
    }
    
    
}
