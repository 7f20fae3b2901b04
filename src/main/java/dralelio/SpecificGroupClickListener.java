/*
 * Handles clicks on SpecificDraleLioGroupFragment's group screen. Kind 0 opens imageView2 with 1,
 * any kind above 1 opens imageView4 with 3, and kind 1 toggles whole-group selection. The toggle
 * flips the matching group's isAllSelected flag and empties that group's set in one view-model
 * map. It fills the other map with every item but the first, swaps the checkbox drawable through
 * Coil, updates the delete count and redraws the adapter.
 */
package dralelio;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificDraleLioGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.ViewExtKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import media.model.MediaItem;
import media.model.MediaWithTitleModel;

public final class SpecificGroupClickListener implements View.OnClickListener {
    // 0 and any value above 1 open an image, 1 toggles selecting the whole group
    public final int kind;
    public final FragmentSpecificDraleLioGroupBinding binding;
    public final SpecificDraleLioGroupFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isLoading;
        switch (this.kind) {
            case 0:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment = this.fragment;
                FragmentSpecificDraleLioGroupBinding fragmentSpecificDraleLioGroupBinding = this.binding;
                ShapeableImageView shapeableImageView = fragmentSpecificDraleLioGroupBinding.imageView2;
                specificDraleLioGroupFragment.onImageClick(shapeableImageView, 1);
                return;
            case 1:
                FragmentSpecificDraleLioGroupBinding fragmentSpecificDraleLioGroupBinding2 = this.binding;
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment2 = this.fragment;
                View view2 = fragmentSpecificDraleLioGroupBinding2.loadingAnim;
                // 0 is View.VISIBLE, so the toggle does nothing while the loading animation is
                // shown.
                if (view2.getVisibility() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                if (!isLoading) {
                    // The delete button is shown on every toggle, whether the group ends up
                    // selected or cleared.
                    MaterialButton materialButton = specificDraleLioGroupFragment2.getBinding().deleteBtn;
                    ViewExtKt.show(materialButton);
                    // The group shown on this screen is read through the section index in the
                    // navigation args, and size counts all its items.
                    MediaWithTitleModel group = specificDraleLioGroupFragment2.getViewModel().visibleItems.getValue().get(specificDraleLioGroupFragment2.getArgs().getSelectedSectionIndex());
                    int size = group.mediaList.size();
                    // A group that is already fully selected is cleared; otherwise every item
                    // except the first becomes selected.
                    if (group.isAllSelected) {
                        DraleLioViewModel viewModel = specificDraleLioGroupFragment2.getViewModel();
                        specificDraleLioGroupFragment2.updateSelectionUi(true);
                        // Linear search for the group whose title equals titleGroupId as a string.
                        // The group must be present, because otherwise index stays -1 and the get
                        // below throws.
                        int index = 0;
                        Iterator it = viewModel.visibleItems.getValue().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            } else if (java.util.Objects.equals(((MediaWithTitleModel) it.next()).title, String.valueOf(specificDraleLioGroupFragment2.getArgs().getTitleGroupId()))) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        viewModel.visibleItems.getValue().get(index).isAllSelected = false;
                        // titleGroupId, boxed as a Long, keys both maps. The existing set is
                        // emptied in place rather than its key removed.
                        Set<MediaItem> set = viewModel.duplicateGroups.getValue().get(Long.valueOf(specificDraleLioGroupFragment2.getArgs().getTitleGroupId()));
                        if (set != null) {
                            set.clear();
                        }
                        // subList(1, size) leaves out the first item, so a group of 4 stores items
                        // 2 to 4. toMutableSet copies them into a new set. The list must hold at
                        // least one item, or subList throws.
                        List<MediaItem> mediaList = viewModel.visibleItems.getValue().get(index).mediaList;
                        ((Map<Long, Set<MediaItem>>) viewModel.mediaGroups.getValue()).put(Long.valueOf(specificDraleLioGroupFragment2.getArgs().getTitleGroupId()), CollectionsKt.toMutableSet(mediaList.subList(1, mediaList.size())));
                        ImageView imageView = fragmentSpecificDraleLioGroupBinding2.checkBoxIv;
                        Context loaderContext = imageView.getContext();
                        // Coil's shared loader puts the drawable resource into the checkbox.
                        // enqueue is asynchronous, so the icon changes after onClick returns.
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(loaderContext);
                        int drawableRes = R.drawable.ic_check_box;
                        Context context = imageView.getContext();
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
                        requestBuilder.data(Integer.valueOf(drawableRes));
                        requestBuilder.target(imageView);
                        imageLoader.enqueue(requestBuilder.build());
                        // Clearing the group leaves 0 selected items for the delete button.
                        specificDraleLioGroupFragment2.updateDeleteButton(0);
                    } else {
                        // Selecting a whole group counts size - 1, matching the stored set that
                        // leaves out the first item; a group of 5 gives 4.
                        specificDraleLioGroupFragment2.updateDeleteButton(size - 1);
                        DraleLioViewModel viewModel2 = specificDraleLioGroupFragment2.getViewModel();
                        specificDraleLioGroupFragment2.updateSelectionUi(false);
                        int index2 = 0;
                        Iterator it2 = viewModel2.visibleItems.getValue().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                index2 = -1;
                                break;
                            } else if (java.util.Objects.equals(((MediaWithTitleModel) it2.next()).title, String.valueOf(specificDraleLioGroupFragment2.getArgs().getTitleGroupId()))) {
                                break;
                            } else {
                                index2++;
                            }
                        }
                        // Mirrors the branch above: the flag becomes true, the mediaGroups entry
                        // is emptied, and duplicateGroups gets every item but the first.
                        viewModel2.visibleItems.getValue().get(index2).isAllSelected = true;
                        Set<MediaItem> set2 = viewModel2.mediaGroups.getValue().get(Long.valueOf(specificDraleLioGroupFragment2.getArgs().getTitleGroupId()));
                        if (set2 != null) {
                            set2.clear();
                        }
                        List<MediaItem> mediaList2 = viewModel2.visibleItems.getValue().get(index2).mediaList;
                        ((Map<Long, Set<MediaItem>>) viewModel2.duplicateGroups.getValue()).put(Long.valueOf(specificDraleLioGroupFragment2.getArgs().getTitleGroupId()), CollectionsKt.toMutableSet(mediaList2.subList(1, mediaList2.size())));
                        ImageView imageView2 = fragmentSpecificDraleLioGroupBinding2.checkBoxIv;
                        Context loaderContext2 = imageView2.getContext();
                        coil.ImageLoader imageLoader2 = coil.Coil.imageLoader(loaderContext2);
                        // The selected state loads check_box_icon, while the cleared branch loads
                        // ic_check_box.
                        int drawableRes2 = R.drawable.check_box_icon;
                        Context context2 = imageView2.getContext();
                        coil.request.ImageRequest.Builder requestBuilder2 = new coil.request.ImageRequest.Builder(context2);
                        requestBuilder2.data(Integer.valueOf(drawableRes2));
                        requestBuilder2.target(imageView2);
                        imageLoader2.enqueue(requestBuilder2.build());
                    }
                    // notifyDataSetChanged rebinds every row so each item reflects the new
                    // selection. Nothing is redrawn while the adapter field is null.
                    RecyclerView.Adapter adapter = specificDraleLioGroupFragment2.specificDraleLioGroupAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment3 = this.fragment;
                FragmentSpecificDraleLioGroupBinding fragmentSpecificDraleLioGroupBinding3 = this.binding;
                ShapeableImageView shapeableImageView2 = fragmentSpecificDraleLioGroupBinding3.imageView4;
                specificDraleLioGroupFragment3.onImageClick(shapeableImageView2, 3);
                return;
        }
    }

    public SpecificGroupClickListener(SpecificDraleLioGroupFragment fragment, FragmentSpecificDraleLioGroupBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * This two-argument form always builds the toggle listener, kind 1.
     */
    public SpecificGroupClickListener(FragmentSpecificDraleLioGroupBinding binding, SpecificDraleLioGroupFragment fragment) {
        this.kind = 1;
        this.binding = binding;
        this.fragment = fragment;
    }
}
