/*
 * Handles the group screen's action buttons, with the action code fixed at construction. Code 0
 * toggles select-all, 1 opens the delete confirmation or the all-selected warning, 2 opens the
 * warning directly, and any other code navigates up. The group is the entry at the navigation
 * argument's item position in the view model's drasaVan list, and its selection lives in
 * selectedDrasaVanMap under that same position. Actions 0, 1 and 2 do nothing while loadingAnim is
 * visible.
 */
package ui.drasavan.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.ViewExtKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RelatedPhotosGroupActionListener implements View.OnClickListener {
    public final SpecificRelatedPhotosGroupFragment fragment;
    public final int action;

    public RelatedPhotosGroupActionListener(SpecificRelatedPhotosGroupFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Becomes 1 when loadingAnim is visible (visibility 0 is View.VISIBLE); only 0 lets an
        // action proceed.
        int i = 0;

        switch (action) {
            case 0:
                // Toggles the selection of every photo in the group
                if (fragment.getBinding().loadingAnim.getVisibility() == 0) {
                    i = 1;
                }
                if (i == 0) {
                    // The delete button is shown whichever way the toggle goes.
                    ViewExtKt.show(fragment.getBinding().deleteBtn);
                    // The group's isAllSelected flag drives the toggle: true means everything is
                    // selected and this click clears it.
                    if (fragment.getViewModel().drasaVan.getValue()
                            .get(fragment.getNavArgs().getItemPosition()).isAllSelected) {
                        DrasaVanViewModel viewModel = fragment.getViewModel();
                        fragment.setSelectionUi(true);
                        int index = fragment.getNavArgs().getItemPosition();
                        // Clearing the flag makes the next click take the select-all branch.
                        viewModel.drasaVan.getValue().get(index).isAllSelected = false;

                        // The selected set is emptied in place rather than removed, and a missing
                        // entry is skipped.
                        Set selectedSet = viewModel.selectedDrasaVanMap.getValue().get(index);
                        if (selectedSet != null) {
                            selectedSet.clear();
                        }

                        ImageView checkBoxIv = fragment.getBinding().checkBoxIv;
                        Context context = checkBoxIv.getContext();
                        // Coil enqueues an asynchronous load of the ic_check_box drawable into the
                        // header checkbox.
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                        Integer drawable = R.drawable.ic_check_box;
                        Context requestContext = checkBoxIv.getContext();
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(requestContext);
                        requestBuilder.data(drawable);
                        requestBuilder.target(checkBoxIv);
                        imageLoader.enqueue(requestBuilder.build());

                        // The delete button and the shared selectedCount are both reset to zero.
                        fragment.updateDeleteButton(0);
                        viewModel.selectedCount.setValue(0);

                        ImageView warningIv = fragment.getBinding().warningIv;
                        ViewExtKt.hide(warningIv);
                    } else {
                        DrasaVanViewModel viewModel = fragment.getViewModel();
                        fragment.setSelectionUi(false);
                        int index = fragment.getNavArgs().getItemPosition();
                        viewModel.drasaVan.getValue().get(index).isAllSelected = true;

                        List photos = viewModel.drasaVan.getValue().get(index).mediaList;
                        ((Map) viewModel.selectedDrasaVanMap.getValue()).put(index, kotlin.collections.CollectionsKt.toMutableSet(photos));

                        ImageView checkBoxIv = fragment.getBinding().checkBoxIv;
                        Context context = checkBoxIv.getContext();
                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                        // The check_box_icon drawable marks the all-selected state.
                        Integer drawable = R.drawable.check_box_icon;
                        Context requestContext = checkBoxIv.getContext();
                        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(requestContext);
                        requestBuilder.data(drawable);
                        requestBuilder.target(checkBoxIv);
                        imageLoader.enqueue(requestBuilder.build());

                        // Both counts come from the list size, so a group of 6 photos sets the
                        // delete button and selectedCount to 6.
                        fragment.updateDeleteButton(photos.size());
                        viewModel.selectedCount.setValue(photos.size());

                        ImageView warningIv = fragment.getBinding().warningIv;
                        // The warning icon appears only in the all-selected state.
                        ViewExtKt.show(warningIv);
                    }

                    RecyclerView.Adapter<?> adapter = fragment.specificRelatedPhotosGroupAdapter;
                    // A full adapter refresh makes every row redraw its selection state.
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                // Opens the delete confirmation, or the warning when every photo is selected
                DialogFragment dialog = fragment.confirmationDialogFragment;

                // A dialog opens only when the confirmation dialog is neither visible nor added
                // and the warning dialog is not visible.
                if (!dialog.isVisible()) {
                    dialog = fragment.confirmationDialogFragment;

                    if (!dialog.isAdded()) {
                        dialog = fragment.allMediaSelectedWarningDialogFragment;

                        if (!dialog.isVisible()) {
                            if (fragment.getBinding().loadingAnim.getVisibility() == 0) {
                                i = 1;
                            }

                            if (i == 0) {
                                // Adds both list sizes, so 3 groupPhotos and 5 visiblePhotos give
                                // a total of 8.
                                int total = fragment.groupPhotos.size() + fragment.visiblePhotos.size();
                                Set selectedSet = fragment.getViewModel().selectedDrasaVanMap.getValue().get(fragment.getNavArgs().getItemPosition());
                                // A missing selection set becomes an empty list, so photosToDelete
                                // is never null after this point.
                                List photos = selectedSet != null ? kotlin.collections.CollectionsKt.toList(selectedSet) : null;
                                if (photos == null) {
                                    photos = kotlin.collections.CollectionsKt.emptyList();
                                }

                                // Stored on the fragment before any dialog opens, so ResultHandler
                                // later deletes this same list.
                                fragment.photosToDelete = photos;
                                // With a total of 8, selecting all 8 shows the warning, 1 to 7
                                // shows the confirmation, and 0 shows nothing.
                                if (photos.size() == total) {
                                    dialog = fragment.allMediaSelectedWarningDialogFragment;
                                    dialog.show(fragment.getChildFragmentManager(), "warning_dialog_fragment");
                                } else if (!fragment.photosToDelete.isEmpty()) {
                                    // True only when exactly one photo stays unselected, for
                                    // example 7 of 8.
                                    fragment.hasPendingRefresh = fragment.photosToDelete.size() == total - 1;
                                    dialog = fragment.confirmationDialogFragment;
                                    dialog.show(fragment.getChildFragmentManager(), "delete_fragment");
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                DialogFragment warningDialog = fragment.allMediaSelectedWarningDialogFragment;
                if (!warningDialog.isAdded()) {
                    if (fragment.getBinding().loadingAnim.getVisibility() == 0) {
                        i = 1;
                    }

                    if (i == 0) {
                        warningDialog = fragment.allMediaSelectedWarningDialogFragment;
                        // showNow commits the fragment transaction synchronously, unlike show in
                        // action 1.
                        warningDialog.showNow(fragment.getChildFragmentManager(), "warning_dialog_fragment");
                    }
                }
                break;
            default:
                // Any other action code returns to the previous navigation destination.
                NavHostFragment.findNavController(fragment).navigateUp();
        }

    }
}
