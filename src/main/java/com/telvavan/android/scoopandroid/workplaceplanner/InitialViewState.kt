/*
 * Parcelable enum of four initial view states, so the chosen one can be passed in a Bundle.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class InitialViewState : Parcelable {
  INDICATION_FRAGMENT,
  FLOOR_SELECTION,
  BULK_CALENDAR_SELECTION,
  BUILDING_SELECTION,
}
