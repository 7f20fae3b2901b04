/*
 * Binds one group's images into a RecyclerView and marks each cell as selected when the view
 * model's duplicateGroups entry for groupId contains that item. Every holder is a PhotoViewHolder.
 * Its root gets a click listener and a long-click listener, each built from the holder and this
 * adapter. Binding only works out the selection flag and passes it to the image loader with the
 * item's URI and modification date.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.SubSectionImageItemLayoutBinding
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter

class DraleLioAdapter2(
    @JvmField val mediaList: List<MediaItem>, totalColumns:Int,
    val viewModel: DraleLioViewModel, @JvmField val onItemClick: (MediaItem) -> Unit,
    @JvmField val onSelectionChange: (Int, MediaItem, Boolean) -> Unit,
    val groupId:Long
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listeners are set once, when the holder is created, and not on each bind, so they are
     * given the holder and the adapter rather than a bound item.
     */
    inner class PhotoViewHolder(@JvmField val binding: SubSectionImageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(
                SelectionClickListener(
                    this, this@DraleLioAdapter2
                )
            )

            binding.root.setOnLongClickListener(
                ItemLongClickListener(
                    this@DraleLioAdapter2, this
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        val imageViewHolder = holder as (PhotoViewHolder)

        val item = mediaList[position]

        // A groupId with no entry gives null, and the == true check turns that into false.
        // contains compares items using MediaItem equality.
        val isSelected = viewModel.duplicateGroups.value[groupId]?.contains(item)==true

        imageViewHolder.binding.imageView.loadImageAndCheckFilter(
            isSelected, item.mediaUri, item.dateModified
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhotoViewHolder(
            SubSectionImageItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),parent, false
            )
        )

    }
}
