/*
 * Callback contract that receives the typed result of a task that succeeded.
 */
package tasks;

public interface OnSuccessListener<ResultT> {
   void onSuccess(ResultT result);
}
