/*
 * Moves one item between a group's selected set in mediaByBucket and its deselected set in
 * bucketSelections, both keyed by the bucket id p5. Selecting marks the whole group as selected
 * once all but one of its items are chosen, and deselecting always clears that mark. In each case
 * Coil switches the checkbox icon on p4, and the view model recounts using the size captured
 * before the change.
 */
package welterel

import android.view.View
import android.widget.ImageView
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import media.model.MediaItem
import timber.log.Timber

/**
 * Handles selecting or deselecting a single item in WelteRelListFragment.
 */
class ItemSelectionHandler(private val fragment: WelteRelListFragment) :
    Function5<Int, MediaItem, Boolean, ImageView, Long, Unit> {

    override operator fun invoke(p1: Int, p2: MediaItem, p3: Boolean, p4: ImageView, p5: Long) {
        // The analyzing flag prevents overlapping taps from changing the sets at the same time.
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE && !fragment.analyzing) {
            fragment.analyzing = true
            // This is the selected count before the change, and a bucket with no entry counts as
            // 0.
            val prevSize = fragment.viewModel.mediaByBucket.value.let { it.get(p5) }?.size ?: 0
            try {
                // When p3 is true, the item joins the selected set if the bucket has one and
                // leaves the deselected set.
                if (p3) {
                    fragment.viewModel.mediaByBucket.value.get(p5)?.add(p2)
                    fragment.viewModel.bucketSelections.value.let { it.get(p5) }?.remove(p2)
                    val listFolder = fragment.viewModel.foldersState.value
                    // In a 6-item group, reaching 5 selected items sets isAllSelected and shows
                    // the checked icon, because the target is the list size minus one.
                    if ((fragment.viewModel.mediaByBucket.value.get(p5)?.size
                            ?: 0) == listFolder[p1].mediaList.size - 1
                    ) {
                        listFolder[p1].isAllSelected = true
                        val loader = coil.Coil.imageLoader(p4.context)
                        val request = ImageRequest.Builder(p4.context)
                            .data(R.drawable.check_box_icon)
                            .target(p4)
                            .build()
                        loader.enqueue(request)
                    }
                } else {
                    // Removing an item the set does not hold changes nothing, but the group flag
                    // and the icon are cleared either way.
                    fragment.viewModel.mediaByBucket.value.get(p5)?.remove(p2)
                    fragment.viewModel.foldersState.value[p1].isAllSelected = false
                    val loader = coil.Coil.imageLoader(p4.context)
                    val request = ImageRequest.Builder(p4.context)
                        .data(R.drawable.ic_check_box)
                        .target(p4)
                        .build()
                    loader.enqueue(request)
                    // If the bucket has no deselected set yet, one is created holding only this
                    // item; otherwise the item is added to the existing set.
                    if (fragment.viewModel.bucketSelections.value.let { it.get(p5) } == null) {
                        fragment.viewModel.bucketSelections.value.let {
                            it.set(p5, arrayListOf(p2).toMutableSet())
                        }
                    } else {
                        fragment.viewModel.bucketSelections.value.let { it.get(p5) }?.add(p2)
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
            }
            // The recount runs even if the updates above threw, using the size captured before
            // them.
            fragment.viewModel.updateSelectedCount(p5, prevSize)
            fragment.analyzing = false
        }
    }
}
