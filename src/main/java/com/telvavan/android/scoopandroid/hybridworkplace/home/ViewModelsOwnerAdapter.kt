/*
 * Adapts an owner-producing lambda to a named function type, calling the producer anew on every
 * invoke without caching.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerAdapter(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
