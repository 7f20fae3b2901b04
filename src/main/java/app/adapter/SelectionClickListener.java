/*
 * Handles taps that toggle selection of a media cell in five adapters, taps on the delete action
 * of two list fragments, and a dialog click that is handed to a helper. Each constructor stores
 * two references as Object with a kind code from 0 to 7, which onClick switches on to cast them
 * back. For cell kinds, the prior selection is read from the image's stroke width, the look is
 * changed through changeSelectionUi, and the adapter's callback gets the item and a flag. For
 * fragment kinds, items are gathered from the view model and the confirmation dialog opens under
 * guards.
 */
package app.adapter;

public final class SelectionClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed by the constructor: 0 to 4 are adapter cells, 5 and 6 are the two list fragments, and
     * 7 is the dialog pair.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public SelectionClickListener(app.adapter.AllMediaAdapter.AllMediaImageViewHolder target, app.adapter.AllMediaAdapter payload) { kind=0; this.target=target; this.payload=payload; }
    public SelectionClickListener(app.adapter.DraleLioAdapter2.PhotoViewHolder target, app.adapter.DraleLioAdapter2 payload) { kind=1; this.target=target; this.payload=payload; }
    public SelectionClickListener(app.adapter.WelteRelAdapter2.VideoViewHolder target, app.adapter.WelteRelAdapter2 payload) { kind=2; this.target=target; this.payload=payload; }
    public SelectionClickListener(app.adapter.SimilarImagesAdapter.SimilarImageViewHolder target, app.adapter.SimilarImagesAdapter payload) { kind=3; this.target=target; this.payload=payload; }
    public SelectionClickListener(adapters.RelatedImagesAdapter.RelatedImageViewHolder target, adapters.RelatedImagesAdapter payload) { kind=4; this.target=target; this.payload=payload; }
    public SelectionClickListener(com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment target, com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentDraleLioListBinding payload) { kind=5; this.target=target; this.payload=payload; }
    public SelectionClickListener(com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment target, com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentWelteRelListBinding payload) { kind=6; this.target=target; this.payload=payload; }
    /**
     * Kind 7 pairs a dialog with a no-argument callback; onClick hands both unchanged to
     * handleFullStringDialogClick, together with the clicked view.
     */
    public SelectionClickListener(android.app.Dialog target, kotlin.jvm.functions.Function0 payload) { kind=7; this.target=target; this.payload=payload; }

    @Override public final void onClick(android.view.View v) {
        switch(kind) {
            case 0: {
                app.adapter.AllMediaAdapter.AllMediaImageViewHolder holder = (app.adapter.AllMediaAdapter.AllMediaImageViewHolder) target; app.adapter.AllMediaAdapter adapter = (app.adapter.AllMediaAdapter) payload;
                // Skips taps on a holder that has no bound position, since the mediaList.get
                // further down would otherwise receive -1.
                if(holder.getAdapterPosition()==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return;
                // The stroke on the image serves as the selection marker: a width above zero means
                // the cell was selected before this tap. z is read before changeSelectionUi runs,
                // so it holds the state from before the tap.
                boolean z = holder.binding.imageView.getStrokeWidth() > 0.0f;
                com.google.android.material.imageview.ShapeableImageView imageView1 = holder.binding.imageView;
                com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt.changeSelectionUi(imageView1, z);
                kotlin.jvm.functions.Function2<media.model.MediaItem, java.lang.Boolean, kotlin.Unit> imageView = adapter.onItemSelected; int adapterPosition = holder.getAdapterPosition();
                // onItemSelected receives z as read, the state before the tap, so tapping a cell
                // that was selected reports true.
                imageView.invoke((media.model.MediaItem) adapter.mediaList.get(adapterPosition), java.lang.Boolean.valueOf(z));
                break;
            }
            case 1: {
                app.adapter.DraleLioAdapter2.PhotoViewHolder holder = (app.adapter.DraleLioAdapter2.PhotoViewHolder) target; app.adapter.DraleLioAdapter2 adapter = (app.adapter.DraleLioAdapter2) payload;
                if(holder.getAdapterPosition()==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return;
                boolean z = holder.binding.imageView.getStrokeWidth() > 0.0f;
                com.google.android.material.imageview.ShapeableImageView imageView1 = holder.binding.imageView;
                com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt.changeSelectionUi(imageView1, z);
                // onSelectionChange takes the position, the item and a flag, and the position is
                // read from the holder again rather than reused.
                kotlin.jvm.functions.Function3<java.lang.Integer, media.model.MediaItem, java.lang.Boolean, kotlin.Unit> imageView = adapter.onSelectionChange; java.lang.Integer valueOf = java.lang.Integer.valueOf(holder.getAdapterPosition()); int adapterPosition = holder.getAdapterPosition();
                // Passes !z, the state after the tap: a cell with stroke width 2 gives z true, so
                // false is reported.
                imageView.invoke(valueOf, (media.model.MediaItem) adapter.mediaList.get(adapterPosition), java.lang.Boolean.valueOf(!z));
                break;
            }
            case 2: {
                app.adapter.WelteRelAdapter2.VideoViewHolder holder = (app.adapter.WelteRelAdapter2.VideoViewHolder) target; app.adapter.WelteRelAdapter2 adapter = (app.adapter.WelteRelAdapter2) payload;
                if(holder.getAdapterPosition()==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return;
                boolean z = holder.binding.imageView.getStrokeWidth() > 0.0f;
                com.google.android.material.imageview.ShapeableImageView imageView1 = holder.binding.imageView;
                com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt.changeSelectionUi(imageView1, z);
                kotlin.jvm.functions.Function3<java.lang.Integer, media.model.MediaItem, java.lang.Boolean, kotlin.Unit> imageView = adapter.onSelectionChange; java.lang.Integer valueOf = java.lang.Integer.valueOf(holder.getAdapterPosition()); int adapterPosition = holder.getAdapterPosition();
                imageView.invoke(valueOf, (media.model.MediaItem) adapter.mediaList.get(adapterPosition), java.lang.Boolean.valueOf(!z));
                break;
            }
            case 3: {
                app.adapter.SimilarImagesAdapter.SimilarImageViewHolder holder = (app.adapter.SimilarImagesAdapter.SimilarImageViewHolder) target; app.adapter.SimilarImagesAdapter adapter = (app.adapter.SimilarImagesAdapter) payload;
                if(holder.getAdapterPosition()==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return;
                boolean z = holder.binding.imageView.getStrokeWidth() > 0.0f;
                com.google.android.material.imageview.ShapeableImageView imageView1 = holder.binding.imageView;
                com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt.changeSelectionUi(imageView1, z);
                kotlin.jvm.functions.Function3<java.lang.Integer, media.model.MediaItem, java.lang.Boolean, kotlin.Unit> imageView = adapter.onSelectionChange; java.lang.Integer valueOf = java.lang.Integer.valueOf(holder.getAdapterPosition()); int adapterPosition = holder.getAdapterPosition();
                imageView.invoke(valueOf, (media.model.MediaItem) adapter.mediaList.get(adapterPosition), java.lang.Boolean.valueOf(!z));
                break;
            }
            case 4: {
                adapters.RelatedImagesAdapter.RelatedImageViewHolder holder = (adapters.RelatedImagesAdapter.RelatedImageViewHolder) target; adapters.RelatedImagesAdapter adapter = (adapters.RelatedImagesAdapter) payload;
                if(holder.getAdapterPosition()==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return;
                boolean z = holder.binding.imageView.getStrokeWidth() > 0.0f;
                com.google.android.material.imageview.ShapeableImageView imageView1 = holder.binding.imageView;
                com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt.changeSelectionUi(imageView1, z);
                kotlin.jvm.functions.Function3<java.lang.Integer, media.model.MediaItem, java.lang.Boolean, kotlin.Unit> imageView = adapter.onSelectionChange; java.lang.Integer valueOf = java.lang.Integer.valueOf(holder.getAdapterPosition()); int adapterPosition = holder.getAdapterPosition();
                // Unlike kinds 1 to 3, this branch passes z, the state before the tap, as kind 0
                // does.
                imageView.invoke(valueOf, (media.model.MediaItem) adapter.mediaList.get(adapterPosition), java.lang.Boolean.valueOf(z));
                break;
            }
            case 5: {
                com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment fragment = (com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment) target; com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentDraleLioListBinding binding = (com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentDraleLioListBinding) payload;
                androidx.fragment.app.Fragment dialog = fragment.confirmationDialogFragment;
                // The dialog opens only when it is neither visible nor already added, so a second
                // tap while the first show is pending or open does nothing.
                if(!dialog.isVisible()) {
                    androidx.fragment.app.Fragment fragment2 = fragment.confirmationDialogFragment;
                    if(!fragment2.isAdded()) {
                        android.view.View loadingAnim = binding.loadingAnim;
                        // A visible loading animation (visibility 0 is View.VISIBLE) or a delete
                        // that is already under way blocks the click.
                        if(!(loadingAnim.getVisibility()==0) && !fragment.isDeleting) {
                            // `isDeleting` is set before the count check, so the flag is taken even
                            // when nothing is selected. It is cleared again just below when the
                            // count is zero. Otherwise it stays true while the dialog is open.
                            fragment.isDeleting = true;
                            if(((java.lang.Number) fragment.getViewModel().selectedCount.getValue()).intValue()>0) {
                                // Every item of every group in duplicateGroups is merged. The
                                // LinkedHashSet keeps first-seen order and keeps one copy of an
                                // item found in several groups, so groups {a,b} and {b,c} give
                                // a,b,c.
                                java.util.Collection<java.util.Set<media.model.MediaItem>> collection = fragment.getViewModel().duplicateGroups.getValue().values();
                                java.util.LinkedHashSet processorTag = new java.util.LinkedHashSet();
                                for(java.util.Set<media.model.MediaItem> set : kotlin.collections.CollectionsKt.toList(collection)) {
                                    processorTag.addAll(set);
                                }
                                // Stored on the fragment just before the dialog is shown in the
                                // child fragment manager under the tag delete_fragment.
                                fragment.selectedItems = processorTag;
                                androidx.fragment.app.DialogFragment dialog2 = fragment.confirmationDialogFragment;
                                dialog2.show(fragment.getChildFragmentManager(), "delete_fragment");
                            } else fragment.isDeleting = false;
                        }
                    }
                }
                break;
            }
            case 6: {
                com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment fragment = (com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment) target; com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentWelteRelListBinding binding = (com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentWelteRelListBinding) payload;
                androidx.fragment.app.Fragment dialog = fragment.confirmationDialogFragment;
                if(!dialog.isVisible()) {
                    androidx.fragment.app.Fragment fragment2 = fragment.confirmationDialogFragment;
                    if(!fragment2.isAdded()) {
                        android.view.View loadingAnim = binding.loadingAnim;
                        if(!(loadingAnim.getVisibility()==0) && !fragment.deleting) {
                            // The deleting flag follows the same pattern as kind 5: it is taken
                            // first and released just below when nothing is pending.
                            fragment.deleting = true;
                            // Here the count comes from the fragment's own pendingCount field, not
                            // from the view model.
                            if(fragment.pendingCount>0) {
                                java.util.Collection<java.util.Set<media.model.MediaItem>> collection = fragment.getViewModel().mediaByBucket.getValue().values();
                                // An ArrayList rather than a set, so an item that sits in two
                                // buckets appears twice: buckets {a,b} and {b} give a,b,b.
                                java.util.ArrayList elements = new java.util.ArrayList();
                                for(java.util.Set<media.model.MediaItem> set : kotlin.collections.CollectionsKt.toList(collection)) {
                                    elements.addAll(set);
                                }
                                fragment.mediaItems = elements;
                                androidx.fragment.app.DialogFragment dialog2 = fragment.confirmationDialogFragment;
                                dialog2.show(fragment.getChildFragmentManager(), "delete_fragment");
                            } else fragment.deleting = false;
                        }
                    }
                }
                break;
            }
            // Reached only by kind 7; all handling of the dialog click is left to
            // handleFullStringDialogClick.
            default: com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FragmentExtKt.handleFullStringDialogClick((android.app.Dialog) target, (kotlin.jvm.functions.Function0) payload, v); break;
        }
    }
}
