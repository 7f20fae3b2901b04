/*
 * Receives the result of a request launched from the group screen, in one of two forms chosen by
 * the kind. Kind 0 expects an ActivityResult and any other kind expects a Boolean. A success
 * deletes fragment.videos, the list stored when the delete dialog opened; any other outcome calls
 * finishDeleting.
 */
package welterel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment;

public final class SpecificGroupResultCallback implements ActivityResultCallback<Object> {
   public final int kind;

   public final SpecificWelteRelGroupFragment fragment;

   public SpecificGroupResultCallback(SpecificWelteRelGroupFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch(this.kind) {
      case 0: {
         SpecificWelteRelGroupFragment fragment = this.fragment;
         ActivityResult activityResult = (ActivityResult) result;
         // -1 is Activity.RESULT_OK. A null result or any other code, such as a cancel, takes the
         // finishDeleting path instead.
         if (activityResult != null && activityResult.getResultCode() == -1) {
            fragment.deleteVideos(fragment.videos);
         } else {
            fragment.finishDeleting();
         }
         break;
      }
      default: {
         SpecificWelteRelGroupFragment fragment = this.fragment;
         // The result is cast and unboxed, so this kind must only be registered with a launcher
         // that delivers a Boolean.
         boolean granted = (Boolean) result;
         if (granted) {
            fragment.deleteVideos(fragment.videos);
         } else {
            fragment.finishDeleting();
         }
      }
      }

   }
}
