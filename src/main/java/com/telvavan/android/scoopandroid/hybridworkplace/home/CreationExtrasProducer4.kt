/*
 * Supplies the CreationExtras for a ViewModel lookup, trying the caller's producer first, then the
 * owner's default extras, and finally an empty set.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is only resolved when extrasProducer is null, because a present producer
     * always returns a non-null result.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
