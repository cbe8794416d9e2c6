/*
 * Builds FormattableString values for desk and seating screens: a string resource with format
 * arguments, or a raw text value. Arguments may be plain text, nested FormattableStrings, or
 * plural resources chosen by a count. Where a flex-space flag is taken, it is mostly tested first
 * and overrides eligibility, pod and floor inputs. Missing data yields null or a fallback, and
 * some inconsistent inputs are logged through ScoopLog. Builders reuse each other, e.g. the
 * seating description delegates to the floor and flex count builders.
 */
package com.telvavan.android.scoopandroid.utility.desks

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.scoopapi.api.workplaceplanner.calendar.DeskNameAndFloor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibilityType
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligiblePod
import com.telvavan.scoopapi.api.workplaceplanner.calendar.Floor
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity

/**
 * Flex wins over any eligibility type. A null type on a non-flex desk is logged and falls back to
 * the flex label. The inner when covers every EligibilityType value.
 */
fun getDeskEligibilityFormattableStringSingleType(eligibilityType: EligibilityType?, department: String?, isFlexSpace: Boolean): FormattableString {
  return when {
    isFlexSpace -> FormattableString(R.string.flex_space)
    eligibilityType != null -> when (eligibilityType) {
      EligibilityType.assigned -> FormattableString(R.string.dedicated_desk)
      EligibilityType.department -> FormattableString(R.string.department_seating, FormattableString.FormatArgument(department))
      EligibilityType.open -> FormattableString(R.string.open_seating)
      EligibilityType.unknown -> FormattableString(R.string.unknown_seating)
    }
    else -> {
      ScoopLog.logError("Eligiblity type is null but desk type is not flex space")
      return FormattableString(R.string.flex_space)
    }
  }
}

/**
 * Three arguments: the count as text, the plural word chosen by that same count, and the floor.
 * For example, 1 seat picks the singular form of desks.
 */
fun getNumberOfDesksAvailableOnFloorFormattableString(numSeats: Int, floorNumber: Int): FormattableString {
  return FormattableString(
    R.string.desks_available_on_floor,
    FormattableString.FormatArgument(numSeats.toString()),
    FormattableString.FormatArgument(FormattableString.FormattablePlural(R.plurals.desks, numSeats)),
    FormattableString.FormatArgument(floorNumber.toString())
  )
}

fun getNumberOfDesksForFlexSpaceFormattableString(numSeats: Int): FormattableString {
  return FormattableString(
    R.string.spaces_available_flex,
    FormattableString.FormatArgument(numSeats.toString()),
    FormattableString.FormatArgument(FormattableString.FormattablePlural(R.plurals.spaces, numSeats))
  )
}

/**
 * Null when either the seat label or the floor is missing.
 */
fun getAssignedSeatFormattableString(seatLabel: String?, floorNumber: Int?): FormattableString? {
  return if (seatLabel == null || floorNumber == null) null
  else FormattableString(
    R.string.desk_assignment_title,
    FormattableString.FormatArgument(seatLabel),
    FormattableString.FormatArgument(floorNumber.toString())
  )
}

fun getFloorNumberFormattableString(floorNumber: Int?): FormattableString? {
  return floorNumber?.let { FormattableString(R.string.floor_number, FormattableString.FormatArgument(floorNumber.toString())) }
}

/**
 * Non-null overload that takes the floor number from a Floor.
 */
fun getFloorNumberFormattableString(floor: Floor): FormattableString {
  return FormattableString(R.string.floor_number, FormattableString.FormatArgument(floor.floorNumber.toString()))
}

/**
 * The neighborhood is used as raw text, not as a resource; a non-flex desk without a neighborhood
 * gives null.
 */
fun getDeskHeaderFormattableString(isFlexSpace: Boolean, neighborhood: String?): FormattableString? {
  return when {
    isFlexSpace -> FormattableString(R.string.flex_space)
    neighborhood == null -> null
    else -> FormattableString(neighborhood)
  }
}

/**
 * Flex needs only a building and shows its flex-space count. Non-flex needs pod, floor and
 * building. An assigned pod shows its first seat label, so it must carry at least one label; other
 * pods show their available seat count on the floor.
 */
fun getSeatingDescriptionFormattableString(pod: EligiblePod?, floor: Floor?, building: EligibleCheckInBuilding?, isFlexSpace: Boolean): FormattableString? {
  return when {
    isFlexSpace -> {
      if (building == null) {
        ScoopLog.logError("Flex seating but no building provided when getting detail string.")
        return null
      }
      getNumberOfDesksForFlexSpaceFormattableString(building.numberOfFlexSpaces)
    }
    pod == null || building == null || floor == null -> null
    pod.getParsedEligibilityType() == EligibilityType.assigned -> getDeskAndFloorFormattableString(DeskNameAndFloor(pod.seatLabels[0], floor.floorNumber))
    else -> getNumberOfDesksAvailableOnFloorFormattableString(pod.numberOfSeatsAvailable, floor.floorNumber)
  }
}

/**
 * Joins the neighborhood and the eligibility label. The nested call always gets false for the flex
 * flag here, since flex returns earlier.
 */
fun getNeighborhoodAndEligibility(eligibilityType: EligibilityType?, department: String?, isFlexSpace: Boolean, neighborhood: String?): FormattableString {
  return when {
    isFlexSpace -> FormattableString(R.string.flex_space)
    else -> FormattableString(
      R.string.comma_separated_strings,
      FormattableString.FormatArgument(neighborhood),
      FormattableString.FormatArgument(getDeskEligibilityFormattableStringSingleType(eligibilityType, department, isFlexSpace))
    )
  }
}

