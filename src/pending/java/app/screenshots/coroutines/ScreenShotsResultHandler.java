package app.screenshots.coroutines;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;

public final class ScreenShotsResultHandler implements androidx.activity.result.b_2 {
    // 0: handles an activity result; 1: handles a granted/denied flag.
    public final int mode;
    public final ScreenShotsListFragment fragment;

    public ScreenShotsResultHandler(ScreenShotsListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        switch (mode) {
            case 0: {
                ScreenShotsListFragment owner = this.fragment;
                androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
                ud.i_2[] delegatedProperties = ScreenShotsListFragment.$$delegatedProperties;
                r5.p_2.j(owner, "this$0");
                // Deletion goes ahead only when a equals -1; a null result or any other value
                // calls onDeleteDenied.
                if (activityResult == null || activityResult.a != -1) {
                    owner.onDeleteDenied();
                } else {
                    // Deletes the snapshot stored when the confirmation dialog was opened.
                    owner.deleteItems(owner.pendingDeletion);
                }
                return;
            }
            default: {
                ScreenShotsListFragment owner = this.fragment;
                // Unboxing throws NullPointerException if obj is null.
                boolean granted = (Boolean) obj;
                ud.i_2[] delegatedProperties = ScreenShotsListFragment.$$delegatedProperties;
                r5.p_2.j(owner, "this$0");
                if (granted) {
                    owner.deleteItems(owner.pendingDeletion);
                } else {
                    owner.onDeleteDenied();
                }
                return;
            }
        }
    }
}
