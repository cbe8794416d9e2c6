/*
 * Supplies view model creation extras for a fragment, taken from its host activity unless a
 * producer gives some.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer or a null result falls back to the activity defaults; throws while
        // the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
    }
}
