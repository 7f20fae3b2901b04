/*
 * Callback that receives a TaskImpl; ListenerRunner implements it to send outcomes to executors.
 */
package tasks;

public interface OnCompleteListener<ResultT> {
   void onComplete(TaskImpl taskImpl);
}
