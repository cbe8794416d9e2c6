/*
 * Labels each analytics screen with a source string and is parcelable for bundles.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class AnalyticsScreenIdentifier(val source: String) : Parcelable {
    DAY("daily"),
    UPCOMING("upcoming"),
    NOW("now")
}
