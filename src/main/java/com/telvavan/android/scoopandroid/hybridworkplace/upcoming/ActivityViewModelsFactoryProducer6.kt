/*
 * Hands out the host activity's default view model factory, so view models are built the way the
 * activity builds them.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelsFactoryProducer6(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not yet attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
