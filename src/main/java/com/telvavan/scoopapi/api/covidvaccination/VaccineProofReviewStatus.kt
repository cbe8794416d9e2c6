/*
 * Four review states, including unknown, as a Parcelable enum for passing between Android
 * components.
 */
package com.telvavan.scoopapi.api.covidvaccination

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class VaccineProofReviewStatus : Parcelable {
    pending,
    verified,
    rejected,
    unknown,
}
