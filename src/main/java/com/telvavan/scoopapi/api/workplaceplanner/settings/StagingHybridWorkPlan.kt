package com.telvavan.scoopapi.api.workplaceplanner.settings

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly

data class StagingHybridWorkPlan(
    /**
     * The location that members should default to going to if they are not sure where to go that
     * day.
     */
    @Expose
    var defaultBuilding: ScoopModelIdOnly? = null,
    /**
     * List of objects specifying what days are derived for hybrid work.
     */
    @Expose
    var routine: List<StagingDayOfWeek>,
    /**
     * Flag indicating whether a person is permanently remote.
     */
    @Expose
    var isPermanentlyRemote: Boolean,
) {
    /**
     * The plan is converted first so both sides are compared as staging types.
     */
    fun hasChanged(hybridWorkPlan: HybridWorkPlan): Boolean {
        val stagingHybridWorkPlanFromHybridWorkPlan = getStagingHybridWorkPlanFromHybridWorkPlan(hybridWorkPlan)
        if (stagingHybridWorkPlanFromHybridWorkPlan.defaultBuilding?.id != defaultBuilding?.id) {
            return true
        }
        if (stagingHybridWorkPlanFromHybridWorkPlan.isPermanentlyRemote != isPermanentlyRemote) {
            return true
        }
        // Days are matched by position; a day with no counterpart in the converted routine counts
        // as a change, and any extra days there are never compared.
        return routine.filterIndexed { i, stagingDayOfWeek ->
            stagingHybridWorkPlanFromHybridWorkPlan.routine.getOrNull(i)?.hasChanged(stagingDayOfWeek) ?: true
        }.isNotEmpty()
    }
}

/**
 * The building, floor and pod references are passed along, not duplicated.
 */
fun getStagingDayOfWeekFromDayOfWeek(dayOfWeek: DayOfWeek): StagingDayOfWeek = StagingDayOfWeek(
    day = dayOfWeek.day,
    status = dayOfWeek.status,
    building = dayOfWeek.building,
    floor = dayOfWeek.floor,
    pod = dayOfWeek.pod,
    isFlexCheckIn = dayOfWeek.isFlexCheckIn,
)

/**
 * The routine is mapped in order, keeping the positions hasChanged relies on.
 */
fun getStagingHybridWorkPlanFromHybridWorkPlan(hybridWorkPlan: HybridWorkPlan): StagingHybridWorkPlan {
    return StagingHybridWorkPlan(
        defaultBuilding = hybridWorkPlan.defaultBuilding,
        routine = hybridWorkPlan.routine.map {
            getStagingDayOfWeekFromDayOfWeek(it)
        },
        isPermanentlyRemote = hybridWorkPlan.isPermanentlyRemote,
    )
}
