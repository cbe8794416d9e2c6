package com.telvavan.scoopapi.time

import org.threeten.bp.Instant

/**
 * An instant together with the ScoopTimeZone it is shown in.
 */
class InstantAndTimeZone(
    val instant: Instant?,
    val scoopTimeZone: ScoopTimeZone
)
