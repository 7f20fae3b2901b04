package dralelio;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import r5.p_2;

public final class FragmentViewModelFactoryKt {
    /**
     * Takes the hosting activity's factory; requireActivity throws when the fragment is detached.
     */
    public static ViewModelProvider.Factory requireViewModelFactory(Fragment fragment, String message) {
        ViewModelProvider.Factory factory = fragment.requireActivity().k();
        p_2.i(factory, message);
        return factory;
    }
}
