/*
 * Yields the CreationExtras used when creating a ViewModel: a supplied producer wins, otherwise
 * the owner's default extras, otherwise CreationExtras.Empty.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory falls through to the
     * empty extras instead of failing.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
