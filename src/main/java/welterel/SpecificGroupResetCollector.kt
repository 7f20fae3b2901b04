/*
 * Leaves the group screen when scanning is raised. Each true value from scanningState lowers both
 * deleteFinished and scanning, then navigates up one destination.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.NavHostFragment

/**
 * Collects the view model's scanning flow for SpecificWelteRelGroupFragment, resets state, and navigates up.
 */
class SpecificGroupResetCollector(private val fragment: SpecificWelteRelGroupFragment) {

    internal class ResetEmitter(private val fragment: SpecificWelteRelGroupFragment) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.viewModel.deleteFinished.value = false
                fragment.viewModel.scanning.value = false
                // findNavController throws if the fragment is not hosted inside a NavHostFragment.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }

    suspend fun collect() {
        fragment.viewModel.scanningState.collect(ResetEmitter(fragment))
    }
}
