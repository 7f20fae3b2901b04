/*
 * For kind 0, toggles select-all for the current group; any other kind passes imageView4 with
 * position 3 to onItemClick. The toggle takes the group from the view model's foldersState list at
 * the section index in the fragment arguments and flips its isAllSelected flag. Two maps keyed by
 * group id stay complementary: mediaByBucket holds the selected videos and bucketSelections the
 * unselected ones. After a toggle one of them holds every video except the first and the other is
 * cleared. The checkbox icon is then swapped through Coil, the delete count is updated and the
 * list is redrawn.
 */
package welterel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificWelteRelGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.ViewExtKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import media.model.MediaItem;
import media.model.MediaWithTitleModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SpecificGroupSelectClickListener implements View.OnClickListener {
   public final int kind;
   public final FragmentSpecificWelteRelGroupBinding binding;
   public final SpecificWelteRelGroupFragment fragment;

   public SpecificGroupSelectClickListener(SpecificWelteRelGroupFragment fragment, FragmentSpecificWelteRelGroupBinding binding, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         SpecificWelteRelGroupFragment fragment = this.fragment;
         FragmentSpecificWelteRelGroupBinding binding = this.binding;
         View loadingAnim = fragment.getBinding().loadingAnim;
         // Ignores taps while the loading animation is visible, so the selection maps are left
         // alone during that time.
         if (loadingAnim.getVisibility() != View.VISIBLE) {
            MaterialButton deleteBtn = fragment.getBinding().deleteBtn;
            // The delete button is made visible before either branch runs, and each branch then
            // sets its count.
            ViewExtKt.show(deleteBtn);
            MediaWithTitleModel group = fragment.getViewModel().foldersState.getValue().get(fragment.getArgs().getSelectedSectionIndex());
            // size includes the first video, which neither branch ever selects, so for a group of
            // 5 the select-all branch sets a count of size - 1 = 4.
            int size = group.mediaList.size();
            // Reads the flag before flipping it: a group that is already all selected gets
            // deselected, and any other group gets selected.
            if (group.isAllSelected) {
               // Deselect all: every video but the first goes to the unselected map
               WelteRelViewModel model = fragment.getViewModel();
               fragment.updateSelectionUi(true);
               int position = fragment.getArgs().getSelectedSectionIndex();
               // The flag is changed in place on the list element, and the adapter refresh at the
               // end makes the change visible.
               model.foldersState.getValue().get(position).isAllSelected = false;
               Set<MediaItem> selected = model.mediaByBucket.getValue().get(fragment.getArgs().getGroupTitleId());
               // The group may have no entry yet. When it has one, the set is cleared in place and
               // its key is kept.
               if (selected != null) {
                  selected.clear();
               }
               // subList(1, size) skips the first video, so a group of 3 puts videos 2 and 3 into
               // the unselected map. toMutableSet copies them, so later edits to the set leave
               // mediaList untouched.
               List<MediaItem> videos = model.foldersState.getValue().get(position).mediaList;
               ((Map<Long, Set<MediaItem>>) model.bucketSelections.getValue())
                       .put(fragment.getArgs().getGroupTitleId(), CollectionsKt.toMutableSet(videos.subList(1, videos.size())));
               ImageView checkBox = binding.checkBoxIv;
               Context context = checkBox.getContext();
               ImageLoader imageLoader = Coil.imageLoader(context);
               // ic_check_box stands for the deselected state here. Coil loads the resource id and
               // sets it on the checkbox asynchronously after enqueue.
               Integer drawable = R.drawable.ic_check_box;
               Context builderContext = checkBox.getContext();
               ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
               builder.data(drawable);
               builder.target(checkBox);
               imageLoader.enqueue(builder.build());
               // Nothing is selected after deselecting, so the count goes to 0.
               fragment.updateDeleteButton(0);
            } else {
               // Select all: every video but the first goes to the selected map
               fragment.updateDeleteButton(size - 1);
               WelteRelViewModel model = fragment.getViewModel();
               fragment.updateSelectionUi(false);
               int position = fragment.getArgs().getSelectedSectionIndex();
               model.foldersState.getValue().get(position).isAllSelected = true;
               Set<MediaItem> unselected = model.bucketSelections.getValue().get(fragment.getArgs().getGroupTitleId());
               // Clearing the unselected set keeps the two maps from listing the same video.
               if (unselected != null) {
                  unselected.clear();
               }
               // As in the deselect branch, the copy starts at the second video, so the first is
               // never marked for deletion.
               List<MediaItem> videos = model.foldersState.getValue().get(position).mediaList;
               ((Map<Long, Set<MediaItem>>) model.mediaByBucket.getValue())
                       .put(fragment.getArgs().getGroupTitleId(), CollectionsKt.toMutableSet(videos.subList(1, videos.size())));
               ImageView checkBox = binding.checkBoxIv;
               Context context = checkBox.getContext();
               ImageLoader imageLoader = Coil.imageLoader(context);
               // check_box_icon marks the all-selected state.
               Integer drawable = R.drawable.check_box_icon;
               Context builderContext = checkBox.getContext();
               ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
               builder.data(drawable);
               builder.target(checkBox);
               imageLoader.enqueue(builder.build());
            }
            // notifyDataSetChanged rebinds every row, because any video's checked state may have
            // changed.
            RecyclerView.Adapter<?> adapter = fragment.specificWelteRelGroupAdapter;
            adapter.notifyDataSetChanged();
         }
         break;
      }
      default: {
         ShapeableImageView imageView4 = this.binding.imageView4;
         this.fragment.onItemClick(imageView4, 3);
      }
      }

   }
}
