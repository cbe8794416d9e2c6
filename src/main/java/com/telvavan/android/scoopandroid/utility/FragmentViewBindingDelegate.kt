package com.telvavan.android.scoopandroid.utility

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives a fragment the view binding of its current view. The binding is built from the view on
 * first access and dropped when that view is destroyed, so it never outlives the view.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * The binding of the fragment's current view; null until first access and after the view is
     * destroyed.
     */
    var binding: T? = null

    init {
        fragment.lifecycle.addObserver(FragmentCreatedObserver(this))
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        // viewLifecycleOwner throws when the fragment has no view.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "Should not attempt to get bindings when Fragment views are destroyed."
        }
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }

    /**
     * Once the fragment is created, watches each view lifecycle it gets.
     */
    private class FragmentCreatedObserver(val delegate: FragmentViewBindingDelegate<*>) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            delegate.fragment.viewLifecycleOwnerLiveData.observe(delegate.fragment) { viewLifecycleOwner ->
                `FragmentViewBindingDelegate$1`.onLifecycleChanged(delegate, viewLifecycleOwner)
            }
        }
    }
}

/**
 * Creates a delegate that provides the fragment's view binding built by [viewBindingFactory]
 */
inline fun <T: ViewBinding> Fragment.viewBinding(noinline viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
