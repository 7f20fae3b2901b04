/*
 * Adapts a Callable to AbstractFutureTask. compute() runs the callable, and its result or thrown
 * exception is forwarded into the wrapped SettableFuture, whose state also answers isDone().
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask extends AbstractFutureTask {

    public final Callable callable;
    public final SettableFuture future;

    /**
     * Only the callable is null-checked; a null future fails with NullPointerException on first
     * use.
     */
    public CallableTask(SettableFuture future, Callable callable) {
        super();
        this.future = future;
        Objects.requireNonNull(callable);
        this.callable = callable;
    }

    @Override
    public final Object compute() throws Exception {
        return callable.call();
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final void setResult(Object result) {
        future.set(result);
    }

    @Override
    public final void setException(Throwable t) {
        future.setException(t);
    }

    @Override
    public final String describe() {
        return callable.toString();
    }

}
