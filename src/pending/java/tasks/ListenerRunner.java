/*
 * Turns a success or failure listener into an OnCompleteListener. The failure constructor sets
 * mode 0 and the success constructor sets mode 1. On completion, when the task's outcome matches
 * that kind, it submits an ft or vn built from itself and the task to the stored executor, so that
 * executor decides the listener's thread.
 */
package tasks;

import java.util.concurrent.Executor;

import app.core.ft;
import app.core.vn;

public final class ListenerRunner<ResultT> implements OnCompleteListener<ResultT> {
   public final int mode;
   public final Object lock;
   public final Executor executor;
   public final Object listener;

   public ListenerRunner(Executor executor, OnFailureListener onFailureListener) {
      this.mode = 0;
      this.lock = new Object();
      this.executor = executor;
      this.listener = onFailureListener;
   }

   public ListenerRunner(Executor executor, OnSuccessListener onSuccessListener) {
      this.mode = 1;
      this.lock = new Object();
      this.executor = executor;
      this.listener = onSuccessListener;
   }

   @Override
   public final void onComplete(TaskImpl taskImpl) {
      switch (this.mode) {
         case 0:
            // isSuccessful is also false for a task that is not yet complete, so this branch
            // counts that state as failure and depends on being called only after completion.
            if (!taskImpl.isSuccessful()) {
               synchronized (this.lock) {
                  if (this.listener == null) {
                     return;
                  }
               }
               this.executor.execute(new ft<>(this, taskImpl));
            }
            return;
         default:
            if (!taskImpl.isSuccessful()) {
               return;
            }
            synchronized (this.lock) {
               if (this.listener == null) {
                  return;
               }
            }
            this.executor.execute(new vn(this, taskImpl));
            return;
      }
   }
}
