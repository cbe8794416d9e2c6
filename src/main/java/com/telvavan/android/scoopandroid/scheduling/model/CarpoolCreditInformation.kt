package com.telvavan.android.scoopandroid.scheduling.model

import com.telvavan.scoopapi.api.PricingQuote

/**
 * A data class to store a number of credits together with a pricing quote.
 */
data class CarpoolCreditInformation(
    val numCredits: Int,
    val pricingQuote: PricingQuote
)
