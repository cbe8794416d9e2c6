/*
 * Gives access to the ViewModelStore of an owner resolved lazily through ownerDelegate.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // The first read initialises the lazy owner, so the owner must be obtainable by then;
        // afterwards the same instance is returned.
        val value: ViewModelStoreOwner = ownerDelegate.value
                return value.viewModelStore
    }
        }
