/*
 * Exposes FragmentDailyBinding::bind as a function object that binds an already inflated view.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.View
import com.telvavan.android.scoopandroid.databinding.FragmentDailyBinding

internal object FragmentDailyBindingBinder : (View) -> FragmentDailyBinding by FragmentDailyBinding::bind
