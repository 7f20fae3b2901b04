/*
 * Enabled from construction, it forwards every back press to the fragment's handleBack instead of
 * the default back behaviour while registered.
 */
package app.blur.collect

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment

/**
 * 功能：把返回事件交给 Fragment 处理。
 */
class BackPressCallback(
    private val fragment: BlurImagesFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.handleBack()
    }
}
