/*
 * Switches the Blur images list to date order, or flips the grid between two and three columns.
 * The choice is written into the view model, and both actions are refused while the loading
 * animation shows.
 */
package app.blur.collect

import android.view.View
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentBlurImagesBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast

/**
 * Click handler for the Blur images sort and column buttons; action 0 is sort by date, any other
 * value is the column count toggle.
 */
class SortClickHandler(
    private val binding: FragmentBlurImagesBinding,
    private val fragment: BlurImagesFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (binding.loadingAnim.visibility == View.VISIBLE) {
            fragment.createToast(R.string.lb_please_wait)
        } else if (action == 0) {
            // Mirrors the size button in ClickHandler: the size button is re-enabled and this one
            // disabled.
            binding.sortBySizeText.isEnabled = true
            view.isEnabled = false
            fragment.viewModel.sortByDate.value = true
        } else if (fragment.columnCount == 2) {
            fragment.viewModel.columnCount.value = 3
            binding.colCountIv.load(R.drawable.col_count_6)
        } else {
            fragment.viewModel.columnCount.value = 2
            binding.colCountIv.load(R.drawable.col_count_four)
        }
    }
}
