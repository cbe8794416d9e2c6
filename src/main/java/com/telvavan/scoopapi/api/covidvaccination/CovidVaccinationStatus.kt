/*
 * Carries a COVID-19 vaccination status and optional proof as raw strings, and converts each
 * string to an enum on every read, so an unfamiliar value yields unknown instead of throwing.
 */
package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
class CovidVaccinationStatus(
    @Expose val id: String,
    @Expose val status: String,
    @Expose val proof: Proof?
) : Parcelable {
    val vaccinationStatusEnum: VaccinationStatusEnum get() {
        return try {
            VaccinationStatusEnum.valueOf(status)
        } catch (e: IllegalArgumentException) {
            VaccinationStatusEnum.unknown
        }
    }

    @Parcelize
    class Proof(
        @Expose val id: String,
        @Expose val reviewStatus: String
    ) : Parcelable {
        val vaccineProofReviewStatusEnum: VaccineProofReviewStatus get() {
            return try {
                VaccineProofReviewStatus.valueOf(reviewStatus)
            } catch (e: IllegalArgumentException) {
                VaccineProofReviewStatus.unknown
            }
        }
    }
}
