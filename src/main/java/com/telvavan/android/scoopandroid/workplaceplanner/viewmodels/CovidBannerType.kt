package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Represents the type of Covid banner shown to the user.
 */
@StabilityInferred(parameters = 1)
sealed class CovidBannerType {

    /**
     * Error banner type where the Covid vaccination status is not set by the user.
     */
    @StabilityInferred(parameters = 1)
    object CovidVaccinationStatusRequired : CovidBannerType()

    /**
     * Error banner type where the user is not showing as fully vaccinated.
     *
     * @property doesCovidStatusExist determines if the Covid vaccination status already exists.
     */
    @StabilityInferred(parameters = 1)
    data class FullCovidVaccinationRequired(val doesCovidStatusExist: Boolean) : CovidBannerType()

    /**
     * Error banner type where the user is required to perform a Covid test.
     *
     * @property isDateSelectedOutsideOfValidTestPeriodWindow determines if the currently selected
     * date for the indication falls outside of the valid Covid test period window.
     */
    @StabilityInferred(parameters = 1)
    data class CovidTestRequired(val isDateSelectedOutsideOfValidTestPeriodWindow: Boolean) :
        CovidBannerType()
}
