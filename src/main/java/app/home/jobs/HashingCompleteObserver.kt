/*
 * Collects the home view model's isDeleting flow while the view is at least STARTED, building a
 * fresh HashingCompleteCollector each time collection restarts after the view stops.
 */
package app.home.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import kotlinx.coroutines.launch

fun HomeFragment.observeHashingComplete() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            homeViewModel.isDeleting.collect(HashingCompleteCollector(this@observeHashingComplete))
        }
    }
}
