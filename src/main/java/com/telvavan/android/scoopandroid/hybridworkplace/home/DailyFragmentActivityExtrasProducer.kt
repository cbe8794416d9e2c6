/*
 * Supplies CreationExtras, preferring the given producer and otherwise falling back to the hosting
 * activity's defaults.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class DailyFragmentActivityExtrasProducer(
  private val extrasProducer: (Function0<CreationExtras>)?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
