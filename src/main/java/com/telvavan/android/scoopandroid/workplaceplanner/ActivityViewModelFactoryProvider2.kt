/*
 * Yields the default view model factory of the fragment's host activity.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * Looked up on each call; throws while the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
