/*
 * Toggles an item in the view model's selected list and moves selectedCount by one, ignoring the
 * call while the loading animation is visible.
 */
package app.blur.collect

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import media.model.MediaItem

/**
 * 功能：列表项选中/取消选中的回调处理。
 */
class SelectionToggleHandler(
    private val fragment: BlurImagesFragment
) : Function2<MediaItem, Boolean, Unit> {

    override fun invoke(item: MediaItem, isSelected: Boolean) {
        var currentSelectedCount = 0
        fragment.apply {
            // 如果正在加载，则忽略交互
            if (binding.loadingAnim.visibility != View.VISIBLE) {
                currentSelectedCount = viewModel.selectedCount.value

                // A true isSelected removes the item and decrements, so a count of 3 becomes 2;
                // false adds the item and increments, so 3 becomes 4.
                if (isSelected) {
                    currentSelectedCount--
                    viewModel.mediaList.value.remove(item)
                } else {
                    currentSelectedCount++
                    viewModel.mediaList.value.add(item)
                }
                // 更新选中计数
                viewModel.selectedCount.value = currentSelectedCount
            }
        }
    }
}
