/*
 * Holds the active filters in a map keyed by type and narrows a record list by running each filter
 * in turn on the previous result, so a record must pass all of them. The getters and existence
 * checks read the same map, and the selected count sums each filter's own count.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords

import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.AttendanceRecordDetail
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding

class FilterCriteriaManager {
    /**
     * Callers add and remove entries directly. A value stored under a key must be that key's
     * subclass, or the typed getters below throw ClassCastException.
     */
    val filterCriteria: MutableMap<String, Criteria> = mutableMapOf()

    fun applyFilters(employee: List<AttendanceRecordDetail>): List<AttendanceRecordDetail> {
        var filteredData: List<AttendanceRecordDetail> = employee
        // mutableMapOf keeps insertion order, so filters run in the order they were added. With an
        // empty map, the input list comes back as is.
        for ((_, value) in filterCriteria) {
            filteredData = value.meetsCriteria(filteredData)
        }
        return filteredData
    }

    val directReportCriteria: DirectReportCriteria? get() {
        return filterCriteria[FILTER_TYPE_DIRECT_REPORT] as DirectReportCriteria?
    }

    val teamCriteria: TeamCriteria? get() {
        return filterCriteria[FILTER_TYPE_TEAM] as TeamCriteria?
    }

    val favoriteCriteria: FavoriteCriteria? get() {
        return filterCriteria[FILTER_TYPE_FAVORITE] as FavoriteCriteria?
    }

    val buildingCriteria: BuildingCriteria? get() {
        return filterCriteria[FILTER_TYPE_BUILDING] as BuildingCriteria?
    }

    fun getSelectedBuildingsFilter(): List<EligibleCheckInBuilding> {
        return filterCriteria[FILTER_TYPE_BUILDING]?.let {
            (it as BuildingCriteria).buildings
        } ?: listOf()
    }

    fun doesDirectReportFilterExist(): Boolean {
        return filterCriteria.containsKey(FILTER_TYPE_DIRECT_REPORT)
    }

    fun doesTeamFilterExist(): Boolean {
        return filterCriteria.containsKey(FILTER_TYPE_TEAM)
    }

    fun doesFavoriteFilterExist(): Boolean {
        return filterCriteria.containsKey(FILTER_TYPE_FAVORITE)
    }

    val filterOptionsSelectedCount: Int get() {
        return filterCriteria.values.sumOf { it.criteriaCount() }
    }
}
