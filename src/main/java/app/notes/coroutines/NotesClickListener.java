/*
 * Click handler for the notes screen's sort-by-date option (variant 0) and its grid-size toggle
 * (any other variant). Both ignore the tap and show a please-wait toast while the loading
 * animation is visible. The sort option writes sortByDate = true to the view model and swaps which
 * sort control is enabled. The toggle flips the view model's columnCount between 2 and 3 and loads
 * the matching icon into colCountIv through Coil.
 */
package app.notes.coroutines;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentNotesBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FragmentExtKt;

import kotlin.jvm.internal.Intrinsics;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class NotesClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller; 0 selects sorting, and every other value selects the column toggle.
     */
    public final int variant;
    public final FragmentNotesBinding binding;
    public final NotesFragment fragment;

    public NotesClickListener(FragmentNotesBinding fragmentNotesBinding, NotesFragment notesFragment, int variant) {
        this.variant = variant;
        this.binding = fragmentNotesBinding;
        this.fragment = notesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        boolean loading = true;
        // Variant 0 switches the sort order, any other toggles the grid column count.
        switch (variant) {
            case 0: {
                FragmentNotesBinding fragmentNotesBinding = this.binding;
                NotesFragment notesFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentNotesBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                View loadingAnim = fragmentNotesBinding.loadingAnim;
                Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
                // 0 is View.VISIBLE, so a running load blocks the change.
                if (loadingAnim.getVisibility() == 0) {
                    FragmentExtKt.createToast(notesFragment, R.string.lb_please_wait);
                    return;
                }
                // Re-enables the other sort option and disables the tapped date option, mirroring
                // the handler that sets sortByDate to false.
                fragmentNotesBinding.sortBySizeText.setEnabled(true);
                view.setEnabled(false);
                notesFragment.getViewModel().sortByDate.setValue(Boolean.TRUE);
                return;
            }
            default: {
                FragmentNotesBinding fragmentNotesBinding = this.binding;
                NotesFragment notesFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentNotesBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(notesFragment, "this$0");
                View loadingAnim = fragmentNotesBinding.loadingAnim;
                Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
                // loading starts true and is cleared when the animation is not visible, so only a
                // visible animation blocks the toggle.
                if (loadingAnim.getVisibility() != 0) {
                    loading = false;
                }
                if (loading) {
                    FragmentExtKt.createToast(notesFragment, R.string.lb_please_wait);
                    return;
                }
                // Decides from the fragment's own columnCount but writes the view model's value: 2
                // becomes 3, and any other value, such as 3, becomes 2.
                if (notesFragment.columnCount == 2) {
                    notesFragment.getViewModel().columnCount.setValue(3);
                    ImageView imageView = fragmentNotesBinding.colCountIv;
                    Intrinsics.checkNotNullExpressionValue(imageView, "colCountIv");
                    Context context = imageView.getContext();
                    // The string is only the message of the exception thrown when the context is
                    // null.
                    Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                    // Coil's shared image loader for this context.
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Integer drawableRes = Integer.valueOf(R.drawable.col_count_6);
                    Context requestContext = imageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(requestContext, "context");
                    // A Coil request that loads the drawable resource straight into colCountIv.
                    // enqueue runs it asynchronously, so the icon may update after onClick
                    // returns.
                    ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
                    builder.data(drawableRes);
                    builder.target(imageView);
                    imageLoader.enqueue(builder.build());
                    return;
                }
                // Reached for any count other than 2; reverts to two columns and the
                // col_count_four icon.
                notesFragment.getViewModel().columnCount.setValue(2);
                ImageView imageView = fragmentNotesBinding.colCountIv;
                Intrinsics.checkNotNullExpressionValue(imageView, "colCountIv");
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "fun ImageView.load(\n    \u2026Id, imageLoader, builder)");
                ImageLoader imageLoader = Coil.imageLoader(context);
                Integer drawableRes = Integer.valueOf(R.drawable.col_count_four);
                Context requestContext = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(requestContext, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
                builder.data(drawableRes);
                builder.target(imageView);
                imageLoader.enqueue(builder.build());
                return;
            }
        }
    }
}
