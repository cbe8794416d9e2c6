package com.telvavan.android.scoopandroid.settings.viewmodel

import com.telvavan.scoopapi.api.Account

/**
 * Contains an account as well as the last four digits of the user's credit card, or null.
 */
data class AccountAndCreditCardLastFour(
    val account: Account,
    val creditCardLastFour: String?
)
