package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Loads all media, marking the state as started before the first result arrives.
 */
internal suspend fun CoroutineScope.collectAllMedia(model: AllMediaViewModel) {
    // onStart runs before upstream collection, so observers see Started before any media result is
    // published.
    model.clutterFlyCore.mediaRepository.value.getAllMedia().onStart {
        model.mediaState.value = CommonResponse.Started
    }.collect(ResponseEmitter(model, this))
}
