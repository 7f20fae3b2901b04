/*
 * Holds the two navigation arguments of the group detail screen and rebuilds them from a Bundle;
 * both keys are required, and fromBundle throws instead of substituting defaults.
 */
package dralelio

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of SpecificDraleLioGroupFragment:
 * selectedSectionIndex:Int + titleGroupId:Long.
 */
data class SpecificGroupFragmentArgs(
    val selectedSectionIndex: Int,
    val titleGroupId: Long
) : NavArgs {

    override fun toString(): String =
        "SpecificDraleLioGroupFragmentArgs(selectedSectionIndex=$selectedSectionIndex, titleGroupId=$titleGroupId)"

    companion object {
        /**
         * JvmStatic lets Java callers write SpecificGroupFragmentArgs.fromBundle directly instead
         * of going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecificGroupFragmentArgs {
            bundle.setClassLoader(SpecificGroupFragmentArgs::class.java.classLoader)
            val __selectedSectionIndex: Int
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real index 0.
            if (bundle.containsKey("selectedSectionIndex")) {
                __selectedSectionIndex = bundle.getInt("selectedSectionIndex")
            } else {
                throw IllegalArgumentException("Required argument \"selectedSectionIndex\" is missing and does not have an android:defaultValue")
            }
            val __titleGroupId: Long
            if (bundle.containsKey("titleGroupId")) {
                __titleGroupId = bundle.getLong("titleGroupId")
            } else {
                throw IllegalArgumentException("Required argument \"titleGroupId\" is missing and does not have an android:defaultValue")
            }
            return SpecificGroupFragmentArgs(__selectedSectionIndex, __titleGroupId)
        }
    }
}
