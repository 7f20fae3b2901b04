/*
 * Lists one group's extra photos in a RecyclerView and draws each thumbnail with the selection
 * state read from the view model when the row is bound. Each holder wires its click and long-click
 * listeners once and hands them the holder and this adapter. The selection and click callbacks
 * come from the caller.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemLongClickListener
import app.adapter.SelectionClickListener
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.SubSectionImageItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import media.model.MediaItem

/**
 * Shows the photos of one related group beyond the first five; groupIndex selects this group's
 * selected items in selectedDrasaVanMap.
 */
class RelatedImagesAdapter(
    @JvmField val mediaList: List<MediaItem>, val groupIndex: Int,
    val viewModel: DrasaVanViewModel,
    @JvmField val onSelectionChange: (Int, MediaItem, Boolean) -> Unit,
    @JvmField val onItemClick: (MediaItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RelatedImageViewHolder(@JvmField val binding: SubSectionImageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are attached once, when the holder is built, not in onBindViewHolder, so
            // rebinding a recycled holder keeps them.
            binding.root.setOnClickListener(SelectionClickListener(this, this@RelatedImagesAdapter))
            binding.root.setOnLongClickListener(ItemLongClickListener(this@RelatedImagesAdapter, this))
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mediaList[position]
        // The cast always holds because onCreateViewHolder creates only RelatedImageViewHolder.
        val binding = (holder as RelatedImageViewHolder).binding
        // A group with no entry in the map counts as unselected. The selection is read only here,
        // so a change shows only after the row is bound again.
        val isSelected = viewModel.selectedDrasaVanMap.value[groupIndex]?.contains(item) == true
        binding.imageView.loadImageAndCheckFilter(isSelected, item.mediaUri, item.dateModified)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        return RelatedImageViewHolder(
            SubSectionImageItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
