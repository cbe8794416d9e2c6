/*
 * Binds an already inflated view to FragmentHomeUpcomingBinding by delegating to its generated
 * bind method.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import android.view.View
import com.telvavan.android.scoopandroid.databinding.FragmentHomeUpcomingBinding

internal object UpcomingFragmentBinding : (View) -> FragmentHomeUpcomingBinding by (FragmentHomeUpcomingBinding::bind)
