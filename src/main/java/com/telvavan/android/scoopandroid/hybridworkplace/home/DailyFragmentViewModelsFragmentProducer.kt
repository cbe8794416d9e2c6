/*
 * Returns the fragment given at construction, unchanged, on every invoke.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment

internal class DailyFragmentViewModelsFragmentProducer(
  private val fragment: Fragment,
) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
