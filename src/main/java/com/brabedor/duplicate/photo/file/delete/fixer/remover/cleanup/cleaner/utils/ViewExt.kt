package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * Set the view's visibility to [View.VISIBLE] or [View.INVISIBLE] according to the given
 * [b] value. If `true` sets [View.VISIBLE] and `false` for [View.INVISIBLE].
 */
fun View.changeVisibility(b: Boolean) {
    if (b) {
        this.show()
    } else {
        this.hide()
    }
}

/**
 * Set the view's visibility to [View.VISIBLE]
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Set the view's visibility to [View.GONE]
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Unlike gone(), INVISIBLE keeps the view's space in the layout, so neighbours do not shift when
 * it is hidden.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

/** The same two, in the plain-call form some callers use: show(view), hide(view). */
@JvmName("showView") fun show(view: View) = view.show()
@JvmName("hideView") fun hide(view: View) = view.hide()

/**
 * Extension function to set margins programmatically in standard Android view.
 *
 * @param left
 * The left margin size.
 * @param top
 * The top margin size.
 * @param right
 * The right margin size.
 * @param bottom
 * The bottom margin size.
 */
fun View.setMarginExtensionFunction(left: Int, top: Int, right: Int, bottom: Int) {
    // Throws ClassCastException if layoutParams is null or not MarginLayoutParams, so call only
    // after the view is attached to a parent whose params support margins.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    // Reassigning the params requests a new layout; editing them in place alone would not
    // re-measure the view.
    this.layoutParams = params
}

fun View.showSnackbar(msgId: Int) {
    showSnackbar(context.getString(msgId), Snackbar.LENGTH_SHORT)
}

/**
 * Creates and shows a Snackbar with the given [msgId] and [duration].
 */
fun View.showSnackbar(msgId: Int, duration: Int) {
    showSnackbar(context.getString(msgId), duration)
}

/**
 * Creates and shows a SnackBar with the given [msg] and [duration].
 */
fun View.showSnackbar(msg: String, duration: Int) {
    // With a null action message the empty lambda is never attached, so the snackbar has no
    // button.
    showSnackbar(msg, duration, null, { })
}

/**
 * Creates and shows a SnackBar with the given [msg] and [duration], adding the
 * [actionMessage] action when it is given.
 */
fun View.showSnackbar(msg: String, duration: Int, actionMessage: CharSequence?, action: (View) -> Unit) {
    val snackbar = Snackbar.make(this, msg, duration)
    if (actionMessage != null) {
        // The action receives the view the snackbar was shown from, not the snackbar's button.
        val clickListener = View.OnClickListener { action(this) }
        snackbar.setAction(actionMessage, clickListener)
    }
    snackbar.show()
}

/**
 * Extension of the [View] class that allows to create and show a [Snackbar] with the passed
 * options.
 *
 * @param msgId The message to show, it's a string resource id.
 * @param duration The duration of the snackbar.
 * @param actionMsgId The action message of the snackbar.
 * @param action The action itself
 */
fun View.showSnackbar(
    msgId: Int,
    duration: Int,
    actionMsgId: Int,
    action: (View) -> Unit
) {
    showSnackbar(context.getString(msgId), duration, context.getString(actionMsgId), action)
}

/**
 * The snackbar action's click: runs the action with the view the snackbar was shown from.
 */
fun onViewClicked(action: (View) -> Unit, view: View, clicked: View) {
    action(view)
}
