/*
 * Starts the held intent for a result through a lifecycle fragment when a() runs; the request code
 * is always 2.
 */
package gms.support;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

public final class FragmentStarter extends zag {
    public final Intent intent;
    public final LifecycleFragment fragment;

    public FragmentStarter(Intent intent, LifecycleFragment fragment) {
        super();
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        // With a null intent nothing is started.
        if (intent != null) {
            fragment.startActivityForResult(intent, 2);
        }
    }
}
