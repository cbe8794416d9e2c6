/*
 * Supplies creation extras for a view model scoped to the fragment's hosting activity.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A non-null producer wins; otherwise requireActivity throws unless the fragment is attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
