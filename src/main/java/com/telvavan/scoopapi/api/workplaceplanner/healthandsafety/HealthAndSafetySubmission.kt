/*
 * Parcelable Gson model that pairs a health and safety submission id with its acceptance flag.
 */
package com.telvavan.scoopapi.api.workplaceplanner.healthandsafety

import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class HealthAndSafetySubmission(
    @Expose
    val id: String,
    @Expose
    val isAccepted: Boolean
) : Parcelable
