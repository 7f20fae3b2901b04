package app.network.feedback

/**
 * One feedback message with the device's details and, when the user attaches them, the app's logs.
 */
data class FeedbackData(
    val platformType: String,
    val deviceName: String,
    val deviceVersion: String,
    val deviceMail: String,
    val appVersion: String,
    val message: String,
    val logs: String,
)
