/*
 * Navigation action that carries a group position from the list screen to the single-group screen.
 * The navigation component reads actionId for the destination and arguments for the Bundle, and
 * equality depends only on position.
 */
package ui.drasavan.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

class ActionToSpecificRelatedPhotosGroup(
    val position: Int
) : NavDirections {

    override val actionId = R.id.action_drasaVanListFragment_to_specificRelatedPhotosGroupFragment

    override val arguments get() = Bundle().apply {
        // A new Bundle is built on each read of arguments, holding position under the key
        // itemPosition.
        putInt("itemPosition", this@ActionToSpecificRelatedPhotosGroup.position)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSpecificRelatedPhotosGroup) return false
        return position == other.position
    }

    /**
     * Using position as the hash keeps it consistent with equals, which compares only position.
     */
    override fun hashCode() = position

    override fun toString() =
        "ActionDrasaVanListFragmentToSpecificRelatedPhotosGroupFragment(itemPosition=$position)"
}
