/*
 * Unchecked TaskException that carries a task's failure as its cause; TaskImpl.getResult throws
 * it.
 */
package tasks;

public class RuntimeExecutionException extends TaskException {
    public RuntimeExecutionException(Throwable th) {
        super(th);
    }
}
