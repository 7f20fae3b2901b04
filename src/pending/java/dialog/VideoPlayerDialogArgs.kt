package dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation argument of VideoPlayerDialogFragment (video_player_nav_graph): uri:String.
 */
data class VideoPlayerDialogArgs(val uri: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerDialogArgs {
            bundle.setClassLoader(VideoPlayerDialogArgs::class.java.classLoader)
            val uri = bundle.getString("uri")
                ?: throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
            return VideoPlayerDialogArgs(uri)
        }
    }
}
