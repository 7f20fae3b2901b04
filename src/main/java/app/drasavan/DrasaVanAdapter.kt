/*
 * Shows groups of photos as RecyclerView rows. Each row is a grid of up to nine thumbnails with a
 * date, an item count, a group checkbox, a warning icon, a delete button and a "more" card. The
 * adapter only reads its list and the view model's selection map, and reports every tap through
 * its constructor callbacks. Each holder attaches its listeners once when it is created. bindItem
 * picks which thumbnails are visible from the group size, and a tap on thumbnail k resolves to
 * mediaList[k-1], the same index bindItem loaded into it.
 */
package app.drasavan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.DrasaVanListItemLayoutBinding
import media.model.MediaItem
import media.model.MediaWithTitleModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeSelectionUi
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getDateFromTimestamp
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getSizeWithAtLeast2Digits
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import logging.AppLog

/**
 * Callbacks get row positions taken from the holder's adapterPosition at tap time. onImageSelected
 * gets the row position, the tapped item, the selection state read before the tap, and the row's
 * checkbox and warning views. onMoreClick gets a row position, whatever its parameter is named.
 * The adapter never changes a group or removes a row itself. Any change to selection, deletion or
 * the list must be made by whoever owns these callbacks, followed by a notify call.
 */
class DrasaVanAdapter(
    relatedPhotosList: List<MediaWithTitleModel>,
    private val viewModel: DrasaVanViewModel,
    private val onImageSelected: (
        pos: Int,
        media: MediaItem,
        isSelected: Boolean,
        checkBox: ImageView,
        warningIcon: ImageView
    ) -> Unit,
    private val onImageLongClick: (mediaItem: MediaItem) -> Unit,
    private val onMoreClick: (mediaItem: Int) -> Unit,
    private val onCheckBoxClick: (pos: Int, item: MediaWithTitleModel, isChecked: Boolean, checkBox: ImageView) -> Unit,
    private val onItemClick: (pos: Int, item: MediaWithTitleModel) -> Unit,
    private val onWarningClick: () -> Unit

) : RecyclerView.Adapter<DrasaVanAdapter.DrasaVanViewHolder>() {

    /**
     * The reference passed to the constructor is kept, and the class has no setter for it.
     * getItemCount, bindItem, onClick and onLongClick all index this same list, so row N here is
     * position N everywhere, including as a key of selectedDrasaVanMap.
     */
    private val items = relatedPhotosList
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The position argument is not passed on. bindItem reads the holder's adapterPosition instead
     * when it looks up the selection map, while it draws the group found at this position.
     */
    override fun onBindViewHolder(holder: DrasaVanViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
     * passed so that the root's layout params are resolved against it. The binding wraps the
     * already inflated view through bind() rather than inflating on its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrasaVanViewHolder {
        val binding = DrasaVanListItemLayoutBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.related_images_list_item_layout,
                parent,
                false
            )
        )
        return DrasaVanViewHolder(binding)
    }

    /**
     * An inner class, so it reaches items, viewModel and the adapter's callbacks directly. The
     * holder is its own click and long-click listener. A single onClick and a single onLongClick
     * per holder tell its child views apart by reference.
     */
    inner class DrasaVanViewHolder(private val binding: DrasaVanListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

        init {
            // Listeners are attached once per holder here, not in bindItem. The handlers read
            // adapterPosition and items only when a tap happens, so they stay correct for whatever
            // group the recycled holder is bound to later. Thirteen views get click handling: the
            // nine thumbnails, the more card, the delete icon, the checkbox and the warning icon.
            arrayOf(
                binding.imageView1,
                binding.imageView2,
                binding.imageView3,
                binding.imageView4,
                binding.imageView5,
                binding.imageView6,
                binding.imageView7,
                binding.imageView8,
                binding.imageView9,
                binding.moreImageCardView,
                binding.deleteIv,
                binding.checkBoxIv,
                binding.warningIv
            ).forEach {
                it.setOnClickListener(this)
            }
            // Long-press is wired only for the first eight thumbnails. imageView9, the more card
            // and the header controls get no long-click listener, which is why onLongClick has no
            // branch for them.
            arrayOf(
                binding.imageView1,
                binding.imageView2,
                binding.imageView3,
                binding.imageView4,
                binding.imageView5,
                binding.imageView6,
                binding.imageView7,
                binding.imageView8
            ).forEach {
                it.setOnLongClickListener(this)
            }
        }

        /**
         * Precondition: mediaList must not be empty. mediaItems[0] is read for the date before any
         * size check, so an empty group throws IndexOutOfBoundsException. A thumbnail counts as
         * selected when an item with the same id is in this row's entry of the view model's map.
         * The group's isAllSelected flag affects only the header icons.
         */
        fun bindItem(item: MediaWithTitleModel) {
            val mediaItems = item.mediaList
            // The !! makes binding throw NullPointerException while the map holds no value. The
            // view model therefore has to set the map before any row is bound.
            val selectedDrasaVanMap = viewModel.selectedDrasaVanMap.value!!
            // The key is the holder's adapterPosition. A row with no entry falls back to an empty
            // list, so every thumbnail in it is drawn unselected. Entries follow row positions,
            // not group identity, so moving or removing rows needs the map keys to move with them.
            val selectedDrasaVanList = selectedDrasaVanMap[adapterPosition]
                ?: arrayListOf()
            // Logs how many items of this row are currently selected.
            AppLog.log("selectedDrasaVanList = ${selectedDrasaVanList.size}")
            // isAllSelected only drives the header. When true, the warning icon is shown and
            // check_box_icon is loaded. When false, the warning is hidden and ic_check_box is
            // loaded. The drawables go through Coil's load extension like any other image.
            if (item.isAllSelected) {
                binding.warningIv.show()
                binding.checkBoxIv.load(R.drawable.check_box_icon)
            } else {
                binding.warningIv.hide()
                binding.checkBoxIv.load(R.drawable.ic_check_box)
            }
            // The row's date comes from the dateModified of the first item only, not from any
            // range over the group.
            binding.dateTv.text = getDateFromTimestamp(mediaItems[0].dateModified)
            // The counter shows the full group size even when fewer thumbnails are drawn. For
            // example, a group of 14 shows 14 here while only thumbnails 1 to 8 are loaded.
            binding.numberOfRelated.text = mediaItems.size.getSizeWithAtLeast2Digits()
            // A recycled holder may have hidden some of these for an earlier, smaller group.
            // Showing imageView2 to imageView9 first lets each branch below hide only what its
            // size leaves unused. No branch ever hides imageView1, so it needs no reset.
            binding.imageView2.show()
            binding.imageView3.show()
            binding.imageView4.show()
            binding.imageView5.show()
            binding.imageView6.show()
            binding.imageView7.show()
            binding.imageView8.show()
            binding.imageView9.show()
            // Groups of more than nine show eight thumbnails and the "more" card
            when (mediaItems.size) {
                // Branch n loads imageView1..imageViewN from mediaList[0..n-1]. Sizes 1 to 5
                // collapse bottomRowCL with gone. Sizes 6 to 9 show it again and hide the more
                // card. For example, size 3 loads three thumbnails, hides imageView4 and
                // imageView5, and collapses the bottom row.
                1 -> {
                    // An item is selected when any entry of the row's list has the same id. The
                    // match is by id, not by object, so a separate MediaItem instance with an
                    // equal id still counts. Each thumbnail does its own linear scan of the list.
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    // For a single item, imageView2 to imageView5 are hidden one by one.
                    // imageView6 to imageView9 are not hidden individually here; only bottomRowCL
                    // is collapsed.
                    binding.imageView2.hide()
                    binding.imageView3.hide()
                    binding.imageView4.hide()
                    binding.imageView5.hide()
                    binding.bottomRowCL.gone()
                }
                // Two items fill imageView1 and imageView2 from indices 0 and 1. The remaining
                // top-row slots are hidden and the bottom row is collapsed.
                2 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    // The same var is reassigned before every thumbnail, so each one gets its own
                    // selection state, never the previous thumbnail's.
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    binding.imageView3.hide()
                    binding.imageView4.hide()
                    binding.imageView5.hide()
                    binding.bottomRowCL.gone()
                }
                // Three items fill indices 0 to 2. imageView4 and imageView5 are hidden and the
                // bottom row collapsed.
                3 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    binding.imageView4.hide()
                    binding.imageView5.hide()
                    binding.bottomRowCL.gone()
                }
                // Four items fill indices 0 to 3. Only imageView5 is hidden, and the bottom row is
                // collapsed.
                4 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[3].id
                    } != null
                    binding.imageView4.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[3].mediaUri,
                        mediaItems[3].dateModified
                    )
                    binding.imageView5.hide()
                    binding.bottomRowCL.gone()
                }
                // Five items fill imageView1 to imageView5, which the reset already made visible.
                // Only the bottom row needs collapsing.
                5 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[3].id
                    } != null
                    binding.imageView4.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[3].mediaUri,
                        mediaItems[3].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[4].id
                    } != null
                    binding.imageView5.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[4].mediaUri,
                        mediaItems[4].dateModified
                    )
                    binding.bottomRowCL.gone()
                }
                // From six items on, bottomRowCL is shown again. This undoes a gone left by an
                // earlier smaller group in this recycled holder. The unused imageView7 to
                // imageView9 and the more card are hidden.
                6 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[3].id
                    } != null
                    binding.imageView4.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[3].mediaUri,
                        mediaItems[3].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[4].id
                    } != null
                    binding.imageView5.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[4].mediaUri,
                        mediaItems[4].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[5].id
                    } != null
                    binding.imageView6.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[5].mediaUri,
                        mediaItems[5].dateModified
                    )
                    binding.imageView7.hide()
                    binding.imageView8.hide()
                    binding.imageView9.hide()
                    binding.moreImageCardView.hide()
                    binding.bottomRowCL.show()
                }
                // Seven items load indices 0 to 6 into imageView1 to imageView7. imageView8,
                // imageView9 and the more card are hidden, and the bottom row is shown.
                7 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[3].id
                    } != null
                    binding.imageView4.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[3].mediaUri,
                        mediaItems[3].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[4].id
                    } != null
                    binding.imageView5.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[4].mediaUri,
                        mediaItems[4].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[5].id
                    } != null
                    binding.imageView6.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[5].mediaUri,
                        mediaItems[5].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[6].id
                    } != null
                    binding.imageView7.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[6].mediaUri,
                        mediaItems[6].dateModified
                    )
                    binding.imageView8.hide()
                    binding.imageView9.hide()
                    binding.moreImageCardView.hide()
                    binding.bottomRowCL.show()
                }
                // Eight items fill imageView1 to imageView8. imageView9 and the more card are
                // hidden.
                8 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[3].id
                    } != null
                    binding.imageView4.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[3].mediaUri,
                        mediaItems[3].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[4].id
                    } != null
                    binding.imageView5.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[4].mediaUri,
                        mediaItems[4].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[5].id
                    } != null
                    binding.imageView6.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[5].mediaUri,
                        mediaItems[5].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[6].id
                    } != null
                    binding.imageView7.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[6].mediaUri,
                        mediaItems[6].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[7].id
                    } != null
                    binding.imageView8.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[7].mediaUri,
                        mediaItems[7].dateModified
                    )
                    binding.moreImageCardView.hide()
                    binding.imageView9.hide()
                    binding.bottomRowCL.show()
                }
                // Exactly nine fills all nine slots, with mediaList[8] in imageView9. This is the
                // only branch that loads imageView9, and the more card stays hidden.
                9 -> {
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[3].id
                    } != null
                    binding.imageView4.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[3].mediaUri,
                        mediaItems[3].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[4].id
                    } != null
                    binding.imageView5.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[4].mediaUri,
                        mediaItems[4].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[5].id
                    } != null
                    binding.imageView6.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[5].mediaUri,
                        mediaItems[5].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[6].id
                    } != null
                    binding.imageView7.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[6].mediaUri,
                        mediaItems[6].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[7].id
                    } != null
                    binding.imageView8.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[7].mediaUri,
                        mediaItems[7].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[8].id
                    } != null
                    binding.imageView9.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[8].mediaUri,
                        mediaItems[8].dateModified
                    )
                    binding.imageView9.show()
                    binding.moreImageCardView.hide()
                    binding.bottomRowCL.show()
                }
                else -> {
                    // Groups of ten or more load only indices 0 to 7, into imageView1 to
                    // imageView8. For example, a group of 12 shows items 0 to 7 as thumbnails and
                    // shows the more card for the remaining four.
                    var isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[0].id
                    } != null
                    binding.imageView1.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[0].mediaUri,
                        mediaItems[0].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[1].id
                    } != null
                    binding.imageView2.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[1].mediaUri,
                        mediaItems[1].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[2].id
                    } != null
                    binding.imageView3.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[2].mediaUri,
                        mediaItems[2].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[3].id
                    } != null
                    binding.imageView4.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[3].mediaUri,
                        mediaItems[3].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[4].id
                    } != null
                    binding.imageView5.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[4].mediaUri,
                        mediaItems[4].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[5].id
                    } != null
                    binding.imageView6.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[5].mediaUri,
                        mediaItems[5].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[6].id
                    } != null
                    binding.imageView7.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[6].mediaUri,
                        mediaItems[6].dateModified
                    )
                    isSelectedImg = selectedDrasaVanList.find {
                        it.id == mediaItems[7].id
                    } != null
                    binding.imageView8.loadImageAndCheckFilter(
                        isSelectedImg,
                        mediaItems[7].mediaUri,
                        mediaItems[7].dateModified
                    )
                    // The more card appears only in this branch. Tapping it reports just the row
                    // position through onMoreClick.
                    binding.moreImageCardView.show()
                    binding.bottomRowCL.show()
                }
            }
        }

        /**
         * The tapped view is matched against the binding's children by reference. Position and
         * group are read at tap time, so the values follow whatever group this holder currently
         * shows.
         */
        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the row is being removed or an update is still
            // pending. Indexing items with it would throw, so the tap is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when (view) {
                // The warning tap carries no position or group. The receiver gets only the event.
                binding.warningIv -> {
                    onWarningClick.invoke()
                }
                // The delete icon reports the position and its group. Removing the row and
                // notifying the adapter is left to the receiver.
                binding.deleteIv -> {
                    onItemClick.invoke(adapterPosition, items[adapterPosition])
                }
                binding.checkBoxIv -> {
                    // The requested new state is passed as the negation of isAllSelected, so a
                    // group with false yields true. The adapter does not flip the flag itself. The
                    // checkbox view is passed so the receiver can update it before any rebind.
                    onCheckBoxClick.invoke(
                        adapterPosition, items[adapterPosition], !items[adapterPosition].isAllSelected,
                        binding.checkBoxIv
                    )
                }
                binding.imageView1 -> {
                    // The current selection is read back from the thumbnail's stroke width, where
                    // any width above zero counts as selected. The UI itself therefore holds this
                    // state between binds.
                    val isSelected = binding.imageView1.strokeWidth > 0
                    // changeSelectionUi is given the state from before this tap, not a toggled
                    // value.
                    binding.imageView1.changeSelectionUi(isSelected)
                    // The callback gets mediaList[0], the same index bindItem loaded into
                    // imageView1, and the same pre-tap selection state. It also gets the checkbox
                    // and warning views so the header can be updated without rebinding.
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[0],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                // Same steps as imageView1, mapped to mediaList[1]. The remaining thumbnails
                // follow with indices 2 to 8.
                binding.imageView2 -> {
                    val isSelected = binding.imageView2.strokeWidth > 0
                    binding.imageView2.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[1],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                binding.imageView3 -> {
                    val isSelected = binding.imageView3.strokeWidth > 0
                    binding.imageView3.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[2],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                binding.imageView4 -> {
                    val isSelected = binding.imageView4.strokeWidth > 0
                    binding.imageView4.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[3],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                binding.imageView5 -> {
                    val isSelected = binding.imageView5.strokeWidth > 0
                    binding.imageView5.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[4],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                binding.imageView6 -> {
                    val isSelected = binding.imageView6.strokeWidth > 0
                    binding.imageView6.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[5],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                binding.imageView7 -> {
                    val isSelected = binding.imageView7.strokeWidth > 0
                    binding.imageView7.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[6],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                binding.imageView8 -> {
                    val isSelected = binding.imageView8.strokeWidth > 0
                    binding.imageView8.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[7],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }
                // bindItem loads imageView9 only for groups of exactly nine, and this branch then
                // reads mediaList[8].
                binding.imageView9 -> {
                    val isSelected = binding.imageView9.strokeWidth > 0
                    binding.imageView9.changeSelectionUi(isSelected)
                    onImageSelected.invoke(
                        adapterPosition,
                        items[adapterPosition].mediaList[8],
                        isSelected,
                        binding.checkBoxIv,
                        binding.warningIv
                    )
                }

                // Only the row position is passed. The receiver looks up the group itself, for
                // example to show items beyond the eighth.
                binding.moreImageCardView -> {
                    onMoreClick.invoke(adapterPosition)
                }
            }
        }

        /**
         * Every path returns true. Consuming the long-press stops the click listener on the same
         * thumbnail from also firing.
         */
        override fun onLongClick(view: View): Boolean {
            // Taps with no position are dropped just as in onClick. The method still returns true,
            // so a stale long-press isn't followed by a click.
            if (adapterPosition == RecyclerView.NO_POSITION) return true
            // Only imageView1 to imageView8 have long-click listeners, so only these branches
            // exist. Each passes the item at its thumbnail's index, with no position or selection
            // state.
            when (view) {
                binding.imageView1 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[0])
                }
                binding.imageView2 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[1])
                }
                binding.imageView3 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[2])
                }
                binding.imageView4 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[3])
                }
                binding.imageView5 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[4])
                }
                binding.imageView6 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[5])
                }
                binding.imageView7 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[6])
                }
                binding.imageView8 -> {
                    onImageLongClick.invoke(items[adapterPosition].mediaList[7])
                }
            }
            // Also reached when the view matches no branch, which cannot happen for the listeners
            // set in init.
            return true
        }
    }
}
