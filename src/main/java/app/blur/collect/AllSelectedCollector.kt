/*
 * Copies each emitted Boolean into the fragment's showImages flag, and refreshes the UI only when
 * the value differs from the current flag.
 */
package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import kotlinx.coroutines.flow.FlowCollector

class AllSelectedCollector(
    private val fragment: BlurImagesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value != fragment.showImages) {
            fragment.showImages = value
            fragment.refreshUi()
        }
    }
}
