/*
 * Holds the group index passed to the group detail screen and rebuilds it from a navigation Bundle
 * under the key itemPosition.
 */
package ui.drasavan.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecificRelatedPhotosGroupFragmentArgs(val itemPosition : Int) : NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : SpecificRelatedPhotosGroupFragmentArgs
        {
            bundle.classLoader = SpecificRelatedPhotosGroupFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException because no default exists; a present
            // key is read with getInt.
            if (bundle.containsKey("itemPosition")) {
                val groupPosition = bundle.getInt("itemPosition")
                return SpecificRelatedPhotosGroupFragmentArgs(groupPosition)
            } else {
                throw IllegalArgumentException("Required argument \"itemPosition\" is missing and does not have an android:defaultValue")
            }
        }
    }}
