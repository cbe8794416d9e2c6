/*
 * Parcelable enum with two check-in modes, so a chosen mode can travel in a Bundle.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CheckInState : Parcelable {
  STANDARD_CHECK_IN,
  BULK_CHECK_IN,
}
