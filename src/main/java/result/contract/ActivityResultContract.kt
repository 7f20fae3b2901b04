package result.contract

import android.content.Context
import android.content.Intent

/**
 * Contract used for launching an activity for a result.
 *
 * Each contract specifies an input type required to start the activity and the type of its final
 * parsed result.
 *
 * @param I type of the input required to launch.
 * @param O type of the result produced by this contract.
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Holds a result that is already known, so it can be returned without launching an activity.
     */
    class SynchronousResult<T>(val value: T)

    /**
     * Creates the intent to launch for the given [input].
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and result intent to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns null by default. Subclasses may override this to supply a result for the given input
     * directly.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? { return null }
}
