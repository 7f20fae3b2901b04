/*
 * Handles taps on the similar-photos group screen, choosing the action from the index given at
 * construction. Index 0 toggles selection of the first image view, 2 the third, and any other
 * value except 1 the fifth. Index 1 toggles the whole group. It reads the group's entry from the
 * view model's mediaList and flips it according to the entry's isAllSelected flag. Deselecting
 * clears the group's set in selectedMediaMap and subtracts its size from selectionCount. Selecting
 * replaces that set with every item of the group and adds only the newly selected items. Both
 * paths update the warning icon, the checkbox image and the delete button text, then refresh the
 * adapter.
 */
package app.ui.observers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificSimilarPhotosGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.ViewExtKt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.AppLog;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import media.model.MediaItem;
import media.model.MediaWithTitleModel;

public final class SelectionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0, 2 and other values pick image positions 0, 2 and 4, and 1
     * is the group toggle.
     */
    public final int index;

    public final FragmentSpecificSimilarPhotosGroupBinding binding;
    public final SpecificSimilarPhotosGroupFragment fragment;

    /**
     * This constructor always builds the group toggle, with the index fixed at 1.
     */
    public SelectionClickListener(FragmentSpecificSimilarPhotosGroupBinding fragmentSpecificSimilarPhotosGroupBinding, SpecificSimilarPhotosGroupFragment specificSimilarPhotosGroupFragment) {
        this.index = 1;
        this.binding = fragmentSpecificSimilarPhotosGroupBinding;
        this.fragment = specificSimilarPhotosGroupFragment;
    }


    /**
     * General constructor; the index chooses which image position or action the tap handles.
     */
    public SelectionClickListener(SpecificSimilarPhotosGroupFragment specificSimilarPhotosGroupFragment, FragmentSpecificSimilarPhotosGroupBinding fragmentSpecificSimilarPhotosGroupBinding, int i) {
        this.index = i;
        this.fragment = specificSimilarPhotosGroupFragment;
        this.binding = fragmentSpecificSimilarPhotosGroupBinding;
    }


    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SpecificSimilarPhotosGroupFragment fragment = this.fragment;
                FragmentSpecificSimilarPhotosGroupBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ShapeableImageView imageView1 = binding.imageView1;
                Intrinsics.checkNotNullExpressionValue(imageView1, "imageView1");
                // Position 0 pairs with the first image view. Positions 2 and 4 follow the same
                // pattern below, and positions 1 and 3 are handled by ActionClickListener.
                fragment.toggleImageSelection(imageView1, 0);
                return;
            case 1:
                FragmentSpecificSimilarPhotosGroupBinding binding2 = this.binding;
                SpecificSimilarPhotosGroupFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(binding2, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                View loadingAnim = binding2.loadingAnim;
                Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");

                // While the loading animation shows, the tap is ignored and reaches the final
                // return.
                if (loadingAnim.getVisibility() != View.VISIBLE) {
                    MaterialButton deleteBtn = fragment2.getBinding().deleteBtn;
                    Intrinsics.checkNotNullExpressionValue(deleteBtn, "binding.deleteBtn");
                    // The delete button is shown on both paths, even if the group lookup below
                    // then ends the tap.
                    ViewExtKt.show(deleteBtn);
                    List<MediaWithTitleModel> value = fragment2.getViewModel().mediaList.getValue();
                    // The group is found here by the nav-arg section index, which must be a valid
                    // position in mediaList. This lookup is outside the try, so a bad index throws
                    // out of onClick.
                    MediaWithTitleModel mediaWithTitleModel = value == null ? null : value.get(fragment2.getNavArgs().getSelectedSectionIndex());
                    // With no list or no entry, the tap ends after the delete button has been
                    // shown.
                    if (mediaWithTitleModel == null) {
                        return;
                    }
                    // The group's item count is used only by the select-all branch, for its first
                    // button text.
                    int size = mediaWithTitleModel.mediaList.size();
                    // isAllSelected sets the direction: true means this tap clears the group,
                    // false means it selects every item.
                    if (mediaWithTitleModel.isAllSelected) {
                        SimilarImagesViewModel similarImagesViewModel = fragment2.getViewModel();
                        // Any exception here is logged and the rest of the try is skipped. The
                        // checkbox and button updates after the catch still run.
                        try {
                            ImageView warningIv = fragment2.getBinding().warningIv;
                            Intrinsics.checkNotNullExpressionValue(warningIv, "binding.warningIv");
                            ViewExtKt.hide(warningIv);
                            fragment2.changeAllSelectionUi(true);
                            List<MediaWithTitleModel> value2 = similarImagesViewModel.mediaList.getValue();
                            // Finds the group's position by comparing each entry's title with the
                            // group id as a string; i2 stays -1 if no title matches.
                            int i2 = -1;
                            if (value2 != null) {
                                Iterator<MediaWithTitleModel> it = value2.iterator();
                                int i3 = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    if (Intrinsics.areEqual(it.next().title, String.valueOf(fragment2.getNavArgs().getTitleGroupId()))) {
                                        i2 = i3;
                                        break;
                                    }
                                    i3++;
                                }
                            }

                            List<MediaWithTitleModel> value3 = similarImagesViewModel.mediaList.getValue();
                            // If no title matched, get(-1) throws. The catch then skips the flag
                            // reset, the clearing of the set and the count change, but the warning
                            // icon is already hidden.
                            MediaWithTitleModel mediaWithTitleModel2 = value3 == null ? null : value3.get(i2);
                            if (mediaWithTitleModel2 != null) {
                                mediaWithTitleModel2.isAllSelected = false;
                            }
                            Set<MediaItem> set = similarImagesViewModel.selectedMediaMap.getValue().get(fragment2.getNavArgs().getTitleGroupId());
                            // The size is read before clear(), so the count below can subtract the
                            // items that were selected; read after clearing, it would be 0.
                            int size2 = set == null ? 0 : set.size();
                            Set<MediaItem> set2 = similarImagesViewModel.selectedMediaMap.getValue().get(fragment2.getNavArgs().getTitleGroupId());
                            if (set2 != null) {
                                set2.clear();
                            }
                            // Loads the ic_check_box drawable into the checkbox through Coil;
                            // enqueue runs the request asynchronously.
                            ImageView checkBoxIv = fragment2.getBinding().checkBoxIv;
                            Intrinsics.checkNotNullExpressionValue(checkBoxIv, "binding.checkBoxIv");
                            ImageLoader imageLoader = Coil.imageLoader(checkBoxIv.getContext());
                            Integer valueOf = Integer.valueOf(R.drawable.ic_check_box);
                            Context context = checkBoxIv.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
                            imageRequestBuilder.data(valueOf);
                            imageRequestBuilder.target(checkBoxIv);
                            imageLoader.enqueue(imageRequestBuilder.build());
                            fragment2.updateDeleteButtonText(0);
                            kotlinx.coroutines.flow.MutableStateFlow<Integer> stateFlow = similarImagesViewModel.selectionCount;
                            // Example: a count of 9 with 3 items selected in this group gives 9 -
                            // 3 = 6.
                            stateFlow.setValue(Integer.valueOf(stateFlow.getValue().intValue() - size2));
                        } catch (Exception e) {
                            AppLog.logger.d(e);
                        }
                        // The same drawable is loaded again through the listener's own binding, so
                        // the checkbox changes even when the try stopped early.
                        ImageView checkBoxIv2 = binding2.checkBoxIv;
                        Intrinsics.checkNotNullExpressionValue(checkBoxIv2, "checkBoxIv");
                        ImageLoader imageLoader2 = Coil.imageLoader(checkBoxIv2.getContext());
                        Integer num = R.drawable.ic_check_box;
                        Context context2 = checkBoxIv2.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "context");
                        ImageRequest.Builder imageRequestBuilderBuild = new ImageRequest.Builder(context2);
                        imageRequestBuilderBuild.data(num);
                        imageRequestBuilderBuild.target(checkBoxIv2);
                        imageLoader2.enqueue(imageRequestBuilderBuild.build());
                        // Called again so the button reads 0 even if the try threw before its own
                        // call.
                        fragment2.updateDeleteButtonText(0);
                    } else { // All not selected. select all of them
                        // Sets the text to size - 1 first; the call inside the try replaces it
                        // with the full list size when the try gets that far. Example: 5 items
                        // show 4 here, then 5.
                        fragment2.updateDeleteButtonText(size - 1);
                        SimilarImagesViewModel similarImagesViewModel2 = fragment2.getViewModel();
                        try {
                            ImageView warningIv2 = fragment2.getBinding().warningIv;
                            Intrinsics.checkNotNullExpressionValue(warningIv2, "binding.warningIv");
                            ViewExtKt.show(warningIv2);
                            fragment2.changeAllSelectionUi(false);
                            List<MediaWithTitleModel> value5 = similarImagesViewModel2.mediaList.getValue();
                            // Same title search as the deselect path; i4 stays -1 when no title
                            // matches, and get(-1) below then throws into the catch.
                            int i4 = -1;
                            if (value5 != null) {
                                Iterator<MediaWithTitleModel> it2 = value5.iterator();
                                int i5 = 0;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    }
                                    if (Intrinsics.areEqual(it2.next().title, String.valueOf(fragment2.getNavArgs().getTitleGroupId()))) {
                                        i4 = i5;
                                        break;
                                    }
                                    i5++;
                                }
                            }
                            List<MediaWithTitleModel> value6 = similarImagesViewModel2.mediaList.getValue();
                            MediaWithTitleModel mediaWithTitleModel3 = value6 == null ? null : value6.get(i4);
                            if (mediaWithTitleModel3 != null) {
                                mediaWithTitleModel3.isAllSelected = true;
                            }
                            List<MediaWithTitleModel> value7 = similarImagesViewModel2.mediaList.getValue();
                            MediaWithTitleModel mediaWithTitleModel4 = value7 == null ? null : value7.get(i4);
                            List<MediaItem> list = mediaWithTitleModel4 == null ? null : mediaWithTitleModel4.mediaList;
                            if (list == null) {
                                // A missing list or entry leaves an empty list, so the group's set
                                // becomes empty and the count does not change.
                                list = (List) EmptyList.INSTANCE;
                            }
                            Set<MediaItem> set3 = similarImagesViewModel2.selectedMediaMap.getValue().get(fragment2.getNavArgs().getTitleGroupId());
                            // The count of items already selected is read before the map entry is
                            // replaced, so those items are not counted twice.
                            int size3 = set3 == null ? 0 : set3.size();

                            Map<Long, Set<MediaItem>> map = similarImagesViewModel2.selectedMediaMap.getValue();
                            long j = fragment2.getNavArgs().getTitleGroupId();
                            // toMutableSet builds a new mutable set from the list, which replaces
                            // whatever set the group held.
                            map.put(j, kotlin.collections.CollectionsKt.toMutableSet(list));

                            ImageView checkBoxIv3 = fragment2.getBinding().checkBoxIv;
                            Intrinsics.checkNotNullExpressionValue(checkBoxIv3, "binding.checkBoxIv");
                            ImageLoader imageLoader3 = Coil.imageLoader(checkBoxIv3.getContext());
                            Integer valueOf2 = Integer.valueOf(R.drawable.check_box_icon);
                            Context context3 = checkBoxIv3.getContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "context");
                            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context3);
                            imageRequestBuilder2.data(valueOf2);
                            imageRequestBuilder2.target(checkBoxIv3);
                            imageLoader3.enqueue(imageRequestBuilder2.build());
                            fragment2.updateDeleteButtonText(list.size());
                            kotlinx.coroutines.flow.MutableStateFlow<Integer> stateFlow2 = similarImagesViewModel2.selectionCount;
                            // Adds only the newly selected items. Example: 5 items with 2 already
                            // selected and a count of 7 give 7 + (5 - 2) = 10.
                            stateFlow2.setValue(Integer.valueOf((list.size() - size3) + stateFlow2.getValue().intValue()));
                        } catch (Exception e2) {
                            AppLog.logger.d(e2);
                        }
                        // Loads check_box_icon through the listener's binding outside the try, so
                        // the checked image appears even when the try threw.
                        ImageView checkBoxIv4 = binding2.checkBoxIv;
                        Intrinsics.checkNotNullExpressionValue(checkBoxIv4, "checkBoxIv");
                        ImageLoader imageLoader4 = Coil.imageLoader(checkBoxIv4.getContext());
                        Integer num2 = R.drawable.check_box_icon;
                        Context context4 = checkBoxIv4.getContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "context");
                        ImageRequest.Builder imageRequestBuilder3 = new ImageRequest.Builder(context4);
                        imageRequestBuilder3.data(num2);
                        imageRequestBuilder3.target(checkBoxIv4);
                        imageLoader4.enqueue(imageRequestBuilder3.build());
                    }
                    // Runs after either path so the adapter rebinds its items against the changed
                    // selection set.
                    RecyclerView.Adapter<?> similarImagesAdapter = fragment2.specificSimilarPhotosGroupAdapter;
                    if (similarImagesAdapter != null) {
                        similarImagesAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        // If the adapter was never assigned this throws, but only after the
                        // selection state and views have already changed.
                        Intrinsics.throwUninitializedPropertyAccessException("specificSimilarPhotosGroupAdapter");
                        throw null;
                    }
                }
                return;
            case 2:
                SpecificSimilarPhotosGroupFragment fragment3 = this.fragment;
                FragmentSpecificSimilarPhotosGroupBinding binding3 = this.binding;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$this_apply");
                ShapeableImageView imageView3 = binding3.imageView3;
                Intrinsics.checkNotNullExpressionValue(imageView3, "imageView3");
                // Position 2 pairs with the third image view.
                fragment3.toggleImageSelection(imageView3, 2);
                return;
            default:
                SpecificSimilarPhotosGroupFragment fragment4 = this.fragment;
                FragmentSpecificSimilarPhotosGroupBinding binding4 = this.binding;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Intrinsics.checkNotNullParameter(binding4, "$this_apply");
                ShapeableImageView imageView5 = binding4.imageView5;
                Intrinsics.checkNotNullExpressionValue(imageView5, "imageView5");
                // Every index other than 0, 1 and 2 ends here and toggles position 4 through the
                // fifth image view.
                fragment4.toggleImageSelection(imageView5, 4);
                return;
        }
    }


}
