/*
 * Supplies creation extras for a view model scoped to the host activity, using the passed producer
 * if any.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelsExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The producer returns non-null extras, so the activity's defaults apply only when no producer
     * was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
