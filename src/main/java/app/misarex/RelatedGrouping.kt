/*
 * Groups images by day and orders titled groups newest first by reading their titles as numbers.
 */
package app.misarex

import media.model.MediaItem
import media.model.MediaWithTitleModel

/**
 * Images of one day ("dd MMM yyyy") form a group when there are at least two, in list order.
 */
fun groupByDate(items: List<MediaItem>): List<List<MediaItem>> =
    items.filter { it.isImage }
        .groupBy { it.formattedDateFull }
        .values
        .filter { it.size > 1 }

/** Newest group first; titles are the groups' first dateModified. */
class SortComparator : Comparator<MediaWithTitleModel> {
    /**
     * The arguments are swapped to give descending order, so with titles "200" and "100", "200"
     * comes first. A non-numeric title throws NumberFormatException.
     */
    override fun compare(a: MediaWithTitleModel, b: MediaWithTitleModel): Int =
        b.title.toLong().compareTo(a.title.toLong())
}
