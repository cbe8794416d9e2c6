/*
 * Wraps FragmentTodayBinding.bind as a function value that turns an already-inflated view into its
 * binding.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.View
import com.telvavan.android.scoopandroid.databinding.FragmentTodayBinding

internal object TodayFragmentBinder : (View) -> FragmentTodayBinding {
  override fun invoke(v: View): FragmentTodayBinding = FragmentTodayBinding.bind(v)
}
