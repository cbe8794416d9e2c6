/*
 * Agreement data with two nullable feature flags and the associated Customer.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class Agreement(
    @Expose
    val includesCommuting: Boolean?,
    @Expose
    val includesWorkplacePlanning: Boolean?,
    @Expose
    val customer: Customer,
)
