/*
 * Resolves a ColorStateList for a resource id through a cache keyed on the resources and theme,
 * and delegates drawable lookups to s0_2. On a cache miss, a value that is not a color is inflated
 * from XML with the theme and cached. Anything else is left to the framework's getColorStateList.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.s0_2;

import e0.c_2;
import e0.g_2;

@SuppressLint("RestrictedAPI")
public final class ResourceLoader {
    public static ColorStateList getColorStateList(Context context, int resId) {
        Object lock = d0.a_2.a;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        g_2.b_2 cacheKey = new g_2.b_2(resources, theme);
        Object cacheLock = g_2.c;
        ColorStateList colorStateList = null;
        synchronized (cacheLock) {
            SparseArray<g_2.a_2> sparseArray = g_2.b.get(cacheKey);
            if (sparseArray != null && sparseArray.size() > 0) {
                g_2.a_2 entry = sparseArray.get(resId);
                if (entry != null) {
                    // A cached entry is used only if it was stored under an equal Configuration; a
                    // stale entry is removed so that the slow path below rebuilds and re-caches
                    // it.
                    if (entry.b.equals(resources.getConfiguration())) {
                        colorStateList = entry.a;
                    } else {
                        sparseArray.remove(resId);
                    }
                }
            }
        }
        if (colorStateList == null) {
            // One TypedValue is reused per thread instead of being allocated on each miss; passing
            // true to getValue resolves references to their final value.
            ThreadLocal<TypedValue> threadLocal = g_2.a;
            TypedValue typedValue = threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            resources.getValue(resId, typedValue, true);
            int type = typedValue.type;
            // Color values (not XML resources) are left to the framework.
            boolean isColorValue = false;
            if (type >= 28 && type <= 31) {
                isColorValue = true;
            }
            if (!isColorValue) {
                XmlResourceParser xml = resources.getXml(resId);
                try {
                    colorStateList = c_2.a(resources, xml, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (colorStateList != null) {
                synchronized (cacheLock) {
                    // The map is fetched again inside the lock because another thread may have
                    // created it since the first lookup; the entry stores the configuration
                    // current at the time of caching.
                    SparseArray<g_2.a_2> sparseArray2 = g_2.b.get(cacheKey);
                    if (sparseArray2 == null) {
                        sparseArray2 = new SparseArray<>();
                        g_2.b.put(cacheKey, sparseArray2);
                    }
                    sparseArray2.append(resId, new g_2.a_2(colorStateList, cacheKey.a.getConfiguration()));
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                colorStateList = resources.getColorStateList(resId, theme);
            } else {
                colorStateList = resources.getColorStateList(resId);
            }
        }
        return colorStateList;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return s0_2.d().f(context, resId);
    }
}
