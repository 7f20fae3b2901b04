/*
 * Binds a RecyclerView list of duplicate-photo groups, where each row shows a photo count, an
 * all-selected checkbox and up to nine thumbnail slots, with an overflow card in place of slot
 * nine for groups of ten or more. onBindViewHolder reads the group's selected photos from
 * draleLioViewModel once per bind. It then passes a selection flag from slot to slot through
 * checkImageFilter, so each slot's state is looked up while binding the slot before it. The holder
 * sends taps and long presses on its views to the constructor callbacks, along with the adapter
 * position, the tapped MediaItem or group, and the group key parsed from the title. The adapter
 * writes no selection state itself: the callbacks receive every change, and a row shows the stored
 * state again on its next bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.ItemDiffCallback
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.DraleLioItemLayoutNewBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeSelectionUi
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageWithUri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import media.model.MediaItem
import media.model.MediaWithTitleModel

/**
 * Each list item is one group of duplicate photos. The list is diffed by ItemDiffCallback, so
 * submitList only rebinds rows that the callback reports as changed. Per-photo selection is stored
 * in draleLioViewModel.duplicateGroups, keyed by the group's id.
 */
class DraleLioAdapter(
    val draleLioViewModel: DraleLioViewModel, val onPhotoLongClick: (MediaItem) -> Unit,
    val onMoreClick: (Int, MediaWithTitleModel) -> Unit,
    val onGroupClick: (Int, MediaWithTitleModel) -> Unit,
    val onImageSelected: (Int, MediaItem, Boolean, ImageView, Long) -> Unit,
    val onCheckBoxClick: (Int, MediaWithTitleModel, Boolean, ImageView) -> Unit,
) : ListAdapter<MediaWithTitleModel, DraleLioAdapter.PhotoGroupViewHolder>(ItemDiffCallback()) {

    /**
     * Called by RecyclerView only when no recycled holder is free, so all listener wiring lives in
     * the holder's init and runs once per holder, not once per bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoGroupViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // parent still lets the layout's own layout parameters be resolved against the list.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.duplicate_photos_item_layout_new, parent, false)
        // bind looks up the binding's views by id in the inflated tree, so this layout must
        // contain every view that DraleLioItemLayoutNewBinding declares. Otherwise bind fails at
        // creation time.
        return PhotoGroupViewHolder(DraleLioItemLayoutNewBinding.bind(view))
    }

    override fun onBindViewHolder(holder: PhotoGroupViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val mediaList = item.mediaList
        // photos only feeds the count label, and the layout branch below switches on
        // mediaList.size directly, so the two always agree. The selectedItems lookup parses
        // item.title with toLong, which throws NumberFormatException for a non-numeric title. A
        // group with no stored entry gets an empty set, so contains() reports false for its first
        // photo.
        val photos = mediaList.size
        // Selected photos are keyed by the numeric value of the group title
        val selectedItems = draleLioViewModel.duplicateGroups.value[item.title.toLong()] ?: emptySet()

        with(holder.binding) {
            // Counts every photo in the group, including those past the visible slots. For
            // example, a group of 12 shows "12" even though only eight thumbnails are filled.
            numberOfDuplicates.text = "$photos"

            // The icon follows the model's isAllSelected flag and not selectedItems. The checkbox
            // handler in the holder reads the same flag to decide which way to toggle, so the icon
            // and the toggle stay in step.
            if (item.isAllSelected) {
                checkBoxIv.load(R.drawable.check_box_icon)
            } else {
                checkBoxIv.load(R.drawable.ic_check_box)
            }

            // Holders are reused across groups of different sizes, so slots 3 to 9 are made
            // visible first, and each branch below then hides or collapses what it does not use.
            // Without this reset, a holder that once showed a pair would keep slots 3 to 5 hidden
            // after being rebound to a larger group. Slots 1 and 2 are never hidden, because every
            // handled size fills them.
            imageView3.show()
            imageView4.show()
            imageView5.show()
            imageView6.show()
            imageView7.show()
            imageView8.show()
            imageView9.show()
            // Sizes 2 to 5 fill that many slots, hide the rest of slots 3 to 5 and set bottomRowCL
            // gone. Sizes 6 to 9 show bottomRowCL and hide the unused slots among 7 to 9. Every
            // other size fills eight slots and shows moreImageCardView. Sizes 0 and 1 also land in
            // else, where indexing past the end of mediaList throws IndexOutOfBoundsException, so
            // every group must hold at least two photos.
            when (mediaList.size) {
                2 -> {
                    // For a pair, slot 1 is loaded with loadImageWithUri and gets no selection
                    // state. The second photo's state is read straight from selectedItems instead
                    // of through the checkImageFilter chain that larger groups use.
                    imageView1.loadImageWithUri(mediaList[0].mediaUri, mediaList[0].dateModified)
                    val isSelect = selectedItems.contains(mediaList[1])
                    imageView2.loadImageAndCheckFilter(isSelect, mediaList[1].mediaUri, mediaList[1].dateModified)
                    imageView3.hide()
                    imageView4.hide()
                    imageView5.hide()
                    // Sizes 2 to 5 never touch moreImageCardView, so its visibility is left as the
                    // previous bind of this holder set it.
                    bottomRowCL.gone()
                }

                3 -> {
                    // Starts the selection chain: the first photo's state comes from selectedItems
                    // here. Each checkImageFilter call then loads its own slot with the flag it is
                    // given and returns the flag for the next slot, so the calls must run in slot
                    // order.
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    // imageNumber is this slot's 1-based number. The returned flag is the state of
                    // mediaList[imageNumber], the photo in the next slot. With three photos and
                    // only mediaList[2] selected, slot 1 loads false and returns false, slot 2
                    // loads false and returns true, and slot 3 is loaded with true.
                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    // The last filled slot uses loadImageAndCheckFilter because no slot follows
                    // it; it only consumes the flag that slot 2 returned for mediaList[2].
                    imageView3.loadImageAndCheckFilter(isSelect2, mediaList[2].mediaUri, mediaList[2].dateModified)
                    imageView4.hide()
                    imageView5.hide()
                    // bottomRowCL is set gone for every size up to five and shown for every size
                    // from six upward.
                    bottomRowCL.gone()
                }

                // Four photos fill slots 1 to 4 and hide slot 5.
                4 -> {
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    // Trace with mediaList[1] and mediaList[3] selected: slot 1 loads false and
                    // returns true, slot 2 loads true and returns false, slot 3 loads false and
                    // returns true, and slot 4 is loaded with true.
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    val isSelect3 = imageView3.checkImageFilter(
                        isSelected = isSelect2,
                        imageUri = mediaList[2].mediaUri,
                        date = mediaList[2].dateModified,
                        mediaList = mediaList,
                        imageNumber = 3,
                        viewModelData = selectedItems
                    )
                    // Slot 4 takes the flag that slot 3 returned for mediaList[3].
                    imageView4.loadImageAndCheckFilter(isSelect3, mediaList[3].mediaUri, mediaList[3].dateModified)
                    imageView5.hide()
                    bottomRowCL.gone()
                }

                // Five photos fill slots 1 to 5, so no slot in that range is hidden; only
                // bottomRowCL is set gone.
                5 -> {
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    val isSelect3 = imageView3.checkImageFilter(
                        isSelected = isSelect2,
                        imageUri = mediaList[2].mediaUri,
                        date = mediaList[2].dateModified,
                        mediaList = mediaList,
                        imageNumber = 3,
                        viewModelData = selectedItems
                    )
                    val isSelect4 = imageView4.checkImageFilter(
                        isSelected = isSelect3,
                        imageUri = mediaList[3].mediaUri,
                        date = mediaList[3].dateModified,
                        mediaList = mediaList,
                        imageNumber = 4,
                        viewModelData = selectedItems
                    )
                    // Slot 5 closes the chain for this size, so slots 6 to 9 are not loaded here.
                    imageView5.loadImageAndCheckFilter(isSelect4, mediaList[4].mediaUri, mediaList[4].dateModified)
                    bottomRowCL.gone()
                }

                // From six photos upward, bottomRowCL is shown and slots from 6 onward are filled
                // in order. Here slots 7 to 9 stay unfilled and are hidden.
                6 -> {
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    val isSelect3 = imageView3.checkImageFilter(
                        isSelected = isSelect2,
                        imageUri = mediaList[2].mediaUri,
                        date = mediaList[2].dateModified,
                        mediaList = mediaList,
                        imageNumber = 3,
                        viewModelData = selectedItems
                    )
                    val isSelect4 = imageView4.checkImageFilter(
                        isSelected = isSelect3,
                        imageUri = mediaList[3].mediaUri,
                        date = mediaList[3].dateModified,
                        mediaList = mediaList,
                        imageNumber = 4,
                        viewModelData = selectedItems
                    )

                    // Slot 5 links into the bottom row: the flag it returns is the state of
                    // mediaList[5], which slot 6 needs.
                    val isSelect5 = imageView5.checkImageFilter(
                        isSelected = isSelect4,
                        imageUri = mediaList[4].mediaUri,
                        date = mediaList[4].dateModified,
                        mediaList = mediaList,
                        imageNumber = 5,
                        viewModelData = selectedItems
                    )
                    imageView6.loadImageAndCheckFilter(isSelect5, mediaList[5].mediaUri, mediaList[5].dateModified)
                    imageView7.hide()
                    imageView8.hide()
                    imageView9.hide()
                    // Sizes 6 to 9 hide moreImageCardView explicitly, because a reused holder may
                    // still show it from an earlier group of ten or more.
                    moreImageCardView.hide()
                    bottomRowCL.show()
                }

                // Seven photos fill slots 1 to 7 and hide slots 8 and 9.
                7 -> {
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    val isSelect3 = imageView3.checkImageFilter(
                        isSelected = isSelect2,
                        imageUri = mediaList[2].mediaUri,
                        date = mediaList[2].dateModified,
                        mediaList = mediaList,
                        imageNumber = 3,
                        viewModelData = selectedItems
                    )
                    val isSelect4 = imageView4.checkImageFilter(
                        isSelected = isSelect3,
                        imageUri = mediaList[3].mediaUri,
                        date = mediaList[3].dateModified,
                        mediaList = mediaList,
                        imageNumber = 4,
                        viewModelData = selectedItems
                    )

                    val isSelect5 = imageView5.checkImageFilter(
                        isSelected = isSelect4,
                        imageUri = mediaList[4].mediaUri,
                        date = mediaList[4].dateModified,
                        mediaList = mediaList,
                        imageNumber = 5,
                        viewModelData = selectedItems
                    )
                    val isSelect6 = imageView6.checkImageFilter(
                        isSelected = isSelect5,
                        imageUri = mediaList[5].mediaUri,
                        date = mediaList[5].dateModified,
                        mediaList = mediaList,
                        imageNumber = 6,
                        viewModelData = selectedItems
                    )
                    // Slot 7 ends the chain with the flag returned by slot 6 for mediaList[6].
                    imageView7.loadImageAndCheckFilter(isSelect6, mediaList[6].mediaUri, mediaList[6].dateModified)
                    imageView8.hide()
                    imageView9.hide()
                    moreImageCardView.hide()
                    bottomRowCL.show()
                }

                // Eight photos fill slots 1 to 8, and only slot 9 is hidden.
                8 -> {
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    val isSelect3 = imageView3.checkImageFilter(
                        isSelected = isSelect2,
                        imageUri = mediaList[2].mediaUri,
                        date = mediaList[2].dateModified,
                        mediaList = mediaList,
                        imageNumber = 3,
                        viewModelData = selectedItems
                    )
                    val isSelect4 = imageView4.checkImageFilter(
                        isSelected = isSelect3,
                        imageUri = mediaList[3].mediaUri,
                        date = mediaList[3].dateModified,
                        mediaList = mediaList,
                        imageNumber = 4,
                        viewModelData = selectedItems
                    )

                    val isSelect5 = imageView5.checkImageFilter(
                        isSelected = isSelect4,
                        imageUri = mediaList[4].mediaUri,
                        date = mediaList[4].dateModified,
                        mediaList = mediaList,
                        imageNumber = 5,
                        viewModelData = selectedItems
                    )
                    val isSelect6 = imageView6.checkImageFilter(
                        isSelected = isSelect5,
                        imageUri = mediaList[5].mediaUri,
                        date = mediaList[5].dateModified,
                        mediaList = mediaList,
                        imageNumber = 6,
                        viewModelData = selectedItems
                    )
                    val isSelect7 = imageView7.checkImageFilter(
                        isSelected = isSelect6,
                        imageUri = mediaList[6].mediaUri,
                        date = mediaList[6].dateModified,
                        mediaList = mediaList,
                        imageNumber = 7,
                        viewModelData = selectedItems
                    )
                    // Slot 8 ends the chain for this size, using the flag that slot 7 returned for
                    // mediaList[7].
                    imageView8.loadImageAndCheckFilter(isSelect7, mediaList[7].mediaUri, mediaList[7].dateModified)
                    moreImageCardView.hide()
                    imageView9.hide()
                    bottomRowCL.show()
                }

                // Nine photos fill every slot, so this is the largest size shown without the
                // overflow card.
                9 -> {
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    val isSelect3 = imageView3.checkImageFilter(
                        isSelected = isSelect2,
                        imageUri = mediaList[2].mediaUri,
                        date = mediaList[2].dateModified,
                        mediaList = mediaList,
                        imageNumber = 3,
                        viewModelData = selectedItems
                    )
                    val isSelect4 = imageView4.checkImageFilter(
                        isSelected = isSelect3,
                        imageUri = mediaList[3].mediaUri,
                        date = mediaList[3].dateModified,
                        mediaList = mediaList,
                        imageNumber = 4,
                        viewModelData = selectedItems
                    )

                    val isSelect5 = imageView5.checkImageFilter(
                        isSelected = isSelect4,
                        imageUri = mediaList[4].mediaUri,
                        date = mediaList[4].dateModified,
                        mediaList = mediaList,
                        imageNumber = 5,
                        viewModelData = selectedItems
                    )
                    val isSelect6 = imageView6.checkImageFilter(
                        isSelected = isSelect5,
                        imageUri = mediaList[5].mediaUri,
                        date = mediaList[5].dateModified,
                        mediaList = mediaList,
                        imageNumber = 6,
                        viewModelData = selectedItems
                    )
                    val isSelect7 = imageView7.checkImageFilter(
                        isSelected = isSelect6,
                        imageUri = mediaList[6].mediaUri,
                        date = mediaList[6].dateModified,
                        mediaList = mediaList,
                        imageNumber = 7,
                        viewModelData = selectedItems
                    )
                    val isSelect8 = imageView8.checkImageFilter(
                        isSelected = isSelect7,
                        imageUri = mediaList[7].mediaUri,
                        date = mediaList[7].dateModified,
                        mediaList = mediaList,
                        imageNumber = 8,
                        viewModelData = selectedItems
                    )
                    // Slot 9 is loaded with the flag that slot 8 returned for mediaList[8].
                    imageView9.loadImageAndCheckFilter(isSelect8, mediaList[8].mediaUri, mediaList[8].dateModified)
                    // The reset at the top of the bind already made slot 9 visible, so this call
                    // leaves it visible.
                    imageView9.show()
                    moreImageCardView.hide()
                    bottomRowCL.show()
                }

                else -> {
                    // Ten or more photos: only the first eight are shown, slot 9 is hidden and
                    // moreImageCardView takes its place. A tap on the card hands the whole group
                    // to onMoreClick. For example, a 12-photo group shows mediaList[0] to
                    // mediaList[7], and mediaList[8] to mediaList[11] appear in no slot.
                    val isSelect1 = selectedItems.contains(mediaList[0])

                    val isSelect = imageView1.checkImageFilter(
                        isSelected = isSelect1,
                        imageUri = mediaList[0].mediaUri,
                        date = mediaList[0].dateModified,
                        mediaList = mediaList,
                        imageNumber = 1,
                        viewModelData = selectedItems
                    )
                    val isSelect2 = imageView2.checkImageFilter(
                        isSelected = isSelect,
                        imageUri = mediaList[1].mediaUri,
                        date = mediaList[1].dateModified,
                        mediaList = mediaList,
                        imageNumber = 2,
                        viewModelData = selectedItems
                    )
                    val isSelect3 = imageView3.checkImageFilter(
                        isSelected = isSelect2,
                        imageUri = mediaList[2].mediaUri,
                        date = mediaList[2].dateModified,
                        mediaList = mediaList,
                        imageNumber = 3,
                        viewModelData = selectedItems
                    )
                    val isSelect4 = imageView4.checkImageFilter(
                        isSelected = isSelect3,
                        imageUri = mediaList[3].mediaUri,
                        date = mediaList[3].dateModified,
                        mediaList = mediaList,
                        imageNumber = 4,
                        viewModelData = selectedItems
                    )
                    val isSelect5 = imageView5.checkImageFilter(
                        isSelected = isSelect4,
                        imageUri = mediaList[4].mediaUri,
                        date = mediaList[4].dateModified,
                        mediaList = mediaList,
                        imageNumber = 5,
                        viewModelData = selectedItems
                    )
                    val isSelect6 = imageView6.checkImageFilter(
                        isSelected = isSelect5,
                        imageUri = mediaList[5].mediaUri,
                        date = mediaList[5].dateModified,
                        mediaList = mediaList,
                        imageNumber = 6,
                        viewModelData = selectedItems
                    )
                    val isSelect7 = imageView7.checkImageFilter(
                        isSelected = isSelect6,
                        imageUri = mediaList[6].mediaUri,
                        date = mediaList[6].dateModified,
                        mediaList = mediaList,
                        imageNumber = 7,
                        viewModelData = selectedItems
                    )
                    // Slot 8 closes the chain here instead of slot 9, so the state of mediaList[8]
                    // and later entries is never read during bind.
                    imageView8.loadImageAndCheckFilter(isSelect7, mediaList[7].mediaUri, mediaList[7].dateModified)
                    imageView9.hide()
                    moreImageCardView.show()
                    bottomRowCL.show()
                }
            }
        }
    }

    /**
     * Declared inner so the handlers can reach the adapter's currentList, getItem and callbacks.
     * One holder listens to every tappable view in its row and tells them apart by identity
     * against the binding.
     */
    inner class PhotoGroupViewHolder(val binding: DraleLioItemLayoutNewBinding) :
        RecyclerView.ViewHolder(binding.rootLayout), View.OnLongClickListener, View.OnClickListener {

        /**
         * Listeners are attached once per holder, not per bind, so they persist across rebinds.
         * Each handler must therefore look up the current group through adapterPosition when the
         * event arrives, rather than keep a reference from bind time.
         */
        init {
            with(binding) {
                // imageView1 is registered for clicks, but onClick has no branch for it, so
                // tapping the first photo does nothing; only its long press is handled.
                imageView1.setOnClickListener(this@PhotoGroupViewHolder)
                imageView2.setOnClickListener(this@PhotoGroupViewHolder)
                imageView3.setOnClickListener(this@PhotoGroupViewHolder)
                imageView4.setOnClickListener(this@PhotoGroupViewHolder)
                imageView5.setOnClickListener(this@PhotoGroupViewHolder)
                imageView6.setOnClickListener(this@PhotoGroupViewHolder)
                imageView7.setOnClickListener(this@PhotoGroupViewHolder)
                imageView8.setOnClickListener(this@PhotoGroupViewHolder)
                imageView9.setOnClickListener(this@PhotoGroupViewHolder)
                moreImageCardView.setOnClickListener(this@PhotoGroupViewHolder)
                checkBoxIv.setOnClickListener(this@PhotoGroupViewHolder)
                // moreImageCardView, checkBoxIv and deleteImage get click listeners only, so they
                // have no long-press handling.
                deleteImage.setOnClickListener(this@PhotoGroupViewHolder)

                // Only the nine photo slots take long presses, and onLongClick maps each one back
                // to its photo.
                imageView1.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView2.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView3.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView4.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView5.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView6.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView7.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView8.setOnLongClickListener(this@PhotoGroupViewHolder)
                imageView9.setOnLongClickListener(this@PhotoGroupViewHolder)
            }
        }

        /**
         * adapterPosition is RecyclerView.NO_POSITION (-1) while a holder is being removed or
         * rebound, and indexing currentList with it throws. Both handlers return early in that
         * case.
         */
        override fun onLongClick(v: View?): Boolean {
            // Returns true even here, so the press is still consumed and no click fires when the
            // finger lifts.
            if (adapterPosition == RecyclerView.NO_POSITION) return true
            // A slot's index in this fixed list equals its index in mediaList; for example,
            // imageView4 gives index 3. Hidden slots receive no touches, so only slots the bind
            // filled can reach this lookup. In the overflow layout slot 9 is hidden, which keeps
            // the index within the eight shown photos.
            when (v) {
                binding.imageView1, binding.imageView2, binding.imageView3,
                binding.imageView4, binding.imageView5, binding.imageView6,
                binding.imageView7, binding.imageView8, binding.imageView9 -> onPhotoLongClick(
                    currentList[adapterPosition].mediaList[listOf<View?>(
                        binding.imageView1, binding.imageView2, binding.imageView3,
                        binding.imageView4, binding.imageView5, binding.imageView6,
                        binding.imageView7, binding.imageView8, binding.imageView9
                    ).indexOf(v)]
                )
            }
            // Reports every long press as handled, whether or not the view matched a slot.
            return true
        }

        override fun onClick(v: View?) {
            // If the holder has no position, the tap is dropped and no border changes.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // Every photo branch follows the same order. It reads the current state from the
            // slot's stroke width, calls changeSelectionUi with that old state to update the view
            // at once, then reports the inverted state to onImageSelected. The view's border, not
            // draleLioViewModel, decides which way the toggle goes.
            when (v) {
                binding.imageView2 -> {
                    // A stroke wider than zero counts as selected. For example, a slot drawn with
                    // stroke 2f gives isSelected true, and onImageSelected receives false, meaning
                    // deselect.
                    val isSelected = binding.imageView2.strokeWidth > 0f
                    binding.imageView2.changeSelectionUi(isSelected)
                    // The arguments are the row position, mediaList[1] for slot 2, the new state,
                    // the row's checkBoxIv view, and the group key from title.toLong(). That key
                    // is the same one the bind uses to read selectedItems from draleLioViewModel.
                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[1],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }
                // Slot 3 maps to mediaList[2]. Each branch hard-codes its index as slot number
                // minus one, so these indices must stay in step with the binder's slot order.
                binding.imageView3 -> {
                    val isSelected = binding.imageView3.strokeWidth > 0f
                    binding.imageView3.changeSelectionUi(isSelected)
                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[2],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }
                binding.imageView4 -> {
                    val isSelected = binding.imageView4.strokeWidth > 0f
                    binding.imageView4.changeSelectionUi(isSelected)
                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[3],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }
                // Slot 5 maps to mediaList[4]. It is filled for groups of five or more, and hidden
                // or collapsed for smaller ones, so it cannot be tapped then.
                binding.imageView5 -> {
                    val isSelected = binding.imageView5.strokeWidth > 0f
                    binding.imageView5.changeSelectionUi(isSelected)

                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[4],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }
                // Slot 6 maps to mediaList[5] and can only be tapped for groups of six or more,
                // once bottomRowCL is shown.
                binding.imageView6 -> {
                    val isSelected = binding.imageView6.strokeWidth > 0f
                    binding.imageView6.changeSelectionUi(isSelected)

                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[5],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }
                binding.imageView7 -> {
                    val isSelected = binding.imageView7.strokeWidth > 0f
                    binding.imageView7.changeSelectionUi(isSelected)

                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[6],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }
                binding.imageView8 -> {
                    val isSelected = binding.imageView8.strokeWidth > 0f
                    binding.imageView8.changeSelectionUi(isSelected)

                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[7],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }
                // Slot 9 maps to mediaList[8]. It is visible only for groups of exactly nine, so
                // this index is always in range when the branch runs.
                binding.imageView9 -> {
                    val isSelected = binding.imageView9.strokeWidth > 0f
                    binding.imageView9.changeSelectionUi(isSelected)

                    onImageSelected(
                        adapterPosition,
                        currentList[adapterPosition].mediaList[8],
                        !isSelected,
                        binding.checkBoxIv,
                        currentList[adapterPosition].title.toLong()
                    )
                }

                // Hands the whole group, not just the photos without a slot, to onMoreClick. The
                // card is visible only for groups that reached the else branch in bind.
                binding.moreImageCardView -> onMoreClick(adapterPosition, currentList[adapterPosition])
                // Reports the group and its position to onGroupClick; nothing is removed from the
                // list or the view model here.
                binding.deleteImage -> onGroupClick(adapterPosition, currentList[adapterPosition])

                binding.checkBoxIv -> {
                    // Unlike the photo slots, the checkbox reads its state from the model's
                    // isAllSelected, and getItem returns the same entry as currentList. The
                    // adapter does not redraw checkBoxIv here, so the icon changes only when the
                    // receiver updates it or the row is rebound.
                    val isSelected = getItem(adapterPosition).isAllSelected
                    onCheckBoxClick(
                        adapterPosition,
                        currentList[adapterPosition],
                        !isSelected,
                        binding.checkBoxIv
                    )
                }
            }
        }
    }
}

/**
 * Extension form of ImageFilterChecker.checkImageFilter, with the parameter names the binder above
 * uses: loads this slot's image with its selection state, then returns whether the item at
 * imageNumber is selected (the next slot's state).
 */
private fun com.google.android.material.imageview.ShapeableImageView.checkImageFilter(
    isSelected: Boolean,
    imageUri: String,
    date: Long,
    mediaList: List<MediaItem>,
    imageNumber: Int,
    viewModelData: Collection<MediaItem>
): Boolean = ImageFilterChecker.checkImageFilter(
    this, isSelected, imageUri, date, mediaList, imageNumber, viewModelData
)
