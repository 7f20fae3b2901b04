/*
 * Handles long presses on media grid rows for several adapters: the constructor that is used fixes
 * kind, and onLongClick casts target and extra back according to it. Each branch reads the
 * holder's current adapter position, takes that item from the adapter's mediaList and passes it to
 * a callback; cases 0 and 5 call onItemLongClick and the others call onItemClick. Every path
 * returns true, so the long press is consumed even when the holder has no position.
 */
package app.adapter;

import android.view.View;

import mediagrid.MediaAdapter;

public final class SelectionLongClickListener implements View.OnLongClickListener {

    /**
     * Set once by a constructor to a value from 0 to 5, and used to pick the branch in
     * onLongClick.
     */
    public final int kind;
    /**
     * Here target holds the adapter and extra the view holder, the reverse of the click listener's
     * kinds 0 to 5.
     */
    public final Object target;
    public final Object extra;

    public SelectionLongClickListener(AllMediaAdapter target, AllMediaAdapter.AllMediaVideoViewHolder extra) {
        kind = 0;
        this.target = target;
        this.extra = extra;
    }

    public SelectionLongClickListener(BlurImagesAdapter target, BlurImagesAdapter.BlurImageViewHolder extra) {
        kind = 1;
        this.target = target;
        this.extra = extra;
    }

    public SelectionLongClickListener(NotesAdapter target, NotesAdapter.NoteViewHolder extra) {
        kind = 2;
        this.target = target;
        this.extra = extra;
    }

    public SelectionLongClickListener(ScreenShotsAdapter target, ScreenShotsAdapter.MediaViewHolder extra) {
        kind = 3;
        this.target = target;
        this.extra = extra;
    }

    public SelectionLongClickListener(MediaAdapter target, MediaAdapter.MediaViewHolder extra) {
        kind = 4;
        this.target = target;
        this.extra = extra;
    }

    public SelectionLongClickListener(MediaAdapter target, MediaAdapter.VideoViewHolder extra) {
        kind = 5;
        this.target = target;
        this.extra = extra;
    }


    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                AllMediaAdapter this$0 = (AllMediaAdapter) target;
                AllMediaAdapter.AllMediaVideoViewHolder this$1 = (AllMediaAdapter.AllMediaVideoViewHolder) extra;
                // NO_POSITION is -1, which a holder being rebound or removed reports; returning
                // before get keeps -1 from being used as an index.
                if (this$1.getAdapterPosition() == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                this$0.onItemLongClick.invoke((media.model.MediaItem) this$0.mediaList.get(this$1.getAdapterPosition()));
                return true;
            }
            case 1: {
                BlurImagesAdapter this$0 = (BlurImagesAdapter) target;
                BlurImagesAdapter.BlurImageViewHolder this$1 = (BlurImagesAdapter.BlurImageViewHolder) extra;
                if (this$1.getAdapterPosition() == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                // Cases 1 to 4 call onItemClick on a long press rather than onItemLongClick.
                this$0.onItemClick.invoke((media.model.MediaItem) this$0.mediaList.get(this$1.getAdapterPosition()));
                return true;
            }
            case 2: {
                NotesAdapter this$0 = (NotesAdapter) target;
                NotesAdapter.NoteViewHolder this$1 = (NotesAdapter.NoteViewHolder) extra;
                if (this$1.getAdapterPosition() == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                this$0.onItemClick.invoke((media.model.MediaItem) this$0.mediaList.get(this$1.getAdapterPosition()));
                return true;
            }
            case 3: {
                ScreenShotsAdapter this$0 = (ScreenShotsAdapter) target;
                ScreenShotsAdapter.MediaViewHolder this$1 = (ScreenShotsAdapter.MediaViewHolder) extra;
                if (this$1.getAdapterPosition() == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                this$0.onItemClick.invoke((media.model.MediaItem) this$0.mediaList.get(this$1.getAdapterPosition()));
                return true;
            }
            case 4: {
                MediaAdapter this$0 = (MediaAdapter) target;
                MediaAdapter.MediaViewHolder this$1 = (MediaAdapter.MediaViewHolder) extra;
                if (this$1.getAdapterPosition() == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                this$0.onItemClick.invoke((media.model.MediaItem) this$0.mediaList.get(this$1.getAdapterPosition()));
                return true;
            }
            // Any kind not handled above lands here, and the constructors limit that to 5, the
            // MediaAdapter VideoViewHolder pairing.
            default: {
                MediaAdapter this$0 = (MediaAdapter) target;
                MediaAdapter.VideoViewHolder this$1 = (MediaAdapter.VideoViewHolder) extra;
                if (this$1.getAdapterPosition() == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                this$0.onItemLongClick.invoke((media.model.MediaItem) this$0.mediaList.get(this$1.getAdapterPosition()));
                return true;
            }
        }
    }


}
