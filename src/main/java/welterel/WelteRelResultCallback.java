/*
 * Receives the result of a request launched from the list screen, in a form chosen by the kind.
 * Kind 0 expects an ActivityResult and any other kind expects a Boolean. A success deletes
 * fragment.mediaItems, and anything else calls finishDeleting.
 */
package welterel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment;

public final class WelteRelResultCallback implements ActivityResultCallback<Object> {
   public final int kind;

   public final WelteRelListFragment fragment;

   public WelteRelResultCallback(WelteRelListFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch(this.kind) {
      case 0: {
         WelteRelListFragment fragment = this.fragment;
         ActivityResult activityResult = (ActivityResult) result;
         // -1 is Activity.RESULT_OK, so a null result, a cancel or any other code goes to
         // finishDeleting.
         if (activityResult != null && activityResult.getResultCode() == -1) {
            fragment.deleteMedia(fragment.mediaItems);
         } else {
            fragment.finishDeleting();
         }
         break;
      }
      default: {
         WelteRelListFragment fragment = this.fragment;
         // The unboxing cast means this kind must only be used with a launcher that delivers a
         // Boolean.
         boolean granted = (Boolean) result;
         if (granted) {
            fragment.deleteMedia(fragment.mediaItems);
         } else {
            fragment.finishDeleting();
         }
      }
      }

   }
}
