/*
 * Shows groups of similar photos in a RecyclerView, drawing each group as a card with a count, a
 * group check box, a warning icon and up to nine thumbnail slots. On bind, the adapter looks up
 * the group's selected photos in the view model's selectedMediaMap, keyed by the group title
 * parsed as a Long. It fills the slots as a chain in which each slot's loader returns the
 * selection flag for the next photo. The view holder turns clicks and long clicks on its own views
 * into the constructor callbacks, finding the group through getItem(adapterPosition) when the
 * event happens. Selection state is not stored here: the bind reads it from the view model and the
 * model item, while a thumbnail click reads it from the slot's stroke width and reports the
 * flipped value.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.ListSizeDiffCallback
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.SimilarPhotosItemLayoutBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeSelectionUi
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageAndCheckFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadImageWithUri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import media.model.MediaItem
import media.model.MediaWithTitleModel
import timber.log.Timber

/**
 * The view holder's click handling calls every callback. onImageLongClick gets the pressed photo,
 * and onMoreClick and onItemClick get the group with its position. onCheckChanged fires when a
 * thumbnail is tapped, onCheckBoxClick when the group check box is tapped, and onWarningClick when
 * the warning icon is tapped. The view model is only read, in onBindViewHolder, to get the
 * selected set.
 */
