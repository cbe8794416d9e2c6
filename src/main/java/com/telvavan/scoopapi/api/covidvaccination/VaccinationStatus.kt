/*
 * Nests CovidVaccinationStatus under a covid19 key, so it parses from nested JSON.
 */
package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccinationStatus(
    @Expose val covid19: CovidVaccinationStatus
) : Parcelable
