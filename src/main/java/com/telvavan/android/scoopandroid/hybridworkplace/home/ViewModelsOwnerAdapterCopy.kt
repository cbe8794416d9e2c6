/*
 * Forwards each invoke to the wrapped owner producer; no result is cached, so each call runs the
 * producer again.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerAdapterCopy(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
