/*
 * Lists the vaccination states a status string can match by exact name.
 */
package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class VaccinationStatusEnum : Parcelable {
    fullyVaccinated,
    notVaccinated,
    preferNotToSay,
    exemptMedical,
    exemptReligious,
    /**
     * Fallback when no constant matches.
     */
    unknown
}
