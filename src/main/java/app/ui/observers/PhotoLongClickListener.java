/*
 * Opens a preview of one displayed photo on long press, choosing the photo by the index given at
 * construction. Indices 0 to 3 map to the same position in the fragment's displayedItems, and any
 * other index maps to position 4. Each branch returns true, which consumes the long press so no
 * ordinary click is delivered for it.
 */
package app.ui.observers;

import android.view.View;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    
    /**
     * The position in displayedItems to preview; values outside 0 to 3, negative ones included,
     * all use position 4.
     */
    public final int index;
    public final SpecificSimilarPhotosGroupFragment fragment;
    
    public PhotoLongClickListener(SpecificSimilarPhotosGroupFragment specificSimilarPhotosGroupFragment, int i) {
        this.index = i;
        this.fragment = specificSimilarPhotosGroupFragment;
    }
    
    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0:
                SpecificSimilarPhotosGroupFragment fragment = this.fragment;
                // A null fragment makes this check throw before the list is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showPreview(fragment.displayedItems.get(0));
                return true;
            case 1:
                SpecificSimilarPhotosGroupFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.showPreview(fragment2.displayedItems.get(1));
                return true;
            case 2:
                SpecificSimilarPhotosGroupFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                fragment3.showPreview(fragment3.displayedItems.get(2));
                return true;
            case 3:
                SpecificSimilarPhotosGroupFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                fragment4.showPreview(fragment4.displayedItems.get(3));
                return true;
            default:
                SpecificSimilarPhotosGroupFragment fragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                fragment5.showPreview(fragment5.displayedItems.get(4));
                return true;
        }
    }
    
    
}
