/*
 * Describes the navigation step from the list screen to the video player graph, putting its uri
 * string into the Bundle under the same "uri" key as the group-screen action.
 */
package welterel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

data class ActionWelteRelListToVideoPlayerArgs(
    val uri: String
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_welteRelListFragment_to_video_player_nav_graph
    }

    @Suppress("CanBeVal")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
    }

    /**
     * Overrides the generated toString, so logs show the action name, not this class name.
     */
    override fun toString(): String {
        return "ActionWelteRelListFragmentToVideoPlayerNavGraph(uri=" + uri + ")"
    }
}
