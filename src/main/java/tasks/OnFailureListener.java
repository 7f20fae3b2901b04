/*
 * Callback contract that receives the Exception of a task that did not succeed.
 */
package tasks;

public interface OnFailureListener {
   void onFailure(Exception e);
}
