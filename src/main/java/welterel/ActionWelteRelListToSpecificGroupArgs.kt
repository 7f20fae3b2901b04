/*
 * Describes the navigation step from the list screen to a specific group, passing a section index
 * and a group title id in a new Bundle as an Int and a Long.
 */
package welterel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

data class ActionWelteRelListToSpecificGroupArgs(
    val selectedSectionIndex: Int,
    val groupTitleId: Long
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_welteRelListFragment_to_specificWelteRelGroupFragment
    }

    @Suppress("CanBeVal")
    override val arguments: Bundle get() {
        val result = Bundle()
        // These key strings are what the receiving side must look up; renaming one here alone
        // leaves that value missing on arrival.
        result.putInt("selectedSectionIndex", this.selectedSectionIndex)
        result.putLong("groupTitleId", this.groupTitleId)
        return result
    }

    /**
     * Replaces the data-class toString, printing the longer fragment-based action name instead of
     * the class name.
     */
    override fun toString(): String {
        return "ActionWelteRelListFragmentToSpecificWelteRelGroupFragment(selectedSectionIndex=" +
            selectedSectionIndex + ", groupTitleId=" + groupTitleId + ")"
    }
}
