/*
 * Shared executors, including a DirectExecutor that runs listener work inline on the caller.
 */
package tasks;

import j7.p_2;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor backgroundExecutor = new p_2(3);
    public static final Executor directExecutor = new DirectExecutor();
}
