package ui.drasavan.listeners

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun DrasaVanListFragment.DrasaVanSubscribeCoroutine() {
    viewModel.isLoaded.collect(DrasaVanSubscribeCollector(this))
}

class DrasaVanSubscribeCollector(
    private val fragment: DrasaVanListFragment
) : FlowCollector<Boolean> {

    /**
     * isLoaded mirrors every value. Only true switches the view, and a null or empty list
     * counts as empty.
     */
    override suspend fun emit(value: Boolean) {
        fragment.isLoaded = value
        if (value) {
            if (fragment.viewModel.drasaVan.value.isNullOrEmpty()) {
                DrasaVanListFragment.showEmptyState(fragment)
            } else {
                DrasaVanListFragment.showContent(fragment)
            }
        }
    }
}
