/*
 * Navigation action from the list screen to a specific group screen, carrying the section index
 * and group id in a Bundle.
 */
package dralelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

public data class ActionToSpecificGroupDirections(
    public val selectedSectionIndex: Int,
    public val titleGroupId: Long,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_draleLioListFragment_to_specificDraleLioGroupFragment

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle, so callers never share one instance.
            val result = Bundle()
            // The receiving screen reads these values under the same keys.
            result.putInt("selectedSectionIndex", this.selectedSectionIndex)
            result.putLong("titleGroupId", this.titleGroupId)
            return result
        }

    override fun toString(): String =
        "ActionDraleLioListFragmentToSpecificDraleLioGroupFragment(selectedSectionIndex=$selectedSectionIndex, titleGroupId=$titleGroupId)"
}
