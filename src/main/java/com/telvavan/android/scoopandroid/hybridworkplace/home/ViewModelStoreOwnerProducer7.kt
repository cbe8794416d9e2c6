/*
 * Calls ownerProducer afresh on every invocation and returns whatever ViewModelStoreOwner it
 * yields, storing nothing itself.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer7(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
