/*
 * Calls cancel with the stored id on the service's e field when run, so the cancellation can be
 * queued as a task.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public class CancelNotificationRunnable implements Runnable {

    public final SystemForegroundService service;
    public final int id;

    public CancelNotificationRunnable(SystemForegroundService service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public void run() {
        service.e.cancel(id);
    }
}
