package com.telvavan.android.scoopandroid.scheduling.model

import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel
import com.telvavan.scoopapi.api.Address

/**
 * The currently selected address, the entire list of addresses, and the address select mode.
 */
data class AddressSelectModeData(
    val currentlySelected: Address,
    val addresses: List<Address>,
    val addressSelectMode: SchedulingClassicViewModel.AddressSelectMode
)
