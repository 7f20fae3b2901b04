/*
 * Starts the image load and filter check on the view through MyExtFunctionsKt, then returns
 * whether the list element at idx is in the collection. The helper call runs before the lookup on
 * every call.
 */
package app.adapter;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Collection;
import java.util.List;

public final class ImageFilterChecker {
    public static boolean checkImageFilter(ShapeableImageView view, boolean bool, String path, long id, List list, int idx, Collection collection) {
        MyExtFunctionsKt.loadImageAndCheckFilter(view, bool, path, id);
        return collection.contains(list.get(idx));
    }
}
