/*
 * Holds the COVID-19 policy flags parsed by Gson and parcelled between Android components.
 */
package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
data class CovidVaccinationPolicies(
    @Expose val requireCollection: Boolean,
    @Expose val requireVaccination: Boolean,
    @Expose val collectVaccinationProof: Boolean,
    @Expose val requireTestForUnvaccinated: Boolean,
    @Expose val testExpirationPeriodDays: Int?
) : Parcelable
