/*
 * Renders the similar-images screens from LiveData updates by acting as one Observer for either of
 * two fragments. The constructor sets kind and target, and onChanged then casts target and the
 * incoming value to match. For the list fragment it submits the whole list and switches between
 * the empty state and the delete button. For the group fragment it finds the group whose numeric
 * title equals the navigation group id. It then fills up to five preview images, passes the rest
 * to a list adapter, and sets the checkbox, warning and delete-button count from the view model's
 * selection map.
 */
package app.ui.observers;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificSimilarPhotosGroupBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.ViewExtKt;

import logging.AppLog;
import media.model.MediaItem;
import media.model.MediaWithTitleModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * LiveData observer shared by the similar images screens.
 */
public final class LiveDataObserver implements Observer {

    /**
     * Typed as Object so one observer class can serve both fragments; onChanged casts it back
     * according to kind, so kind and the target's real type must always agree.
     */
    public final Object target; // Fragment instance
    public final int kind;      // 0 = SimilarImagesListFragment, 1 = SpecificSimilarPhotosGroupFragment

    // 1. SimilarImagesListFragment observation of the similar images list
    public LiveDataObserver(SimilarImagesListFragment t) {
        // Each constructor fixes kind to match the fragment type it accepts, so the casts in
        // onChanged hold for any instance built here.
        kind = 0;
        this.target = t;
    }

    // 2. SpecificSimilarPhotosGroupFragment observation of the groups list
    public LiveDataObserver(SpecificSimilarPhotosGroupFragment t) {
        kind = 1;
        this.target = t;
    }

