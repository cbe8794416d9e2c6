/*
 * Filters attendance records by a chosen set of buildings. Only records whose indication is
 * working from office are checked, so every other record passes.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus

class BuildingCriteria(val buildings: List<EligibleCheckInBuilding>) :
    Criteria(FILTER_TYPE_BUILDING) {

    /**
     * Each selected building counts as one option, so three buildings add 3 to the count.
     */
    override fun criteriaCount(): Int {
        return buildings.size
    }

    override fun meetsCriteria(employees: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        val buildingIds = buildings.map { it.id }
        // Drops only employees working from an office that is not one of the selected buildings
        return employees.filterNot {
            // With an empty building list, every office record is dropped, because contains is
            // then always false.
            it.record.indication?.status == IndicationStatus.workingFromOffice &&
                    buildingIds.contains(it.record.indication?.building?.id).not()
        }
    }
}
