/*
 * Forwards a tap on one of three thumbnails to the fragment's onItemClicked with the bound image
 * view and its slot number. Together with PhotoThumbnailClickListener, which covers slots 1 and 3,
 * this covers slots 0 to 4.
 */
package ui.drasavan.listeners;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificRelatedPhotosGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;
import com.google.android.material.imageview.ShapeableImageView;

public final class PhotoThumbnailSelectListener implements View.OnClickListener {
    public final SpecificRelatedPhotosGroupFragment fragment;
    public final FragmentSpecificRelatedPhotosGroupBinding binding;
    public final int index;

    public PhotoThumbnailSelectListener(SpecificRelatedPhotosGroupFragment fragment, FragmentSpecificRelatedPhotosGroupBinding binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {

        // Index 0 sends imageView1 with slot 0, index 1 sends imageView3 with slot 2, and any
        // other index sends imageView5 with slot 4.
        switch (index) {
            case 0:
                ShapeableImageView imageView1 = binding.imageView1;
                fragment.onItemClicked(imageView1, 0);
                break;
            case 1:
                ShapeableImageView imageView3 = binding.imageView3;
                fragment.onItemClicked(imageView3, 2);
                break;
            default:
                ShapeableImageView imageView5 = binding.imageView5;
                fragment.onItemClicked(imageView5, 4);
                break;
        }
    }
}
