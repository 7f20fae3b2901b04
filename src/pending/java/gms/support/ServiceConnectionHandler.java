/*
 * Handles two message kinds for a supervisor's shared connection map, always under that map's
 * lock: 0 drops an entry whose client set is empty, unbinding it first if bound, and 1 reports an
 * entry still in state 3 as disconnected after logging. Other codes return false so the Handler's
 * own handleMessage gets them.
 */
package gms.support;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.internal.zzn;

import java.util.Objects;

public final class ServiceConnectionHandler implements Handler.Callback {
    public final ServiceSupervisor supervisor;

    public ServiceConnectionHandler(ServiceSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            case 0:
                synchronized (supervisor.connections) {
                    zzn key = (zzn) message.obj;
                    MediaCountHelper connection = supervisor.connections.get(key);
                    // An entry that still has clients, or no entry at all, is left in place; the
                    // message is still consumed.
                    if (connection != null && connection.clients.isEmpty()) {
                        if (connection.bound) {
                            // Cancels any pending message 1 for this entry's key, so the later
                            // timeout check can't act on a connection being released.
                            connection.supervisor.handler.removeMessages(1, connection.key);
                            ServiceSupervisor supervisor = connection.supervisor;
                            supervisor.tracker.c(supervisor.context, connection);
                            connection.bound = false;
                            connection.state = 2;
                        }
                        // Removed whether or not it was bound.
                        supervisor.connections.remove(key);
                    }
                    return true;
                }
            case 1:
                synchronized (supervisor.connections) {
                    zzn key = (zzn) message.obj;
                    MediaCountHelper connectionStatus = supervisor.connections.get(key);
                    // Only state 3 counts; an entry in any other state, or a missing one, is
                    // ignored.
                    if (connectionStatus != null && connectionStatus.state == 3) {
                        String valueOf = String.valueOf(key);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 47);
                        sb.append("Timeout waiting for ServiceConnection callback ");
                        sb.append(valueOf);
                        // The new exception only supplies a stack trace for the log.
                        Exception exception = new Exception();
                        Log.e("GmsClientSupervisor", sb.toString(), exception);
                        ComponentName name = connectionStatus.componentName;
                        if (name == null) {
                            Objects.requireNonNull(key);
                            name = null;
                        }
                        // Without a stored component name, one is built from key.b with class name
                        // "unknown"; a null key.b throws here.
                        if (name == null) {
                            String b = key.b;
                            Objects.requireNonNull(b, "null reference");
                            name = new ComponentName(b, "unknown");
                        }
                        connectionStatus.onServiceDisconnected(name);
                    }
                    return true;
                }
            default:
                return false;
        }
    }
}
