package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment

/**
 * Suspends for as long as the view model's group flow keeps emitting, so the caller's scope
 * decides when collection stops.
 */
class SpecificGroupSubscribeCoroutine(private val fragment: SpecificWelteRelGroupFragment) {

    suspend fun collectVideoGroups() {
        fragment.viewModel.duplicateVideoGroups.collect(VideoGroupFlowCollector(fragment))
    }
}
