/*
 * Groups media items under a title, with a mutable flag for whether all are selected.
 */
package media.model

data class MediaWithTitleModel(@JvmField val title : String,
                               @JvmField val mediaList : List<MediaItem>,
                               @JvmField var isAllSelected: Boolean = false)
