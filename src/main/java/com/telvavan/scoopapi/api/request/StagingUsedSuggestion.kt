/*
 * Holds one nullable, private Instant field exposed to Gson.
 */
package com.telvavan.scoopapi.api.request

import com.google.gson.annotations.Expose
import org.threeten.bp.Instant

data class StagingUsedSuggestion(
    @Expose private val latestUsedAt: Instant?
)
