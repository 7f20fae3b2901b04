/*
 * Renders one group of related photos on the detail fragment each time the view model's drasaVan
 * flow emits. collectGroups attaches an Update collector. Each emission picks the group at
 * navArgs.itemPosition, writes the photo count, fills up to five fixed image views with selection
 * marks taken from selectedDrasaVanMap, and moves any photos after the fifth into groupPhotos for
 * the list adapter. It then sets the checkbox and warning icons and updates the delete button. The
 * fragment's pendingCount, visiblePhotos and groupPhotos are written here, and AdTriggerCollector
 * also reads pendingCount.
 */
package ui.drasavan.listeners

import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog
import media.model.MediaWithTitleModel

/**
 * Holds only the fragment, and reads and writes the fragment's state directly rather than keeping
 * any of its own.
 */
class GroupsCollector(private val fragment: SpecificRelatedPhotosGroupFragment) {

    /**
     * Suspends while the flow emits, and each list reaches Update.emit in order, one at a time.
     */
    suspend fun collectGroups() {
        fragment.viewModel.drasaVan.collect(Update(fragment))
    }

    /**
     * Renders the group at navArgs.itemPosition on each emission. Up to five photos fill the fixed
     * image views, and any further photos go to the list below.
     */
    class Update(private val fragment: SpecificRelatedPhotosGroupFragment) : FlowCollector<List<MediaWithTitleModel>> {

