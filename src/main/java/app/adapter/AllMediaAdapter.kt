/*
 * Shows `mediaList` as a grid of date headers, image thumbnails and video thumbnails, choosing a
 * view type for each entry from its class and, for media, from `isVideo()`. Each media cell asks
 * `viewModel.selectedItems` whether its id is selected, passes that flag to the thumbnail loader,
 * and takes its aspect ratio from `viewModel.columnCount`. When attached, the adapter installs
 * `AllMediaSpanSizeLookup` on the grid so that date headers fill a whole row. Click and long-click
 * listeners are attached once per holder when it is created, not on each bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.DateItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.NewAllMediaItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.VideoThumbnailItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadVideoThumbnailAndCheckFilter
import media.model.DateHeaderItem
import media.model.GalleryItem
import media.model.MediaItem

/**
 * `mediaList` is read by position on every call and is never copied or changed here. A caller that
 * changes the list it passed in must send the matching notify calls itself.
 */
class AllMediaAdapter(
    @JvmField val mediaList: List<GalleryItem>,
    val viewModel : AllMediaViewModel,
    @JvmField val onItemSelected: (MediaItem, Boolean) -> Unit,
    @JvmField val onItemClick: (MediaItem) -> Unit,
    @JvmField val onItemLongClick: (MediaItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * `AllMediaSpanSizeLookup` compares against `TYPE_DATE`, so a change here must keep the two in
     * step.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
        const val TYPE_DATE = 2
    }

    // Get the total count
    override fun getItemCount(): Int =  mediaList.size

    /**
     * Every entry that is not a `DateHeaderItem` is cast to `MediaItem` without a check, so
     * `mediaList` may hold only these two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = mediaList[position]) {
            is DateHeaderItem -> TYPE_DATE
            else -> if ((item as MediaItem).isVideo()) TYPE_VIDEO else TYPE_IMAGE
        }
    }
    // Create view holders
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than video or image falls through to the date layout.
        return when (viewType) {

            TYPE_VIDEO -> {
                val binding = VideoThumbnailItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AllMediaVideoViewHolder(binding)
            }

            TYPE_IMAGE -> {
                // Inflating with `attachToParent` set to false is required, because `RecyclerView`
                // adds the item view itself.
                NewAllMediaItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false).run {
                    AllMediaImageViewHolder(this)
                }
            }

            else -> { // date
                val binding = DateItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AllMediaDateViewHolder(binding)
            }
        }
    }

    /**
     * The layout manager must already be a `GridLayoutManager` when the adapter is attached, or
     * this cast throws. The lookup reads `columnCount` on each call, so header widths follow later
     * column changes.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            AllMediaSpanSizeLookup(this)
    }

    // Bind data to views
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = mediaList[position]
        // The type is worked out again from the position, which matches the holder's type only
        // while the list is unchanged between create and bind.
        when (getItemViewType(position)) {

            TYPE_IMAGE -> {
                val media = item as MediaItem
                // The selection is read at bind time, so a cell shows a selection change only
                // after it is rebound.
                val smartSelectFiles = viewModel.selectedItems.value
                val columnCount = viewModel.columnCount.value.toInt()
                (holder as AllMediaImageViewHolder).apply {
                    // This is a linear search by id on every bind: with 300 selected items, a cell
                    // can make up to 300 comparisons.
                    val isSelected =
                        smartSelectFiles.any {
                            it.id == media.id
                        }
                    binding.imageView.loadImageAndCheckFilter(
                        isSelected,
                        media.mediaUri,
                        media.dateModified
                    )
                    (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        if (columnCount == 2) {
                            "1:1.5"
                        } else {
                            "1:1"
                        }
                }
            }

            TYPE_DATE -> {
                (holder as AllMediaDateViewHolder).apply {
                    run {
                        val date = item as DateHeaderItem
                        // The split is on single spaces after trimming. A two-word title fills
                        // month and year, while a one-word title sets only the month and leaves
                        // `yearTv` with the text from whatever this reused holder showed last.
                        val parts = date.title.trim().split(" ")
                        if (parts.size > 1) {
                            binding.monthTv.text = parts[0]
                            binding.yearTv.text = parts[1]
                        } else {
                            binding.monthTv.text = parts[0]
                        }
                    }
                }
            }

            TYPE_VIDEO -> {
                val media = item as MediaItem
                (holder as AllMediaVideoViewHolder).apply {
                    run {
                        // Same selection and column reads as the image branch, done per bind.
                        val smartSelectFiles = viewModel.selectedItems.value
                        val columnCount = viewModel.columnCount.value.toInt()
                        val isSelected =
                            smartSelectFiles.any {
                                it.id == media.id
                            }
                        // Unlike the image loader, the video loader is given no `dateModified`.
                        binding.imageView.loadVideoThumbnailAndCheckFilter(
                            isSelected,
                            media.mediaUri,
                        )

                        (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            if (columnCount == 2) {
                                "1:1.5"
                            } else {
                                "1:1"
                            }
                    }
                }
            }

        }

    }
    /**
     * Declared `inner` so the listeners can be handed `this@AllMediaAdapter` along with the
     * holder.
     */
    inner class AllMediaImageViewHolder(@JvmField val binding: NewAllMediaItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {

            binding.root.setOnLongClickListener(ItemLongClickListener(this@AllMediaAdapter, this))
            binding.root.setOnClickListener(
                SelectionClickListener(
                    this,
                    this@AllMediaAdapter
                )
            )
        }
    }
    inner class AllMediaVideoViewHolder(@JvmField val binding: VideoThumbnailItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener(
                ItemLongClickListener(this@AllMediaAdapter,
                    this
                )
            )
            binding.root.setOnLongClickListener(SelectionLongClickListener(
                this@AllMediaAdapter,
                this
            ))
            binding.root.setOnClickListener(
                SelectionClickListener2(
                    this,
                    this@AllMediaAdapter
                )
            )

        }
    }
    /**
     * Date headers get no click handling.
     */
    inner class AllMediaDateViewHolder(
        val binding: DateItemLayoutBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )
}
