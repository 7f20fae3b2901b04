/*
 * A static holder, never instantiated, whose three aliases all reach one lookup, so each call site
 * compiles whatever name it uses. T is fixed by the caller's assignment, and a view of another
 * type fails there with ClassCastException.
 */
package helpers;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the generated view bindings, under the names they call it by: each is androidx's
 * {@link ViewBindings#findChildViewById}, which returns null when the root holds no view with that id.
 */
public final class NavHelper {
    private NavHelper() {
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
