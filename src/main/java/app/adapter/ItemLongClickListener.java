/*
 * Routes a long press on a grid cell in one of six adapters to an item callback on that adapter,
 * passing the MediaItem at the holder's current position. Each constructor stores the adapter as
 * owner and the view holder as holder, and fixes a kind code from 0 to 5 that onLongClick switches
 * on to cast both back to their real types. Kinds 0 and 1 both use AllMediaAdapter but call
 * different callbacks: kind 0 calls onItemClick and kind 1 calls onItemLongClick. Every other kind
 * calls its adapter's onItemClick.
 */
package app.adapter;

public final class ItemLongClickListener implements android.view.View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick and is set only by the constructor, counting 0 to 5 in the
     * order the constructors are declared.
     */
    public final int kind;
    /**
     * Held as Object so that one class can serve every adapter; the cast in onLongClick matches
     * only because each constructor fixes kind together with the owner's type.
     */
    public final Object owner;
    public final Object holder;

    public ItemLongClickListener(app.adapter.AllMediaAdapter owner, app.adapter.AllMediaAdapter.AllMediaImageViewHolder holder) { kind=0; this.owner=owner; this.holder=holder; }
    public ItemLongClickListener(app.adapter.AllMediaAdapter owner, app.adapter.AllMediaAdapter.AllMediaVideoViewHolder holder) { kind=1; this.owner=owner; this.holder=holder; }
    public ItemLongClickListener(app.adapter.DraleLioAdapter2 owner, app.adapter.DraleLioAdapter2.PhotoViewHolder holder) { kind=2; this.owner=owner; this.holder=holder; }
    public ItemLongClickListener(app.adapter.WelteRelAdapter2 owner, app.adapter.WelteRelAdapter2.VideoViewHolder holder) { kind=3; this.owner=owner; this.holder=holder; }
    public ItemLongClickListener(app.adapter.SimilarImagesAdapter owner, app.adapter.SimilarImagesAdapter.SimilarImageViewHolder holder) { kind=4; this.owner=owner; this.holder=holder; }
    public ItemLongClickListener(adapters.RelatedImagesAdapter owner, adapters.RelatedImagesAdapter.RelatedImageViewHolder holder) { kind=5; this.owner=owner; this.holder=holder; }

    @Override
    public final boolean onLongClick(android.view.View v) {
        switch(kind) {
            case 0: {
                kotlin.jvm.functions.Function1<media.model.MediaItem, kotlin.Unit> imageView1 = ((app.adapter.AllMediaAdapter) owner).onItemClick;
                int adapterPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).getAdapterPosition();
                // NO_POSITION (-1) is reported while the holder is not bound to an item; used as
                // an index into mediaList it would throw, so the press is swallowed instead.
                if(adapterPosition==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                imageView1.invoke((media.model.MediaItem) ((app.adapter.AllMediaAdapter) owner).mediaList.get(adapterPosition));
                return true;
            }
            case 1: {
                // Unlike kind 0, which shares the same adapter type, this branch reads
                // onItemLongClick.
                kotlin.jvm.functions.Function1<media.model.MediaItem, kotlin.Unit> imageView1 = ((app.adapter.AllMediaAdapter) owner).onItemLongClick;
                int adapterPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).getAdapterPosition();
                if(adapterPosition==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                imageView1.invoke((media.model.MediaItem) ((app.adapter.AllMediaAdapter) owner).mediaList.get(adapterPosition));
                return true;
            }
            case 2: {
                kotlin.jvm.functions.Function1<media.model.MediaItem, kotlin.Unit> itemView = ((app.adapter.DraleLioAdapter2) owner).onItemClick;
                int adapterPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).getAdapterPosition();
                if(adapterPosition==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                itemView.invoke(((app.adapter.DraleLioAdapter2) owner).mediaList.get(adapterPosition));
                return true;
            }
            case 3: {
                kotlin.jvm.functions.Function1<media.model.MediaItem, kotlin.Unit> itemView = ((app.adapter.WelteRelAdapter2) owner).onItemClick;
                int adapterPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).getAdapterPosition();
                if(adapterPosition==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                itemView.invoke(((app.adapter.WelteRelAdapter2) owner).mediaList.get(adapterPosition));
                return true;
            }
            case 4: {
                kotlin.jvm.functions.Function1<media.model.MediaItem, kotlin.Unit> itemView = ((app.adapter.SimilarImagesAdapter) owner).onItemClick;
                int adapterPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).getAdapterPosition();
                if(adapterPosition==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                itemView.invoke(((app.adapter.SimilarImagesAdapter) owner).mediaList.get(adapterPosition));
                return true;
            }
            // The RelatedImagesAdapter constructor sets kind 5, and that is the only value that
            // reaches this branch.
            default: {
                kotlin.jvm.functions.Function1<media.model.MediaItem, kotlin.Unit> itemView = ((adapters.RelatedImagesAdapter) owner).onItemClick;
                int adapterPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder).getAdapterPosition();
                if(adapterPosition==androidx.recyclerview.widget.RecyclerView.NO_POSITION) return true;
                itemView.invoke(((adapters.RelatedImagesAdapter) owner).mediaList.get(adapterPosition));
                return true;
            }
        }
    }
}
