package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * The COVID-19 vaccination status a member reports, as the name of a VaccinationStatusEnum.
 */
@Parcelize
data class StagingCovidVaccinationStatus(
    @Expose val status: String
) : Parcelable
