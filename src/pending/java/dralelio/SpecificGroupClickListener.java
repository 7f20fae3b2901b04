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

import dd.n_2;

import media.model.MediaItem;
import media.model.MediaWithTitleModel;

import r5.p_2;

/**
 * Used for several views of the group screen; kind picks the action, and the two-argument
 * constructor always builds the select-all toggle.
 */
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
                ud.i_2[] delegatedProperties = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment, "this$0");
                p_2.j(fragmentSpecificDraleLioGroupBinding, "$this_apply");
                ShapeableImageView shapeableImageView = fragmentSpecificDraleLioGroupBinding.imageView2;
                p_2.i(shapeableImageView, "imageView2");
                // The number passed here is the image slot opened: 1 for imageView2.
                specificDraleLioGroupFragment.onImageClick(shapeableImageView, 1);
                return;
            case 1:
                FragmentSpecificDraleLioGroupBinding fragmentSpecificDraleLioGroupBinding2 = this.binding;
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment2 = this.fragment;
                ud.i_2[] delegatedProperties2 = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(fragmentSpecificDraleLioGroupBinding2, "$this_apply");
                p_2.j(specificDraleLioGroupFragment2, "this$0");
                View view2 = fragmentSpecificDraleLioGroupBinding2.loadingAnim;
                p_2.i(view2, "loadingAnim");
                // While the loading animation is visible the toggle does nothing, so a half-loaded
                // group is never changed.
                if (view2.getVisibility() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                if (!isLoading) {
                    MaterialButton materialButton = specificDraleLioGroupFragment2.getBinding().deleteBtn;
                    p_2.i(materialButton, "binding.deleteBtn");
                    ViewExtKt.show(materialButton);
                    // The group is read by the position argument, while the updates below find it
                    // again by title matching the group id.
                    MediaWithTitleModel group = specificDraleLioGroupFragment2.getViewModel().visibleItems.getValue().get(specificDraleLioGroupFragment2.getArgs().position);
                    int size = group.mediaList.size();
                    // If the group is all selected, this clears it and moves its items back to
                    // mediaGroups; otherwise the reverse.
                    if (group.isAllSelected) {
                        DraleLioViewModel viewModel = specificDraleLioGroupFragment2.getViewModel();
                        specificDraleLioGroupFragment2.updateSelectAllState(true);
                        int index = 0;
                        Iterator it = viewModel.visibleItems.getValue().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // The title search gives -1 when no group matches, and get(-1)
                                // then throws.
                                index = -1;
                                break;
                            } else if (p_2.f(((MediaWithTitleModel) it.next()).title, String.valueOf(specificDraleLioGroupFragment2.getArgs().groupId))) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        viewModel.visibleItems.getValue().get(index).isAllSelected = false;
                        // The selected set is emptied and its items leave duplicateGroups before
                        // being added to mediaGroups.
                        Set<MediaItem> set = viewModel.duplicateGroups.getValue().get(Long.valueOf(specificDraleLioGroupFragment2.getArgs().groupId));
                        if (set != null) {
                            set.clear();
                        }
                        List<MediaItem> mediaList = viewModel.visibleItems.getValue().get(index).mediaList;
                        ((Map<Long, Set<MediaItem>>) viewModel.mediaGroups.getValue()).put(Long.valueOf(specificDraleLioGroupFragment2.getArgs().groupId), n_2.m0(mediaList.subList(1, mediaList.size())));
                        ImageView imageView = fragmentSpecificDraleLioGroupBinding2.checkBoxIv;
                        p_2.i(imageView, "checkBoxIv");
                        Context loaderContext = imageView.getContext();
                        p_2.i(loaderContext, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                        m2.e_2 imageLoader = m2.a_2.a(loaderContext);
                        int drawableRes = R.drawable.ic_check_box;
                        Context context = imageView.getContext();
                        p_2.i(context, "context");
                        w2.i_2.a_2 requestBuilder = new w2.i_2.a_2(context);
                        requestBuilder.c = Integer.valueOf(drawableRes);
                        requestBuilder.c(imageView);
                        imageLoader.a(requestBuilder.a());
                        // Selected count drops to 0 when the whole group is deselected.
                        specificDraleLioGroupFragment2.updateSelectedCount(0);
                    } else {
                        // The first item is kept, so a group of 5 counts 4 selected.
                        specificDraleLioGroupFragment2.updateSelectedCount(size - 1);
                        DraleLioViewModel viewModel2 = specificDraleLioGroupFragment2.getViewModel();
                        specificDraleLioGroupFragment2.updateSelectAllState(false);
                        int index2 = 0;
                        Iterator it2 = viewModel2.visibleItems.getValue().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                index2 = -1;
                                break;
                            } else if (p_2.f(((MediaWithTitleModel) it2.next()).title, String.valueOf(specificDraleLioGroupFragment2.getArgs().groupId))) {
                                break;
                            } else {
                                index2++;
                            }
                        }
                        // Marks the group as fully selected before its items move into
                        // duplicateGroups.
                        viewModel2.visibleItems.getValue().get(index2).isAllSelected = true;
                        Set<MediaItem> set2 = viewModel2.mediaGroups.getValue().get(Long.valueOf(specificDraleLioGroupFragment2.getArgs().groupId));
                        if (set2 != null) {
                            set2.clear();
                        }
                        List<MediaItem> mediaList2 = viewModel2.visibleItems.getValue().get(index2).mediaList;
                        ((Map<Long, Set<MediaItem>>) viewModel2.duplicateGroups.getValue()).put(Long.valueOf(specificDraleLioGroupFragment2.getArgs().groupId), n_2.m0(mediaList2.subList(1, mediaList2.size())));
                        ImageView imageView2 = fragmentSpecificDraleLioGroupBinding2.checkBoxIv;
                        p_2.i(imageView2, "checkBoxIv");
                        Context loaderContext2 = imageView2.getContext();
                        p_2.i(loaderContext2, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                        m2.e_2 imageLoader2 = m2.a_2.a(loaderContext2);
                        int drawableRes2 = R.drawable.check_box_icon;
                        Context context2 = imageView2.getContext();
                        p_2.i(context2, "context");
                        w2.i_2.a_2 requestBuilder2 = new w2.i_2.a_2(context2);
                        requestBuilder2.c = Integer.valueOf(drawableRes2);
                        requestBuilder2.c(imageView2);
                        imageLoader2.a(requestBuilder2.a());
                    }
                    // The adapter is set up in the fragment; clicking before that throws through
                    // the lateinit check.
                    RecyclerView.Adapter adapter = specificDraleLioGroupFragment2.specificDraleLioGroupAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        p_2.r("specificDraleLioGroupAdapter");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                SpecificDraleLioGroupFragment specificDraleLioGroupFragment3 = this.fragment;
                FragmentSpecificDraleLioGroupBinding fragmentSpecificDraleLioGroupBinding3 = this.binding;
                ud.i_2[] delegatedProperties3 = SpecificDraleLioGroupFragment.delegatedProperties;
                p_2.j(specificDraleLioGroupFragment3, "this$0");
                p_2.j(fragmentSpecificDraleLioGroupBinding3, "$this_apply");
                ShapeableImageView shapeableImageView2 = fragmentSpecificDraleLioGroupBinding3.imageView4;
                p_2.i(shapeableImageView2, "imageView4");
                // Any kind above 1 opens the fourth slot, imageView4, index 3.
                specificDraleLioGroupFragment3.onImageClick(shapeableImageView2, 3);
                return;
        }
    }

    public SpecificGroupClickListener(SpecificDraleLioGroupFragment fragment, FragmentSpecificDraleLioGroupBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    public SpecificGroupClickListener(FragmentSpecificDraleLioGroupBinding binding, SpecificDraleLioGroupFragment fragment) {
        // Kind is fixed to 1, so this constructor always makes the select-all toggle.
        this.kind = 1;
        this.binding = binding;
        this.fragment = fragment;
    }
}
