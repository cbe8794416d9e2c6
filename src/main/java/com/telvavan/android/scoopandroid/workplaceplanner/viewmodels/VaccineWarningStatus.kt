package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import androidx.compose.runtime.internal.StabilityInferred

import com.telvavan.android.scooputils.dataclass.FormattableString

/**
 * Only Visible carries banner text and a CovidBannerType; the two objects carry no data.
 */
@StabilityInferred(parameters = 1)
sealed class VaccineWarningStatus {

    @StabilityInferred(parameters = 1)
    object NotVisible : VaccineWarningStatus()

    @StabilityInferred(parameters = 1)
    object ErrorVisible : VaccineWarningStatus()

    /**
     * A banner is shown to the user.
     *
     * @property bannerText is the text that should be shown to user in the banner.
     * @property covidBannerType is the type of banner shown.
     */
    @StabilityInferred(parameters = 0)
    data class Visible(
        val bannerText: FormattableString,
        val covidBannerType: CovidBannerType
    ) : VaccineWarningStatus()
}
