/*
 * Pairs the daily and weekly digest delivery settings for Gson serialization.
 */
package com.telvavan.scoopapi.api.response

import com.google.gson.annotations.Expose

data class HybridWorkDigest(@Expose val daily: HybridWorkDigestSettings,
                            @Expose val weekly: HybridWorkDigestSettings)
