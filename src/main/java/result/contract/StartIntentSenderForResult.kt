package result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] whose input is an [IntentSenderRequest], passed as an extra of the
 * launching [Intent].
 */
class StartIntentSenderForResult :
    ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        // The request is attached as an extra under a fixed key, so any reader must use this same
        // action and key.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    /**
     * Every result code is passed through, including cancellation, so callers must check it
     * themselves.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
