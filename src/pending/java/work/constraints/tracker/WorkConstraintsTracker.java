/*
 * Combines seven constraint controllers to decide whether a piece of work may run.
 * replaceWorkSpecs gives each controller the new work specs and hooks it to this tracker.
 * isWorkEligible asks the controllers whether any currently holds back a work id, and reset clears
 * their work ids. All three take the same lock, so a check never sees controllers half updated.
 */
package work.constraints.tracker;

import android.content.Context;

import app.future.ImageRequestExecutor;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.ConstraintController.ConstraintListener;
import constraints.MediaCountHelper;
import constraints.NetworkConnectedController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;

import model.WorkSpec;

import tasks.TaskExecutor;

public class WorkConstraintsTracker implements ConstraintListener {
    public static final String TAG = ImageRequestExecutor.createTag("WorkConstraintsTracker");
    public final WorkConstraintsCallback callback;
    public final ConstraintController[] controllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // Controllers receive the application context rather than whatever context the caller
        // passed.
        context = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController[]{
                new BatteryChargingController(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new MediaCountHelper(context, taskExecutor)
        };
        this.lock = new Object();
    }

    /**
     * Returns false at the first controller whose state is known, counts as constrained and tracks
     * this id; a null state never blocks. Example: if the network controller reports constrained
     * and lists id a, then a is not eligible and the blocking controller is logged.
     */
    public boolean isWorkEligible(String workId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                boolean constrained;
                if (controller.state != null && controller.isConstrained(controller.state)
                        && controller.workSpecIds.contains(workId)) {
                    constrained = true;
                } else {
                    constrained = false;
                }
                if (constrained) {
                    ImageRequestExecutor.getLogger().log(TAG, String.format("Work %s constrained by %s", workId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Works in three passes: detach every attached controller, hand the specs to all of them, then
     * reattach each with its current state, so updateWorkSpecs runs while no controller points at
     * this tracker.
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                if (controller.tracker != null) {
                    controller.tracker = null;
                    controller.updateTracker(null, controller.state);
                }
            }

            for (ConstraintController controller1 : this.controllers) {
                controller1.updateWorkSpecs(workSpecs);
            }

            for (ConstraintController controller2 : this.controllers) {
                if (controller2.tracker != this) {
                    controller2.tracker = this;
                    controller2.updateTracker(this, controller2.state);
                }
            }
        }
    }

    /**
     * Only controllers that held work ids are cleared and have their listener told; empty ones are
     * left alone and send no reset.
     */
    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.listener.onControllerReset(controller);
                }
            }

        }
    }
}
