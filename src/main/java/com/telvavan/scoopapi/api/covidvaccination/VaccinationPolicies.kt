/*
 * Nests the COVID-19 policies under a covid19 key, matching nested JSON.
 */
package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccinationPolicies(
    @Expose val covid19: CovidVaccinationPolicies
) : Parcelable
