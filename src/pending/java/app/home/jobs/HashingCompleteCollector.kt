package app.home.jobs

import androidx.lifecycle.lifecycleScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nf.a_2

class HashingCompleteCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isAnalyzingCompleted: Boolean) {

        a_2.a.a("isAnalyzingCompleted = $isAnalyzingCompleted")
        fragment.fLog.append("DASHBOARD is Processing Completed = $isAnalyzingCompleted")
        if (isAnalyzingCompleted) {
            // Launching lets emit return at once. uiView runs about 2 ms later on Main and is
            // cancelled if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(2)
                fragment.uiView()
            }
        } else {
            fragment.startAnalyzing()
        }

    }
}
