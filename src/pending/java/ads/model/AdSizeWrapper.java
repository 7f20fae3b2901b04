/*
 * Wraps a Play Services AdSize and offers predefined standard sizes, delegating equality, hashing
 * and the string form to the wrapped AdSize.
 */
package ads.model;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

/**
 * Class representing the size of an ad.
 */
@Deprecated
public final class AdSizeWrapper {

    /**
     * Built from the negative dimensions -1 and -2 rather than from pixel sizes.
     */
    @RecentlyNonNull
    public static final AdSizeWrapper FLUID = new AdSizeWrapper(
            -1,
            -2,
            "mb");

    @RecentlyNonNull
    public static final AdSizeWrapper BANNER = new AdSizeWrapper(
            320,
            50,
            "mb");

    @RecentlyNonNull
    public static final AdSizeWrapper MEDIUM_RECTANGLE = new AdSizeWrapper(
            300,
            250,
            "as");

    @RecentlyNonNull
    public static final AdSizeWrapper LARGE_BANNER = new AdSizeWrapper(
            468,
            60,
            "as");

    @RecentlyNonNull
    public static final AdSizeWrapper LEADERBOARD = new AdSizeWrapper(
            728,
            90,
            "as");

    @RecentlyNonNull
    public static final AdSizeWrapper WIDE_SKYSCRAPER = new AdSizeWrapper(
            160,
            600,
            "as");

    public final AdSize adSize;

    public AdSizeWrapper(@RecentlyNonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSizeWrapper(int width, int height, String platformName) {
        adSize = new AdSize(width, height);
    }

    @Override
    public boolean equals(@RecentlyNonNull Object o) {
        if (!(o instanceof AdSizeWrapper)) {
            return false;
        }

        AdSizeWrapper wrapper = (AdSizeWrapper) o;
        // Equality depends only on the wrapped AdSize, so a wrapper built from dimensions can
        // equal one built directly from an AdSize.
        return adSize.equals(wrapper.adSize);
    }

    @Override
    public int hashCode() {
        // Hashes only adSize, which keeps it consistent with equals.
        return adSize.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return adSize.toString();
    }
}
