/*
 * Chooses creation extras for a lazily resolved view model owner, giving a caller-supplied
 * producer priority over the owner's default extras.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsCreationExtrasGetterCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is only read when no producer result is available; an owner lacking
     * HasDefaultViewModelProviderFactory yields CreationExtras.Empty instead of defaults.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
}
