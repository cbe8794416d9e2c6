/*
 * Pairs daily and weekly digest settings, each defaulting to settings with both channels unset.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose

data class HybridWorkDigest(
    @Expose
    val daily: HybridWorkDigestSettings = HybridWorkDigestSettings(),
    @Expose
    val weekly: HybridWorkDigestSettings = HybridWorkDigestSettings()
)
