/*
 * Gets the default ViewModel factory of the fragment's activity. requireActivity throws when the
 * fragment is detached, and message is the text reported if the factory is null.
 */
package dralelio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelFactoryKt {
    public static ViewModelProvider.Factory requireViewModelFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, message);
        return factory;
    }
}
