/*
 * Gets the activity's ViewModelStore for a fragment, so its ViewModels are activity-scoped. It
 * throws when the fragment is detached, and message labels the null check.
 */
package dralelio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelStoreKt {
    public static ViewModelStore requireViewModelStore(Fragment fragment, String message) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, message);
        return viewModelStore;
    }
}
