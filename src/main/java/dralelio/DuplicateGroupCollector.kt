/*
 * Keeps one duplicate-group screen in step with a flow of group lists, picking the group whose
 * title matches the fragment's argument. On each emission it fills up to five fixed preview image
 * views, passes any items beyond five to the fragment's list adapter through extraItems, and then
 * refreshes the select-all checkbox and the delete button from the view model's stored selection.
 * The fragment's extraItems, totalCount and previewItems are shared state that this collector
 * overwrites before the adapter is notified, so the adapter must read them only after emit
 * finishes a pass.
 */
package dralelio

import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import media.model.MediaItem
import media.model.MediaWithTitleModel
import logging.AppLog
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment

/**
 * Collects each emission of duplicate groups and redraws the single group this fragment shows,
 * chosen by args.titleGroupId. Every emission rebuilds extraItems and the preview from scratch, so no
 * state from an earlier emission survives.
 */
class DuplicateGroupCollector(private val fragment: SpecificDraleLioGroupFragment) : FlowCollector<List<MediaWithTitleModel>> {
    /**
     * Runs once per emission and rebuilds the screen from the emitted list alone, so anything
     * drawn by an earlier emission is either overwritten here or hidden.
     */
    override suspend fun emit(value: List<MediaWithTitleModel>) {
        // The title is compared as text with the numeric group id, and the first matching entry
        // wins if several share a title; no match leads to the empty-state branch at the end.
        val model = value.find { it.title == fragment.args.titleGroupId.toString() }
        if (model != null) {
            // extraItems is cleared before any branch runs so items from the previous emission
            // never stay in the adapter; only the else branch below refills it.
            fragment.extraItems.clear()
            val list = model.mediaList
            fragment.totalCount = list.size
            // For a group of 8 items, previewItems holds items 0 to 4 and totalCount is 8.
            fragment.previewItems = if (fragment.totalCount > 5) list.subList(0, 5) else list // for displaying only first 5 items
            // Selection for this group is looked up by the same id, with an empty list when
            // nothing is stored, so each contains check below is false for a group with no
            // selection.
            val selectedItemsCache = fragment.viewModel.duplicateGroups.value[fragment.args.titleGroupId]
                ?: mutableListOf<MediaItem>()

            // The count label always shows the full group size, not just the five previewed items.
            fragment.binding.numberOfRelatedPhotos.text = list.size.toString()
            try {
                val binding = fragment.binding
                // The branch is chosen by group size: 1 to 5 fill that many image views and hide
                // the rest along with the extra-items list, and anything else takes the last
                // branch. An empty group also lands there, where list[0] throws and the catch
                // below handles it.
                when (list.size) {
                    1 -> {
                        val image1 = list[0]
                        // Each preview view is given whether its item is in the stored selection,
                        // plus the item's URI and modification date.
                        binding.imageView1.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image1), image1.mediaUri, image1.dateModified
                        )
                        binding.imageView1.show()
                        binding.imageView2.hide()
                        binding.imageView3.hide()
                        binding.imageView4.hide()
                        binding.imageView5.hide()
                        // With five or fewer items there is nothing beyond the previews, so the
                        // extra-items list stays hidden.
                        binding.draleLioGroupRv.hide()
                    }
                    2 -> {
                        val image1 = list[0]
                        val image2 = list[1]
                        binding.imageView1.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image1), image1.mediaUri, image1.dateModified
                        )
                        binding.imageView2.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image2), image2.mediaUri, image2.dateModified
                        )

                        binding.imageView1.show()
                        binding.imageView2.show()
                        binding.imageView3.hide()
                        binding.imageView4.hide()
                        binding.imageView5.hide()
                        binding.draleLioGroupRv.hide()
                    }
                    3 -> {
                        val image1 = list[0]
                        val image2 = list[1]
                        val image3 = list[2]
                        binding.imageView1.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image1), image1.mediaUri, image1.dateModified
                        )
                        binding.imageView2.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image2), image2.mediaUri, image2.dateModified
                        )
                        binding.imageView3.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image3), image3.mediaUri, image3.dateModified
                        )
                        binding.imageView1.show()
                        binding.imageView2.show()
                        binding.imageView3.show()
                        binding.imageView4.hide()
                        binding.imageView5.hide()
                        binding.draleLioGroupRv.hide()
                    }
                    4 -> {
                        val image1 = list[0]
                        val image2 = list[1]
                        val image3 = list[2]
                        val image4 = list[3]
                        binding.imageView1.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image1), image1.mediaUri, image1.dateModified
                        )
                        binding.imageView2.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image2), image2.mediaUri, image2.dateModified
                        )
                        binding.imageView3.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image3), image3.mediaUri, image3.dateModified
                        )
                        binding.imageView4.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image4), image4.mediaUri, image4.dateModified
                        )
                        binding.imageView1.show()
                        binding.imageView2.show()
                        binding.imageView3.show()
                        binding.imageView4.show()
                        binding.imageView5.hide()
                        binding.draleLioGroupRv.hide()
                    }
                    5 -> {
                        val image1 = list[0]
                        val image2 = list[1]
                        val image3 = list[2]
                        val image4 = list[3]
                        val image5 = list[4]
                        binding.imageView1.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image1), image1.mediaUri, image1.dateModified
                        )
                        binding.imageView2.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image2), image2.mediaUri, image2.dateModified
                        )
                        binding.imageView3.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image3), image3.mediaUri, image3.dateModified
                        )
                        binding.imageView4.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image4), image4.mediaUri, image4.dateModified
                        )
                        binding.imageView5.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image5), image5.mediaUri, image5.dateModified
                        )
                        binding.imageView1.show()
                        binding.imageView2.show()
                        binding.imageView3.show()
                        binding.imageView4.show()
                        binding.imageView5.show()
                        binding.draleLioGroupRv.hide()
                    }
                    else -> {
                        val image1 = list[0]
                        val image2 = list[1]
                        val image3 = list[2]
                        val image4 = list[3]
                        val image5 = list[4]
                        binding.imageView1.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image1), image1.mediaUri, image1.dateModified
                        )
                        binding.imageView2.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image2), image2.mediaUri, image2.dateModified
                        )
                        binding.imageView3.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image3), image3.mediaUri, image3.dateModified
                        )
                        binding.imageView4.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image4), image4.mediaUri, image4.dateModified
                        )
                        binding.imageView5.loadImageAndCheckFilter(
                            selectedItemsCache.contains(image5), image5.mediaUri, image5.dateModified
                        )
                        binding.imageView1.show()
                        binding.imageView2.show()
                        binding.imageView3.show()
                        binding.imageView4.show()
                        binding.imageView5.show()
                        // Only groups larger than five show the list, for example 8 items show
                        // five previews and three list rows.
                        binding.draleLioGroupRv.show()
                        // items beyond the first five go to the list below the preview images
                        fragment.extraItems.addAll(list.subList(5, list.size))
                    }
                }
                // The selection is read again after the previews are drawn, and a group with no
                // stored entry counts as 0 selected for the delete button.
                val selectedImagesTotal = fragment.viewModel.duplicateGroups.value[fragment.args.titleGroupId]?.size ?: 0
                // The checkbox icon follows the model's isAllSelected flag rather than comparing
                // the selection size with the group size.
                val checkboxDrawable =
                    if (model.isAllSelected) R.drawable.check_box_icon else R.drawable.ic_check_box

                binding.checkBoxIv.load(checkboxDrawable)
                // Runs only when every preview loaded without an index error, so a failed pass
                // leaves the delete button as it was.
                fragment.updateDeleteButton(selectedImagesTotal)
            } catch (e: IndexOutOfBoundsException) {
                // A fresh empty list replaces extraItems so no rows from a partly built pass reach
                // the adapter.
                fragment.extraItems = mutableListOf()
                AppLog.e(e)
            }
            // Called after both the normal path and the catch, so the adapter always redraws
            // against the extraItems state left by this pass.
            fragment.specificDraleLioGroupAdapter.notifyDataSetChanged()
            // The argument is the group size minus six, for example 8 items give 2 and 3 items
            // give -3.
            fragment.updateScrollingState(fragment.totalCount - 6)
        } else {
            // When no group matches, the checkbox, extra-items list and delete button are hidden
            // and the empty-state layout is shown, while the preview images and counters keep
            // their previous values.
            val binding = fragment.binding
            binding.checkBoxIv.hide()
            binding.draleLioGroupRv.hide()
            binding.deleteBtn.hide()
            binding.nothingFoundRl.show()
        }
    }

}
