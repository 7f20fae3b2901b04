package media.model

/**
 * The home dashboard: counts and the first few items of each card, built from one table snapshot.
 */
data class MediaSummary(
    val totalMediaCount: Int = 0,
    val whatsAppCount: Int = 0,
    val blurCount: Int = 0,
    val screenShotCount: Int = 0,
    val duplicatePhotoCount: Int = 0,
    val duplicateVideoCount: Int = 0,
    val relatedCount: Int = 0,
    val similarCount: Int = 0,
    val noteCount: Int = 0,
    val allMedia: List<MediaItem> = emptyList(),
    val fentaLor: List<MediaItem> = emptyList(),
    val blurImages: List<MediaItem> = emptyList(),
    val relatedGroups: List<List<MediaItem>> = emptyList(),
    val draleLio: List<MediaItem> = emptyList(),
    val welteRel: List<MediaItem> = emptyList(),
    val screenShots: List<MediaItem> = emptyList(),
    val similarImages: List<MediaWithTitleModel> = emptyList(),
    val noteImages: List<MediaItem> = emptyList(),
)
