/*
 * Shows a flat list of date headers and media entries as a grid, picking one of three row layouts
 * per position from the item's runtime type and, for media, whether it is a video. Selection state
 * and column count are not stored here: each bind reads them from the view model's current state
 * values, which drive both the border on selected cells and the cell aspect ratio. On attach the
 * adapter installs a span lookup that stretches headers across the row. Each media holder gets
 * click and long-click listeners that receive this adapter and the holder.
 */
package mediagrid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapter.SelectionClickListener2
import app.adapter.SelectionLongClickListener
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.DateItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.NewAllMediaItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.VideoThumbnailItemLayoutBinding
import media.model.DateHeaderItem
import media.model.ImageItem
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor.WhatsAppViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadVideoThumbnailAndCheckFilter

/**
 * The list is indexed by position directly, so it must already hold headers and media interleaved
 * in display order.
 */
class MediaAdapter(
    @JvmField val mediaList: List<ImageItem>,
    val viewModel: WhatsAppViewModel,
    @JvmField val onSelectionChanged: (MediaItem, Boolean) -> Unit,
    @JvmField val onItemClick: (MediaItem) -> Unit,
    @JvmField val onItemLongClick: (MediaItem) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {


   /**
    * Header rows get no listeners; binding only fills the month and year text views.
    */
   inner class DateViewHolder(@JvmField val binding: DateItemLayoutBinding) : ViewHolder(binding.root)
   inner class MediaViewHolder(@JvmField val binding: NewAllMediaItemLayoutBinding) : ViewHolder(binding.root) {
      init {
         // Listeners are set once when the holder is created, not on each bind, and they are given
         // the holder rather than an item, so a recycled holder keeps the same listener objects.
         binding.root.setOnLongClickListener(SelectionLongClickListener(this@MediaAdapter, this))
         binding.root.setOnClickListener(SelectionClickListener2(this, this@MediaAdapter))
      }
   }

   inner class VideoViewHolder(@JvmField val binding: VideoThumbnailItemLayoutBinding) :
      ViewHolder(binding.root) {
      init {
         // Video cells get the same listener pair as image cells, so both media layouts share one
         // selection path.
         binding.root.setOnLongClickListener(
            SelectionLongClickListener(
               this@MediaAdapter,
               this
            )
         )
         binding.root.setOnClickListener(SelectionClickListener2(this, this@MediaAdapter))
      }
   }

   override fun getItemCount() : Int {
      return mediaList.size
   }

   /**
    * The type comes from the item's runtime class: a DateHeaderItem becomes MEDIA_HEADER, and a
    * MediaItem is split on isVideo(), so a video gives MEDIA_VIDEO (0) and a photo gives
    * MEDIA_TYPE (1). onCreateViewHolder, onBindViewHolder and MediaSpanSizeLookup all branch on
    * this value and must stay in agreement.
    */
   override fun getItemViewType(position: Int): Int {
      return when (mediaList[position]) {
         is DateHeaderItem -> MEDIA_HEADER
         is MediaItem -> if ((mediaList[position] as MediaItem).isVideo()) MEDIA_VIDEO else MEDIA_TYPE
      }
   }

   /**
    * The cast requires the RecyclerView to use a GridLayoutManager and throws otherwise; the
    * installed lookup reads the column count from the view model each time a span is requested.
    */
   override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
      super.onAttachedToRecyclerView(recyclerView)
      (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
         MediaSpanSizeLookup(
            adapter = this
         )
   }
   override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val item = mediaList[position]
      when (getItemViewType(position)) {
         MEDIA_TYPE -> {
            val mediaHolder = holder as MediaViewHolder
            item as MediaItem
            // An item counts as selected when the view model's current media list holds an entry
            // with the same id; this linear scan runs on every bind and only decides the border
            // flag passed to the loader.
            val isSelected = viewModel.mediaListState.value.any { it.id == item.id }
            val columnCount = viewModel.columnCountState.value
            mediaHolder.binding.imageView.loadImageAndCheckFilter(
               showBorder = isSelected,
               uri = item.mediaUri,
               dateModified = item.dateModified
            )
            // Two columns give taller cells with a width to height ratio of 1:1.5; any other
            // count, such as 3 or 4, keeps them square.
            val gridRatio = if(columnCount != 2) "1:1" else "1:1.5"
            val params = mediaHolder.binding.imageView.layoutParams as ConstraintLayout.LayoutParams
            // The ratio is set on every bind, not only at creation, because a recycled holder may
            // still carry the ratio from an earlier column count.
            params.dimensionRatio = gridRatio
         }

         MEDIA_VIDEO -> {
            val videoHolder = holder as VideoViewHolder
            item as MediaItem
            val isSelected = viewModel.mediaListState.value.any { it.id == item.id }
            val columnCount = viewModel.columnCountState.value
            // Unlike the image loader, the video thumbnail loader gets no modification date, only
            // the border flag and the URI.
            videoHolder.binding.imageView.loadVideoThumbnailAndCheckFilter(
                showBorder = isSelected,
                uri = item.mediaUri
            )
            val gridRatio = if(columnCount != 2) "1:1" else "1:1.5"
            val params = videoHolder.binding.imageView.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = gridRatio
         }

         MEDIA_HEADER -> {
            val headerHolder = holder as DateViewHolder
            item as DateHeaderItem
            // The title is trimmed and split on single spaces; the first word goes to the month
            // view and the second to the year view, so a title of the form "<month> <year>" fills
            // both, and any further words are ignored.
            val dateArray = item.title.trim().split(" ")
            headerHolder.binding.monthTv.text = dateArray[0]
            headerHolder.binding.yearTv.text = dateArray[1]
         }
      }
   }

   /**
    * Any view type other than the two media values falls through to a header holder, which is how
    * MEDIA_HEADER is handled.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      return when (viewType) {
         MEDIA_VIDEO -> VideoViewHolder(
            VideoThumbnailItemLayoutBinding.inflate(
               inflater,
               parent,
               false
            )
         )

         MEDIA_TYPE -> MediaViewHolder(
            NewAllMediaItemLayoutBinding.inflate(
               inflater,
               parent,
               false
            )
         )

         else -> DateViewHolder(
            DateItemLayoutBinding.inflate(
               inflater,
               parent,
               false
            )
         )
      }
   }

   companion object {
      // View types returned by getItemViewType
      const val MEDIA_VIDEO = 0
      const val MEDIA_TYPE = 1
      const val MEDIA_HEADER = 2
   }
}
