package app.network.feedback

import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url

class FeedbackServiceImp(private val client: HttpClient) : FeedbackService {

	override suspend fun sendFeedback(feedbackData: FeedbackData): FeedbackResponse {
		val url = "https://www.feedback-host.example/api/feedback_logs.php"
		// The typed post call deserializes the body via the installed JSON feature and suspends
		// until it arrives.
		val response = client.post<FeedbackResponse> {
			url(url)
			// Each field goes as a URL query parameter under the server's expected key, not in the
			// body.
			parameter("os", feedbackData.platformType)
			parameter("model", feedbackData.deviceName)
			parameter("osversion", feedbackData.deviceVersion)
			parameter("email", feedbackData.deviceMail)
			parameter("appidentifier", feedbackData.appVersion)
			parameter("message", feedbackData.message)
			parameter("logs", feedbackData.logs)
		}
		return response
	}

}
