/*
 * Holds the two required navigation arguments for the group screen and rebuilds them from a
 * Bundle. fromBundle reads each key only when it is present and throws IllegalArgumentException if
 * either key is missing, since neither has a default value.
 */
package welterel

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecificWelteRelGroupFragmentArgs(
    val selectedSectionIndex: Int,

    val groupTitleId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecificWelteRelGroupFragmentArgs {
            // The Bundle is given this class's loader before any values are read from it.
            bundle.classLoader = SpecificWelteRelGroupFragmentArgs::class.java.classLoader
            val selectedSectionIndex: Int
            if (bundle.containsKey("selectedSectionIndex")) {
                // The value is read only after containsKey succeeds, because getInt would
                // otherwise return 0 silently for a missing key.
                selectedSectionIndex = bundle.getInt("selectedSectionIndex")
            } else {
                throw IllegalArgumentException("Required argument \"selectedSectionIndex\" is missing and does not have an android:defaultValue")
            }

            val groupTitleId: Long
            if (bundle.containsKey("groupTitleId")) {
                groupTitleId = bundle.getLong("groupTitleId")
            } else {
                throw IllegalArgumentException("Required argument \"groupTitleId\" is missing and does not have an android:defaultValue")
            }

            return SpecificWelteRelGroupFragmentArgs(selectedSectionIndex, groupTitleId)
        }
    }
}