class SimilarPhotosAdapter(
    private val similarPhotosViewModel: SimilarImagesViewModel,
    private val onImageLongClick: (MediaItem) -> Unit,
    private val onMoreClick: (Int, MediaWithTitleModel) -> Unit,
    private val onItemClick: (Int, MediaWithTitleModel) -> Unit,
    private val onCheckChanged: (
        Int,
        MediaItem,
        Boolean,
        ImageView,
        Long,
        ImageView
    ) -> Unit,
    private val onCheckBoxClick: (
        Int,
        MediaWithTitleModel,
        Boolean,
        ImageView
    ) -> Unit,
    private val onWarningClick: () -> Unit
) : ListAdapter<MediaWithTitleModel, SimilarPhotosAdapter.SimilarPhotosViewHolder>(
    ListSizeDiffCallback()
) {

    /**
     * Redraws a possibly recycled card for the group at position. It sets the count and header
     * icons, resets slots 2 to 9 to shown, and then lets the size of mediaList decide which slots
     * get photos and whether the bottom row and the more card appear. For groups of ten or more,
     * only images[0] to images[7] get a slot.
     */
    override fun onBindViewHolder(
        holder: SimilarPhotosViewHolder,
        position: Int
    ) {
        // getItem returns the element at position in the list last submitted to the adapter; the
        // elvis guard ends the bind if it yields null.
        val item = getItem(position) ?: return
        val images = item.mediaList
        val total = images.size
        // The selected set is read once per bind from the view model's current map value, so a
        // later change to the map shows only after this row is bound again. The key is the title
        // parsed as a Long, and toLong throws NumberFormatException for a title that is not a
        // whole number. A group with no entry gets an empty set, so its first slot is drawn
        // unselected.
        val filteredImageList = similarPhotosViewModel
            .selectedMediaMap.value[item.title.toLong()] ?: emptySet()
        with(holder.binding) {
            // The label shows the full size of mediaList, which can be larger than the number of
            // slots that get a photo below.
            numberOfDuplicates.text = "$total"
            // isAllSelected on the model item drives the header. When it is true, the warning icon
            // is shown and the check box gets check_box_icon; otherwise the warning is hidden and
            // the box gets ic_check_box. Both branches set a drawable, so a recycled holder never
            // keeps the previous group's icon.
            when(item.isAllSelected) {
                true -> {
                    warningIv.show()
                    checkBoxIv.load(R.drawable.check_box_icon)
                }
                false -> {
                    warningIv.hide()
                    checkBoxIv.load(R.drawable.ic_check_box)
                }
            }

            // Slots 2 to 9 are shown first because a recycled holder may still have slots hidden
            // by an earlier, smaller group; each size case below then hides what it does not use.
            // imageView1 is not reset because every non-empty case loads it.
            imageView2.show()
            imageView3.show()
            imageView4.show()
            imageView5.show()
            imageView6.show()
            imageView7.show()
            imageView8.show()
            imageView9.show()
            // The photo count picks the layout. Sizes 1 to 5 use only slots 1 to 5 and set
            // bottomRowCL gone. Sizes 6 to 9 fill that many slots and show bottomRowCL. Any larger
            // size fills eight slots and shows moreImageCardView, with slot 9 hidden.
            when (total) {
                // An empty group only logs an error through Timber; no slot is loaded, because
                // images[0] would be out of range.
                0 -> Timber.e("Error: Items are empty.")
                // A single photo has no next slot, so its flag comes straight from the selected
                // set and loadImageAndCheckFilter draws it without the chained lookup.
                1 -> {
                    imageView1.loadImageAndCheckFilter(filteredImageList.contains(images[0]), images[0].mediaUri, images[0].dateModified)
                    imageView2.hide()
                    imageView3.hide()
                    imageView4.hide()
                    imageView5.hide()
                    bottomRowCL.gone()
                }

                2 -> {
                    // From two photos on, slots are filled as a chain. checkImageFilter draws its
                    // own slot with the flag passed in and returns the selection flag for
                    // images[position], where position is one past this slot's index. Here slot 1
                    // draws images[0] with contains(images[0]) and returns the flag for images[1].
                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    // The last used slot always ends the chain with loadImageAndCheckFilter,
                    // taking the flag returned by the slot before it. In every call, path receives
                    // dateModified, a Long.
                    imageView2.loadImageAndCheckFilter(selected1, images[1].mediaUri, images[1].dateModified)
                    imageView3.hide()
                    imageView4.hide()
                    // The unused slots 3 to 5 are hidden and bottomRowCL is set gone; slots 6 to 9
                    // are not changed individually in sizes 1 to 5.
                    imageView5.hide()
                    bottomRowCL.gone()
                }

                3 -> {
                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    // Three photos, traced: slot 1 returns the flag for images[1]; slot 2 draws
                    // images[1] with it and returns the flag for images[2]; slot 3 then draws
                    // images[2] with that flag. The calls must stay in slot order because each one
                    // takes the previous result.
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    imageView3.loadImageAndCheckFilter(selected2, images[2].mediaUri, images[2].dateModified)
                    imageView4.hide()
                    imageView5.hide()
                    bottomRowCL.gone()
                }

                // Four photos: three chained slots, with slot 4 ending the chain; only slot 5 of
                // the first five is hidden.
                4 -> {
                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    val selected3 = imageView3.checkImageFilter(
                        isApplyFilter = selected2,
                        uri = images[2].mediaUri,
                        path = images[2].dateModified,
                        imageItems = images,
                        position = 3,
                        filteredList = filteredImageList
                    )
                    imageView4.loadImageAndCheckFilter(selected3, images[3].mediaUri, images[3].dateModified)
                    imageView5.hide()
                    bottomRowCL.gone()
                }

                // Five photos fill every slot from 1 to 5, so none of them is hidden and only
                // bottomRowCL is set gone.
                5 -> {

                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    val selected3 = imageView3.checkImageFilter(
                        isApplyFilter = selected2,
                        uri = images[2].mediaUri,
                        path = images[2].dateModified,
                        imageItems = images,
                        position = 3,
                        filteredList = filteredImageList
                    )
                    // The positional arguments after the named isApplyFilter fill uri and path in
                    // declaration order, which Kotlin allows because each sits in its own
                    // position. The same form recurs for slot 4 in every larger case.
                    val selected4 = imageView4.checkImageFilter(
                        isApplyFilter = selected3, images[3].mediaUri, images[3].dateModified,
                        imageItems = images,
                        position = 4,
                        filteredList = filteredImageList
                    )
                    imageView5.loadImageAndCheckFilter(selected4, images[4].mediaUri, images[4].dateModified)
                    bottomRowCL.gone()
                }

                // Six photos: bottomRowCL is shown and slot 6 ends the chain, so slots 7 to 9 and
                // the more card are hidden. Every case from six up sets moreImageCardView because,
                // unlike slots 2 to 9, it is not reset at the top of the bind.
                6 -> {

                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    val selected3 = imageView3.checkImageFilter(
                        isApplyFilter = selected2,
                        uri = images[2].mediaUri,
                        path = images[2].dateModified,
                        imageItems = images,
                        position = 3,
                        filteredList = filteredImageList
                    )
                    val selected4 = imageView4.checkImageFilter(
                        isApplyFilter = selected3, images[3].mediaUri, images[3].dateModified,
                        imageItems = images,
                        position = 4,
                        filteredList = filteredImageList
                    )

                    // selected5 is the flag for images[5]; slot 6 draws that photo with it below.
                    val selected5 = imageView5.checkImageFilter(
                        isApplyFilter = selected4,
                        uri = images[4].mediaUri,
                        path = images[4].dateModified,
                        imageItems = images,
                        position = 5,
                        filteredList = filteredImageList
                    )

                    imageView6.loadImageAndCheckFilter(selected5, images[5].mediaUri, images[5].dateModified)
                    imageView7.hide()
                    imageView8.hide()
                    imageView9.hide()
                    moreImageCardView.hide()
                    bottomRowCL.show()
                }

                // Seven photos: six chained calls, slot 7 ends the chain, and slots 8 and 9 are
                // hidden along with the more card.
                7 -> {

                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    val selected3 = imageView3.checkImageFilter(
                        isApplyFilter = selected2,
                        uri = images[2].mediaUri,
                        path = images[2].dateModified,
                        imageItems = images,
                        position = 3,
                        filteredList = filteredImageList
                    )
                    val selected4 = imageView4.checkImageFilter(
                        isApplyFilter = selected3, images[3].mediaUri, images[3].dateModified,
                        imageItems = images,
                        position = 4,
                        filteredList = filteredImageList
                    )

                    val selected5 = imageView5.checkImageFilter(
                        isApplyFilter = selected4,
                        uri = images[4].mediaUri,
                        path = images[4].dateModified,
                        imageItems = images,
                        position = 5,
                        filteredList = filteredImageList
                    )

                    val selected6 = imageView6.checkImageFilter(
                        isApplyFilter = selected5,
                        uri = images[5].mediaUri,
                        path = images[5].dateModified,
                        imageItems = images,
                        position = 6,
                        filteredList = filteredImageList
                    )

                    imageView7.loadImageAndCheckFilter(selected6, images[6].mediaUri, images[6].dateModified)

                    imageView8.hide()
                    imageView9.hide()
                    moreImageCardView.hide()

                    bottomRowCL.show()
                }

                // Eight photos: seven chained calls and slot 8 ending the chain; slot 9 and the
                // more card are hidden.
                8 -> {

                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    val selected3 = imageView3.checkImageFilter(
                        isApplyFilter = selected2,
                        uri = images[2].mediaUri,
                        path = images[2].dateModified,
                        imageItems = images,
                        position = 3,
                        filteredList = filteredImageList
                    )
                    val selected4 = imageView4.checkImageFilter(
                        isApplyFilter = selected3, images[3].mediaUri, images[3].dateModified,
                        imageItems = images,
                        position = 4,
                        filteredList = filteredImageList
                    )

                    val selected5 = imageView5.checkImageFilter(
                        isApplyFilter = selected4,
                        uri = images[4].mediaUri,
                        path = images[4].dateModified,
                        imageItems = images,
                        position = 5,
                        filteredList = filteredImageList
                    )

                    val selected6 = imageView6.checkImageFilter(
                        isApplyFilter = selected5,
                        uri = images[5].mediaUri,
                        path = images[5].dateModified,
                        imageItems = images,
                        position = 6,
                        filteredList = filteredImageList
                    )

                    val selected7 = imageView7.checkImageFilter(
                        isApplyFilter = selected6,
                        uri = images[6].mediaUri,
                        path = images[6].dateModified,
                        imageItems = images,
                        position = 7,
                        filteredList = filteredImageList
                    )

                    imageView8.loadImageAndCheckFilter(selected7, images[7].mediaUri, images[7].dateModified)
                    moreImageCardView.hide()
                    imageView9.hide()
                    bottomRowCL.show()
                }

                // Nine photos is the largest group drawn in full: eight chained calls, with slot 9
                // ending the chain. The more card is hidden since every photo has a slot.
                9 -> {

                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ),
                        uri = images[0].mediaUri,
                        path = images[0].dateModified,
                        imageItems = images,
                        position = 1,
                        filteredList = filteredImageList
                    )
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    val selected3 = imageView3.checkImageFilter(
                        isApplyFilter = selected2,
                        uri = images[2].mediaUri,
                        path = images[2].dateModified,
                        imageItems = images,
                        position = 3,
                        filteredList = filteredImageList
                    )
                    val selected4 = imageView4.checkImageFilter(
                        isApplyFilter = selected3, images[3].mediaUri, images[3].dateModified,
                        imageItems = images,
                        position = 4,
                        filteredList = filteredImageList
                    )

                    val selected5 = imageView5.checkImageFilter(
                        isApplyFilter = selected4,
                        uri = images[4].mediaUri,
                        path = images[4].dateModified,
                        imageItems = images,
                        position = 5,
                        filteredList = filteredImageList
                    )

                    val selected6 = imageView6.checkImageFilter(
                        isApplyFilter = selected5,
                        uri = images[5].mediaUri,
                        path = images[5].dateModified,
                        imageItems = images,
                        position = 6,
                        filteredList = filteredImageList
                    )

                    val selected7 = imageView7.checkImageFilter(
                        isApplyFilter = selected6,
                        uri = images[6].mediaUri,
                        path = images[6].dateModified,
                        imageItems = images,
                        position = 7,
                        filteredList = filteredImageList
                    )

                    // selected8, returned by slot 8 with position 8, is the flag slot 9 uses for
                    // images[8].
                    val selected8 = imageView8.checkImageFilter(
                        isApplyFilter = selected7,
                        uri = images[7].mediaUri,
                        path = images[7].dateModified,
                        imageItems = images,
                        position = 8,
                        filteredList = filteredImageList
                    )

                    imageView9.loadImageAndCheckFilter(selected8, images[8].mediaUri, images[8].dateModified)

                    imageView9.show()
                    moreImageCardView.hide()
                    bottomRowCL.show()
                }

                else -> {
                    // Ten or more photos: the chain runs through slot 7 and slot 8 ends it. For
                    // example, with 12 photos images[0] to images[7] are drawn, images[8] to
                    // images[11] get no slot, and the count label still reads 12.
                    val selected1 = imageView1.checkImageFilter(
                        isApplyFilter = filteredImageList.contains(
                            images[0]
                        ), uri = images[0].mediaUri, path = images[0].dateModified, imageItems = images,
                        position = 1, filteredList = filteredImageList
                    )
                    val selected2 = imageView2.checkImageFilter(
                        isApplyFilter = selected1,
                        uri = images[1].mediaUri,
                        path = images[1].dateModified,
                        imageItems = images,
                        position = 2,
                        filteredList = filteredImageList
                    )
                    val selected3 = imageView3.checkImageFilter(
                        isApplyFilter = selected2,
                        uri = images[2].mediaUri,
                        path = images[2].dateModified,
                        imageItems = images,
                        position = 3,
                        filteredList = filteredImageList
                    )
                    val selected4 = imageView4.checkImageFilter(
                        isApplyFilter = selected3, images[3].mediaUri, images[3].dateModified,
                        imageItems = images,
                        position = 4,
                        filteredList = filteredImageList
                    )

                    val selected5 = imageView5.checkImageFilter(
                        isApplyFilter = selected4,
                        uri = images[4].mediaUri,
                        path = images[4].dateModified,
                        imageItems = images,
                        position = 5,
                        filteredList = filteredImageList
                    )

                    val selected6 = imageView6.checkImageFilter(
                        isApplyFilter = selected5,
                        uri = images[5].mediaUri,
                        path = images[5].dateModified,
                        imageItems = images,
                        position = 6,
                        filteredList = filteredImageList
                    )

                    val selected7 = imageView7.checkImageFilter(
                        isApplyFilter = selected6,
                        uri = images[6].mediaUri,
                        path = images[6].dateModified,
                        imageItems = images,
                        position = 7,
                        filteredList = filteredImageList
                    )

                    imageView8.loadImageAndCheckFilter(selected7, images[7].mediaUri, images[7].dateModified)

                    // The more card is shown and slot 9 is hidden; tapping the card sends the
                    // whole group to onMoreClick.
                    moreImageCardView.show()
                    bottomRowCL.show()
                    imageView9.hide()
                }
            }
        }
    }

    /**
     * Inflates similar_photos_item_layout against the parent so the view gets the parent's layout
     * params, without attaching it, because RecyclerView adds item views itself. viewType is not
     * used because every row shares one layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimilarPhotosViewHolder {
        return SimilarPhotosViewHolder(
            SimilarPhotosItemLayoutBinding.bind(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout
                            .similar_photos_item_layout, parent, false
                    )
            )
        )
    }

    /**
     * Declared inner so the holder can reach the adapter's getItem and callbacks. It acts as its
     * own click and long-click listener, so one listener object per holder serves every group
     * later bound to it. Each event therefore finds its group at event time through
     * adapterPosition instead of capturing it.
     */
    inner class SimilarPhotosViewHolder(
        val binding: SimilarPhotosItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnLongClickListener, View.OnClickListener {

        /**
         * Listeners are set once, when the holder is created, not on each bind. All nine slots,
         * the more card, the check box, the delete icon and the warning icon get a click listener;
         * only the nine slots get a long-click listener.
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
            binding.deleteIv.setOnClickListener(this)
            binding.warningIv.setOnClickListener(this)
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
         * Matches the tapped view by identity against the binding's views. Every branch except the
         * warning icon first checks adapterPosition. It is NO_POSITION while the item is being
         * removed or the data has changed before layout runs, and getItem(-1) would be out of
         * range.
         */
        override fun onClick(view: View) {
            with(binding) {
                when (view) {
                    // The warning icon passes neither a position nor an item; onWarningClick takes
                    // no arguments.
                    warningIv -> {
                        onWarningClick.invoke()
                    }

                    // Slot N maps to mediaList[N - 1], the same index onBindViewHolder loaded into
                    // it. The branches for slots 2 to 9 repeat this one with only that index and
                    // view changed.
                    imageView1 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            // Selection is read from the view, not from the view model: a stroke
                            // width above zero counts as selected. For example, a slot drawn with
                            // a 2f stroke gives isApplyFilter = true; changeSelectionUi receives
                            // true and onCheckChanged is told the new state is false.
                            val isApplyFilter =  imageView1.strokeWidth > 0.0f
                            imageView1.changeSelectionUi(isApplyFilter)
                            // The callback receives the position, the photo at this slot's index,
                            // and the flipped state. It also receives the header check box and
                            // warning views, and the group key title.toLong(), the same key the
                            // bind used to read selectedMediaMap.
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[0],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    imageView2 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView2.strokeWidth > 0.0f
                            imageView2.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[1],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    imageView3 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView3.strokeWidth > 0.0f
                            imageView3.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[2],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    imageView4 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView4.strokeWidth > 0.0f
                            imageView4.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[3],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    imageView5 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView5.strokeWidth > 0.0f
                            imageView5.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[4],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    imageView6 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView6.strokeWidth > 0.0f
                            imageView6.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[5],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    imageView7 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView7.strokeWidth > 0.0f
                            imageView7.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[6],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    imageView8 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView8.strokeWidth > 0.0f
                            imageView8.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[7],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    // Slot 9 reads mediaList[8], which exists only when the group holds at least
                    // nine photos.
                    imageView9 -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val image = getItem(adapterPosition).mediaList
                            val isApplyFilter = imageView9.strokeWidth > 0.0f
                            imageView9.changeSelectionUi(isApplyFilter)
                            onCheckChanged.invoke(
                                adapterPosition,
                                image[8],
                                !isApplyFilter,
                                checkBoxIv,
                                getItem(adapterPosition).title.toLong(),
                                warningIv
                            )
                        }
                    }

                    // The more card and the delete icon both pass the whole group and its
                    // position; neither reads or changes selection state.
                    moreImageCardView -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            onMoreClick.invoke(
                                adapterPosition,
                                getItem(adapterPosition)
                            )
                        }
                    }

                    deleteIv -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            onItemClick.invoke(
                                adapterPosition,
                                getItem(adapterPosition)
                            )
                        }
                    }

                    checkBoxIv -> {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            // The group check box flips the model's isAllSelected, the same flag
                            // that chose its drawable on bind, instead of reading the view. The
                            // check box view itself is passed along with the new value.
                            val isSelected = getItem(adapterPosition).isAllSelected
                            onCheckBoxClick.invoke(
                                adapterPosition,
                                getItem(adapterPosition),
                                !isSelected,
                                checkBoxIv
                            )
                        }
                    }
                }
            }
        }

        /**
         * Reports the long-pressed photo using the same slot-to-index mapping as onClick. It
         * returns true on every path, which marks the long press as consumed, so Android does not
         * also deliver a click for it.
         */
        override fun onLongClick(view: View): Boolean {
            // A holder without a position consumes the press and reports nothing.
            if (adapterPosition == RecyclerView.NO_POSITION) return true
            with(binding) {
                when (view) {
                    imageView1 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[0])
                    }

                    imageView2 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[1])
                    }

                    imageView3 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[2])
                    }

                    imageView4 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[3])
                    }

                    imageView5 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[4])
                    }

                    imageView6 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[5])
                    }

                    imageView7 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[6])
                    }

                    imageView8 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[7])
                    }

                    imageView9 -> {
                        onImageLongClick.invoke(getItem(adapterPosition).mediaList[8])
                    }
                }
                return true
            }
        }
    }
}

/**
 * The rows' named-argument form of [ImageFilterChecker.checkImageFilter]: loads this slot, then
 * tells whether the photo at [position] (the next slot) is selected.
 */
private fun com.google.android.material.imageview.ShapeableImageView.checkImageFilter(
    isApplyFilter: Boolean,
    uri: String,
    path: Long,
    imageItems: List<MediaItem>,
    position: Int,
    filteredList: Set<MediaItem>
): Boolean = ImageFilterChecker.checkImageFilter(this, isApplyFilter, uri, path, imageItems, position, filteredList)
