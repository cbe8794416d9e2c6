/*
 * Customer whose raw tier string is mapped to Tier when read.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class Customer(
    @Expose
    val tier: String
) {
    val tierEnum: Tier
        get() = try {
            Tier.valueOf(this.tier)
        } catch (_: IllegalArgumentException) {
            Tier.unknown
        }
}
