/*
 * Activity-result callback that either completes or abandons a pending note deletion on the
 * fragment, using the items stored in itemsToDelete.
 */
package app.notes.coroutines;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NotesResultCallback implements ActivityResultCallback {
    public final int variant;
    public final NotesFragment fragment;

    public NotesResultCallback(NotesFragment notesFragment, int variant) {
        this.variant = variant;
        this.fragment = notesFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int variant = this.variant;
        // Variant 0 receives an activity result, any other a granted flag.
        if (variant != 0) {
            NotesFragment notesFragment = this.fragment;
            // Unboxing assumes the result is a Boolean; anything else throws ClassCastException.
            boolean booleanValue = ((Boolean) obj).booleanValue();
            Intrinsics.checkNotNullParameter(notesFragment, "this$0");
            if (booleanValue) {
                // Deletes the items stored in itemsToDelete, which the delete button sets before
                // opening the confirmation dialog.
                notesFragment.deleteMediaNow(notesFragment.itemsToDelete);
                return;
            } else {
                notesFragment.hideDeletingState();
                return;
            }
        }
        NotesFragment notesFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(notesFragment, "this$0");
        // -1 is Activity.RESULT_OK. A null result or any other code, such as cancellation (0),
        // hides the deleting state instead of deleting.
        if (result == null || result.getResultCode() != -1) {
            notesFragment.hideDeletingState();
        } else {
            notesFragment.deleteMediaNow(notesFragment.itemsToDelete);
        }
    }
}
