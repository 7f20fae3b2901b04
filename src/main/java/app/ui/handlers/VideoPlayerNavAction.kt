/*
 * Navigation directions from the all-media screen to the video player graph, carrying the media
 * uri as a string argument.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

data class VideoPlayerNavAction(
    val uri: String
) : NavDirections {
    override val actionId: Int = R.id.action_allMediaFragment_to_video_player_nav_graph
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("uri", uri)
        }

    /**
     * Reports the action's name rather than this class's name.
     */
    override fun toString(): String = "ActionAllMediaFragmentToVideoPlayerNavGraph(uri=$uri)"
}
