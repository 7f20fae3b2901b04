/*
 * Binds one bucket's videos into thumbnail cells and treats an item as selected when the view
 * model's mediaByBucket entry for groupId contains it. Every holder is a VideoViewHolder, built
 * with click and long-click listeners that receive the holder and this adapter. Binding passes the
 * selection flag and the item's URI to the thumbnail loader; unlike the image adapters, it passes
 * no modification date.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.SingleVideoThumbnailItemLayoutBinding
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadVideoThumbnailAndCheckFilter

class WelteRelAdapter2(
    @JvmField val mediaList: List<MediaItem>, totalColumns:Int,
    val viewModel: WelteRelViewModel, @JvmField val onItemClick: (MediaItem) -> Unit,
    @JvmField val onSelectionChange: (Int, MediaItem, Boolean) -> Unit,
    val groupId:Long
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listeners are set once per holder when it is created, not on each bind, so a recycled
     * holder keeps the same listener objects.
     */
    inner class VideoViewHolder(@JvmField val binding: SingleVideoThumbnailItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(
                SelectionClickListener(
                    this, this@WelteRelAdapter2
                )
            )

            binding.root.setOnLongClickListener(
                ItemLongClickListener(
                    this@WelteRelAdapter2, this
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only VideoViewHolder.
        val videoViewHolder = holder as (VideoViewHolder)

        val item = mediaList[position]

        val binding=videoViewHolder.binding

        // A groupId missing from mediaByBucket gives null, and == true turns that into false.
        // contains compares items using MediaItem equality.
        val isSelected = viewModel.mediaByBucket.value[groupId]?.contains(item)==true

        binding.imageView.loadVideoThumbnailAndCheckFilter(
            isSelected, item.mediaUri)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflating the layout and then calling bind gives the same binding as calling the
        // generated inflate, and attachToRoot false keeps the root out of parent.
        return VideoViewHolder(
            SingleVideoThumbnailItemLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.single_video_thumbnail_item_layout,
                    parent,
                    false
                )
            )
        )
    }
}
