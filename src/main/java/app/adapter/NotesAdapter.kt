/*
 * Shows a grid of images mixed with date headers, picking a layout for each position by whether
 * the entry is a DateHeaderItem. When attached, the adapter installs NotesSpanSizeLookup, which
 * asks this adapter for the view type and reads columnCount from the view model, so the span of a
 * header follows the column setting. Binding reads selectedItems and columnCount at bind time. A
 * cell therefore reflects those values only when RecyclerView binds it again.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.DateItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.NoteItemLayoutBinding
import media.model.DateHeaderItem
import media.model.ImageItem
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter

class NotesAdapter(
    @JvmField val mediaList: List<ImageItem>, val viewModel: NotesViewModel,
    @JvmField val onSelectionChange: (MediaItem, Boolean) -> Unit,
    @JvmField val onItemClick: (MediaItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onCreateViewHolder treats any type other than TYPE_ITEM as a header, while
     * NotesSpanSizeLookup and onBindViewHolder compare against TYPE_HEADER exactly.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 2
    }

    /**
     * The click and long-click listeners are created once per holder, using the holder and this
     * adapter, so recycling the holder for another position keeps the same listener objects.
     */
    inner class NoteViewHolder(@JvmField val binding: NoteItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener(
                SelectionLongClickListener(
                    this@NotesAdapter, this
                )
            )

            binding.root.setOnClickListener(
                SelectionClickListener2(
                    this, this@NotesAdapter
                )
            )
        }
    }

    inner class DateViewHolder(val binding: DateItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Any entry that is not a DateHeaderItem is reported as an item and later cast to MediaItem,
     * so every other entry in the list must be a MediaItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mediaList[position]) {
            is DateHeaderItem -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView must already have a GridLayoutManager before this adapter is attached;
        // a missing manager or one of another type makes this cast throw.
        val gridManager = recyclerView.layoutManager as (GridLayoutManager)
        gridManager.spanSizeLookup = NotesSpanSizeLookup(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mediaList[position]
        val viewType = getItemViewType(position)

        when (viewType) {
            TYPE_ITEM -> {
                val noteViewHolder = holder as (NoteViewHolder)
                val mediaItem = item as (MediaItem)
                // Selection is matched by id, so a different instance with the same id still shows
                // as selected.
                val isSelected = viewModel.selectedItems.value.any { it.id == mediaItem.id }

                noteViewHolder.binding.imageView.loadImageAndCheckFilter(
                    isSelected, mediaItem.mediaUri, mediaItem.dateModified
                )
                // The ratio is set on every bind because a recycled holder may have been bound
                // under another column count. A column count of 2 gives "1:1.5", a cell taller
                // than it is wide; any other count gives square cells.
                val isGrid2 = viewModel.columnCount.value == 2
                val ratio = if (isGrid2) "1:1.5" else "1:1"
                val params =
                    noteViewHolder.binding.imageView.layoutParams as (ConstraintLayout.LayoutParams)
                params.dimensionRatio = ratio
            }

            TYPE_HEADER -> {
                val headerHolder = holder as (DateViewHolder)
                val dateHeaderItem = item as (DateHeaderItem)
                // The title must hold at least two words split by single spaces. "A B" puts A in
                // monthTv and B in yearTv. A one-word title throws on label[1], and a double space
                // leaves yearTv empty.
                val label = dateHeaderItem.title.trim().split(" ")
                headerHolder.binding.apply {
                    monthTv.text = label[0]
                    yearTv.text = label[1]
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                // Inflating with parent and attachToRoot false gives the root the parent's layout
                // params without adding it to the parent.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.note_item_layout, parent, false)
                NoteViewHolder(NoteItemLayoutBinding.bind(view))
            }

            else -> {
                DateViewHolder(
                    DateItemLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }
}
