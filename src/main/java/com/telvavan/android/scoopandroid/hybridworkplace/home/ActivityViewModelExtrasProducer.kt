/*
 * Yields the CreationExtras for a ViewModel that is obtained through the fragment's host activity.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  /**
   * Falls back to the activity's defaults when the producer is null or returns null;
   * requireActivity throws if the fragment is detached.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
