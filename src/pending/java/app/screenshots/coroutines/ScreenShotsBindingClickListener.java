package app.screenshots.coroutines;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentScreenShotsListBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;

/**
 * The mode depends on the constructor's parameter order: (binding, fragment) gives 0 and
 * (fragment, binding) gives 1.
 */
public final class ScreenShotsBindingClickListener implements View.OnClickListener {

    // 0: enables the list and requests selection; 1: toggles the column count.
    public final int mode;
    public final FragmentScreenShotsListBinding binding;
    public final ScreenShotsListFragment fragment;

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
                ud.i_2[] delegatedProperties = ScreenShotsListFragment.$$delegatedProperties;
                r5.p_2.j(this_$this_apply, "$this_apply");
                r5.p_2.j(this$0, "this$0");
                View loadingAnim = this_$this_apply.loadingAnim;
                r5.p_2.i(loadingAnim, "loadingAnim");
                // Visibility 0 is View.VISIBLE, so clicks are ignored while the loading animation
                // shows.
                if (!(loadingAnim.getVisibility() == 0)) {
                    this_$this_apply.recyclerView.setEnabled(true);
                    // The clicked view is disabled once the list is enabled and select-all is set
                    // to true.
                    it.setEnabled(false);
                    this$0.getViewModel().selectAll.setValue(true);
                }
                return;
            }
            default: {
                ScreenShotsListFragment this$0 = fragment;
                FragmentScreenShotsListBinding this_$this_apply = binding;
                ud.i_2[] delegatedProperties = ScreenShotsListFragment.$$delegatedProperties;
                r5.p_2.j(this$0, "this$0");
                r5.p_2.j(this_$this_apply, "$this_apply");
                // This mode reads the animation from the fragment's current binding, not from the
                // captured one.
                View loadingAnim = this$0.getBinding().loadingAnim;
                r5.p_2.i(loadingAnim, "binding.loadingAnim");
                if (!(loadingAnim.getVisibility() == 0)) {
                    // Toggles from the fragment's columnCount: 2 becomes 3 with the col_count_6
                    // icon, and any other value becomes 2 with col_count_four.
                    if (this$0.columnCount == 2) {
                        this$0.getViewModel().columnCount.setValue(3);
                        ImageView colCountIv = this_$this_apply.colCountIv;
                        r5.p_2.i(colCountIv, "colCountIv");
                        Context context = colCountIv.getContext();
                        r5.p_2.i(context, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                        m2.e_2 imageLoader = m2.a_2.a(context);
                        Integer drawableRes = R.drawable.col_count_6;
                        Context requestContext = colCountIv.getContext();
                        r5.p_2.i(requestContext, "context");
                        w2.i_2.a_2 requestBuilder = new w2.i_2.a_2(requestContext);
                        // The request is built for the drawable id and the icon view, then handed
                        // to the loader from m2.a_2.a.
                        requestBuilder.c = drawableRes;
                        requestBuilder.c(colCountIv);
                        imageLoader.a(requestBuilder.a());
                    } else {
                        this$0.getViewModel().columnCount.setValue(2);
                        ImageView colCountIv = this_$this_apply.colCountIv;
                        r5.p_2.i(colCountIv, "colCountIv");
                        Context context = colCountIv.getContext();
                        r5.p_2.i(context, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                        m2.e_2 imageLoader = m2.a_2.a(context);
                        Integer drawableRes = R.drawable.col_count_four;
                        Context requestContext = colCountIv.getContext();
                        r5.p_2.i(requestContext, "context");
                        w2.i_2.a_2 requestBuilder = new w2.i_2.a_2(requestContext);
                        requestBuilder.c = drawableRes;
                        requestBuilder.c(colCountIv);
                        imageLoader.a(requestBuilder.a());
                    }
                }
                return;
            }
        }
    }
}
