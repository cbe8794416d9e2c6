/*
 * Acts as a factory producer: each invoke reruns the delegated lambda, asking
 * AccountViewModelFactoryProvider again with Injector.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider

internal object AccountViewModelFactoryProducer :
    () -> ViewModelProvider.Factory by {
        AccountViewModelFactoryProvider.get(Injector)
    }
