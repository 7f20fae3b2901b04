package app.media.mapper

import media.model.MediaItem
import media.model.MediaWithTitleModel

/**
 * Images of one exact hash form a group when there are at least two; the title is the first
 * item's id, so it parses as Long.
 */
fun List<MediaItem>.toMediaWithTitleModels(): List<MediaWithTitleModel> =
    filter { it.isImage }.groupByHash()

/** Groups items with a computed hash ("" and "no_hash" are left out) by it, keeping groups of two or more. */
fun List<MediaItem>.groupByHash(): List<MediaWithTitleModel> =
    filter { it.hash.isNotEmpty() && it.hash != "no_hash" }
        .groupBy { it.hash }
        .values
        .filter { it.size > 1 }
        .map { MediaWithTitleModel(it[0].id.toString(), it) }
