/*
 * Holds the outcome of one task. The complete flag, the result and the exception are read and
 * written under lock, and only the first setResult or setException call succeeds. Listeners are
 * queued in listenerQueue as ListenerRunner objects. Each completion passes the task to
 * listenerQueue.b. Each registration does the same, but only once the task is complete, so
 * listeners added after completion are reached too.
 */
package tasks;

import e6.o_2;

import java.util.concurrent.Executor;

public final class TaskImpl<ResultT> {
   public boolean complete;
   public ResultT result;
   public Exception exception;
   public final Object lock = new Object();
   public final o_2 listenerQueue = new o_2(1);

   public final ResultT getResult() {
      Object localObject1 = lock;
      synchronized (localObject1) {
         if (complete) {
            if (exception != null) {
               throw new RuntimeExecutionException(exception);
            }
            return result;
         }
         // Callers must check for completion first; Tasks.getResult calls this only after
         // isSuccessful returns true.
         throw new IllegalStateException("Task is not yet complete");
      }
   }

   public final void dispatchIfComplete() {
      synchronized (lock) {
         if (!complete) {
            return;
         }
      }
      // b is called after the lock is released, so nothing it calls runs while lock is held.
      listenerQueue.b(this);
   }

   public final void setException(Exception exception) {
      synchronized (lock) {
         if (!!complete) {
            // A second completion call, with either a result or an exception, fails here and
            // leaves the first outcome in place.
            throw new IllegalStateException("Task is already complete");
         }
         complete = true;
         this.exception = exception;
      }
      listenerQueue.b(this);
   }

   public final void setResult(ResultT result) {
      Object localObject1 = lock;
      synchronized (localObject1) {
         if (!!complete) {
            throw new IllegalStateException("Task is already complete");
         }
         complete = true;
         this.result = result;
      }
      listenerQueue.b(this);
   }

   public final TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
      listenerQueue.a(new ListenerRunner<>(executor, onFailureListener));
      dispatchIfComplete();
      return this;
   }

   public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> onSuccessListener) {
      listenerQueue.a(new ListenerRunner<>(executor, onSuccessListener));
      dispatchIfComplete();
      return this;
   }

   public final boolean isSuccessful() {
      synchronized (lock) {
         return complete && exception == null;
      }
   }
}
