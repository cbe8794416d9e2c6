package com.telvavan.android.scoopandroid.routine

import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity

/** Sealed class representing information about buildings and desks. */
sealed class BuildingAndDeskInfo {
  /**
   * State representing that a desk has been selected.
   *
   * @param seatingOpportunity The [SeatingOpportunity] for the selected desk
   */
  data class BuildingAndDeskSelected(val seatingOpportunity: SeatingOpportunity): BuildingAndDeskInfo()

  /** State representing that a building has been selected but no desk explicitly selected yet. */
  data class BuildingSelectedNoDeskSelected(val building: EligibleCheckInBuilding): BuildingAndDeskInfo()

  /** State representing no building or desk selected. */
  object NoBuildingOrDeskSelected: BuildingAndDeskInfo()

  /** State tracking that the user is permanently remote. */
  object PermanentlyRemote: BuildingAndDeskInfo()

  /** State representing that working from home was selected. */
  object WorkingFromHomeSelected: BuildingAndDeskInfo()

  /** Info when no buildings have been configured. */
  object NoBuildingsConfigured: BuildingAndDeskInfo()

  /** No status selected, so we don't know that user is hybrid, or remote, etc. */
  object NoStatusSelected: BuildingAndDeskInfo()

  /** Case that corresponds to info where a building is configured, but no desk on the selected days. */
  data class BuildingSelectedNoDesksConfigured(val building: EligibleCheckInBuilding): BuildingAndDeskInfo()
}
