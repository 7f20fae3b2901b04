/*
 * Forwards a tap on one of two thumbnails to the fragment's onItemClicked, passing the bound image
 * view and its slot number. Index 0 sends imageView2 with slot 1, and any other index sends
 * imageView4 with slot 3.
 */
package ui.drasavan.listeners;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificRelatedPhotosGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;
import com.google.android.material.imageview.ShapeableImageView;

public final class PhotoThumbnailClickListener implements View.OnClickListener {
    public final SpecificRelatedPhotosGroupFragment fragment;
    public final FragmentSpecificRelatedPhotosGroupBinding binding;
    public final int index;

    public PhotoThumbnailClickListener(SpecificRelatedPhotosGroupFragment fragment, FragmentSpecificRelatedPhotosGroupBinding binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {

        // Any index other than 0, including an out-of-range value, falls through to imageView4 and
        // slot 3.
        switch (index) {
            case 0:
                ShapeableImageView imageView2 = binding.imageView2;
                fragment.onItemClicked(imageView2, 1);
                break;
            default:
                ShapeableImageView imageView4 = binding.imageView4;
                fragment.onItemClicked(imageView4, 3);
                break;
        }
    }
}
