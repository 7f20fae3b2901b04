/*
 * Handles clicks on the group screen, with the kind choosing the action. Kind 0 opens the delete
 * confirmation dialog for the group's selected videos, and any other kind navigates back. The
 * selection comes from the view model's mediaByBucket map, keyed by the group id in the fragment
 * arguments. It is copied into fragment.videos, and SpecificGroupResultCallback later passes that
 * same list to deleteVideos.
 */
package welterel;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.collections.CollectionsKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment;
import media.model.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SpecificGroupDeleteClickListener implements View.OnClickListener {
   public final int kind;

   public final SpecificWelteRelGroupFragment fragment;

   public SpecificGroupDeleteClickListener(SpecificWelteRelGroupFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         SpecificWelteRelGroupFragment fragment = this.fragment;
         // Blocks a second show while the dialog is visible or already added, and ignores taps
         // while the loading animation is showing.
         if (!fragment.confirmationDialogFragment.isVisible()) {
            if (!fragment.confirmationDialogFragment.isAdded()) {
               View loadingAnim = fragment.getBinding().loadingAnim;
               if (loadingAnim.getVisibility() != View.VISIBLE) {
                  Set<MediaItem> selected = fragment.getViewModel().mediaByBucket.getValue().get(fragment.getArgs().getGroupTitleId());
                  List<MediaItem> list;
                  // A group with no entry in the map ends up as an empty list, so videos is never
                  // left null and no dialog opens.
                  if (selected == null) {
                     list = null;
                  } else {
                     list = CollectionsKt.toList(selected);
                  }
                  if (list == null) {
                     list = new ArrayList<>();
                  }
                  // Assigned before the empty check, so an empty selection still replaces whatever
                  // list an earlier click stored.
                  fragment.videos = list;
                  if (!list.isEmpty()) {
                     // Every video but one is selected, so this group gets resolved
                     if (fragment.videos.size() == fragment.selectedCount - 1) {
                        fragment.lastClickedIndex = fragment.getArgs().getSelectedSectionIndex();
                     }
                     DialogFragment confirmation = fragment.confirmationDialogFragment;
                     // The "delete_fragment" tag identifies the dialog inside the child fragment
                     // manager.
                     confirmation.show(fragment.getChildFragmentManager(), "delete_fragment");
                  }
               }
            }
         }
         break;
      }
      // Every kind other than 0 lands here, not only kind 1.
      default:
         this.fragment.navigateBack();
      }

   }
}
