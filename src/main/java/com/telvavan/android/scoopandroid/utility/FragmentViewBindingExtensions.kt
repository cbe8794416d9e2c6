@file:JvmName("FragmentViewBindingDelegateKt")

package com.telvavan.android.scoopandroid.utility

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a delegate that provides the fragment's view binding built by [viewBindingFactory]
 */
inline fun <T: ViewBinding> Fragment.viewBinding(noinline viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
