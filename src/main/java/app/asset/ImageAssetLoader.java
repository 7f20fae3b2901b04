/*
 * Keeps the image folder path, the hosting View's Context, an optional delegate and the map of
 * image assets keyed by id, and attaches bitmaps to those assets under a lock shared by every
 * instance.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;


public class ImageAssetLoader {
  public static final Object lock = new Object();

  public ImageAssetDelegate delegate;
  public final Map<String, LottieImageAsset> images;
  public final String imagesFolder;
  public final Context context;

  public ImageAssetLoader(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> images) {
    // A missing trailing slash is added so file names can be appended directly: "images" becomes
    // "images/", while a null or empty folder is kept as it is.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      this.imagesFolder = imagesFolder + '/';
    } else {
      this.imagesFolder = imagesFolder;
    }

    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      this.images = new HashMap<>();
      context = null;
      return;
    }

    context = ((View) callback).getContext();
    this.images = images;
    this.delegate = delegate;
  }

  /**
   * Sets the bitmap on the asset stored under key and returns that same bitmap; the lock is
   * static, so calls from all loaders are serialised.
   */
  public final Bitmap putBitmap(String key, Bitmap bitmap) {
    synchronized (lock) {
      images.get(key).setBitmap(bitmap);
      return bitmap;
    }
  }
}
