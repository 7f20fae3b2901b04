/*
 * Click handler for the screenshots list toolbar. It works in one of two modes, and the
 * constructor used picks the mode: binding-first sets mode 0, fragment-first sets mode 1. Mode 0
 * switches the view model to date sorting and swaps which sort control is enabled. Mode 1 flips
 * the grid between two and three columns and loads the matching icon into colCountIv through Coil.
 * Neither mode does anything while the loading animation is visible, so the list is not re-sorted
 * or re-laid out during a load.
 */
package app.screenshots.coroutines;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentScreenShotsListBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenShotsBindingClickListener implements View.OnClickListener {

    // 0: sort by date; 1: toggles the column count.
    public final int mode;
    public final FragmentScreenShotsListBinding binding;
    public final ScreenShotsListFragment fragment;

    /**
     * Only the order of the arguments selects the mode, so swapping them at a call site changes
     * the behaviour.
     */
    public ScreenShotsBindingClickListener(FragmentScreenShotsListBinding binding, ScreenShotsListFragment fragment) {
        this.mode = 0;
        this.binding = binding;
        this.fragment = fragment;
    }

    public ScreenShotsBindingClickListener(ScreenShotsListFragment fragment, FragmentScreenShotsListBinding binding) {
        this.mode = 1;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                FragmentScreenShotsListBinding this_$this_apply = binding;
                ScreenShotsListFragment this$0 = fragment;
                Intrinsics.checkNotNullParameter(this_$this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View loadingAnim = this_$this_apply.loadingAnim;
                Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
                // A visibility of 0 is View.VISIBLE, so the sort change is skipped while loading
                // is shown.
                if (!(loadingAnim.getVisibility() == 0)) {
                    this_$this_apply.sortBySizeText.setEnabled(true);
                    // The clicked view is disabled once the size option is enabled and sort by
                    // date is set to true.
                    it.setEnabled(false);
                    this$0.getViewModel().sortByDate.setValue(true);
                }
                return;
            }
            default: {
                ScreenShotsListFragment this$0 = fragment;
                FragmentScreenShotsListBinding this_$this_apply = binding;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_$this_apply, "$this_apply");
                // Mode 1 reads the loading view through the fragment's getBinding rather than
                // through the stored binding, unlike mode 0.
                View loadingAnim = this$0.getBinding().loadingAnim;
                Intrinsics.checkNotNullExpressionValue(loadingAnim, "binding.loadingAnim");
                if (!(loadingAnim.getVisibility() == 0)) {
                    // The branch is chosen from the fragment's columnCount field but writes the
                    // view model's columnCount. For example, with 2 the view model gets 3 and the
                    // col_count_6 icon; with any other value, 3 included, it gets 2 and
                    // col_count_four.
                    if (this$0.columnCount == 2) {
                        this$0.getViewModel().columnCount.setValue(3);
                        ImageView colCountIv = this_$this_apply.colCountIv;
                        Intrinsics.checkNotNullExpressionValue(colCountIv, "colCountIv");
                        Context context = colCountIv.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                        ImageLoader imageLoader = Coil.imageLoader(context);
                        Integer drawableRes = R.drawable.col_count_6;
                        Context requestContext = colCountIv.getContext();
                        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
                        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
                        // The request is built for the drawable id and the icon view, then handed
                        // to the loader from Coil.imageLoader.
                        requestBuilder.data(drawableRes);
                        requestBuilder.target(colCountIv);
                        // enqueue loads asynchronously, so the icon may change after the click
                        // returns; the column value has already been set by then.
                        imageLoader.enqueue(requestBuilder.build());
                    } else {
                        // Same request as in the branch above, with the other column value and
                        // icon.
                        this$0.getViewModel().columnCount.setValue(2);
                        ImageView colCountIv = this_$this_apply.colCountIv;
                        Intrinsics.checkNotNullExpressionValue(colCountIv, "colCountIv");
                        Context context = colCountIv.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                        ImageLoader imageLoader = Coil.imageLoader(context);
                        Integer drawableRes = R.drawable.col_count_four;
                        Context requestContext = colCountIv.getContext();
                        Intrinsics.checkNotNullExpressionValue(requestContext, "context");
                        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
                        requestBuilder.data(drawableRes);
                        requestBuilder.target(colCountIv);
                        imageLoader.enqueue(requestBuilder.build());
                    }
                }
                return;
            }
        }
    }
}
