/*
 * Keeps one shared in-memory cache of up to 20 Lottie compositions keyed by path, evicting the
 * least recently used; null paths are skipped.
 */
package app.common;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class ImageCache {
    public static final ImageCache instance = new ImageCache();
    public final LruCache<String, LottieComposition> cache;

    public ImageCache() {
        this.cache = new LruCache<>(20);
    }

    public void put(String pth, final LottieComposition svg) {
        if (pth == null) {
            return;
        }
        this.cache.put(pth, svg);
    }
}
