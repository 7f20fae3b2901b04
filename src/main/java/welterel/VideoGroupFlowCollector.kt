/*
 * Renders one group of videos on the group screen each time the view model emits its list of
 * titled groups. The collector picks the group whose title matches the fragment's groupTitleId
 * argument. It writes the count and the first five thumbnails into the fragment's binding, and
 * moves any further items into the fragment's items list. It rewrites shared fragment state
 * (items, selectedCount, displayedVideos) on every emission and then refreshes the adapter and the
 * scroll state. If no group matches, the screen switches to its empty-result layout.
 */
package welterel

import coil.load

import kotlinx.coroutines.flow.FlowCollector

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadVideoThumbnailAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show

import media.model.MediaItem
import media.model.MediaWithTitleModel
import timber.log.Timber

class VideoGroupFlowCollector(private val fragment: SpecificWelteRelGroupFragment) : FlowCollector<List<MediaWithTitleModel>> {

    override suspend fun emit(value: List<MediaWithTitleModel>) {
        // Group titles are strings while the argument is numeric, so the id is compared through
        // its decimal string form; if titles repeat, the first match wins.
        val selectedGroup = value.find { it.title == fragment.args.groupTitleId.toString() }

        if (selectedGroup != null) {
            // Cleared before refilling so that repeated emissions don't pile up overflow items
            // from earlier lists.
            fragment.items.clear()

            val mediaItems = selectedGroup.mediaList
            // selectedCount holds the full group size, not the number of checked items; it later
            // feeds the scroll update.
            fragment.selectedCount = mediaItems.size

            val displayedCount = mediaItems.size
            // Capped to match the five image slots; for example, 8 items keep indices 0 to 4 here.
            fragment.displayedVideos = if (displayedCount > 5) mediaItems.subList(0, 5) else mediaItems

            // Checked items for this group, taken from the view model's bucket map; a missing
            // bucket becomes an empty list, so every thumbnail is drawn unselected.
            val selectedSet = fragment.viewModel.mediaByBucket.value[fragment.args.groupTitleId] ?: arrayListOf<MediaItem>()

            with(fragment.binding) {
                numberOfRelatedPhotos.text = mediaItems.size.toString()

                try {
                    // Each branch fills slots 1 to n and hides the rest; the list view is shown
                    // only when the group has more than five items.
                    when (mediaItems.size) {
                        1 -> {
                            val item1 = mediaItems[0]
                            val isSelected1 = item1 in selectedSet

                            imageView1.loadVideoThumbnailAndCheckFilter(isSelected1, item1.mediaUri)

                            imageView1.show()
                            imageView2.hide()
                            imageView3.hide()
                            imageView4.hide()
                            imageView5.hide()

                            // With five or fewer items everything fits in the image slots, so the
                            // list stays hidden and items stays empty.
                            welteRelGroupRv.hide()
                        }
                        2 -> {
                            val item1 = mediaItems[0]
                            val item2 = mediaItems[1]

                            imageView1.loadVideoThumbnailAndCheckFilter(item1 in selectedSet, item1.mediaUri)
                            imageView2.loadVideoThumbnailAndCheckFilter(item2 in selectedSet, item2.mediaUri)

                            imageView1.show()
                            imageView2.show()
                            imageView3.hide()
                            imageView4.hide()
                            imageView5.hide()

                            welteRelGroupRv.hide()
                        }
                        3 -> {
                            val item1 = mediaItems[0]
                            val item2 = mediaItems[1]
                            val item3 = mediaItems[2]

                            imageView1.loadVideoThumbnailAndCheckFilter(item1 in selectedSet, item1.mediaUri)
                            imageView2.loadVideoThumbnailAndCheckFilter(item2 in selectedSet, item2.mediaUri)
                            imageView3.loadVideoThumbnailAndCheckFilter(item3 in selectedSet, item3.mediaUri)

                            imageView1.show()
                            imageView2.show()
                            imageView3.show()
                            imageView4.hide()
                            imageView5.hide()

                            welteRelGroupRv.hide()
                        }
                        4 -> {
                            val item1 = mediaItems[0]
                            val item2 = mediaItems[1]
                            val item3 = mediaItems[2]
                            val item4 = mediaItems[3]

                            imageView1.loadVideoThumbnailAndCheckFilter(item1 in selectedSet, item1.mediaUri)
                            imageView2.loadVideoThumbnailAndCheckFilter(item2 in selectedSet, item2.mediaUri)
                            imageView3.loadVideoThumbnailAndCheckFilter(item3 in selectedSet, item3.mediaUri)
                            imageView4.loadVideoThumbnailAndCheckFilter(item4 in selectedSet, item4.mediaUri)

                            imageView1.show()
                            imageView2.show()
                            imageView3.show()
                            imageView4.show()
                            imageView5.hide()

                            welteRelGroupRv.hide()
                        }
                        5 -> {
                            val item1 = mediaItems[0]
                            val item2 = mediaItems[1]
                            val item3 = mediaItems[2]
                            val item4 = mediaItems[3]
                            val item5 = mediaItems[4]

                            imageView1.loadVideoThumbnailAndCheckFilter(item1 in selectedSet, item1.mediaUri)
                            imageView2.loadVideoThumbnailAndCheckFilter(item2 in selectedSet, item2.mediaUri)
                            imageView3.loadVideoThumbnailAndCheckFilter(item3 in selectedSet, item3.mediaUri)
                            imageView4.loadVideoThumbnailAndCheckFilter(item4 in selectedSet, item4.mediaUri)
                            imageView5.loadVideoThumbnailAndCheckFilter(item5 in selectedSet, item5.mediaUri)

                            imageView1.show()
                            imageView2.show()
                            imageView3.show()
                            imageView4.show()
                            imageView5.show()

                            welteRelGroupRv.hide()
                        }
                        else -> {
                            // A size of zero also lands here: mediaItems[0] throws
                            // IndexOutOfBoundsException, and the catch below handles it, skipping
                            // the checkbox and delete-button updates.
                            val item1 = mediaItems[0]
                            val item2 = mediaItems[1]
                            val item3 = mediaItems[2]
                            val item4 = mediaItems[3]
                            val item5 = mediaItems[4]

                            imageView1.loadVideoThumbnailAndCheckFilter(item1 in selectedSet, item1.mediaUri)
                            imageView2.loadVideoThumbnailAndCheckFilter(item2 in selectedSet, item2.mediaUri)
                            imageView3.loadVideoThumbnailAndCheckFilter(item3 in selectedSet, item3.mediaUri)
                            imageView4.loadVideoThumbnailAndCheckFilter(item4 in selectedSet, item4.mediaUri)
                            imageView5.loadVideoThumbnailAndCheckFilter(item5 in selectedSet, item5.mediaUri)

                            imageView1.show()
                            imageView2.show()
                            imageView3.show()
                            imageView4.show()
                            imageView5.show()
                            // For example, 8 items put indices 5 to 7 (three items) into
                            // fragment.items, below the five thumbnails.
                            welteRelGroupRv.show()

                            // Items beyond the first five go to the list
                            fragment.items.addAll(mediaItems.subList(5, mediaItems.size))
                        }
                    }

                    // The bucket is read again instead of reusing selectedSet, so a missing bucket
                    // counts as zero selected rather than falling back to a list.
                    val selectedItems = fragment.viewModel.mediaByBucket.value[fragment.args.groupTitleId]
                    val selectedItemCount = selectedItems?.size ?: 0

                    // The header checkbox icon follows the group's isAllSelected flag, not the
                    // count computed above.
                    if (selectedGroup.isAllSelected) {
                        checkBoxIv.load(R.drawable.check_box_icon)
                    } else {
                        checkBoxIv.load(R.drawable.ic_check_box)
                    }

                    // The delete button is driven by the number of checked items in this bucket,
                    // not by the group size.
                    fragment.updateDeleteButton(selectedItemCount)

                } catch (e: IndexOutOfBoundsException) {
                    // A fresh empty list is assigned, so no partial overflow items survive the
                    // failed branch.
                    fragment.items = arrayListOf()
                    Timber.d(e)
                }
            }

            // Notify adapter and update scroll
            fragment.specificWelteRelGroupAdapter.notifyDataSetChanged()
            // Runs even after the catch; updateScrollState receives the group size minus six, for
            // example 2 for 8 videos and -3 for 3 videos.
            fragment.updateScrollState(fragment.selectedCount - 6)

        } else {
            // No group matches the argument, so the selection controls, list and delete button are
            // hidden and the empty-state layout is shown.
            with(fragment.binding) {
                checkBoxIv.hide()
                welteRelGroupRv.hide()
                deleteBtn.hide()
                nothingFoundRl.show()
            }
        }
    }
}
