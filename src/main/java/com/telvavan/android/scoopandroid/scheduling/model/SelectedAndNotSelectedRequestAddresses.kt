package com.telvavan.android.scoopandroid.scheduling.model

import com.telvavan.scoopapi.api.Address

/**
 * Contains one currently selected address, and one not currently selected address.
 */
data class SelectedAndNotSelectedRequestAddresses(
    val selectedAddress: Address,
    val notSelectedAddress: Address
)
