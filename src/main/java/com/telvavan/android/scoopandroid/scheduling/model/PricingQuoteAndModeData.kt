package com.telvavan.android.scoopandroid.scheduling.model

import com.telvavan.scoopapi.api.PricingQuote

/**
 * A data class to pass around the PricingQuote and related mode data.
 */
data class PricingQuoteAndModeData(
    val pricingQuote: PricingQuote?,
    val requestModeData: RequestModeAndPreferredMode
)
