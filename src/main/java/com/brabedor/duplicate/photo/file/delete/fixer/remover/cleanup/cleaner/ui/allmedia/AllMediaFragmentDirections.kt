/*
 * Provides navigation actions for the All media screen without ever creating an instance.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia

import androidx.navigation.NavDirections
import app.ui.handlers.VideoPlayerNavAction

/**
 * Where the All media screen leads: a long press on a video opens the video player graph with
 * the video's uri.
 */
class AllMediaFragmentDirections private constructor() {
    /**
     * The private constructor leaves only this companion function, which wraps the uri in
     * VideoPlayerNavAction.
     */
    companion object {
        fun actionAllMediaFragmentToVideoPlayerFragment(uri: String): NavDirections =
            VideoPlayerNavAction(uri)
    }
}
