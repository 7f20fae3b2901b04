/*
 * Holds two image lists named for date and size ordering, both empty by default.
 */
package media.model

data class SortByDateAndSizeModel(val sortByDateList: List<ImageItem> = listOf(),
                                  val sortBySizeList: List<ImageItem> = listOf())
