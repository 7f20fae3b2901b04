/*
 * Combines window insets for a ViewPager's pages. The view that receives the insets first applies
 * them in its default way. Then the same insets are dispatched separately to each page, and the
 * smallest value any page reports on each side is returned upward. Because every page starts from
 * identical insets, a page consuming a side does not change what the next page sees.
 */
package app.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public class ChildInsetsApplier implements OnApplyWindowInsetsListener {

    /**
     * Scratch rectangle reused on each call, so it only holds the latest combined result.
     */
    public final Rect childInsets;

    public final ViewPager parent;

    public ChildInsetsApplier(ViewPager parent) {

        this.parent = parent;
        this.childInsets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View child, WindowInsetsCompat insets) {

        final WindowInsetsCompat originalInsets = ViewCompat.onApplyWindowInsets(child, insets);

        if (originalInsets.isConsumed()) {

            return originalInsets;
        }

        final Rect cI = childInsets;

        cI.left = originalInsets.getSystemWindowInsetLeft();
        cI.top = originalInsets.getSystemWindowInsetTop();
        cI.right = originalInsets.getSystemWindowInsetRight();
        cI.bottom = originalInsets.getSystemWindowInsetBottom();

        // Dispatch to every child and keep the smallest inset reported on each side
        for (int i = 0, n = parent.getChildCount(); i < n; i++) {

            // Each page gets the unmodified originalInsets. For example, top 48 with pages
            // reporting 0 and 48 leaves cI.top at 0.
            WindowInsetsCompat childInsetsCopy = ViewCompat.dispatchApplyWindowInsets(parent.getChildAt(i), originalInsets);

            cI.left = Math.min(childInsetsCopy.getSystemWindowInsetLeft(), cI.left);
            cI.top = Math.min(childInsetsCopy.getSystemWindowInsetTop(), cI.top);
            cI.right = Math.min(childInsetsCopy.getSystemWindowInsetRight(), cI.right);
            cI.bottom = Math.min(childInsetsCopy.getSystemWindowInsetBottom(), cI.bottom);
        }

        // Only the system window insets are replaced; the rest of originalInsets passes through
        // unchanged.
        return originalInsets.replaceSystemWindowInsets(cI.left, cI.top, cI.right, cI.bottom);
    }
}
