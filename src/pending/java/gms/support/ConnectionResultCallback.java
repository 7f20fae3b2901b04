/*
 * Turns an error code and optional extras into a failure report: a() maps the code to a
 * ConnectionResult for the subclass's onConnectionFailed, consulting canResolve when the code is
 * zero.
 */
package gms.support;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;

public abstract class ConnectionResultCallback extends zzc {
    public final int errorCode;
    public final Bundle extras;
    public final BaseGmsClient client;

    public ConnectionResultCallback(BaseGmsClient client, int errorCode, Bundle extras) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    public abstract void onConnectionFailed(ConnectionResult result);

    @Override
    public final void b() {

    }

    @Override
    public final void a(Object o) {
        // Code zero reports nothing when canResolve is true; otherwise it reports result code 8
        // with no pending intent.
        if (errorCode == 0) {
            if (!this.canResolve()) {
                this.client.q(1, null);
                this.onConnectionFailed(new ConnectionResult(8, null));
            }
            return;
        }
        this.client.q(1, null);

        PendingIntent pendingIntent = null;
        // Extras may be null; then, or when the key is missing, the result carries no pending
        // intent.
        if (this.extras != null) {
            pendingIntent = (PendingIntent) this.extras.getParcelable("pendingIntent");
        }
        this.onConnectionFailed(new ConnectionResult(this.errorCode, pendingIntent));
    }

    public abstract boolean canResolve();
}
