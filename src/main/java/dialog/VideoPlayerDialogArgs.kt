/*
 * Rebuilds the video player's navigation arguments from a Bundle and rejects a missing or null uri
 * up front, so the dialog never starts without a video.
 */
package dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the video player destination (video_player_nav_graph): the uri of the video to play.
 */
data class VideoPlayerDialogArgs(
    val uri: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerDialogArgs {
            // The class loader is set before any read so the bundle can unmarshal its contents.
            bundle.classLoader = VideoPlayerDialogArgs::class.java.classLoader
            // Two separate errors: a missing key and a key present with null value each throw
            // IllegalArgumentException with their own message.
            val uri: String? = if (bundle.containsKey("uri")) {
                bundle.getString("uri")
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            }
            if (uri == null) {
                throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            }
            return VideoPlayerDialogArgs(uri)
        }
    }
}
