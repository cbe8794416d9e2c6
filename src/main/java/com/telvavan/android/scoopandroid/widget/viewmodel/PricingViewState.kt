/*
 * Screen-level pricing status: an error with a description, loading, or pending.
 */
package com.telvavan.android.scoopandroid.widget.viewmodel

sealed class PricingViewState {
    data class Error(val description: String) : PricingViewState()
    object Loading : PricingViewState()
    object Pending : PricingViewState()
}
