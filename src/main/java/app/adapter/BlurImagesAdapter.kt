/*
 * Shows `mediaList` as a grid of date headers and image cells. Each image cell counts as selected
 * when its id appears in `viewModel.mediaList`, and its aspect ratio comes from
 * `viewModel.columnCount`. Once attached, the adapter installs `BlurSpanSizeLookup` so headers
 * span every column. Listeners are attached once per image holder when it is created.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.BlurImageItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.DateItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import media.model.DateHeaderItem
import media.model.GalleryItem
import media.model.MediaItem

/**
 * The list is read by position and never copied or changed here.
 */
class BlurImagesAdapter(
    @JvmField val mediaList: List<GalleryItem>,
    val viewModel: BlurImagesViewModel,
    @JvmField val onItemSelected: (MediaItem, Boolean) -> Unit,
    @JvmField val onItemClick: (MediaItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is no video type: `TYPE_DATE` keeps the value 2, which `BlurSpanSizeLookup` compares
     * against.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_DATE = 2
    }

    override fun getItemCount(): Int =  mediaList.size

    /**
     * Every entry that is not a header is treated as an image and is cast to `MediaItem` during
     * binding.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mediaList[position]) {
            is DateHeaderItem -> TYPE_DATE
            else -> TYPE_IMAGE
        }
    }
    /**
     * The `RecyclerView` must already use a `GridLayoutManager`, or this cast throws.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            BlurSpanSizeLookup(this)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            TYPE_IMAGE -> { // image
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.blur_image_item_layout, parent, false)
                // Inflating by layout id and then binding gives the same views as calling the
                // generated `inflate`.
                BlurImageViewHolder(BlurImageItemLayoutBinding.bind(itemView))
            }

            else -> {
                val binding = DateItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BlurDateViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mediaList[position]
        when (getItemViewType(position)) {
            TYPE_IMAGE -> {
                val media = item as MediaItem
                // Selection is matched against the view model's `mediaList` value by id. It is a
                // linear scan on each bind, so with 100 entries a cell can make up to 100
                // comparisons.
                val smartSelectFiles = viewModel.mediaList.value
                // A value of 2 gives 1:1.5 cells, so a 400 px wide cell is 600 px tall; any other
                // count gives squares.
                val columnCount = viewModel.columnCount.value.toInt()
                (holder as BlurImageViewHolder).apply {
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
                    (holder as BlurDateViewHolder).apply {
                        run {
                            val date = item as DateHeaderItem
                            // `parts[1]` is read without a size check, so each header title must
                            // hold at least two space-separated words after trimming.
                            val parts = date.title.trim().split(" ")
                            binding.monthTv.text = parts[0]
                            binding.yearTv.text = parts[1]
                        }
                    }
                }
            }

    }

    /**
     * Header holders get no listeners.
     */
    inner class BlurDateViewHolder(val binding: DateItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    inner class BlurImageViewHolder(@JvmField val binding: BlurImageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Listeners are set here once per holder, with both the adapter and the holder passed in.
         */
        init {
            binding.root.setOnLongClickListener(
               SelectionLongClickListener(this@BlurImagesAdapter,
                    this
               ))
            binding.root.setOnClickListener(
                SelectionClickListener2(
                    this,
                    this@BlurImagesAdapter
                )
            )
        }
    }
}
