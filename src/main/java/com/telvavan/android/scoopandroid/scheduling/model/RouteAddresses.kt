package com.telvavan.android.scoopandroid.scheduling.model

import com.telvavan.scoopapi.api.Address

/**
 * Contains a pair of addresses, representing a directional to and from pair.
 */
data class RouteAddresses(val fromAddress: Address, val toAddress: Address)
