package app.home.jobs

import androidx.lifecycle.lifecycleScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment.Companion.startAnalyzing

class HashingCompleteCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isAnalyzingCompleted: Boolean) {

        Timber.d("isAnalyzingCompleted = $isAnalyzingCompleted")
        fragment.fLog.append("DASHBOARD is Processing Completed = $isAnalyzingCompleted")
        if (isAnalyzingCompleted) {
            // Launching lets emit return at once. the rescan UI is set about 2 ms later on Main and is
            // cancelled if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(2)
                UpdateUiOnCompleteCoroutine(fragment).execute()
            }
        } else {
            fragment.startAnalyzing()
        }

    }
}