        override suspend fun emit(
            value: List<MediaWithTitleModel>
        ) {
            // An IndexOutOfBoundsException from a stale position or an empty group is caught
            // below, so one bad emission leaves an empty extra list instead of ending the
            // collection.
            try {
                // Cleared first because only the more-than-five branch refills it. Without this,
                // extra photos from earlier emissions would pile up in the list.
                fragment.groupPhotos.clear()
                val index = fragment.navArgs.itemPosition
                // Throws IndexOutOfBoundsException when the emitted list has no entry at this
                // position, which sends control straight to the catch.
                val list = value[index].mediaList
                // Full group size, not capped at five. The deletion listener later subtracts from
                // it to get a scroll value.
                fragment.pendingCount = list.size
                // subList gives a view of the first five items. For example, 8 photos leave
                // indices 0 to 4 here, while 3 photos keep the whole list.
                fragment.visiblePhotos = if (fragment.pendingCount > 5) list.subList(
                    0,
                    5
                ) else list
                // Selection set for this group. A missing map entry falls back to an empty set, so
                // no photo is drawn as selected.
                val selected = fragment.viewModel.selectedDrasaVanMap.value[index] ?: setOf()

                // Shows the full group size, so 8 photos display 8 even though only five get fixed
                // views.
                fragment.binding.numberOfRelatedPhotos.text = list.size.toString()
                // Each branch loads one fixed view per photo and hides the rest. For example, 3
                // photos fill views 1 to 3 and hide views 4, 5 and the list. A size of 0 falls to
                // else, where list[0] throws and the catch takes over.
                when (list.size) {
                    1 -> {
                        val currentMedia0 = list[0]
                        fragment.binding.apply {
                            // The selection flag is passed to the loader together with the uri and
                            // modification date of the same photo.
                            loadImageAndCheckFilter(
                                imageView1,
                                selected.contains(currentMedia0),
                                currentMedia0.mediaUri,
                                currentMedia0.dateModified
                            )
                            show(imageView1)
                            hide(imageView2)
                            hide(imageView3)
                            hide(imageView4)
                            hide(imageView5)
                            // The list below the preview is shown only in the more-than-five
                            // branch, so it stays hidden for smaller groups.
                            hide(relatedPhotosGroupRv)
                        }
                    }

                    // Two photos: views 1 and 2 are loaded in list order, and the other three
                    // views and the list are hidden.
                    2 -> {
                        val currentMedia0 = list[0]
                        val currentMedia1 = list[1]

                        fragment.binding.apply {
                            loadImageAndCheckFilter(
                                imageView1,
                                selected.contains(currentMedia0),
                                currentMedia0.mediaUri,
                                currentMedia0.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView2,
                                selected.contains(currentMedia1),
                                currentMedia1.mediaUri,
                                currentMedia1.dateModified
                            )
                            show(imageView1)
                            show(imageView2)
                            hide(imageView3)
                            hide(imageView4)
                            hide(imageView5)
                            hide(relatedPhotosGroupRv)
                        }

                    }

                    // Three photos take views 1 to 3 in list order.
                    3 -> {
                        fragment.binding.apply {
                            val currentMedia0 = list[0]
                            val currentMedia1 = list[1]
                            val currentMedia2 = list[2]

                            loadImageAndCheckFilter(

                                imageView1,
                                selected.contains(currentMedia0),
                                currentMedia0.mediaUri,
                                currentMedia0.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView2,
                                selected.contains(currentMedia1),
                                currentMedia1.mediaUri,
                                currentMedia1.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView3,
                                selected.contains(currentMedia2),
                                currentMedia2.mediaUri,
                                currentMedia2.dateModified
                            )
                            show(imageView1)
                            show(imageView2)
                            show(imageView3)
                            hide(imageView4)
                            hide(imageView5)
                            hide(relatedPhotosGroupRv)
                        }
                    }

                    // Four photos take views 1 to 4, leaving only view 5 and the list hidden.
                    4 -> {
                        fragment.binding.apply {
                            val currentMedia0 = list[0]
                            val currentMedia1 = list[1]
                            val currentMedia2 = list[2]
                            val currentMedia3 = list[3]

                            loadImageAndCheckFilter(

                                imageView1,
                                selected.contains(currentMedia0),
                                currentMedia0.mediaUri,
                                currentMedia0.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView2,
                                selected.contains(currentMedia1),
                                currentMedia1.mediaUri,
                                currentMedia1.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView3,
                                selected.contains(currentMedia2),
                                currentMedia2.mediaUri,
                                currentMedia2.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView4,
                                selected.contains(currentMedia3),
                                currentMedia3.mediaUri,
                                currentMedia3.dateModified
                            )

                            show(imageView1)
                            show(imageView2)
                            show(imageView3)
                            show(imageView4)
                            hide(imageView5)
                            hide(relatedPhotosGroupRv)
                        }

                    }

                    // Exactly five photos fill every fixed view. The list stays hidden and
                    // groupPhotos stays empty after the clear at the top.
                    5 -> {
                        fragment.binding.apply {
                            val currentMedia0 = list[0]
                            val currentMedia1 = list[1]
                            val currentMedia2 = list[2]
                            val currentMedia3 = list[3]
                            val currentMedia4 = list[4]

                            loadImageAndCheckFilter(

                                imageView1,
                                selected.contains(currentMedia0),
                                currentMedia0.mediaUri,
                                currentMedia0.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView2,
                                selected.contains(currentMedia1),
                                currentMedia1.mediaUri,
                                currentMedia1.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView3,
                                selected.contains(currentMedia2),
                                currentMedia2.mediaUri,
                                currentMedia2.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView4,
                                selected.contains(currentMedia3),
                                currentMedia3.mediaUri,
                                currentMedia3.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView5,
                                selected.contains(currentMedia4),
                                currentMedia4.mediaUri,
                                currentMedia4.dateModified
                            )

                            show(imageView1)
                            show(imageView2)
                            show(imageView3)
                            show(imageView4)
                            show(imageView5)
                            hide(relatedPhotosGroupRv)
                        }
                    }

                    else -> {
                        // More than five photos: the first five take the fixed views. The rest,
                        // for example indices 5 to 7 of an 8-photo group, are added to
                        // groupPhotos.
                        fragment.binding.apply {
                            val currentMedia0 = list[0]
                            val currentMedia1 = list[1]
                            val currentMedia2 = list[2]
                            val currentMedia3 = list[3]
                            val currentMedia4 = list[4]

                            loadImageAndCheckFilter(

                                imageView1,
                                selected.contains(currentMedia0),
                                currentMedia0.mediaUri,
                                currentMedia0.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView2,
                                selected.contains(currentMedia1),
                                currentMedia1.mediaUri,
                                currentMedia1.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView3,
                                selected.contains(currentMedia2),
                                currentMedia2.mediaUri,
                                currentMedia2.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView4,
                                selected.contains(currentMedia3),
                                currentMedia3.mediaUri,
                                currentMedia3.dateModified
                            )
                            loadImageAndCheckFilter(
                                imageView5,
                                selected.contains(currentMedia4),
                                currentMedia4.mediaUri,
                                currentMedia4.dateModified
                            )

                            show(imageView1)
                            show(imageView2)
                            show(imageView3)
                            show(imageView4)
                            show(imageView5)
                            // Shown here because groupPhotos is about to get at least one photo in
                            // this branch.
                            show(relatedPhotosGroupRv)

                            // Photos beyond the first five go to the list below the preview
                            fragment.groupPhotos.addAll(
                                list.subList(
                                    5, list.size
                                )
                            )
                        }

                    }
                }

                // Reads the same index as navArgs.itemPosition. A missing entry counts as zero
                // selected.
                val image = fragment.viewModel.selectedDrasaVanMap.value[fragment.navArgs.itemPosition]
                // Counts by set size. For example, 2 chosen photos in an 8-photo group give 2, and
                // no entry gives 0.
                val selectedCount = image?.size ?: 0

                fragment.binding.apply {
                    // When the group reports every photo as selected, the warning icon appears and
                    // the check_box_icon drawable is loaded. Otherwise the ic_check_box drawable
                    // is used.
                    if (value[index].isAllSelected) {
                        show(warningIv)
                        checkBoxIv.load(R.drawable.check_box_icon)
                    } else {
                        checkBoxIv.load(R.drawable.ic_check_box)
                    }
                }

                // Runs after the views are filled, so the button reflects the selection count of
                // the group just rendered.
                fragment.updateDeleteButton(selectedCount)
            } catch (e: IndexOutOfBoundsException) {
                // Resets the extra photos to a new empty list and logs the error, and the rest of
                // this emission's rendering is skipped.
                fragment.groupPhotos = arrayListOf()
                AppLog.d(e)
            }

            // Placed outside the try, so the adapter is refreshed both after a full render and
            // after a caught failure.
            fragment.specificRelatedPhotosGroupAdapter.notifyDataSetChanged()
        }

    }
}
