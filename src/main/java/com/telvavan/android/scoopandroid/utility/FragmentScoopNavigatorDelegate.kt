/*
 * Gives a fragment a lazily built navigator that lives only as long as the fragment's view.
 * getValue builds it from the fragment's NavController on first access and caches it. An observer
 * attached to each new view lifecycle clears the cache when that view is destroyed, so the first
 * access after the view is recreated builds a fresh navigator.
 */
package com.telvavan.android.scoopandroid.utility

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that creates the navigator when it is first requested, and discards it
 * once the fragment's view is destroyed so that it is re-created on the next access.
 */
class FragmentScoopNavigatorDelegate<T>(
  val fragment: Fragment,
  val navigationFactory: (NavController) -> T
) : ReadOnlyProperty<Fragment, T> {
  private var scoopNavigator: T? = null

  init {
    // observeForever has no owner to stop it, so the observer is added in the fragment's onCreate
    // and removed in its onDestroy. addObserver replays onCreate if the delegate is created after
    // the fragment has already been created.
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
      val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
        if (viewLifecycleOwner == null) return@Observer
        // Drop the cached navigator when the view goes away
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
          override fun onDestroy(owner: LifecycleOwner) {
            scoopNavigator = null
          }
        })
      }

      override fun onCreate(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
      }

      override fun onDestroy(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
      }
    })
  }

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    scoopNavigator?.let { return@getValue it }
    // viewLifecycleOwner throws while the fragment has no view. isAtLeast(INITIALIZED) fails only
    // for DESTROYED, so a destroyed view gives an IllegalStateException with this message.
    check(fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
      "Should not attempt to get Navigator when Fragment is destroyed."
    }
    return navigationFactory(thisRef.findNavController()).also { scoopNavigator = it }
  }
}

/**
 * Meant for property delegation, e.g. val navigator by scoopNavigator { nav -> ... }.
 */
fun <T> Fragment.scoopNavigator(
  navigationFactory: (NavController) -> T
): FragmentScoopNavigatorDelegate<T> = FragmentScoopNavigatorDelegate(this, navigationFactory)
