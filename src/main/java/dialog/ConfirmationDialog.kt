package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.google.android.material.button.MaterialButton

/**
 * The listener is held in a constructor field, so it exists only on the instance built in code;
 * a copy that the system re-creates closes at once.
 */
class ConfirmationDialog(
    private val msgEndPoint: String,
    private val listener: Listener
) :
    DialogFragment(R.layout.fragment_confirmation_dialog) {

    /**
     * Set only by the buttons; any other dismissal, such as tapping outside, leaves it false and
     * counts as cancel.
     */
    private var confirmed = false

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    /** What the system calls to re-create the dialog; that copy has no message or listener and closes in onCreate. */
    constructor() : this("", object : Listener {
        override fun onConfirm() {}
        override fun onCancel() {}
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_confirmation_dialog, null)
        val primaryColor: Int =
            androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color30TransparentPrimary)
        val colorDrawable: Drawable = ColorDrawable(primaryColor)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a configuration change or process restore: the screen makes a new one when asked.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Each dismissal reports exactly one outcome, before the base class finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (confirmed) {
            listener.onConfirm()
        } else {
            listener.onCancel()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either button may be missing from the layout; a missing one just gets no handler.
        val okBtn = dialog?.findViewById<MaterialButton>(R.id.continue_btn)
        val cancelBtn = dialog?.findViewById<MaterialButton>(R.id.cancel_btn)

        // msgEndPoint fills the placeholder in the delete prompt.
        val warningMessage = resources.getString(R.string.lb_are_you_sure_to_delete, msgEndPoint)
        view.findViewById<TextView>(R.id.warning_message_tv).text = warningMessage

        // The flag must be set before dismiss(), because onDismiss reads it to pick the callback.
        okBtn?.setOnClickListener {
            confirmed = true
            dismiss()
        }

        cancelBtn?.setOnClickListener {
            confirmed = false
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }
}
