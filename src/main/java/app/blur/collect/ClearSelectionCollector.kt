/*
 * On a true emission it resets the view model's deleting flag, selection count and selected list,
 * then reloads media, hides the loading view and shows an interstitial ad; a false emission does
 * nothing.
 */
package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

class ClearSelectionCollector(
    private val fragment: BlurImagesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // clear the data when the data is deleted
        if (value) {
            fragment.viewModel.apply {
                _isDeleting.value = false
                selectedCount.value = 0
                // The selected list is cleared in place rather than replaced, so anything holding
                // the same list sees it empty.
                mediaList.value.clear()
            }
            // reload the media data
            fragment.loadMedia()
            fragment.hideLoading()

            // 显示广告逻辑
            fragment.showInterstitialAd()
        }
    }
}
