/*
 * Two team roles, Parcelable so a choice fits in a Bundle.
 */
package com.telvavan.android.scoopandroid.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TeamRole : Parcelable {
  Manager,
  IndividualContributor,
}
