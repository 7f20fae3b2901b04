/*
 * Long-pressing a thumbnail opens the fragment's preview for one entry of its visiblePhotos list,
 * chosen by the index fixed at construction.
 */
package ui.drasavan.listeners;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;

public final class PhotoThumbnailLongClickListener implements View.OnLongClickListener {
    public final SpecificRelatedPhotosGroupFragment fragment;
    public final int index;

    public PhotoThumbnailLongClickListener(SpecificRelatedPhotosGroupFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean handled = false;
        // The mapping is shifted by one: index 0 previews entry 4, index 1 entry 0, index 2 entry
        // 1, index 3 entry 2, and any other index entry 3. Index 0 therefore needs visiblePhotos
        // to hold at least five entries.
        switch (index) {
            case 0:
                fragment.showPreview(fragment.visiblePhotos.get(4));
                handled = true;
                break;
            case 1:
                fragment.showPreview(fragment.visiblePhotos.get(0));
                handled = true;
                break;
            case 2:
                fragment.showPreview(fragment.visiblePhotos.get(1));
                handled = true;
                break;
            case 3:
                fragment.showPreview(fragment.visiblePhotos.get(2));
                handled = true;
                break;
            default:
                fragment.showPreview(fragment.visiblePhotos.get(3));
                handled = true;
                break;
        }
        // Always true, so the long press is consumed and not also delivered as a click.
        return handled;
    }
}
