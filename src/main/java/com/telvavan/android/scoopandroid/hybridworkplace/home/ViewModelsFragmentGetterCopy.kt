/*
 * Wraps a fixed fragment so callers needing a producer get it back unchanged.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentGetterCopy(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
