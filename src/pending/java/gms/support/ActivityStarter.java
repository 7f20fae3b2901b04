/*
 * Holds an intent, activity and request code; a() starts the activity for a result with them.
 */
package gms.support;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

public final class ActivityStarter extends zag {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityStarter(Intent intent, Activity activity, int requestCode) {
        super();
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void a() {
        // A null intent makes the call do nothing; the activity is used only otherwise.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

}
