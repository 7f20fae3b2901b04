package media.model

/**
 * A month header of a date-sorted grid; title is "MMM yyyy", e.g. "Mar 2024".
 */
data class DateHeaderItem(@JvmField val title: String) : ImageItem()
