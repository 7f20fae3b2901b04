/*
 * Stores each emitted Boolean in the fragment's analysisFinished field and does not touch the UI.
 */
package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(
    private val fragment: BlurImagesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.analysisFinished = value
    }
}
