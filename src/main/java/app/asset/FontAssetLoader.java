/*
 * Holds the AssetManager of the View that hosts the drawable, a reusable pair key, and two
 * Typeface maps, one keyed by pair and one by name, with .ttf as the default file extension.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;


public class FontAssetLoader {
  public final AssetManager assets;

  public final MutablePair<String> keyPool = new MutablePair<>();
  public final Map<MutablePair<String>, Typeface> typefaces = new HashMap<>();
  public final Map<String, Typeface> typefacesByName = new HashMap<>();

  public String extension = ".ttf";

  /**
   * If the callback is not a View, a warning is logged and assets stays null, so callers must
   * check it before opening any font file.
   */
  public FontAssetLoader(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }
    assets = ((View) callback).getContext().getAssets();
  }
}
