package app.common;

import app.async.render.VectorDrawing;

/**
 * Shared cache of vector drawings keyed by path, created with a size of 20.
 */
public class ImageCache {
    public static final ImageCache instance = new ImageCache();
    public final r.f_2<String, VectorDrawing> cache;

    public ImageCache() {
        this.cache = new r.f_2<>(20);
    }

    /**
     * A null path is ignored, so nothing is stored for it.
     */
    public void put(String pth, final VectorDrawing svg) {
        if (pth == null) {
            return;
        }
        this.cache.d(pth, svg);
    }
}
