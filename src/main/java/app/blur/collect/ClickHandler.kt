/*
 * Handles the Blur images delete and sort-by-size buttons in one listener and picks the action
 * from a code fixed by the constructor that built it. Both actions check the loading animation's
 * visibility so that no work starts while a load or delete is running.
 */
package app.blur.collect

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentBlurImagesBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast

/**
 * Click handler for Blur images; the constructor argument order picks the action: fragment first
 * is the delete button, binding first is sort by size.
 */
class ClickHandler private constructor(
    private val action: Int,
    private val fragment: BlurImagesFragment,
    private val binding: FragmentBlurImagesBinding
) : View.OnClickListener {

    constructor(fragment: BlurImagesFragment, binding: FragmentBlurImagesBinding) : this(0, fragment, binding)

    constructor(binding: FragmentBlurImagesBinding, fragment: BlurImagesFragment) : this(1, fragment, binding)

    override fun onClick(view: View) {
        if (action == 0) {
            val dialog = fragment.confirmationDialog
            // The dialog is shown only when not already up, not while loading, and with at least
            // one item selected.
            if (!dialog.isVisible && !dialog.isAdded &&
                binding.loadingAnim.visibility != View.VISIBLE &&
                fragment.viewModel.selectedCount.value > 0
            ) {
                // fragment.mediaItems takes the view model's list as it is at the tap, just before
                // the dialog opens.
                fragment.mediaItems = fragment.viewModel.mediaList.value
                dialog.show(fragment.childFragmentManager, "delete_fragment")
            }
        } else {
            // While loading, the sort is refused with a toast and nothing else changes.
            if (binding.loadingAnim.visibility == View.VISIBLE) {
                fragment.createToast(R.string.lb_please_wait)
            } else {
                // Re-enables the date button and disables this one, so only the inactive sort can
                // be tapped. Setting sortByDate to false picks size order.
                binding.sortByDateText.isEnabled = true
                view.isEnabled = false
                fragment.viewModel.sortByDate.value = false
            }
        }
    }
}
