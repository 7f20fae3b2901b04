/*
 * Holds the two navigation arguments for the specific-group screen and rebuilds them from a
 * Bundle. Both keys are required, and a missing one throws IllegalArgumentException with no
 * default.
 */
package app.ui.observers

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecificSimilarPhotosGroupFragmentArgs(
    val selectedSectionIndex: Int,
    val titleGroupId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecificSimilarPhotosGroupFragmentArgs {
            bundle.classLoader = SpecificSimilarPhotosGroupFragmentArgs::class.java.classLoader

            // containsKey is checked first because getInt returns 0 for an absent key, which could
            // not be told apart from a real index of 0.
            val selectedSectionIndex = if (bundle.containsKey("selectedSectionIndex")) {
                bundle.getInt("selectedSectionIndex")
            } else {
                throw IllegalArgumentException("Required argument \"selectedSectionIndex\" is missing and does not have an android:defaultValue")
            }

            val titleGroupId = if (bundle.containsKey("titleGroupId")) {
                bundle.getLong("titleGroupId")
            } else {
                throw IllegalArgumentException("Required argument \"titleGroupId\" is missing and does not have an android:defaultValue")
            }

            return SpecificSimilarPhotosGroupFragmentArgs(selectedSectionIndex, titleGroupId)
        }
    }
}
