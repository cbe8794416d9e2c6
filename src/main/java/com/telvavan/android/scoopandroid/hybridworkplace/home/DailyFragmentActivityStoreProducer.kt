/*
 * Supplies the hosting activity's ViewModelStore, so view models stored through it live at
 * activity scope, not fragment scope.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class DailyFragmentActivityStoreProducer(
  private val fragment: Fragment,
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =
    fragment.requireActivity().viewModelStore
}
