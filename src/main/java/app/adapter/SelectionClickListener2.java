/*
 * Routes clicks from many screens through one listener class: each constructor stores a fixed kind
 * number with two typed references, and onClick switches on kind to cast them back and run the
 * matching handler. Kinds 0 to 5 toggle a grid item's selection, reading its current state from
 * the image's stroke width and passing the item to an adapter callback. Kinds 6 and 8 gate a
 * delete behind dialog, loading and in-progress checks, gather the selected media and open either
 * a confirmation or a warning dialog. Kinds 7 and 9 set a view model's date-sort flag to false,
 * and 10 and 11 forward to shared click helpers.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentDrasaVanListBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentScreenShotsListBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSimilarImagesListBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentFentaLorBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor.FentaLorFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FragmentExtKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.ViewExtKt;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import logging.AppLog;
import mediagrid.MediaAdapter;
import media.model.MediaItem;
import media.model.MediaWithTitleModel;

public final class SelectionClickListener2 implements View.OnClickListener {

    /**
     * Selects the onClick branch and is set only by the constructors, one value from 0 to 11 each;
     * any value above 10 falls to the default branch.
     */
    public final int kind;
    /**
     * target and extra are held as Object so one class can serve every kind, and their real types
     * depend on kind. The order also differs: kind 7 stores the binding as target and the fragment
     * as extra, while kinds 6, 8 and 9 store the fragment first.
     */
    public final Object target;
    public final Object extra;


    /**
     * Kinds 0 to 5 pair a view holder with its adapter; the holder supplies the position and image
     * view, and the adapter supplies mediaList and the callback.
     */
    public SelectionClickListener2(AllMediaAdapter.AllMediaVideoViewHolder target, AllMediaAdapter extra) {
        kind = 0;
        this.target = target;
        this.extra = extra;
    }

    public SelectionClickListener2(BlurImagesAdapter.BlurImageViewHolder target, BlurImagesAdapter extra) {
        kind = 1;
        this.target = target;
        this.extra = extra;
    }

    public SelectionClickListener2(NotesAdapter.NoteViewHolder target, NotesAdapter extra) {
        kind = 2;
        this.target = target;
        this.extra = extra;
    }

    public SelectionClickListener2(ScreenShotsAdapter.MediaViewHolder target, ScreenShotsAdapter extra) {
        kind = 3;
        this.target = target;
        this.extra = extra;
    }

    public SelectionClickListener2(MediaAdapter.MediaViewHolder target, MediaAdapter extra) {
        kind = 4;
        this.target = target;
        this.extra = extra;
    }

    public SelectionClickListener2(MediaAdapter.VideoViewHolder target, MediaAdapter extra) {
        kind = 5;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 6: the binding is needed only for its loadingAnim view, which blocks the delete while
     * it is visible.
     */
    public SelectionClickListener2(DrasaVanListFragment target, FragmentDrasaVanListBinding extra) {
        kind = 6;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 7 takes the binding first and the fragment second, the reverse of kinds 6, 8 and 9.
     */
    public SelectionClickListener2(FragmentScreenShotsListBinding target, ScreenShotsListFragment extra) {
        kind = 7;
        this.target = target;
        this.extra = extra;
    }

    public SelectionClickListener2(SimilarImagesListFragment target, FragmentSimilarImagesListBinding extra) {
        kind = 8;
        this.target = target;
        this.extra = extra;
    }

    public SelectionClickListener2(FentaLorFragment target, FragmentFentaLorBinding extra) {
        kind = 9;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 10 passes the Dialog, the callback and the clicked view on to
     * handleFullStringDialogClick unchanged.
     */
    public SelectionClickListener2(Dialog target, Function0 extra) {
        kind = 10;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 11 passes the Function1, the stored View and the clicked view on to onViewClicked.
     */
    public SelectionClickListener2(Function1 target, View extra) {
        kind = 11;
        this.target = target;
        this.extra = extra;
    }


    /**
     * The casts in each branch rely on kind matching the constructor that set it, which holds
     * because kind is final and assigned only there.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AllMediaAdapter.AllMediaVideoViewHolder this$0 = (AllMediaAdapter.AllMediaVideoViewHolder) target;
                AllMediaAdapter this$1 = (AllMediaAdapter) extra;
                if (this$0.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                // A stroke width above zero marks the item as selected, so isSelected is its state
                // before this click; for example a width of 2.0 gives true and 0.0 gives false.
                // changeSelectionUi and the callback both receive that same pre-click value.
                boolean isSelected = this$0.binding.imageView.getStrokeWidth() > 0.0f;
                ShapeableImageView shapeableImageView = this$0.binding.imageView;
                MyExtFunctionsKt.changeSelectionUi(shapeableImageView, isSelected);
                // getAdapterPosition can be -1 while the holder is being rebound or removed, and
                // the guard above then returns before get could throw on the list.
                this$1.onItemSelected.invoke((MediaItem) this$1.mediaList.get(this$0.getAdapterPosition()), isSelected);
                return;
            }
            // Cases 1 to 5 repeat case 0 for other holder types; only the callback name changes,
            // onItemSelected here, onSelectionChange in cases 2 and 3, and onSelectionChanged in
            // cases 4 and 5.
            case 1: {
                BlurImagesAdapter.BlurImageViewHolder this$0 = (BlurImagesAdapter.BlurImageViewHolder) target;
                BlurImagesAdapter this$1 = (BlurImagesAdapter) extra;
                if (this$0.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                boolean isSelected = this$0.binding.imageView.getStrokeWidth() > 0.0f;
                ShapeableImageView shapeableImageView = this$0.binding.imageView;
                MyExtFunctionsKt.changeSelectionUi(shapeableImageView, isSelected);
                this$1.onItemSelected.invoke((MediaItem) this$1.mediaList.get(this$0.getAdapterPosition()), isSelected);
                return;
            }
            case 2: {
                NotesAdapter.NoteViewHolder this$0 = (NotesAdapter.NoteViewHolder) target;
                NotesAdapter this$1 = (NotesAdapter) extra;
                if (this$0.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                boolean isSelected = this$0.binding.imageView.getStrokeWidth() > 0.0f;
                ShapeableImageView shapeableImageView = this$0.binding.imageView;
                MyExtFunctionsKt.changeSelectionUi(shapeableImageView, isSelected);
                this$1.onSelectionChange.invoke((MediaItem) this$1.mediaList.get(this$0.getAdapterPosition()), isSelected);
                return;
            }
            case 3: {
                ScreenShotsAdapter.MediaViewHolder this$0 = (ScreenShotsAdapter.MediaViewHolder) target;
                ScreenShotsAdapter this$1 = (ScreenShotsAdapter) extra;
                if (this$0.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                boolean isSelected = this$0.binding.imageView.getStrokeWidth() > 0.0f;
                ShapeableImageView shapeableImageView = this$0.binding.imageView;
                MyExtFunctionsKt.changeSelectionUi(shapeableImageView, isSelected);
                this$1.onSelectionChange.invoke((MediaItem) this$1.mediaList.get(this$0.getAdapterPosition()), isSelected);
                return;
            }
            case 4: {
                // Cases 4 and 5 share MediaAdapter and onSelectionChanged and differ only in the
                // holder class, MediaViewHolder or VideoViewHolder.
                MediaAdapter.MediaViewHolder this$0 = (MediaAdapter.MediaViewHolder) target;
                MediaAdapter this$1 = (MediaAdapter) extra;
                if (this$0.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                boolean isSelected = this$0.binding.imageView.getStrokeWidth() > 0.0f;
                ShapeableImageView shapeableImageView = this$0.binding.imageView;
                MyExtFunctionsKt.changeSelectionUi(shapeableImageView, isSelected);
                this$1.onSelectionChanged.invoke((MediaItem) this$1.mediaList.get(this$0.getAdapterPosition()), isSelected);
                return;
            }
            case 5: {
                MediaAdapter.VideoViewHolder this$0 = (MediaAdapter.VideoViewHolder) target;
                MediaAdapter this$1 = (MediaAdapter) extra;
                if (this$0.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                boolean isSelected = this$0.binding.imageView.getStrokeWidth() > 0.0f;
                ShapeableImageView shapeableImageView = this$0.binding.imageView;
                MyExtFunctionsKt.changeSelectionUi(shapeableImageView, isSelected);
                this$1.onSelectionChanged.invoke((MediaItem) this$1.mediaList.get(this$0.getAdapterPosition()), isSelected);
                return;
            }
            case 6: {
                DrasaVanListFragment this$0 = (DrasaVanListFragment) target;
                FragmentDrasaVanListBinding this_apply = (FragmentDrasaVanListBinding) extra;
                // A null confirmationDialogFragment is handled like an unset late-init property:
                // throwUninitializedPropertyAccessException raises
                // UninitializedPropertyAccessException, so the throw null after it never runs.
                DialogFragment confirmationDialog = this$0.confirmationDialogFragment;
                if (confirmationDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                    throw null;
                } else if (!confirmationDialog.isVisible()) {
                    DialogFragment confirmationDialog2 = this$0.confirmationDialogFragment;
                    if (confirmationDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                        throw null;
                    } else if (!confirmationDialog2.isAdded()) {
                        DialogFragment warningDialog = this$0.allMediaSelectedWarningDialogFragment;
                        if (warningDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                            throw null;
                        } else if (!warningDialog.isVisible()) {
                            View loadingView = this_apply.loadingAnim;
                            // A visibility of 0 is View.VISIBLE, so a showing loading animation or
                            // a delete already in progress makes the tap do nothing.
                            if ((loadingView.getVisibility() == 0) || this$0.isDeleteInProgress) {
                                return;
                            }
                            // The flag is raised before the selection is checked. Every later
                            // branch that does not open the confirmation dialog clears it again,
                            // so it stays true only when the confirmation is shown.
                            this$0.isDeleteInProgress = true;
                            if (this$0.getViewModel().selectedCount.getValue().intValue() > 0) {
                                // The map's keys are used directly as indexes into the drasaVan
                                // list, so each key must be a valid position in that list, or get
                                // throws.
                                HashMap<Integer, Set<MediaItem>> hashMap = this$0.getViewModel().selectedDrasaVanMap.getValue();
                                List<MediaWithTitleModel> value = this$0.getViewModel().drasaVan.getValue();
                                ArrayList arrayList = new ArrayList();
                                Iterator<Map.Entry<Integer, Set<MediaItem>>> entryIterator = hashMap.entrySet().iterator();
                                // canDelete starts true, so a positive count with an empty map
                                // still opens the confirmation, with an empty selectedMedia list.
                                boolean canDelete = true;
                                while (entryIterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) entryIterator.next();
                                    int intValue = ((Number) entry.getKey()).intValue();
                                    Set set = (Set) entry.getValue();
                                    // a fully selected group blocks the delete
                                    if (value.get(intValue).mediaList.size() == set.size()) {
                                        // Example: a group of 4 items with all 4 selected sets
                                        // canDelete to false, while 3 of 4 selected adds those 3
                                        // to the list. The loop does not stop at a full group, so
                                        // later partial groups are still collected.
                                        canDelete = false;
                                    } else {
                                        arrayList.addAll(set);
                                    }
                                }
                                // Assigned before the dialog decision, so selectedMedia is also
                                // replaced when the warning is shown.
                                this$0.selectedMedia = arrayList;
                                if (canDelete) {
                                    // These three fields are written before show, so anything that
                                    // reads them while the dialog is open sees a delete of the
                                    // whole selection with no single index.
                                    this$0.deleteSelection = true;
                                    this$0.deleteSingleItem = false;
                                    this$0.selectedIndex = -1;
                                    DialogFragment confirmationDialog3 = this$0.confirmationDialogFragment;
                                    if (confirmationDialog3 != null) {
                                        confirmationDialog3.show(this$0.getChildFragmentManager(), "delete_fragment");
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                                        throw null;
                                    }
                                } else {
                                    // The flag is cleared before the warning opens, so once the
                                    // warning is gone the next tap passes the in-progress check.
                                    this$0.isDeleteInProgress = false;
                                    DialogFragment warningDialog2 = this$0.allMediaSelectedWarningDialogFragment;
                                    if (warningDialog2 != null) {
                                        warningDialog2.show(this$0.getChildFragmentManager(), "warning_dialog_fragment");
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                                        throw null;
                                    }
                                }
                            } else {
                                // With a count of zero the flag is cleared and no dialog opens.
                                this$0.isDeleteInProgress = false;
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // While the loading animation is visible the tap is ignored. Otherwise the date-sort
            // text is enabled again, the tapped view is disabled, and sortByDate is set to false.
            case 7: {
                FragmentScreenShotsListBinding this_apply = (FragmentScreenShotsListBinding) target;
                ScreenShotsListFragment this$0 = (ScreenShotsListFragment) extra;
                View view = this_apply.loadingAnim;
                if (!(view.getVisibility() == 0)) {
                    this_apply.sortByDateText.setEnabled(true);
                    v.setEnabled(false);
                    this$0.getViewModel().sortByDate.setValue(Boolean.FALSE);
                    return;
                }
                return;
            }
            // Kind 8 uses the same gates as kind 6, but its selections are keyed by a Long that is
            // matched to a group by title text, its items go into a LinkedHashSet, and the first
            // fully selected group ends the loop.
            case 8: {
                SimilarImagesListFragment this$0 = (SimilarImagesListFragment) target;
                FragmentSimilarImagesListBinding this_apply = (FragmentSimilarImagesListBinding) extra;
                DialogFragment confirmationDialog = this$0.confirmationDialogFragment;
                if (confirmationDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                    throw null;
                } else if (!confirmationDialog.isVisible()) {
                    DialogFragment confirmationDialog2 = this$0.confirmationDialogFragment;
                    if (confirmationDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                        throw null;
                    } else if (!confirmationDialog2.isAdded()) {
                        DialogFragment warningDialog = this$0.allMediaSelectedWarningDialogFragment;
                        if (warningDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                            throw null;
                        } else if (!warningDialog.isVisible()) {
                            View loadingView = this_apply.loadingAnim;
                            if ((loadingView.getVisibility() == 0) || this$0.isDeleteInProgress) {
                                return;
                            }
                            // The AppLog calls trace the selection map at several steps of this
                            // branch.
                            AppLog.INSTANCE.log("Selection = SelectedValues Single Delete Start= " + this$0.getViewModel().selectedMediaMap.getValue());
                            this$0.isDeleteInProgress = true;
                            // The gate here is selectionCount, not the map size, so a positive
                            // count with an empty map still reaches the confirmation with an empty
                            // selectedMedia.
                            if (this$0.getViewModel().selectionCount.getValue().intValue() > 0) {
                                AppLog.INSTANCE.log("Selection = SelectedValues Single Delete 1 = " + this$0.getViewModel().selectedMediaMap.getValue());
                                HashMap<Long, Set<MediaItem>> hashMap = this$0.getViewModel().selectedMediaMap.getValue();
                                AppLog.INSTANCE.log("Selection = SelectedValues Single Delete 2 = " + this$0.getViewModel().selectedMediaMap.getValue());
                                List<MediaWithTitleModel> list = this$0.getViewModel().mediaList.getValue();
                                AppLog.INSTANCE.log("Selection = SelectedValues Single Delete 3 = " + this$0.getViewModel().selectedMediaMap.getValue());
                                // A LinkedHashSet keeps an item only once even if it appears under
                                // two keys, and it keeps the order in which items were first
                                // added, unlike the ArrayList in kind 6.
                                LinkedHashSet linkedHashSet = new LinkedHashSet();
                                AppLog.INSTANCE.log("Selection = SelectedValues SelectedMap " + hashMap.size());
                                AppLog.INSTANCE.log("Selection = SelectedValues Single Delete 4 = " + this$0.getViewModel().selectedMediaMap.getValue());
                                Iterator<Map.Entry<Long, Set<MediaItem>>> entryIterator = hashMap.entrySet().iterator();
                                boolean canDelete = true;
                                while (true) {
                                    if (!entryIterator.hasNext()) {
                                        break;
                                    }
                                    Map.Entry<Long, Set<MediaItem>> next = entryIterator.next();
                                    long longValue = next.getKey().longValue();
                                    Set<MediaItem> value2 = next.getValue();
                                    // The group is found by comparing each model's title with the
                                    // key's decimal text; for example key 42 matches title "42". A
                                    // null list or no match leaves mediaWithTitleModel null.
                                    MediaWithTitleModel mediaWithTitleModel = null;
                                    if (list != null) {
                                        Iterator<MediaWithTitleModel> modelIterator = list.iterator();
                                        while (true) {
                                            if (!modelIterator.hasNext()) {
                                                break;
                                            }
                                            MediaWithTitleModel next2 = modelIterator.next();
                                            if (Intrinsics.areEqual(next2.title, String.valueOf(longValue))) {
                                                mediaWithTitleModel = next2;
                                                break;
                                            }
                                        }
                                    }
                                    // Here a fully selected group is recognised by the model's
                                    // isAllSelected flag, not by comparing set sizes as kind 6
                                    // does.
                                    if (mediaWithTitleModel != null) {
                                        // The first fully selected group stops the loop, so sets
                                        // after it are never added; selectedMedia is partial in
                                        // that case.
                                        if (mediaWithTitleModel.isAllSelected) {
                                            canDelete = false;
                                            break;
                                        }
                                        linkedHashSet.addAll(value2);
                                    } else {
                                        // A key with no matching group is not checked for full
                                        // selection, and its items are still added.
                                        linkedHashSet.addAll(value2);
                                    }
                                }
                                AppLog.INSTANCE.log("Selection = SelectedValues Single Delete 5 = " + this$0.getViewModel().selectedMediaMap.getValue());
                                this$0.selectedMedia = linkedHashSet;
                                // isDeleteInProgress stays true when the confirmation opens and is
                                // cleared when the warning opens instead.
                                if (canDelete) {
                                    DialogFragment confirmationDialog3 = this$0.confirmationDialogFragment;
                                    if (confirmationDialog3 != null) {
                                        confirmationDialog3.show(this$0.getChildFragmentManager(), "delete_fragment");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                                        throw null;
                                    }
                                } else {
                                    this$0.isDeleteInProgress = false;
                                    DialogFragment warningDialog2 = this$0.allMediaSelectedWarningDialogFragment;
                                    if (warningDialog2 != null) {
                                        warningDialog2.show(this$0.getChildFragmentManager(), "warning_dialog_fragment");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("allMediaSelectedWarningDialogFragment");
                                        throw null;
                                    }
                                }
                                // The closing log runs after either dialog has been shown.
                                AppLog.INSTANCE.log("Selection = SelectedValues Single Delete End= " + this$0.getViewModel().selectedMediaMap.getValue());
                                return;
                            }
                            // This is reached only when selectionCount is zero or less, and
                            // clearing the flag keeps the next tap from being blocked.
                            this$0.isDeleteInProgress = false;
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Kind 9 works like kind 7, but it reads the loading view through getBinding() rather
            // than the passed binding, and the flag it clears is isSortedByDate.
            case 9: {
                FentaLorFragment this$0 = (FentaLorFragment) target;
                FragmentFentaLorBinding this_apply = (FragmentFentaLorBinding) extra;
                View loadingView = this$0.getBinding().loadingAnim;
                if (!(loadingView.getVisibility() == 0)) {
                    this_apply.sortByDateTv.setEnabled(true);
                    v.setEnabled(false);
                    this$0.getViewModel().isSortedByDate.setValue(Boolean.FALSE);
                    return;
                }
                return;
            }
            case 10: {
                FragmentExtKt.handleFullStringDialogClick((Dialog) target, (Function0) extra, v);
                return;
            }
            // Every kind of 11 or above lands here; only the kind 11 constructor stores a
            // Function1 as target and a View as extra, which the casts need.
            default: {
                ViewExtKt.onViewClicked((Function1) target, (View) extra, v);
                return;
            }


        }
    }


}
