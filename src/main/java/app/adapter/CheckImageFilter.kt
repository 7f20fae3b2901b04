package app.adapter

import com.google.android.material.imageview.ShapeableImageView
import media.model.MediaItem

/**
 * Extension form of ImageFilterChecker.checkImageFilter, with the parameter names its Kotlin
 * callers use: loads this slot's image with its selection state, then returns whether the item at
 * imageNumber is selected (the next slot's state).
 */
fun ShapeableImageView.checkImageFilter(
    isSelected: Boolean,
    imageUri: String,
    date: Long,
    mediaList: List<MediaItem>,
    imageNumber: Int,
    viewModelData: Collection<MediaItem>
): Boolean = ImageFilterChecker.checkImageFilter(
    this, isSelected, imageUri, date, mediaList, imageNumber, viewModelData
)
