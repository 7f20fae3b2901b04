/*
 * A single suspending step that is handed a whole list of MediaItem values.
 */
package pipeline

import media.model.MediaItem

interface Pipeline {

    suspend fun intercept(chain: List<MediaItem>)

}
