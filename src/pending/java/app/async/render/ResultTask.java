/*
 * Runs a callable that produces a TaskResult, either on the calling thread or on a shared thread
 * pool, and stores that result exactly once. Storing the result posts a ResultDispatcher to the
 * main thread. A listener added after the result is set is also called right away with the value
 * or the exception. Listeners sit in insertion-ordered sets, so each listener object is kept once
 * and in the order it was added.
 */
package app.async.render;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ResultTask<T> {
    /**
     * Static and shared by every task, so threads are created on demand and idle ones are reused.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    public final Set<ResultCallback<T>> successListeners = new LinkedHashSet<>(1);
    public final Set<ResultCallback<Throwable>> failureListeners = new LinkedHashSet<>(1);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile so that a result set on a pool thread is visible to listener registration on other
     * threads.
     */
    public volatile TaskResult<T> result = null;

    public ResultTask(Callable<TaskResult<T>> callable, boolean runSynchronously) {
        // On the synchronous path any Throwable, Errors included, is stored as a failed TaskResult
        // instead of escaping the constructor.
        if (runSynchronously) {
            try {
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new TaskResult<>(e));
            }
        } else {
            executor.execute(new CallableFutureTask(callable));
        }
    }

    public synchronized ResultTask<T> addFailureListener(ResultCallback<Throwable> listener) {
        // The listener is still added to the set after the immediate call, so it stays registered.
        if (result != null && result.exception != null) {
            // The task has already failed. Notify immediately;
            listener.onResult(result.exception);
        }
        failureListeners.add(listener);
        return this;
    }

    public synchronized ResultTask<T> addSuccessListener(ResultCallback<T> listener) {
        if (result != null && result.value != null) {
            // The task has already completed. Notify immediately.
            listener.onResult(result.value);
        }
        successListeners.add(listener);
        return this;
    }

    /**
     * A second call throws IllegalStateException, so only one of the constructor path and the done
     * path may set the result.
     */
    public final void setResult(TaskResult<T> result) {
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }

        this.result = result;
        mainHandler.post(new ResultDispatcher(this));
    }

    public class CallableFutureTask extends FutureTask<TaskResult<T>> {

        public CallableFutureTask(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled future has no result to report, so nothing is stored.
            if (isCancelled()) {
                return;
            }
            try {
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                setResult(new TaskResult<>(e));
            }
        }
    }
}
