/*
 * Handles taps on preview thumbnails by passing an image view and a position to the fragment's
 * onItemClick. The kind chooses the pair: kind 0 sends imageView2 with 1, kind 1 sends imageView3
 * with 2, and any other kind sends imageView5 with 4. The binding is captured when the listener is
 * built.
 */
package welterel;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificWelteRelGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment;
import com.google.android.material.imageview.ShapeableImageView;

public final class SpecificGroupPreviewClickListener implements View.OnClickListener {
   public final int kind;
   public final FragmentSpecificWelteRelGroupBinding binding;
   public final SpecificWelteRelGroupFragment fragment;

   public SpecificGroupPreviewClickListener(SpecificWelteRelGroupFragment fragment, FragmentSpecificWelteRelGroupBinding binding, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         ShapeableImageView imageView2 = this.binding.imageView2;
         this.fragment.onItemClick(imageView2, 1);
         break;
      }
      case 1: {
         ShapeableImageView imageView3 = this.binding.imageView3;
         this.fragment.onItemClick(imageView3, 2);
         break;
      }
      // Position 3 with imageView4 is handled by the default branch of
      // SpecificGroupSelectClickListener instead of here.
      default: {
         ShapeableImageView imageView5 = this.binding.imageView5;
         this.fragment.onItemClick(imageView5, 4);
      }
      }

   }
}
