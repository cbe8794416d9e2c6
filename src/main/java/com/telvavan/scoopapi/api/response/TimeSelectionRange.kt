package com.telvavan.scoopapi.api.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

/**
 * A span of time to pick from, or that was picked, from start to end.
 */
@Parcelize
data class TimeSelectionRange(
    @Expose val start: Instant,
    @Expose val end: Instant
) : Parcelable
