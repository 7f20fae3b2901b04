// Stand-in for the fragment view-binding delegate library (package android.viewbinding.library.fragment, on
// JitPack only, not served): `by FragmentViewBindingDelegate(XBinding::class.java, this)` and
// `by viewBinding<XBinding>()` bind the fragment's view with the binding class's static bind(View) on first use,
// and forget the binding when the fragment's view is destroyed.
package android.viewbinding.library.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T>(bindingClass: Class<T>, private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, T> {

    private val bind = bindingClass.getMethod("bind", View::class.java)
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = fragment.requireView()
        binding?.let { if (boundView === view) return it }
        @Suppress("UNCHECKED_CAST")
        val newBinding = bind.invoke(null, view) as T
        binding = newBinding
        boundView = view
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
                boundView = null
            }
        })
        return newBinding
    }
}

inline fun <reified T : Any> Fragment.viewBinding(): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(T::class.java, this)
