/*
 * Routes every log call to one of Timber's four levels, d, i, w and e. A Throwable goes to
 * Timber's throwable overload, which keeps the stack trace; any other value is logged as its
 * toString.
 */
package logging

import timber.log.Timber

/**
 * The app's one logging facade, with Timber underneath. Callers reach it under several member names
 * (`forest`, `logger`, `logWriter` are the facade itself), and a few import it as `DebugLog`.
 */
object AppLog {
    @JvmField val forest = this
    @JvmField val logger = this
    @JvmField val logWriter = this

    /**
     * A null message becomes the text "null" through Kotlin's nullable toString instead of
     * throwing.
     */
    @JvmStatic fun d(message: Any?) = if (message is Throwable) Timber.d(message) else Timber.d(message.toString())
    @JvmStatic fun i(message: Any?) = if (message is Throwable) Timber.i(message) else Timber.i(message.toString())
    @JvmStatic fun w(message: Any?) = if (message is Throwable) Timber.w(message) else Timber.w(message.toString())
    @JvmStatic fun e(message: Any?) = if (message is Throwable) Timber.e(message) else Timber.e(message.toString())

    fun debug(message: Any?) = d(message)
    fun info(message: Any?) = i(message)
    fun warn(message: Any?) = w(message)
    fun error(message: Any?) = e(message)
    fun log(message: Any?) = d(message)
    fun write(message: Any?) = d(message)
    fun message(message: Any?) = d(message)
    fun logMessage(message: Any?) = d(message)
    fun logToFile(message: Any?) = d(message)
    fun logException(error: Any?) = e(error)
    fun logError(error: Any?) = e(error)
}
