/*
 * Resolves creation extras for a view model whose store owner is produced lazily: an explicit
 * producer takes precedence, otherwise the owner's own default extras are used.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is forced only when the producer is null or returns null, so a given producer
     * never triggers owner creation.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // An owner without a default factory has no default extras, so empty extras
                    // are passed.
                    CreationExtras.Empty
                }
            }
}
