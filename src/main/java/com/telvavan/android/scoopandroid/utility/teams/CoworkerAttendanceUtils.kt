/*
 * Builds readable office-location text for a coworker's check-in indication, in one form led by
 * the building name and one without it. Both public functions return "" when the indication or its
 * building is null, and both share one private helper that renders floor, neighborhood and seat
 * details through the context's resources.
 */
package com.telvavan.android.scoopandroid.utility.teams

import android.content.Context

import com.telvavan.android.scoopandroid.utility.desks.getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString
import com.telvavan.scoopapi.api.workplaceplanner.calendar.CheckedInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.CoworkerIndication

fun CoworkerIndication?.getFullLocationInOfficeDescription(context: Context) =
    this?.let { indication ->
        indication.building?.let { building ->
            buildString {
                append(building.name)

                getLocationInOffice(indication, building, context)?.let {
                    // Skips the separator on empty detail, so a bare building gives "North", not
                    // "North, ".
                    if (it.isNotEmpty()) {
                        append(", ")
                        append(it)
                    }
                }
            }
        }
    }.orEmpty()

fun CoworkerIndication?.getLocationInOfficeDescriptionWithoutBuilding(context: Context): String =
    this?.let { indication ->
        indication.building?.let {
            getLocationInOffice(indication, it, context)
        }
    }.orEmpty()

/**
 * A null isFlexCheckIn counts as false, and a null result from the builder stays null.
 */
private fun getLocationInOffice(coworkerIndication: CoworkerIndication, building: CheckedInBuilding, context: Context) =
    getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString(
        coworkerIndication.isFlexCheckIn == true,
        building.floor?.pod?.neighborhood,
        building.floor?.floorNumber,
        building.floor?.pod?.seatLabels,
    )?.let {
        // Empty content maps straight to "" without formatting.
        if (!it.isEmpty()) {
            it.format(context.resources)
        } else {
            ""
        }
    }
