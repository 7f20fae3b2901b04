/*
 * Receives activity results for the fragment and either deletes the photos stored in
 * photosToDelete or hides the loading indicator. Index 0 expects an ActivityResult and treats
 * result code -1 (Activity.RESULT_OK) as success; any other index expects a Boolean.
 */
package ui.drasavan.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;

public final class ResultHandler implements ActivityResultCallback<Object> {
    public final int index;
    public final SpecificRelatedPhotosGroupFragment fragment;

    public ResultHandler(SpecificRelatedPhotosGroupFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {

        switch (index) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;

                // A null result or any other code, such as a cancel, only hides loading.
                if (activityResult != null && activityResult.getResultCode() == -1) {
                    // Deletes the list last stored in photosToDelete, which
                    // RelatedPhotosGroupActionListener sets when it opens the delete dialog.
                    fragment.deleteItems(fragment.photosToDelete);
                } else {
                    fragment.hideLoading();
                }
                break;
            default:
                // The cast and unboxing need a non-null Boolean result.
                boolean success = (Boolean) result;

                if (success) {
                    fragment.deleteItems(fragment.photosToDelete);
                } else {
                    fragment.hideLoading();
                }
        }
    }
}
