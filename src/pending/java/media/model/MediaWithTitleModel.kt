package media.model

/**
 * isAllSelected is mutable so the selection state can change without copying the model.
 */
data class MediaWithTitleModel(val title : String,
                               val mediaList : List<MediaItem>,
                               var isAllSelected: Boolean = false)
