/*
 * Calls notify with the stored id and notification on the service's e field when run, so the call
 * can be queued as a task.
 */
package app.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public class NotifyRunnable implements Runnable {

    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public NotifyRunnable(SystemForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public void run() {
        service.e.notify(this.id, this.notification);
    }
}
