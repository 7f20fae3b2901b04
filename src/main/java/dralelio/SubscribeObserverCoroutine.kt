package dralelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import kotlinx.coroutines.launch

/**
 * Binds five view-model flows to their collectors for the given fragment, each collector being
 * built with that fragment.
 */
internal class SubscribeObserverCoroutine(
    private val fragment: DraleLioListFragment,
) {
    /**
     * Suspends until the fragment's lifecycle is destroyed; each STOPPED cancels all five
     * collectors and each STARTED relaunches them.
     */
    suspend fun run() {
        val state = Lifecycle.State.STARTED
        // The five launches run as siblings so one flow's collect, which does not return while the
        // flow is active, never blocks the others.
        fragment.repeatOnLifecycle(state) {
            // Each collector sees a flow's current value again on every restart, so its handling
            // should tolerate repeated values.
            launch {
                // Trigger the flow and start listening for values.
                // Note that this happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                fragment.viewModel.scanFinishedState.collect(
                    BulkSelectionListener(this@SubscribeObserverCoroutine.fragment)
                )
            }
            launch {
                // Trigger the flow and start listening for values.
                // Note that this happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                fragment.viewModel.loadedState.collect(
                    EmptyStateCollector(this@SubscribeObserverCoroutine.fragment)
                )
            }
            launch {
                // Trigger the flow and start listening for values.
                // Note that this happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                fragment.viewModel.visibleItems.collect(
                    ImagesLoadedListener(this@SubscribeObserverCoroutine.fragment)
                )
            }
            launch {
                // Trigger the flow and start listening for values.
                // Note that this happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                fragment.viewModel.selectedCount.collect(
                    DeleteButtonTextCollector(this@SubscribeObserverCoroutine.fragment)
                )
            }
            launch {
                // Trigger the flow and start listening for values.
                // Note that this happens when lifecycle is STARTED and stops
                // collecting when the lifecycle is STOPPED
                fragment.viewModel.deleteFinishedState.collect(
                    DeleteConfirmListener(this@SubscribeObserverCoroutine.fragment)
                )
            }
        }
    }
}
