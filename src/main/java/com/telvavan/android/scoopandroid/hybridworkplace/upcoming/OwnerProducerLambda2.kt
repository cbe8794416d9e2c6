package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda2(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    /**
     * Unchecked cast: throws if the producer returns null or a non-owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
