/*
 * Builds the two list orders shown for media, one of them interleaved with month headers.
 */
package app.sort

import media.model.DateHeaderItem
import media.model.ImageItem
import media.model.MediaItem

/**
 * Newest first, with a month header ("MMM yyyy") before the first item of each month.
 */
fun sortByDate(items: List<MediaItem>): List<ImageItem> {
    val result = ArrayList<ImageItem>(items.size + 12)
    var month: String? = null
    for (item in items.sortedByDescending { it.dateModified }) {
        // A header is added whenever the month differs from the previous item's, and the initial
        // null forces one before the first item. For example, 10 Mar, 2 Mar, 20 Feb gives Mar, 10
        // Mar, 2 Mar, Feb, 20 Feb. Empty input gives an empty list.
        if (item.formattedDateMonthAndYear != month) {
            month = item.formattedDateMonthAndYear
            result.add(DateHeaderItem(month))
        }
        result.add(item)
    }
    return result
}

/**
 * Largest first, no headers.
 */
fun sortBySize(items: List<MediaItem>): List<ImageItem> = items.sortedByDescending { it.size }
