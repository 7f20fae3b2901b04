/*
 * Describes the navigation step from the specific group screen into the video player graph; its
 * single uri string is packed into the arguments Bundle under the key "uri".
 */
package welterel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

data class ActionSpecificWelteRelGroupToVideoPlayerArgs(
    val uri: String
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_specificWelteRelGroupFragment_to_video_player_nav_graph
    }

    @Suppress("CanBeVal")
    override val arguments: Bundle get() {
        // A new Bundle is built on every read, so no two callers share or mutate one instance.
        val result = Bundle()
        result.putString("uri", this.uri)
        return result
    }

    override fun toString(): String {
        return "ActionSpecificWelteRelGroupFragmentToVideoPlayerNavGraph(uri=" + uri + ")"
    }
}
