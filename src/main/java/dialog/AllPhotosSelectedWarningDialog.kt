/*
 * Shows a full-screen warning with a single OK button in its own translucent Dialog window.
 * onCreateDialog builds that window from the layout and tints it, and onViewCreated then finds the
 * button on the dialog and gives its clicks to a FragmentClickListener made with this fragment.
 * getTheme supplies the full-screen style.
 */
package dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.handlers.FragmentClickListener
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.google.android.material.button.MaterialButton

class AllPhotosSelectedWarningDialog : DialogFragment(R.layout.fragment_all_photos_selected_warning_dialog) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_all_photos_selected_warning_dialog, null)
        val primaryColor : Int = androidx.core.content.ContextCompat.getColor(
            requireContext(),
            R.color.color30TransparentPrimary
        )
        val colorDrawable: Drawable = ColorDrawable(primaryColor)
        // setAlpha scales the color's own alpha on a 0 to 255 range, so 250 lowers it only
        // slightly.
        colorDrawable.alpha = 250
        dialog.window?.setBackgroundDrawable(colorDrawable)
        dialog.window?.setContentView(dialogView)
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is looked up on the dialog, not on view, because onCreateDialog put the
        // content into the dialog window; if it is missing, the safe calls leave no listener.
        dialog?.findViewById<MaterialButton>(R.id.ok_btn)?.setOnClickListener(FragmentClickListener(this))
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }
}
