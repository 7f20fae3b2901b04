/*
 * Builds photo groups from media items: same-day groups through groupByDate, and similar-looking
 * groups by comparing perceptual hash strings character by character. groupSimilar takes items
 * greedily in list order, so the groups depend on that order.
 */
package analysis

import app.misarex.groupByDate
import media.model.MediaItem
import media.model.MediaWithTitleModel

/** Highest number of differing bits between two 49-bit perceptual hashes that still count as similar. */
private const val SIMILAR_DISTANCE = 8

/** The related-photo groups: images taken on the same day. */
fun analyzeImages(images: List<MediaItem>): List<List<MediaItem>> = groupByDate(images)

/**
 * Groups images whose perceptual hashes differ in at most SIMILAR_DISTANCE bits from the group's
 * first item; groups of one are dropped. The title is the first item's id.
 */
fun groupSimilar(items: List<MediaItem>): List<MediaWithTitleModel> {
    val left = items.filter { it.isImage && it.pHash.isNotEmpty() && it.pHash != "no_hash" }.toMutableList()
    val groups = ArrayList<MediaWithTitleModel>()
    while (left.isNotEmpty()) {
        val first = left.removeAt(0)
        val group = mutableListOf(first)
        val iterator = left.iterator()
        while (iterator.hasNext()) {
            val other = iterator.next()
            // Each item is compared only with the group's first item, not with the other members.
            // If A and B differ by 5 and B and C by 5, but A and C by 10, C stays out of A's
            // group.
            if (distance(first.pHash, other.pHash) <= SIMILAR_DISTANCE) {
                group.add(other)
                iterator.remove()
            }
        }
        if (group.size > 1) {
            groups.add(MediaWithTitleModel(first.id.toString(), group))
        }
    }
    return groups
}

private fun distance(a: String, b: String): Int {
    if (a.length != b.length) return Int.MAX_VALUE
    // Counts the positions whose characters differ, so "1010" against "1000" gives 1. Hashes of
    // different lengths get Int.MAX_VALUE and so never match.
    return a.indices.count { a[it] != b[it] }
}
