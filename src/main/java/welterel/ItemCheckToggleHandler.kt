/*
 * Switches a whole group between selected and unselected in one tap. Selected items are kept in
 * mediaByBucket and deselected ones in bucketSelections, both keyed by the group title parsed as a
 * Long. This toggle never moves the group's first item into either set. Once the sets change, Coil
 * loads the matching checkbox icon, the view model recounts the selection, and the adapter redraws
 * the group row.
 */
package welterel

import app.adapter.LongKeyMapLookup
import android.view.View
import android.widget.ImageView
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import media.model.MediaItem
import media.model.MediaWithTitleModel
import timber.log.Timber

/**
 * Handles the group checkbox toggle in WelteRelListFragment (select all within a group).
 */
class ItemCheckToggleHandler(private val fragment: WelteRelListFragment) :
    Function4<Int, MediaWithTitleModel, Boolean, ImageView, Unit> {

    override operator fun invoke(p1: Int, p2: MediaWithTitleModel, p3: Boolean, p4: ImageView) {
        // The analyzing flag rejects further taps until this one finishes, and it is cleared only
        // at the end of the method.
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE && !fragment.analyzing) {
            fragment.analyzing = true
            var listFolder = fragment.viewModel.foldersState.value
            listFolder[p1].isAllSelected = !p3
            var mediaList = p2.mediaList
            // Every item of the group except the first one
            val list: List<MediaItem> = mediaList.subList(1, mediaList.size)

            // The size is read before any change, so updateSelectedCount receives the group's
            // earlier selected count, with a missing entry counting as 0.
            val prevSize = fragment.viewModel.mediaByBucket.value.let {
                LongKeyMapLookup.lookupLongKey(p2.title, it) as Set<MediaItem>?
            }?.size ?: 0
            // The title must parse as a Long, and because this conversion sits outside the try, a
            // non-numeric title throws.
            val bucketIndex = p2.title.toLong()

            try {
                // When p3 is true, the group's deselected set is emptied and removed, and items 2
                // through n are added to the selected set if the group already has one.
                if (p3) {
                    fragment.viewModel.bucketSelections.value.let { it.get(bucketIndex) }?.clear()
                    if (fragment.viewModel.bucketSelections.value.let { it.get(bucketIndex) }.isNullOrEmpty()) {
                        fragment.viewModel.bucketSelections.value.remove(bucketIndex)
                    }
                    fragment.viewModel.mediaByBucket.value.let { it.get(bucketIndex) }?.addAll(list)
                    val loader = coil.Coil.imageLoader(p4.context)
                    val request = ImageRequest.Builder(p4.context)
                        .data(R.drawable.check_box_icon)
                        .target(p4)
                        .build()
                    loader.enqueue(request)
                } else {
                    // Deselecting stores items 2 through n as the group's deselected set,
                    // replacing any earlier set, and then empties the selected set.
                    fragment.viewModel.bucketSelections.value.let { it.set(bucketIndex, list.toMutableSet()) }
                    fragment.viewModel.mediaByBucket.value.let { it.get(bucketIndex) }?.clear()
                    val loader = coil.Coil.imageLoader(p4.context)
                    val request = ImageRequest.Builder(p4.context)
                        .data(R.drawable.ic_check_box)
                        .target(p4)
                        .build()
                    loader.enqueue(request)
                }
            } catch (e: Exception) {
                // A failure while updating the sets or loading the image is only logged, and the
                // recount and row refresh below still run.
                Timber.d(e)
            }
            fragment.viewModel.foldersState.value[p1].isAllSelected = p3
            fragment.viewModel.updateSelectedCount(bucketIndex, prevSize)
            fragment.welteRelListAdapter.notifyItemChanged(p1)
            fragment.analyzing = false
        }
    }
}
