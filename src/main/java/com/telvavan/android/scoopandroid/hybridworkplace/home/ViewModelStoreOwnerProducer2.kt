/*
 * Forwards each call to the given owner producer, returning its ViewModelStoreOwner without
 * caching the result.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
