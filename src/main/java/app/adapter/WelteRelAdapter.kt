/*
 * Shows each group of duplicate videos as one list row with up to nine thumbnail slots, and turns
 * taps on those slots into callbacks the screen supplies. ListAdapter diffs incoming
 * MediaWithTitleModel lists with ItemIdDiffCallback. onBindViewHolder then reads the group's
 * selected videos from viewModel.mediaByBucket, keyed by the group title parsed as a Long, and
 * uses the group size to choose which slots, the more-card and the bottom row are visible.
 * VideoItemViewHolder registers itself as the click and long-click listener once, and at event
 * time looks the group up again through adapterPosition and currentList. Apart from the immediate
 * changeSelectionUi on a tapped thumbnail, the adapter keeps no selection state of its own and
 * only reports changes outward.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.ItemIdDiffCallback
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.WelteRelListItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeSelectionUi
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadVideoThumbnailAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import media.model.MediaItem
import media.model.MediaWithTitleModel

/**
 * Reads selection from viewModel only at bind time, and every user action leaves through one of
 * the five lambdas. The Int given to the position-taking callbacks is the holder's adapterPosition
 * at the moment of the event, not the position at bind.
 */
class WelteRelAdapter(val viewModel: WelteRelViewModel,
                             val onItemLongClick: (MediaItem) -> Unit,
                             val onMoreClick: (Int, MediaWithTitleModel) -> Unit,
                             val onDetailsClick: (Int, MediaWithTitleModel) -> Unit,
                             val onThumbnailCheck: (Int, MediaItem, Boolean, ImageView, Long) -> Unit,
                             val onCheckBoxClick: (Int, MediaWithTitleModel, Boolean, ImageView) -> Unit) :
    ListAdapter<MediaWithTitleModel, RecyclerView.ViewHolder>(ItemIdDiffCallback()) {

    /**
     * Inflates without attaching to parent (the false argument), because RecyclerView attaches
     * holders itself. viewType is ignored since every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.duplicate_videos_list_item_layout, parent, false)
        // bind() looks up the binding's views by id in the inflated tree and throws if a required
        // id is missing, so the inflated layout must carry every view the binding declares.
        val binding: WelteRelListItemLayoutBinding = WelteRelListItemLayoutBinding.bind(view)
        return VideoItemViewHolder(binding)
    }

    /**
     * Fills one row: the count label, the header checkbox icon, then the thumbnails placed by
     * group size. Slot n always shows mediaList[n-1]. With ten or more videos only the first eight
     * appear, and the more-card takes the ninth place.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates VideoItemViewHolder.
        val videoItemViewHolder = holder as VideoItemViewHolder
        val model = getItem(position)
        model?.let { mediaWithTitleModel ->

            val mediaList = mediaWithTitleModel.mediaList
            val numberOfDuplicates = mediaList.size
            // The bucket key is the title parsed with toLong(), so a title that is not a whole
            // number throws NumberFormatException here. A bucket missing from the map counts as
            // nothing selected. contains() relies on MediaItem equality between the map's items
            // and mediaList's items.
            val selectedItems: Set<MediaItem?> = viewModel.mediaByBucket.value[mediaWithTitleModel.title.toLong()] ?: emptySet()

            videoItemViewHolder.binding.apply {
                // The label shows the full group size even when only eight thumbnails fit, e.g. 12
                // for a twelve-video group.
                this.numberOfDuplicates.text = numberOfDuplicates.toString()
                // The header icon follows the model's isAllSelected flag, not the contents of
                // selectedItems.
                if (mediaWithTitleModel.isAllSelected) checkBoxIv.load(R.drawable.check_box_icon) else checkBoxIv.load(
                    R.drawable.ic_check_box
                )

                // Holders are recycled, so slots 3 to 9 are reset to shown before each case hides
                // what it doesn't need. Without this, a row reused from a small group would keep
                // those slots hidden. Slots 1 and 2 are filled by every case and never hidden.
                imageView3.show()
                imageView4.show()
                imageView5.show()
                imageView6.show()
                imageView7.show()
                imageView8.show()
                imageView9.show()
                // Example: 4 videos fill slots 1 to 4, hide slot 5 and collapse bottomRowCL. 7
                // videos fill slots 1 to 7, hide 8, 9 and the more-card, and show bottomRowCL.
                when (numberOfDuplicates) {
                    2 -> {
                        // Only this case loads slot 1 without a selection flag, so its look comes
                        // from the helper's default. Every other case passes the bucket's state
                        // for mediaList[0].
                        imageView1.loadVideoThumbnailAndCheckFilter(uri = mediaList[0].mediaUri)
                        val isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        imageView3.hide()
                        imageView4.hide()
                        imageView5.hide()
                        // In cases 2 to 5, slots 6 to 9 are not hidden one by one; only
                        // bottomRowCL is collapsed.
                        bottomRowCL.gone()
                    }
                    3 -> {
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        imageView4.hide()
                        imageView5.hide()
                        bottomRowCL.gone()
                    }
                    4 -> {
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        isSelected = selectedItems.contains(mediaList[3])
                        imageView4.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[3].mediaUri)
                        imageView5.hide()
                        bottomRowCL.gone()
                    }
                    5 -> {
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        isSelected = selectedItems.contains(mediaList[3])
                        imageView4.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[3].mediaUri)
                        isSelected = selectedItems.contains(mediaList[4])
                        imageView5.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[4].mediaUri)
                        bottomRowCL.gone()
                    }
                    // From six videos on, bottomRowCL is shown and the unused later slots are
                    // hidden one by one. The more-card stays hidden in cases 6 to 9.
                    6 -> {
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        isSelected = selectedItems.contains(mediaList[3])
                        imageView4.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[3].mediaUri)
                        isSelected = selectedItems.contains(mediaList[4])
                        imageView5.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[4].mediaUri)
                        isSelected = selectedItems.contains(mediaList[5])
                        imageView6.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[5].mediaUri)
                        imageView7.hide()
                        imageView8.hide()
                        imageView9.hide()
                        moreImageCardView.hide()
                        bottomRowCL.show()
                    }
                    7 -> {
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        isSelected = selectedItems.contains(mediaList[3])
                        imageView4.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[3].mediaUri)
                        isSelected = selectedItems.contains(mediaList[4])
                        imageView5.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[4].mediaUri)
                        isSelected = selectedItems.contains(mediaList[5])
                        imageView6.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[5].mediaUri)
                        isSelected = selectedItems.contains(mediaList[6])
                        imageView7.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[6].mediaUri)
                        imageView8.hide()
                        imageView9.hide()
                        moreImageCardView.hide()
                        bottomRowCL.show()
                    }
                    8 -> {
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        isSelected = selectedItems.contains(mediaList[3])
                        imageView4.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[3].mediaUri)
                        isSelected = selectedItems.contains(mediaList[4])
                        imageView5.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[4].mediaUri)
                        isSelected = selectedItems.contains(mediaList[5])
                        imageView6.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[5].mediaUri)
                        isSelected = selectedItems.contains(mediaList[6])
                        imageView7.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[6].mediaUri)
                        isSelected = selectedItems.contains(mediaList[7])
                        imageView8.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[7].mediaUri)
                        moreImageCardView.hide()
                        imageView9.hide()
                        bottomRowCL.show()
                    }
                    // Nine videos use every slot, so this is the only case that fills imageView9.
                    // The more-card stays hidden.
                    9 -> {
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        isSelected = selectedItems.contains(mediaList[3])
                        imageView4.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[3].mediaUri)
                        isSelected = selectedItems.contains(mediaList[4])
                        imageView5.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[4].mediaUri)
                        isSelected = selectedItems.contains(mediaList[5])
                        imageView6.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[5].mediaUri)
                        isSelected = selectedItems.contains(mediaList[6])
                        imageView7.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[6].mediaUri)
                        isSelected = selectedItems.contains(mediaList[7])
                        imageView8.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[7].mediaUri)
                        isSelected = selectedItems.contains(mediaList[8])
                        imageView9.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[8].mediaUri)
                        imageView9.show()
                        moreImageCardView.hide()
                        bottomRowCL.show()
                    }
                    else -> {
                        // Reached by ten or more videos. Slots 1 to 8 take mediaList[0..7], slot 9
                        // is hidden and the more-card is shown. With twelve videos, for example,
                        // mediaList[8..11] are reachable only through onMoreClick. A count of 0 or
                        // 1 also lands here and throws IndexOutOfBoundsException on the indexed
                        // reads.
                        var isSelected = selectedItems.contains(mediaList[0])
                        imageView1.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[0].mediaUri)
                        isSelected = selectedItems.contains(mediaList[1])
                        imageView2.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[1].mediaUri)
                        isSelected = selectedItems.contains(mediaList[2])
                        imageView3.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[2].mediaUri)
                        isSelected = selectedItems.contains(mediaList[3])
                        imageView4.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[3].mediaUri)
                        isSelected = selectedItems.contains(mediaList[4])
                        imageView5.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[4].mediaUri)
                        isSelected = selectedItems.contains(mediaList[5])
                        imageView6.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[5].mediaUri)
                        isSelected = selectedItems.contains(mediaList[6])
                        imageView7.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[6].mediaUri)
                        isSelected = selectedItems.contains(mediaList[7])
                        imageView8.loadVideoThumbnailAndCheckFilter(isSelected, mediaList[7].mediaUri)
                        moreImageCardView.show()
                        bottomRowCL.show()
                        imageView9.hide()
                    }

                }
            }
        }
    }

    /**
     * Declared inner so the handlers can read the adapter's currentList and callbacks. The holder
     * is its own click listener for all nine slots, the more-card, the checkbox and deleteImage.
     * It handles long presses for the nine slots only.
     */
    inner class VideoItemViewHolder(val binding: WelteRelListItemLayoutBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener,
        View.OnLongClickListener {
        /**
         * Listeners are attached once per holder, not on each bind. Handlers resolve the row
         * through adapterPosition when the event happens, so a rebound holder reports the group it
         * now shows.
         */
        init {
            binding.imageView1.setOnClickListener(this)
            binding.imageView2.setOnClickListener(this)
            binding.imageView3.setOnClickListener(this)
            binding.imageView4.setOnClickListener(this)
            binding.imageView5.setOnClickListener(this)
            binding.imageView6.setOnClickListener(this)
            binding.imageView7.setOnClickListener(this)
            binding.imageView8.setOnClickListener(this)
            binding.imageView9.setOnClickListener(this)
            binding.moreImageCardView.setOnClickListener(this)
            binding.checkBoxIv.setOnClickListener(this)
            binding.deleteImage.setOnClickListener(this)
            binding.imageView1.setOnLongClickListener(this)
            binding.imageView2.setOnLongClickListener(this)
            binding.imageView3.setOnLongClickListener(this)
            binding.imageView4.setOnLongClickListener(this)
            binding.imageView5.setOnLongClickListener(this)
            binding.imageView6.setOnLongClickListener(this)
            binding.imageView7.setOnLongClickListener(this)
            binding.imageView8.setOnLongClickListener(this)
            binding.imageView9.setOnLongClickListener(this)
        }

        /**
         * Routes a tap by comparing the view with the binding's views. imageView1 has no branch,
         * so a tap on slot 1 produces no callback even though the slot has a listener.
         */
        override fun onClick(view: View?) {
            // NO_POSITION means the row was removed or its position is not yet known after a list
            // change. Indexing currentList with it would fail, so the tap is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            view?.let {
                when (view) {
                    // Slots 2 to 9 share one pattern: slot n maps to mediaList[n-1]. The current
                    // selection is read from the view's stroke, not from viewModel.mediaByBucket
                    // as in onBindViewHolder.
                    binding.imageView2 -> {
                        // A stroke wider than 0 marks the thumbnail as selected, and the state
                        // sent out is its negation. Example: slot 4 with stroke width 0 gives
                        // strokeVisible false, so onThumbnailCheck receives mediaList[3] with
                        // true.
                        val strokeVisible = binding.imageView2.strokeWidth > 0
                        binding.imageView2.changeSelectionUi(strokeVisible)
                        // Passes checkBoxIv along with the bucket id from title.toLong(), the same
                        // key onBindViewHolder uses to read mediaByBucket.
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[1], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    binding.imageView3 -> {
                        val strokeVisible = binding.imageView3.strokeWidth > 0
                        binding.imageView3.changeSelectionUi(strokeVisible)
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[2], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    binding.imageView4 -> {
                        val strokeVisible = binding.imageView4.strokeWidth > 0
                        binding.imageView4.changeSelectionUi(strokeVisible)
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[3], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    binding.imageView5 -> {
                        val strokeVisible = binding.imageView5.strokeWidth > 0
                        binding.imageView5.changeSelectionUi(strokeVisible)
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[4], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    binding.imageView6 -> {
                        val strokeVisible = binding.imageView6.strokeWidth > 0
                        binding.imageView6.changeSelectionUi(strokeVisible)
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[5], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    binding.imageView7 -> {
                        val strokeVisible = binding.imageView7.strokeWidth > 0
                        binding.imageView7.changeSelectionUi(strokeVisible)
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[6], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    binding.imageView8 -> {
                        val strokeVisible = binding.imageView8.strokeWidth > 0
                        binding.imageView8.changeSelectionUi(strokeVisible)
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[7], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    binding.imageView9 -> {
                        val strokeVisible = binding.imageView9.strokeWidth > 0
                        binding.imageView9.changeSelectionUi(strokeVisible)
                        onThumbnailCheck(adapterPosition, currentList[adapterPosition]!!.mediaList[8], !strokeVisible, binding.checkBoxIv, currentList[adapterPosition]!!.title.toLong())
                    }
                    // Hands the whole group to onMoreClick. In the ten-or-more layout, this is the
                    // only way to reach videos past the eighth slot.
                    binding.moreImageCardView -> onMoreClick(adapterPosition, currentList[adapterPosition]!!)
                    // deleteImage is wired to onDetailsClick with the whole group. The adapter
                    // removes nothing itself.
                    binding.deleteImage -> onDetailsClick(adapterPosition, currentList[adapterPosition]!!)
                    binding.checkBoxIv -> {
                        // The requested state is the inverse of the model's isAllSelected. The
                        // icon is not changed here; checkBoxIv is only handed to the callback.
                        // getItem and currentList read the same list.
                        val isCurrentlySelected = getItem(adapterPosition)!!.isAllSelected
                        onCheckBoxClick(adapterPosition, currentList[adapterPosition]!!, !isCurrentlySelected, binding.checkBoxIv)
                    }
                }
            }
        }

        /**
         * A long press on any slot, including slot 1, reports one video. Every path returns true,
         * which consumes the press so onClick does not also run for it.
         */
        override fun onLongClick(view: View?): Boolean {
            // Returns true even on NO_POSITION, so a press on a row that is being removed is
            // consumed without a callback.
            if (adapterPosition == RecyclerView.NO_POSITION) return true
            view?.let {
                when (view) {
                    // A long press on any slot reports the video of whichever
                    // thumbnail was pressed.
                    binding.imageView1, binding.imageView2, binding.imageView3, binding.imageView4, binding.imageView5, binding.imageView6, binding.imageView7, binding.imageView8, binding.imageView9 -> {
                        // indexOf gives the slot's 0-based index, which is also its mediaList
                        // index. For example, a long press on imageView3 yields 2 and reports
                        // mediaList[2].
                        onItemLongClick(currentList[adapterPosition]!!.mediaList[listOf(binding.imageView1, binding.imageView2, binding.imageView3, binding.imageView4, binding.imageView5, binding.imageView6, binding.imageView7, binding.imageView8, binding.imageView9).indexOf(view)])
                    }
                }
            }
            return true
        }

    }

}
