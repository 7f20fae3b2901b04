/*
 * Shows a full-screen notice about denied permissions with one OK button. onCreateDialog creates a
 * translucent Dialog with no title bar, sets the inflated layout as its window content and
 * stretches it over the screen. onViewCreated attaches a FragmentClickListener built with this
 * fragment to the OK button, found through the dialog since the view was placed there. It takes no
 * constructor arguments and has no onCreate override.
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

class RequestDenyPermissionsDialog : DialogFragment(R.layout.fragment_request_deny_permissions_dialog) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_request_deny_permissions_dialog, null)
        val primaryColor : Int = androidx.core.content.ContextCompat.getColor(
            requireContext(),
            R.color.color30TransparentPrimary
        )
        val colorDrawable: Drawable = ColorDrawable(primaryColor)
        // Same 250 alpha as the other warning dialogs, leaving the tint near full strength.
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

        dialog?.findViewById<MaterialButton>(R.id.ok_btn)?.setOnClickListener(FragmentClickListener(this))
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }
}
