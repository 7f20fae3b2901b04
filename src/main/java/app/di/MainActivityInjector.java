/*
 * Waits until the activity's context is available, then injects the held HiltMainActivity once
 * through MainActivityComponent; the activity must also be a MainActivity for the cast to succeed.
 */
package app.di;

import android.content.Context;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityInjector implements OnContextAvailableListener {

    public final HiltMainActivity activityHolder;

    public MainActivityInjector(HiltMainActivity activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltMainActivity activity = activityHolder;
        if (!activity.injected) {
            // Setting the flag before injecting makes any repeated callback skip injection.
            activity.injected = true;
            ((MainActivityComponent) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
