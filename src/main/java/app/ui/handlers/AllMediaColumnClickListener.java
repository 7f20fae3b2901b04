/*
 * Click handler for two controls on the all-media screen, chosen by action: 0 switches ordering to
 * by-date, and every other value toggles the grid between two and three columns. Both paths first
 * check the loading animation and only show a wait toast while it is visible, so neither setting
 * changes during a load. New settings are written to the fragment's view model LiveData; the views
 * themselves only get button enabled state and the column icon.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentAllMediaBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FragmentExtKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class AllMediaColumnClickListener implements View.OnClickListener {

    /**
     * 0 selects the sort-by-date branch; every other value, not just 1, takes the column-count
     * branch.
     */
    public final int action;
    public final FragmentAllMediaBinding binding;
    public final AllMediaFragment fragment;

    public AllMediaColumnClickListener(FragmentAllMediaBinding fragmentAllMediaBinding, AllMediaFragment allMediaFragment, int i) {

        this.action = i;
        this.binding = fragmentAllMediaBinding;
        this.fragment = allMediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.action) {

            case 0: {
                //sort toggle
                FragmentAllMediaBinding binding = this.binding;
                AllMediaFragment fragment = this.fragment;
                View loadingAnim = binding.loadingAnim;
                // Visibility 0 is View.VISIBLE, meaning a load is still running, so the click only
                // produces a toast.
                if (loadingAnim.getVisibility() == 0) {
                    FragmentExtKt.createToast(fragment, R.string.lb_please_wait);
                } else {
                    // The clicked view is disabled and sortBySizeText re-enabled, so only the
                    // inactive sort option stays clickable.
                    binding.sortBySizeText.setEnabled(true);
                    view.setEnabled(false);
                    fragment.getViewModel().sortByDate.setValue(Boolean.TRUE);
                }
                return;
            }

            default: {
                //colCountIv
                FragmentAllMediaBinding binding = this.binding;
                AllMediaFragment fragment = this.fragment;
                View loadingAnim = binding.loadingAnim;
                if (loadingAnim.getVisibility() == 0) {
                    FragmentExtKt.createToast(fragment, R.string.lb_please_wait);
                } else if (fragment.columnCount == 2) {
                    fragment.getViewModel().columnCount.setValue(3);
                    ImageView colCountIv = binding.colCountIv;
                    Context context = colCountIv.getContext();
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Integer drawable = R.drawable.col_count_6;
                    Context requestContext = colCountIv.getContext();
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
                    requestBuilder.data(drawable);
                    requestBuilder.target(colCountIv);
                    // Coil loads the drawable into colCountIv asynchronously, so the icon can
                    // change after onClick has returned.
                    imageLoader.enqueue(requestBuilder.build());
                } else {
                    fragment.getViewModel().columnCount.setValue(2);
                    ImageView colCountIv = binding.colCountIv;
                    Context context = colCountIv.getContext();
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Integer drawable = R.drawable.col_count_four;
                    Context requestContext = colCountIv.getContext();
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
                    requestBuilder.data(drawable);
                    requestBuilder.target(colCountIv);
                    imageLoader.enqueue(requestBuilder.build());
                }
                return;
            }
        }
    }
}
