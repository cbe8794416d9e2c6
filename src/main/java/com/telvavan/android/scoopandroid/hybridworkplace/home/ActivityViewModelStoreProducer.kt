/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive the fragment;
 * throws if the fragment is detached.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
