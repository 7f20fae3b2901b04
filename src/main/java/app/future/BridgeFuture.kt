/*
 * Exposes a coroutine Job as a ListenableFuture; every future call is delegated to a
 * SettableFuture that CompleterCallback settles when the Job completes.
 */
package app.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

internal class BridgeFuture<R>(
    private val source: Job,
    val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {

    init {
        // source 结束时，把结果同步到 underlying
        source.invokeOnCompletion(CompleterCallback(this as BridgeFuture<Any?>))
    }
}
