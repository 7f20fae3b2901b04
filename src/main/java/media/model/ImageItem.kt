/*
 * A sealed parent, so grid code can switch exhaustively over header and media rows.
 */
package media.model

/**
 * One row of a media grid: a month header or a media item.
 */
sealed class ImageItem

typealias GalleryItem = ImageItem
