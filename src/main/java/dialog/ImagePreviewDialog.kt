/*
 * Shows one image, given as a URI string, over a translucent full-screen backdrop, with a spinner
 * until it loads. onViewCreated picks a progress bar by API level, then launches a coroutine that
 * builds a Coil loader and a request for the image view. RequestListener passes the outcome of the
 * load to ShowCloseOnSuccess or ShowCloseOnError, which both hide the bars and show the close icon
 * through the public binding. Dismissal runs the onDismissed callback, and a copy rebuilt from
 * saved state closes itself in onCreate.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ui.handlers.FragmentClickListener
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentImagePreviewDialogBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImagePreviewDialog(private val imageUri: String, private val onDismissed: () -> Unit) : DialogFragment(R.layout.fragment_image_preview_dialog) {

    /**
     * Public so ShowCloseOnError and ShowCloseOnSuccess can reach the progress bars and close
     * icon.
     */
    val binding: FragmentImagePreviewDialogBinding by FragmentViewBindingDelegate(FragmentImagePreviewDialogBinding::class.java, this)

    /** What the system calls to re-create the dialog; that copy has no image or callback and closes in onCreate. */
    constructor() : this("", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a configuration change or process restore: the screen makes a new one when asked.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.fragment_image_preview_dialog, null)
        val primaryColor: Int =
            androidx.core.content.ContextCompat.getColor(requireContext(), R.color.color30TransparentPrimary)
        val colorDrawable: Drawable = ColorDrawable(primaryColor)
        // 230 rather than the 250 used by the warning dialogs, so this backdrop lets a little more
        // show through.
        colorDrawable.alpha = 230
        dialog.window?.setBackgroundDrawable(colorDrawable)
        dialog.window?.setContentView(dialogView)
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss; in the rebuilt copy the empty lambda makes this a no-op.
        onDismissed.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // M is API 23, so API 24 and up use progressBar and API 23 or below use
        // progressBarForLowDevices.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            binding.progressBar.show()
        else
            binding.progressBarForLowDevices.show()
        // lifecycleScope follows the fragment, not its view, so the load is cancelled only when
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val uri = imageUri.toUri()
            val imageView = binding.imageView
            val onSuccess = ShowCloseOnSuccess(this@ImagePreviewDialog)
            val onError = ShowCloseOnError(this@ImagePreviewDialog)
            // Animated images need a decoder; ImageDecoder is only available from API 28
            val imageLoader = ImageLoader.Builder(requireContext())
                .componentRegistry {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(ImageDecoderDecoder(requireContext()))
                    else add(GifDecoder())
                }
                .build()
            // On failure the corrupted_image drawable fills imageView, and the listener still
            // swaps the spinner for the close icon.
            val request = ImageRequest.Builder(requireContext())
                .data(uri)
                .listener(RequestListener(onError, onSuccess))
                .error(R.drawable.corrupted_image)
                .target(imageView)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            // execute suspends until the load ends, so the success or error callback runs within
            // this coroutine's lifetime.
            imageLoader.execute(request)
        }

        binding.closeIv.setOnClickListener(FragmentClickListener(this))
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }
}
