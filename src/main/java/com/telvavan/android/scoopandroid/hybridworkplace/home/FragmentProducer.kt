/*
 * Always returns the Fragment passed to the constructor, as a zero-argument producer.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override operator fun invoke(): Fragment = thisViewModels
}
