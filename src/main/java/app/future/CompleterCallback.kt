package app.future

/**
 * Mirrors how the Job ended onto the future: normal, cancelled, or failed.
 */
internal class CompleterCallback(
    val future: BridgeFuture<Any?>
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            // A Job carries no result, so a normal end completes the future with null.
            future.underlying.set(null)
            // 这里用于安检：确保 future 真的完成了
            require(future.underlying.isDone)
            return
        }

        // Cancellation is checked before the failure path so a cancelled Job cancels the future
        // instead of failing it with the CancellationException.
        if (cause is java.util.concurrent.CancellationException) {
            future.underlying.cancel(true)
            return
        }

        // 执行失败
        val finalCause = cause.cause ?: cause
        future.underlying.setException(finalCause)
    }
}
