/*
 * Returns the hosting activity's default view-model factory, read again on each invoke.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class DailyFragmentActivityFactoryProducer(
  private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
