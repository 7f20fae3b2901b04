package app.screenshots.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

class ResetSelectionCollector(private val fragment: ScreenShotsListFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // false is ignored. true clears the selection state before the views refresh, so
        // hideLoading and the reload see zero selected.
        if (value) {
            fragment.viewModel.apply {
                isReadyMutable.value = false
                selectedCount.value = 0
                selectedItems.value.clear()
            }
            fragment.hideLoading()
            fragment.loadScreenShots()
            fragment.showInterstitialAd()
        }
    }
}
