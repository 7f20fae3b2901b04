/*
 * Shows a full-screen feedback warning with one OK button and carries a FeedbackCallback given at
 * construction. onCreate closes any copy the system rebuilds from saved state. onCreateDialog
 * makes the tinted window that fills the screen, and onViewCreated wires the OK button to a
 * FragmentClickListener built with this fragment. The callback lives only in the constructor, so
 * it is not kept across re-creation.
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
import feedback.FeedbackCallback

class FeedbackWarningDialog(@JvmField val callback: FeedbackCallback) : DialogFragment(R.layout.fragment_feedback_warning_dialog) {

    /** What the system calls to re-create the dialog; that copy has no callback and closes in onCreate. */
    constructor() : this(object : FeedbackCallback {
        override fun onOkClick() {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a configuration change or process restore: the screen makes a new one when asked.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_feedback_warning_dialog, null)
        val primaryColor : Int = androidx.core.content.ContextCompat.getColor(
            requireContext(),
            R.color.color30TransparentPrimary
        )
        val colorDrawable: Drawable = ColorDrawable(primaryColor)
        // Alpha 250 of 255 keeps the tint almost as strong as the color gives it.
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

        // Looked up on dialog because the view lives in the window set by onCreateDialog.
        dialog?.findViewById<MaterialButton>(R.id.ok_btn)
            ?.setOnClickListener(FragmentClickListener(this))
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }
}
