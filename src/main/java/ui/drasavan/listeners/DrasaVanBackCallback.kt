package ui.drasavan.listeners

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment

/**
 * Created enabled, so once registered, back presses go to onBackClicked.
 */
class DrasaVanBackCallback(
    private val fragment: DrasaVanListFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.onBackClicked()
    }
}
