/*
 * Nests the staging status under a covid19 key for Gson and parcelling.
 */
package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class StagingVaccinationStatus(
        @Expose val covid19: StagingCovidVaccinationStatus
) : Parcelable
