/*
 * Handles long presses, with the kind choosing which of the first five displayed videos to open.
 * Kinds 0 through 3 open the video at the same index, and any other kind opens index 4.
 */
package welterel;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment;

public final class SpecificGroupLongClickListener implements View.OnLongClickListener {
   public final int kind;
   public final SpecificWelteRelGroupFragment fragment;

   public SpecificGroupLongClickListener(SpecificWelteRelGroupFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final boolean onLongClick(View view) {
      // Each branch returns true, so the long press counts as handled and no ordinary click
      // follows it.
      switch(this.kind) {
      case 0:
         this.fragment.openVideo(this.fragment.displayedVideos.get(0));
         return true;
      case 1:
         this.fragment.openVideo(this.fragment.displayedVideos.get(1));
         return true;
      case 2:
         this.fragment.openVideo(this.fragment.displayedVideos.get(2));
         return true;
      case 3:
         this.fragment.openVideo(this.fragment.displayedVideos.get(3));
         return true;
      // Every kind above 3 falls here, so kind 7 would also open index 4.
      default:
         this.fragment.openVideo(this.fragment.displayedVideos.get(4));
         return true;
      }
   }
}
