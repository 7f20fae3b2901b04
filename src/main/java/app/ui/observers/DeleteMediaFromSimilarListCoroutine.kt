package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel
import logging.AppLog
import media.model.MediaItem
import media.model.MediaWithTitleModel

fun deleteMediaFromSimilarListCoroutine(selectedImagesMap: HashMap<Long, MutableSet<MediaItem>>, viewModel: SimilarImagesViewModel) {

    AppLog.logger.log("DeletingMedia selectedImagesMap = ${selectedImagesMap.size}")
    AppLog.logger.log("DeletingMedia ${Thread.currentThread().name}")

    // Works on a copy of the outer list so the posted list is a new instance; the group objects
    // inside are shared, except a group that loses items, which is replaced by a copy.
    val localSimilarImageList =
        viewModel.mutableMediaList.value?.toMutableList() ?: mutableListOf()

    for (entryItem in selectedImagesMap) {
        val entryKey = entryItem.key
        val selectedImagesSetValue = entryItem.value

        val indexOfSpecificForDeletion = localSimilarImageList.indexOfFirst {
            // Group titles hold the numeric group id; a non-numeric title throws
            // NumberFormatException here.
            entryKey == it.title.toLong()
        }

        if (indexOfSpecificForDeletion >= 0) {

            // If only one media item of the group would remain,
            // the whole group is removed from the list
            val hasAllMediaEntryDeleted =
                localSimilarImageList[indexOfSpecificForDeletion].mediaList.size -
                        1 == selectedImagesSetValue.size

            if (hasAllMediaEntryDeleted)
                localSimilarImageList.removeAt(indexOfSpecificForDeletion)
            else // Otherwise, only the selected media items are removed from the group
                localSimilarImageList[indexOfSpecificForDeletion] =
                    localSimilarImageList[indexOfSpecificForDeletion].let {
                        it.copy(mediaList = it.mediaList - selectedImagesSetValue)
                    }
        }
    }

    // postValue allows calling from a background thread; observers see the list later, on the main
    // thread.
    viewModel.mutableMediaList.postValue(localSimilarImageList)
    AppLog.logger.log("DeletingMedia _allSimilarImagesResponse Called")
}
