/*
 * Declares the suspending call that sends feedback data and returns the server's response.
 */
package app.network.feedback

interface FeedbackService {
	suspend fun sendFeedback(feedbackData: FeedbackData): FeedbackResponse

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
