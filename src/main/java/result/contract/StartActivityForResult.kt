package result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] used for starting an activity for result where the input is the
 * entire launching [Intent].
 */
class StartActivityForResult :
    ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The caller's intent is launched as given, with no changes.
     */
    override fun createIntent(context: Context, input: Intent) = input

    /**
     * The result code is not checked, and the returned intent may be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
