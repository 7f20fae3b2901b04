/*
 * One callback with no data; the owner decides what OK does.
 */
package feedback

/**
 * What the feedback warning dialog's OK button tells its owner (FeedbackFragment).
 */
interface FeedbackCallback {
    fun onOkClick()
}