/**
 * Counts seat labels across all pods with known types; for example, pods with 3 and 2 labels give
 * 5 desks.
 */
fun getNumDesksFormattableString(floor: Floor): FormattableString {
  val numDesks = floor.eligiblePodsWithKnownTypes.sumOf { it.seatLabels.count() }
  return FormattableString(
    R.string.num_desks,
    FormattableString.FormatArgument(numDesks.toString()),
    FormattableString.FormatArgument(FormattableString.FormattablePlural(R.plurals.desks, numDesks))
  )
}

fun getDeskAndFloorFormattableString(deskNameAndFloor: DeskNameAndFloor): FormattableString {
  return FormattableString(
    R.string.desk_assignment_title,
    FormattableString.FormatArgument(deskNameAndFloor.name),
    FormattableString.FormatArgument(deskNameAndFloor.floor.toString())
  )
}

/**
 * Never returns null despite the nullable type. The plural noun follows the available count, using
 * spaces for flex and desks otherwise.
 */
fun getSeatingCapacityFormattableString(numOpenSeats: Int, numAvailableSeats: Int, isFlexSpace: Boolean): FormattableString? {
  return FormattableString(
    R.string.capacity_info,
    FormattableString.FormatArgument(numOpenSeats.toString()),
    FormattableString.FormatArgument(numAvailableSeats.toString()),
    if (isFlexSpace) {
      FormattableString.FormatArgument(FormattableString.FormattablePlural(R.plurals.spaces, numAvailableSeats))
    } else {
      FormattableString.FormatArgument(FormattableString.FormattablePlural(R.plurals.desks, numAvailableSeats))
    }
  )
}

/**
 * A null eligibility type means any floor. Assigned shows the first seat and the floor, or null if
 * either is missing; other types show the floor, or null without one.
 */
fun getDeskDescriptor1FormattableString(podEligibilityType: EligibilityType?, floorNumber: Int?, seats: List<String>?): FormattableString? {
  return when (podEligibilityType) {
    null -> FormattableString(R.string.any_floor)
    EligibilityType.assigned -> getAssignedSeatFormattableString(seats?.firstOrNull(), floorNumber)
    else -> getFloorNumberFormattableString(floorNumber)
  }
}

/**
 * Open and flex share one label. The department label covers department, unknown and null types.
 */
fun getEligibilityFormattableString(isFlexSpace: Boolean, podEligibilityType: EligibilityType?, department: String?): FormattableString {
  return when {
    isFlexSpace -> FormattableString(R.string.eligibility_open_or_flex)
    podEligibilityType == EligibilityType.assigned -> FormattableString(R.string.eligibility_assigned)
    podEligibilityType == EligibilityType.open -> FormattableString(R.string.eligibility_open_or_flex)
    else -> FormattableString(R.string.eligibility_department, FormattableString.FormatArgument(department))
  }
}

/**
 * Flex returns the flex header. A non-flex desk with a neighborhood header whose isEmpty is false
 * joins floor and neighborhood, adding the seat only when exactly one seat is given. Without a
 * neighborhood only the floor remains, and that is null without a floor number.
 */
fun getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString(
  isFlexSpace: Boolean,
  neighborhood: String?,
  floorNumber: Int?,
  seats: List<String>?
): FormattableString? {
  return when {
    isFlexSpace -> getDeskHeaderFormattableString(isFlexSpace, neighborhood)
    getDeskHeaderFormattableString(isFlexSpace, neighborhood)?.isEmpty == false -> {
      // The seat is only shown when exactly one seat is given
      seats?.takeIf { it.size == 1 }?.firstOrNull()?.let { seat ->
        FormattableString(
          R.string.three_comma_separated_strings,
          FormattableString.FormatArgument(getFloorNumberFormattableString(floorNumber)),
          FormattableString.FormatArgument(getDeskHeaderFormattableString(isFlexSpace, neighborhood)),
          FormattableString.FormatArgument(seat)
        )
      } ?: FormattableString(
        R.string.comma_separated_strings,
        FormattableString.FormatArgument(getFloorNumberFormattableString(floorNumber)),
        FormattableString.FormatArgument(getDeskHeaderFormattableString(isFlexSpace, neighborhood))
      )
    }
    else -> {
      getFloorNumberFormattableString(floorNumber)
    }
  }
}

/**
 * Flex first. An assigned pod pairs its neighborhood with its first seat label, and any other pod
 * shows only its neighborhood. No pod gives null.
 */
fun getDeskHeaderFormattableStringDeskSelection(seatingOpportunity: SeatingOpportunity): FormattableString? {
  return when {
    seatingOpportunity.isFlex -> FormattableString(R.string.flex_space)
    seatingOpportunity.pod?.getParsedEligibilityType() == EligibilityType.assigned ->
      FormattableString(
        R.string.comma_separated_strings,
        FormattableString.FormatArgument(seatingOpportunity.pod?.neighborhood),
        FormattableString.FormatArgument(seatingOpportunity.pod?.seatLabels?.firstOrNull())
      )
    seatingOpportunity.pod != null -> FormattableString(seatingOpportunity.pod?.neighborhood)
    else -> null
  }
}
