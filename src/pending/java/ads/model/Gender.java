package ads.model;

import androidx.annotation.RecentlyNonNull;

/**
 * The gender of the user. One of:
 * <ul>
 * <li>{@code UNKNOWN}</li>
 * <li>{@code MALE}</li>
 * <li>{@code FEMALE}</li>
 * </ul>
 */
public enum Gender {
    /**
     * UNKNOWN is declared first, so its ordinal is 0.
     */
    @RecentlyNonNull UNKNOWN,
    @RecentlyNonNull MALE,
    @RecentlyNonNull FEMALE
}
