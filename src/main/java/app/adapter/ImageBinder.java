/*
 * Sets the ImageView as the target on a Coil request builder, builds the request and enqueues it
 * on the given loader.
 */
package app.adapter;

import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;

public final class ImageBinder {
    public static void loadImageInto(ImageRequest.Builder builder, ImageView target, ImageLoader loader) {
        builder.target(target);
        ImageRequest request = builder.build();
        loader.enqueue(request);
    }
}
