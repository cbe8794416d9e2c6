/*
 * Returns the ViewModelStore belonging to a lazily resolved ViewModelStoreOwner.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // Reading value forces the lazy owner on the first call; later calls reuse that same
        // owner.
        val value: ViewModelStoreOwner = ownerDelegate.value
                return value.viewModelStore
    }
        }
