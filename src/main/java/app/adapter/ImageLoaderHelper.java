/*
 * Returns the ImageLoader that Coil provides for the view's Context; neither string argument
 * affects the result.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import coil.Coil;
import coil.ImageLoader;

public final class ImageLoaderHelper {
    public static ImageLoader getImageRequestManager(ImageView self, String imageViewField, String selfField) {
        Context context = self.getContext();
        ImageLoader loader = Coil.imageLoader(context);
        return loader;
    }
}
