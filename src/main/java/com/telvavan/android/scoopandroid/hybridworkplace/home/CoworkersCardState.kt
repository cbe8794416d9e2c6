/*
 * Four exclusive coworkers-card states, each holding only the counts and building names it needs;
 * sealed, so a when over them can be exhaustive.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import com.telvavan.android.scooputils.dataclass.FormattableString

sealed class CoworkersCardState {
  data class NoBuildingOrNoOneGoingIntoOffice(
    val coworkerCount: Int
  ) : CoworkersCardState()

  data class OneBuilding(
    val coworkerCount: Int,
    val buildingName: FormattableString
  ) : CoworkersCardState()

  data class HasPrimaryBuilding(
    val coworkersGoingIntoPrimaryBuildingCount: Int,
    val countOtherOffices: Int,
    val primaryBuildingName: FormattableString
  ) : CoworkersCardState()

  /**
   * Singleton, as it carries no data.
   */
  object NoCoworkers : CoworkersCardState()
}