    /**
     * Each emission rebuilds the visible state from scratch instead of patching it, so a repeated
     * or unchanged list just redraws the same screen.
     */
    @Override
    public final void onChanged(Object v) {
        // kind decides the cast of target; v is a List for both kinds.
        switch (kind) {
            case 0:
                // ---------------------------- SimilarImagesListFragment ----------------------------
            {
                SimilarImagesListFragment fragment = (SimilarImagesListFragment) target;

                // A raw List is enough here because the value is only counted and handed straight
                // to the adapter.
                List imageList = (List) v;

                AppLog.logWriter.log("DeletingMedia getSimilarImages Called images Size = " + imageList.size());

                // Handle empty state logic
                if (imageList.isEmpty()) {
                    // Show the empty state only when it is enabled
                    if (fragment.isLoaded()) {
                        // An empty list that arrives before the fragment reports it is loaded
                        // changes neither the empty state nor the delete button, though the empty
                        // list is still submitted below.
                        fragment.showNothingFound();
                    }
                } else {
                    // Any non-empty list shows the delete button, whether or not the fragment is
                    // loaded.
                    fragment.showDeleteButton(); // Hide empty state if data is found
                }

                // Submit the new list to the adapter
                fragment.similarImagesListAdapter.submitList(imageList);
                (fragment.similarImagesListAdapter).notifyDataSetChanged();
                // Logged after notifyDataSetChanged, which makes the adapter rebind every row
                // rather than only the rows that changed.
                AppLog.logWriter.log("DeletingMedia getSimilarImages New List Submitted");
                break;
            }

            case 1:
                // ---------------------------- SpecificSimilarPhotosGroupFragment ----------------------------
            {
                SpecificSimilarPhotosGroupFragment fragment = (SpecificSimilarPhotosGroupFragment) target;

                @SuppressWarnings("unchecked")
                List<MediaWithTitleModel> list = (List<MediaWithTitleModel>) v;

                // Find the group whose title matches the group id from the nav args
                MediaWithTitleModel group = null;
                for (MediaWithTitleModel it : list) {
                    // Group titles are parsed as longs to compare with the navigation id, so every
                    // title checked must be a decimal number or parseLong throws out of onChanged.
                    // The first match wins if two groups share an id.
                    if (Long.parseLong(it.title) == fragment.getNavArgs().getTitleGroupId()) {
                        group = it;
                        break;
                    }
                }

                if (group != null) {
                    try {
                        // Cleared first so the overflow list never keeps items from an earlier
                        // emission; only the more-than-five branch refills it.
                        fragment.items.clear();
                        List<MediaItem> filteredList = group.mediaList;
                        // Worked example: a group of 7 gives count 7, displayedItems as a view of
                        // items 0 to 4, and later items holding items 5 and 6. A group of 3 gives
                        // count 3 and displayedItems is the whole list.
                        fragment.count = filteredList.size();
                        fragment.displayedItems = (fragment.count > 5)
                                ? filteredList.subList(0, 5)
                                : filteredList;

                        // current selections for this group only
                        Collection<MediaItem> selectedItemsOfThisGroup = fragment.getViewModel()
                                .selectedMediaMap.getValue()
                                .get(fragment.getNavArgs().getTitleGroupId());

                        // A group with nothing selected has no map entry, so an empty list stands
                        // in and every contains check below returns false.
                        if (selectedItemsOfThisGroup == null) {
                            selectedItemsOfThisGroup = new ArrayList<>();
                        }

                        // The label shows the full group size, including the items beyond the five
                        // previews.
                        fragment.getBinding().numberOfRelatedPhotos.setText(String.valueOf(filteredList.size()));

                        // update visible previews
                        MediaItem media1 = null;
                        MediaItem media2 = null;
                        MediaItem media3 = null;
                        MediaItem media4 = null;
                        MediaItem media5 = null;

                        // The size picks how many of the five preview slots are filled and shown;
                        // the slots after that are hidden. A size of 0 falls to the default
                        // branch, where get(0) throws IndexOutOfBoundsException and the catch
                        // block below handles it.
                        switch (filteredList.size()) {
                            case 1:
                                media1 = filteredList.get(0);
                                FragmentSpecificSimilarPhotosGroupBinding b1 = fragment.getBinding();

                                // The second argument tells the loader whether this item is
                                // currently selected in this group, so each preview reflects the
                                // selection state at the moment of this emission.
                                MyExtFunctionsKt.loadImageAndCheckFilter(b1.imageView1, selectedItemsOfThisGroup.contains(media1), media1.mediaUri, media1.dateModified);

                                ViewExtKt.show(b1.imageView1);
                                ViewExtKt.hide(b1.imageView2);
                                ViewExtKt.hide(b1.imageView3);
                                ViewExtKt.hide(b1.imageView4);
                                ViewExtKt.hide(b1.imageView5);
                                // With five or fewer items there is nothing left over, so the list
                                // below the previews stays hidden.
                                ViewExtKt.hide(b1.similarPhotosGroupRv);
                                break;

                            case 2:
                                media1 = filteredList.get(0);
                                media2 = filteredList.get(1);
                                FragmentSpecificSimilarPhotosGroupBinding b2 = fragment.getBinding();

                                MyExtFunctionsKt.loadImageAndCheckFilter(b2.imageView1, selectedItemsOfThisGroup.contains(media1), media1.mediaUri, media1.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b2.imageView2, selectedItemsOfThisGroup.contains(media2), media2.mediaUri, media2.dateModified);

                                ViewExtKt.show(b2.imageView1);
                                ViewExtKt.show(b2.imageView2);
                                ViewExtKt.hide(b2.imageView3);
                                ViewExtKt.hide(b2.imageView4);
                                ViewExtKt.hide(b2.imageView5);
                                ViewExtKt.hide(b2.similarPhotosGroupRv);
                                break;

                            case 3:
                                media1 = filteredList.get(0);
                                media2 = filteredList.get(1);
                                media3 = filteredList.get(2);
                                FragmentSpecificSimilarPhotosGroupBinding b3 = fragment.getBinding();

                                MyExtFunctionsKt.loadImageAndCheckFilter(b3.imageView1, selectedItemsOfThisGroup.contains(media1), media1.mediaUri, media1.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b3.imageView2, selectedItemsOfThisGroup.contains(media2), media2.mediaUri, media2.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b3.imageView3, selectedItemsOfThisGroup.contains(media3), media3.mediaUri, media3.dateModified);

                                ViewExtKt.show(b3.imageView1);
                                ViewExtKt.show(b3.imageView2);
                                ViewExtKt.show(b3.imageView3);
                                ViewExtKt.hide(b3.imageView4);
                                ViewExtKt.hide(b3.imageView5);
                                ViewExtKt.hide(b3.similarPhotosGroupRv);
                                break;

                            case 4:
                                media1 = filteredList.get(0);
                                media2 = filteredList.get(1);
                                media3 = filteredList.get(2);
                                media4 = filteredList.get(3);
                                FragmentSpecificSimilarPhotosGroupBinding b4 = fragment.getBinding();

                                MyExtFunctionsKt.loadImageAndCheckFilter(b4.imageView1, selectedItemsOfThisGroup.contains(media1), media1.mediaUri, media1.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b4.imageView2, selectedItemsOfThisGroup.contains(media2), media2.mediaUri, media2.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b4.imageView3, selectedItemsOfThisGroup.contains(media3), media3.mediaUri, media3.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b4.imageView4, selectedItemsOfThisGroup.contains(media4), media4.mediaUri, media4.dateModified);

                                ViewExtKt.show(b4.imageView1);
                                ViewExtKt.show(b4.imageView2);
                                ViewExtKt.show(b4.imageView3);
                                ViewExtKt.show(b4.imageView4);
                                ViewExtKt.hide(b4.imageView5);
                                ViewExtKt.hide(b4.similarPhotosGroupRv);
                                break;

                            case 5:
                                media1 = filteredList.get(0);
                                media2 = filteredList.get(1);
                                media3 = filteredList.get(2);
                                media4 = filteredList.get(3);
                                media5 = filteredList.get(4);
                                FragmentSpecificSimilarPhotosGroupBinding b5 = fragment.getBinding();

                                MyExtFunctionsKt.loadImageAndCheckFilter(b5.imageView1, selectedItemsOfThisGroup.contains(media1), media1.mediaUri, media1.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b5.imageView2, selectedItemsOfThisGroup.contains(media2), media2.mediaUri, media2.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b5.imageView3, selectedItemsOfThisGroup.contains(media3), media3.mediaUri, media3.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b5.imageView4, selectedItemsOfThisGroup.contains(media4), media4.mediaUri, media4.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(b5.imageView5, selectedItemsOfThisGroup.contains(media5), media5.mediaUri, media5.dateModified);

                                ViewExtKt.show(b5.imageView1);
                                ViewExtKt.show(b5.imageView2);
                                ViewExtKt.show(b5.imageView3);
                                ViewExtKt.show(b5.imageView4);
                                ViewExtKt.show(b5.imageView5);
                                ViewExtKt.hide(b5.similarPhotosGroupRv);
                                break;

                            // Reached for any size above five, and also for an empty group, which
                            // throws on the first get.
                            default:
                                // more than five items: the rest go to the list below the previews
                                media1 = filteredList.get(0);
                                media2 = filteredList.get(1);
                                media3 = filteredList.get(2);
                                media4 = filteredList.get(3);
                                media5 = filteredList.get(4);
                                FragmentSpecificSimilarPhotosGroupBinding bMore = fragment.getBinding();

                                MyExtFunctionsKt.loadImageAndCheckFilter(bMore.imageView1, selectedItemsOfThisGroup.contains(media1), media1.mediaUri, media1.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(bMore.imageView2, selectedItemsOfThisGroup.contains(media2), media2.mediaUri, media2.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(bMore.imageView3, selectedItemsOfThisGroup.contains(media3), media3.mediaUri, media3.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(bMore.imageView4, selectedItemsOfThisGroup.contains(media4), media4.mediaUri, media4.dateModified);

                                MyExtFunctionsKt.loadImageAndCheckFilter(bMore.imageView5, selectedItemsOfThisGroup.contains(media5), media5.mediaUri, media5.dateModified);

                                ViewExtKt.show(bMore.imageView1);
                                ViewExtKt.show(bMore.imageView2);
                                ViewExtKt.show(bMore.imageView3);
                                ViewExtKt.show(bMore.imageView4);
                                ViewExtKt.show(bMore.imageView5);
                                ViewExtKt.show(bMore.similarPhotosGroupRv);
                                // Only items from index 5 to the end go to the adapter's backing
                                // list, so the previews and the list never show the same item.
                                fragment.items.addAll(filteredList.subList(5, filteredList.size()));
                                break;
                        }

                        // warning / checkbox state
                        Set<MediaItem> itemsSelectedOfThisGroup = fragment.getViewModel()
                                .selectedMediaMap.getValue()
                                .get(fragment.getNavArgs().getTitleGroupId());
                        // Read from the map again after the previews are drawn; a missing entry
                        // counts as 0 selected items.
                        int itemsSelectedOfThisGroupCount = (itemsSelectedOfThisGroup == null) ? 0 : itemsSelectedOfThisGroup.size();

                        FragmentSpecificSimilarPhotosGroupBinding b6 = fragment.getBinding();
                        // isAllSelected comes from the group model, not from the selection count,
                        // so the checkbox icon and the warning follow that flag even if the map
                        // disagrees.
                        if (group.isAllSelected) {
                            ViewExtKt.show(b6.warningIv);
                            ImageView checkBoxIv = b6.checkBoxIv;
                            // The checkbox drawable is loaded through Coil's shared loader for the
                            // view's context; enqueue is asynchronous, so the icon may appear
                            // after onChanged returns.
                            ImageLoader imageLoader = Coil.imageLoader(checkBoxIv.getContext());
                            ImageRequest request = new ImageRequest.Builder(checkBoxIv.getContext())
                                    .data(R.drawable.check_box_icon)
                                    .target(checkBoxIv)
                                    .build();
                            imageLoader.enqueue(request);
                        } else {
                            ViewExtKt.hide(b6.warningIv);
                            ImageView checkBoxIv = b6.checkBoxIv;
                            ImageLoader imageLoader = Coil.imageLoader(checkBoxIv.getContext());
                            // Same request as the all-selected branch but with the other drawable,
                            // so the two branches differ only in the warning visibility and the
                            // icon resource.
                            ImageRequest request = new ImageRequest.Builder(checkBoxIv.getContext())
                                    .data(R.drawable.ic_check_box)
                                    .target(checkBoxIv)
                                    .build();
                            imageLoader.enqueue(request);
                        }

                        // The delete button text follows the selected count of this group only,
                        // not of all groups.
                        fragment.updateDeleteButtonText(itemsSelectedOfThisGroupCount);
                    } catch (IndexOutOfBoundsException e) {
                        // Replaces items with a fresh empty list when a preview index runs past
                        // the group size, as with an empty group. The checkbox, warning and button
                        // text are then left as they were before this emission.
                        fragment.items = new ArrayList<>();
                        AppLog.logWriter.logError(e);
                    }

                    // Runs on both the normal and the exception path, so the adapter is always
                    // told to redraw after items has been refilled or reset.
                    fragment.specificSimilarPhotosGroupAdapter.notifyDataSetChanged();
                    // The argument is the number of items beyond six: a group of 8 passes 2, a
                    // group of 3 passes -3, and an empty group whose count was set to 0 passes -6.
                    fragment.updateScrollState(fragment.count - 6);
                } else {
                    // No group matches the navigation id, for example after every item of the
                    // group is gone. The checkbox, overflow list and delete button are hidden, and
                    // the nothing-found layout is shown in their place.
                    FragmentSpecificSimilarPhotosGroupBinding b7 = fragment.getBinding();
                    ViewExtKt.hide(b7.checkBoxIv);
                    ViewExtKt.hide(b7.similarPhotosGroupRv);
                    ViewExtKt.hide(b7.deleteBtn);
                    ViewExtKt.show(b7.nothingFoundRl);
                }
                break;
            }
        }
    }
}
