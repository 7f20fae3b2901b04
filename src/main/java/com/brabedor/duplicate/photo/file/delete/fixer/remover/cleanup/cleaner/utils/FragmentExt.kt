/*
 * Extension helpers that let fragments show toasts, snackbars and dialogs, check storage
 * permissions, load and show interstitial ads, block touches, handle back presses and delete
 * media. deleteMedia picks the deletion path by API level: the system trash request on Android 11
 * and up, and below that a write-permission check before calling the caller's own delete function.
 * Both custom dialogs build the same full-screen, non-cancelable layout. The ad helpers wrap
 * MainAdManager and log Firebase events around its callbacks. Most helpers call requireContext,
 * requireActivity or requireView, so they throw unless the fragment is attached.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.Manifest
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.provider.MediaStore
import android.view.Gravity
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.MainAdManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.model.MediaItem
import logging.AppLog

/**
 * Resolves the string through the fragment, so it must be attached when called.
 */
fun Fragment.createToast(stringId: Int) {
    val msg = getString(stringId)
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}

/**
 * True on Android 11 (API 30) and later, the level where MediaStore.createTrashRequest exists.
 */
fun Fragment.isApiLevel30(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

/**
 * No result is returned. On API 30+ the outcome arrives in intentSenderLauncher's callback. On API
 * 23 to 29 without permission it arrives in requestPermissionLauncher's callback, and
 * deleteMediaFun is not called here. For example, 4001 items on API 30 only show the warning, 4000
 * items build a trash request, and on API 28 without permission only the permission prompt
 * appears. Any exception is logged and swallowed, so the caller gets no error.
 */
fun Fragment.deleteMedia(
    selectedMediaList: List<MediaItem>,
    intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
    requestPermissionLauncher: ActivityResultLauncher<String>,
    deleteMediaFun: (List<MediaItem>) -> Unit,
    showWarningPopupFor4kSelection: () -> Unit = {}
) {
    try {
        // More than 4000 items on API 30+ are not sent to a trash request
        if (selectedMediaList.size > 4000 && isApiLevel30()) {
            showWarningPopupFor4kSelection()
        } else {
            // On API 30+ each URI is rebuilt from the item id with the video or non-video helper;
            // older levels parse the stored mediaUri string.
            val uri = selectedMediaList.map { mediaItem ->
                if (isApiLevel30()) {
                    if (mediaItem.isVideo()) {
                        mediaItem.id.generateNewUriForVideo()
                    } else {
                        mediaItem.id.generateNewUri()
                    }
                } else {
                    mediaItem.mediaUri.toUri()
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val trashRequest =
                    MediaStore.createTrashRequest(requireContext().contentResolver, uri, true)
                val intentSender = trashRequest.intentSender
                intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasWriteStoragePermission()) {
                        deleteMediaFun(selectedMediaList)
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else {
                    deleteMediaFun(selectedMediaList)
                }
            }
        }
        // Runs on every path that does not throw, the warning path included, so the logged count
        // does not mean items were deleted.
        AppLog.logMessage("deleteMedia ${selectedMediaList.size}")
    } catch (e: Exception) {
        AppLog.logException(e)
    }
}

/**
 * Same dialog as showFullStringDialogWithCustomTitleAndMessage, except onOkClick is required.
 */
fun Fragment.showDeleteConfirmationFragmentDialog(
    dialogTitle: String,
    msg: String,
    onOkClick: () -> Unit
) {
    val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
    val inflater = layoutInflater
    val dialoglayout = inflater.inflate(R.layout.fragment_feedback_warning_dialog, null)
    val messageTextView = dialoglayout.findViewById<TextView>(R.id.warning_message_tv)
    messageTextView.text = msg

    dialoglayout.findViewById<TextView>(R.id.warning_tv).text = dialogTitle
    val okButton = dialoglayout.findViewById<MaterialButton>(R.id.ok_btn)
    // The isShowing check stops a later tap from running onOkClick again once the dialog is
    // dismissed.
    okButton.setOnClickListener {
        if (dialog.isShowing) {
            onOkClick()
            dialog.dismiss()
        }
    }
    val colorDrawable =
        ColorDrawable(
            ContextCompat.getColor(
                requireContext(),
                R.color.color30TransparentPrimary
            )
        )
    // Scales the color resource's own alpha by 250/255, so the background stays close to that
    // color's transparency.
    colorDrawable.alpha = 250
    dialog.window?.setBackgroundDrawable(colorDrawable)
    dialog.window?.setContentView(dialoglayout)
    // The window attributes are set before show() so the dialog fills the screen, centered.
    val params: WindowManager.LayoutParams? = dialog.window?.attributes
    params?.width = WindowManager.LayoutParams.MATCH_PARENT
    params?.height = WindowManager.LayoutParams.MATCH_PARENT
    params?.gravity = Gravity.CENTER
    // With both turned off, back presses and outside taps cannot close the dialog, so OK is the
    // only way out.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
}


/**
 * Logs a request event before loading and a filled event only on success; failures go straight to
 * onLoadFailed without an event.
 */
fun Fragment.loadInterstitialAd(
    onSuccessfulLoad: () -> Unit = {},
    onLoadFailed: (error: String) -> Unit = {}
) {
    logFirebaseEvent("Intrstl_ad_req")
    MainAdManager.loadInterstitialAd(
        requireActivity(),
        onSuccessfulLoad = {
            logFirebaseEvent("Intrstl_ad_filled")
            onSuccessfulLoad()
        },
        onLoadFailed = onLoadFailed,
    )
}

/**
 * Undoes disableTouch by clearing the flag on the whole activity window.
 */
fun Fragment.enableTouch() {
    requireActivity().window.clearFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

/**
 * Blocks every touch on the activity window, not just this fragment, until enableTouch runs, so
 * each path, failures included, must call enableTouch.
 */
fun Fragment.disableTouch() {
    requireActivity().window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

/**
 * The shown event is logged only when the show succeeds.
 */
fun Fragment.showInterstitialAd(
    onSuccessfulShowed: () -> Unit = {},
    onShowedFailed: (error: String) -> Unit = {}
) {
    MainAdManager.showInterstitialAd(
        requireActivity(),
        onSuccessfulShowed = {
            logFirebaseEvent("Intrstl_ad_shown")
            onSuccessfulShowed()
        },
        onShowedFailed = onShowedFailed
    )
}

/**
 * A null bundle logs the event with no parameters.
 */
fun Fragment.logFirebaseEvent(
    eventName: String, bundle: Bundle? = null
) {
    FirebaseAnalytics.getInstance(requireContext()).logEvent(
        eventName,
        bundle
    )
}

/**
 * onOkClick defaults to a no-op, so the dialog can serve as a plain acknowledgement.
 */
fun Fragment.showFullStringDialogWithCustomTitleAndMessage(
    dialogTitle: String,
    msg: String,
    onOkClick: () -> Unit = {}
) {
    val dialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
    val inflater = layoutInflater
    val dialoglayout = inflater.inflate(R.layout.fragment_feedback_warning_dialog, null)
    val messageTextView = dialoglayout.findViewById<TextView>(R.id.warning_message_tv)
    messageTextView.text = msg

    dialoglayout.findViewById<TextView>(R.id.warning_tv).text = dialogTitle
    val okButton = dialoglayout.findViewById<MaterialButton>(R.id.ok_btn)
    okButton.setOnClickListener {
        if (dialog.isShowing) {
            onOkClick()
            dialog.dismiss()
        }
    }
    val colorDrawable =
        ColorDrawable(
            ContextCompat.getColor(
                requireContext(),
                R.color.color30TransparentPrimary
            )
        )
    colorDrawable.alpha = 250
    dialog.window?.setBackgroundDrawable(colorDrawable)
    dialog.window?.setContentView(dialoglayout)
    val params: WindowManager.LayoutParams? = dialog.window?.attributes
    params?.width = WindowManager.LayoutParams.MATCH_PARENT
    params?.height = WindowManager.LayoutParams.MATCH_PARENT
    params?.gravity = Gravity.CENTER
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
}

fun Fragment.getStringFromResource(@StringRes stringId: Int): String {
    return resources.getString(stringId)
}

/**
 * onDialogDismiss runs when OK is tapped, just before the dialog closes.
 */
fun Fragment.showLimitExceedsDialog(onDialogDismiss: () -> Unit) {
    showFullStringDialogWithCustomTitleAndMessage(
        getStringFromResource(R.string.lb_warning),
        getStringFromResource(R.string.lb_for_selection_exceeds),
        { onDialogDismiss() }
    )
}

/**
 * A standard Material alert whose single OK button only dismisses it; it keeps the builder's
 * default cancelable behavior.
 */
fun Fragment.showWarningDialogForRelated() {
    val alertDialog: AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)

    alertDialog.setTitle(
        resources.getString(
            R.string.lb_warning
        )
    )
    alertDialog.setMessage(resources.getString(R.string.lb_please_unselect_at_least_1_photo))
    alertDialog.setPositiveButton(
        resources.getString(R.string.lb_ok)
    ) { dialog, which ->
        dialog.dismiss()
    }
    alertDialog.create().show()
}

/**
 * Checks only WRITE_EXTERNAL_STORAGE; deleteMedia relies on it below API 30.
 */
fun Fragment.hasWriteStoragePermission(): Boolean {
    return ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.checkReadPermissions(): Boolean {
    return ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.showSnackBar(
    msg: String
) {
    Snackbar.make(requireView(), msg, Snackbar.LENGTH_LONG).show()
}

fun Fragment.showSnackBar(
    msgId: Int
) {
    val msg = resources.getString(msgId)

    Snackbar.make(requireView(), msg, Snackbar.LENGTH_LONG).show()
}

/**
 * Enabled from creation and bound to the fragment's lifecycle, so it is removed when the fragment
 * is destroyed. It takes over the default back behavior, so onBackPress must navigate or finish
 * itself. Calling this twice adds two callbacks, and the one added last runs first.
 */
fun Fragment.setUpOnBackPressListener(
    onBackPress: () -> Unit
) {
    val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPress()
        }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
}

/**
 * Returns "" when the resolver reports no MIME type or the type has no known extension;
 * "image/jpeg", for example, maps to "jpg".
 */
suspend fun Uri.getImageExtensionUsingUri(context: Context): String {
    // The resolver query runs on the IO dispatcher, so callers may suspend from the main thread.
    return withContext(Dispatchers.IO) {
        val cr: ContentResolver = context.contentResolver
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(cr.getType(this@getImageExtensionUsingUri)) ?: ""
    }
}

/**
 * The OK button of the full-string dialogs: runs onOkClick once and closes the dialog.
 */
fun handleFullStringDialogClick(dialog: Dialog, onOkClick: () -> Unit, view: View) {
    // Same guard as the inline dialog listeners: a tap that arrives after dismissal does nothing.
    if (dialog.isShowing) {
        onOkClick()
        dialog.dismiss()
    }
}
