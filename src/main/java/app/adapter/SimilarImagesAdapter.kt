/*
 * Binds one group of similar images and flags a cell as selected when selectedMediaMap holds that
 * item under this adapter's groupId. Every holder is a SimilarImageViewHolder, created with a
 * click listener and a long-click listener that are given the holder and this adapter. Binding
 * only works out the selection flag and hands it to the image loader with the item's URI and
 * modification date. A change in selection shows only when RecyclerView binds the cell again.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.SubSectionImageItemLayoutBinding
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter

/**
 * Shows one group of similar images; groupId selects this group's selected items in selectedMediaMap.
 */
class SimilarImagesAdapter(
    @JvmField val mediaList: List<MediaItem>, val groupId:Long,
    val viewModel: SimilarImagesViewModel, @JvmField val onItemClick: (MediaItem) -> Unit,
    @JvmField val onSelectionChange: (Int, MediaItem, Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listeners are attached once, when the holder is created, so binding a recycled holder to
     * another item keeps the same listener objects.
     */
    inner class SimilarImageViewHolder(@JvmField val binding: SubSectionImageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(
                SelectionClickListener(
                    this, this@SimilarImagesAdapter
                )
            )

            binding.root.setOnLongClickListener(
                ItemLongClickListener(
                    this@SimilarImagesAdapter, this
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only SimilarImageViewHolder.
        val imageViewHolder = holder as (SimilarImageViewHolder)

        val item = mediaList[position]
        val binding=imageViewHolder.binding

        // Selected when the item is in this group's entry
        val isSelected = viewModel.selectedMediaMap.value[groupId]?.contains(item)==true

        binding.imageView.loadImageAndCheckFilter(
            isSelected, item.mediaUri, item.dateModified
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimilarImageViewHolder(
            SubSectionImageItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
