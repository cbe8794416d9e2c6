/*
 * Returns the host activity's view model store, so view models kept there live as long as the
 * activity.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelsStoreProducer13(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Fails if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
