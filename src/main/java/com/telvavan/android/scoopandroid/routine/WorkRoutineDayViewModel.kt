package com.telvavan.android.scoopandroid.routine

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider
import com.google.common.collect.Lists
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.settings.viewmodel.HybridWorkPlanAndBuilding
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.workplaceplanner.calendar.EligibleCheckInBuilding
import com.telvavan.scoopapi.api.workplaceplanner.calendar.SeatingOpportunity
import com.telvavan.scoopapi.api.workplaceplanner.settings.DayOfWeek
import com.telvavan.scoopapi.api.workplaceplanner.settings.HybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.settings.StagingDayOfWeek
import com.telvavan.scoopapi.api.workplaceplanner.settings.StagingHybridWorkPlan
import com.telvavan.scoopapi.api.workplaceplanner.settings.WorkRoutineStatus
import com.telvavan.scoopapi.api.workplaceplanner.settings.getStagingHybridWorkPlanFromHybridWorkPlan

/** View model that stages the work routine selections for each day. */
@StabilityInferred(parameters = 0)
class WorkRoutineDayViewModel(
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository
) : ViewModel() {

    // The work plan and eligible buildings this view model was initialized with.
    var hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding? = null

    /**
     * The staged permanently-remote flag, copied from the plan at initialization and written into
     * the staged plan.
     */
    var isPermanentlyRemote = false

    // Keep track of the current BuildingAndDeskInfo selection for every day
    // that is configurable.
    val buildingAndDeskInfoForAllDays = LinkedHashMap<String, BuildingAndDeskInfo>()

    // Whether every staged day selection is currently valid.
    private val _areStagingSelectionsValid = MutableLiveData<Boolean>()
    val areStagingSelectionsValidLiveData: LiveData<Boolean>
        get() = _areStagingSelectionsValid

    /**
     * This holds the same map instance as buildingAndDeskInfoForAllDays once it is first set.
     */
    private val _buildingAndDeskInfo = MutableLiveData<LinkedHashMap<String, BuildingAndDeskInfo>>()
    val buildingAndDeskInfo: LiveData<LinkedHashMap<String, BuildingAndDeskInfo>>
        get() = _buildingAndDeskInfo

    // Record the status of the save network call used to update a HybridWorkPlan.
    private val _saveStatus = MutableLiveData<ResultOf<HybridWorkPlan, Throwable>>()
    val saveStatus: LiveData<ResultOf<HybridWorkPlan, Throwable>>
        get() = _saveStatus

    // Mutable live data used to inform observers that advancing to the next day is allowed.
    private val _advanceToNextDay = MutableLiveData<Consumable<Boolean>>()
    val advanceToNextDay: LiveData<Consumable<Boolean>>
        get() = _advanceToNextDay

    fun advanceToNextDayIfPossible() {
        _advanceToNextDay.value = Consumable(true)
    }

    /**
     * An empty map is vacuously valid, including before initialization.
     */
    fun areStagingSelectionsValid(): Boolean {
        for (info in buildingAndDeskInfoForAllDays.values) {
            if (!isBuildingAndDeskInfoValid(info)) {
                return false
            }
        }
        return true
    }

    /**
     * Clear the status for a given day of a work routine.
     */
    fun clearStatusForDay(dayOfWeek: DayOfWeek) {
        buildingAndDeskInfoForAllDays[dayOfWeek.day] = BuildingAndDeskInfo.NoStatusSelected
        // The same map instance is set again on every change. LiveData notifies observers on every
        // set, so they see the in-place mutation even though the reference is unchanged.
        _buildingAndDeskInfo.value = buildingAndDeskInfoForAllDays
        updateStagingSelectionsValid()
    }

    /** Gets a list of eligible seating opportunities for the selected building.
     *
     *  Null is returned if there is no selected building.
     * */
    fun getSeatingOpportunitiesForSelectedBuilding(dayName: String): List<SeatingOpportunity>? {
        // This reads the LiveData value, not the map directly. Before the first set it is null, so
        // the result is null.
        val info = buildingAndDeskInfo.value?.get(dayName)
        return when (info) {
            is BuildingAndDeskInfo.BuildingAndDeskSelected ->
                info.seatingOpportunity.building.getSeatingOpportunities(
                    hybridWorkPlanAndBuilding?.department
                )
            is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected ->
                info.building.getSeatingOpportunities(
                    hybridWorkPlanAndBuilding?.department
                )
            else -> null
        }
    }

    /**
     * If there is a completed [SeatingOpportunity] selection for a given day, return it.
     */
    fun getSelectedSeatingOpportunityIfCompleted(dayName: String): SeatingOpportunity? {
        return when (val info = buildingAndDeskInfo.value?.get(dayName)){
            is BuildingAndDeskInfo.BuildingAndDeskSelected -> info.seatingOpportunity
            else -> null
        }
    }

    /** Generate a StagingHybridWorkPlan to update the current HybridWorkPlan. */
    fun getStagingHybridWorkPlan(): StagingHybridWorkPlan? {
        val currentHybridWorkPlan = hybridWorkPlanAndBuilding?.hybridWorkPlan
        if (currentHybridWorkPlan != null) {
            val stagingHybridWorkPlan = getStagingHybridWorkPlanFromHybridWorkPlan(currentHybridWorkPlan)
            // The staged flag overrides the value copied from the saved plan.
            stagingHybridWorkPlan.isPermanentlyRemote = isPermanentlyRemote
            val stagingWorkRoutine = Lists.newArrayList<StagingDayOfWeek>()
            // LinkedHashMap iterates in insertion order, and re-putting a key keeps its place. The
            // staged routine therefore follows the order in which days first entered the map,
            // usually the plan's routine order.
            for (day in buildingAndDeskInfoForAllDays) {
                val stagingDayOfWeek = getStagingDayOfWeekForBuildingAndDeskInfo(
                    day.value,
                    day.key
                )
                if (stagingDayOfWeek != null) {
                    stagingWorkRoutine.add(stagingDayOfWeek)
                }
            }
            // If every day was incomplete, or the map is empty, nothing is staged. Callers then
            // save nothing and report no change.
            if (stagingWorkRoutine.isNotEmpty()) {
                stagingHybridWorkPlan.routine = stagingWorkRoutine
                return stagingHybridWorkPlan
            }
        }
        return null
    }

    /** Returns the working from office [BuildingAndDeskInfo] selection.
     *
     * If there are no buildings, return NoBuildingsConfigured. Otherwise, derive the
     * selection from the given seating opportunity.
     */
    fun getWorkingFromOfficeInfo(
        seatingOpportunity: SeatingOpportunity?,
        buildings: List<EligibleCheckInBuilding>?
    ): BuildingAndDeskInfo {
        // With no eligible buildings, the seating opportunity is ignored entirely.
        if (buildings.isNullOrEmpty()) {
            return BuildingAndDeskInfo.NoBuildingsConfigured
        }
        // The branch order matters. A building without desks is caught before the floor check, so
        // it never becomes BuildingSelectedNoDeskSelected. A flex opportunity with no floor
        // reaches the last branch and counts as complete.
        return when {
            seatingOpportunity == null ->
                BuildingAndDeskInfo.NoBuildingOrDeskSelected
            seatingOpportunity.building.hasNoDesksConfigured() ->
                BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured(
                    seatingOpportunity.building
                )
            // If there is no floor and it's not a flex seating opportunity, set the state to
            // be that the building has just been selected.
            (!seatingOpportunity.isFlex && seatingOpportunity.floor == null) ->
                BuildingAndDeskInfo.BuildingSelectedNoDeskSelected(
                    seatingOpportunity.building
                )
            else ->
                BuildingAndDeskInfo.BuildingAndDeskSelected(seatingOpportunity)
        }
    }

    /**
     * Determine if the currently selected building and deskGroups are different than the
     * original work routine.
     */
    fun hasSelectionChanged(): Boolean {
        // This is false before initialization or when no day could be staged.
        val stagingHybridWorkPlan: StagingHybridWorkPlan? = getStagingHybridWorkPlan()
        val hybridWorkPlan = hybridWorkPlanAndBuilding?.hybridWorkPlan
        return if (stagingHybridWorkPlan != null && hybridWorkPlan != null) {
            stagingHybridWorkPlan.hasChanged(hybridWorkPlan)
        } else false
    }

    /** Initializing the work routine days with a given HybridWorkPlan. */
    fun initializeWithHybridWorkPlanAndBuilding(
        hybridWorkPlanAndBuilding: HybridWorkPlanAndBuilding
    ) {
        this.hybridWorkPlanAndBuilding = hybridWorkPlanAndBuilding
        // This must be set before the loop, because getBuildingAndDeskInfo reads it and maps every
        // day to PermanentlyRemote when it is true.
        this.isPermanentlyRemote = hybridWorkPlanAndBuilding.hybridWorkPlan.isPermanentlyRemote
        // Existing entries are not cleared. Days absent from a new routine keep their earlier
        // selection.
        for (day in hybridWorkPlanAndBuilding.hybridWorkPlan.routine) {
            buildingAndDeskInfoForAllDays[day.day] = getBuildingAndDeskInfo(
                day,
                hybridWorkPlanAndBuilding
            )
        }
        _buildingAndDeskInfo.value = buildingAndDeskInfoForAllDays
        updateStagingSelectionsValid()
    }

    /**
     * A day missing from the map is looked up as null and counts as invalid.
     */
    fun isBuildingAndDeskInfoValidForDay(dayName: String): Boolean {
        val info = buildingAndDeskInfoForAllDays[dayName]
        return isBuildingAndDeskInfoValid(info)
    }

    /**
     * The returned subscription is not kept, hence the suppressed result check.
     */
    @SuppressLint("CheckResult")
    fun saveWorkRoutine() {
        val stagingHybridWorkPlan = getStagingHybridWorkPlan()
        // With nothing to stage, no Loading or result is emitted.
        stagingHybridWorkPlan?.let {
            // Loading is set before subscribing, so observers see it ahead of the result.
            _saveStatus.value = ResultOf.Loading
            hybridWorkSettingsRepository.updateHybridWorkPlan(it)
                .subscribe(
                    {
                        _saveStatus.value = ResultOf.Success(it)
                    },
                    {
                        AccountViewModelFactoryProvider.setErrorResult(it, _saveStatus)
                    }
                )
        }
    }

    /**
     * Updates the [DayOfWeek] to have a staged building selection.
     *
     * This call will not persist the data to the service, it will only update the in-memory
     * selections.
     */
    fun updateDayWithStagingBuilding(
        eligibleCheckInBuilding: EligibleCheckInBuilding,
        dayOfWeek: DayOfWeek
    ) {
        // A building without desks completes the day at once. Otherwise the day waits for a desk
        // pick and does not advance.
        val newSelection = if (eligibleCheckInBuilding.hasNoDesksConfigured()) {
            BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured(eligibleCheckInBuilding)
        } else {
            BuildingAndDeskInfo.BuildingSelectedNoDeskSelected(eligibleCheckInBuilding)
        }
        buildingAndDeskInfoForAllDays[dayOfWeek.day] = newSelection
        _buildingAndDeskInfo.value = buildingAndDeskInfoForAllDays
        updateStagingSelectionsValid()
        automaticallyAdvanceToNextDayIfValidSelection(newSelection)
    }

    /**
     * Updates the [DayOfWeek] to have a staged seating opportunity selection.
     *
     * This call will not persist the data to the service, it will only update the in-memory
     * selections.
     */
    fun updateDayWithStagingSeatingOpportunity(
        seatingOpportunity: SeatingOpportunity,
        dayOfWeek: DayOfWeek,
    ) {
        val seatingOpportunityInfo =
            BuildingAndDeskInfo.BuildingAndDeskSelected(seatingOpportunity)
        buildingAndDeskInfoForAllDays[dayOfWeek.day] = seatingOpportunityInfo
        _buildingAndDeskInfo.value = buildingAndDeskInfoForAllDays
        updateStagingSelectionsValid()
        automaticallyAdvanceToNextDayIfValidSelection(seatingOpportunityInfo)
    }

    /**
     * Updates the [DayOfWeek] to have a staged status selection.
     *
     * This call will not persist the data to the service, it will only update the in-memory
     * selections.
     */
    fun updateDayWithStagingStatus(
        status: WorkRoutineStatus,
        dayOfWeek: DayOfWeek
    ) {
        val buildingAndDeskInfo = when (status) {
            WorkRoutineStatus.workingFromHome ->
                BuildingAndDeskInfo.WorkingFromHomeSelected
            // An office status starts from the plan's default building when it is eligible.
            WorkRoutineStatus.workingFromOffice ->
                getBuildingAndDeskInfoForWorkingInOffice()
            WorkRoutineStatus.unknown ->
                BuildingAndDeskInfo.NoStatusSelected
        }
        buildingAndDeskInfoForAllDays[dayOfWeek.day] = buildingAndDeskInfo
        _buildingAndDeskInfo.value = buildingAndDeskInfoForAllDays
        updateStagingSelectionsValid()
        automaticallyAdvanceToNextDayIfValidSelection(buildingAndDeskInfo)
    }

    /**
     * Update the selection that states if a user is permanently remote or not to the given value.
     */
    fun updateIsPermanentlyRemote(isPermanentlyRemote: Boolean) {
        // Without this early return, re-sending the current value would still overwrite every
        // day's selection.
        if (isPermanentlyRemote == this.isPermanentlyRemote) {
            return
        }
        this.isPermanentlyRemote = isPermanentlyRemote
        val workPlanAndBuilding = hybridWorkPlanAndBuilding
        // Before initialization only the flag changes; no day is touched and no LiveData is
        // updated.
        if (workPlanAndBuilding != null) {
            for (day in workPlanAndBuilding.hybridWorkPlan.routine) {
                // Turning permanently remote off resets every routine day to working from home,
                // which discards any earlier per-day selections. Days not in the plan's routine
                // are left untouched.
                if (isPermanentlyRemote) {
                    buildingAndDeskInfoForAllDays[day.day] =
                        BuildingAndDeskInfo.PermanentlyRemote
                } else {
                    // The user is no longer permanently remote - select
                    // "Working From Home" for all days to start with.
                    buildingAndDeskInfoForAllDays[day.day] =
                        BuildingAndDeskInfo.WorkingFromHomeSelected
                }
            }
            _buildingAndDeskInfo.value = buildingAndDeskInfoForAllDays
            updateStagingSelectionsValid()
        }
    }

    /**
     * Update _areStagingSelectionsValid to have the current validity of all staged days.
     */
    fun updateStagingSelectionsValid() {
        _areStagingSelectionsValid.value = areStagingSelectionsValid()
    }

    /** Gets the [StagingDayOfWeek] that should be used to update this day of the week.
     *
     *  Will return null if the [BuildingAndDeskInfo] is incomplete. Days with a null
     *  result are left out of the staged routine.
     */
    private fun getStagingDayOfWeekForBuildingAndDeskInfo(
        buildingAndDeskInfo: BuildingAndDeskInfo?,
        dayOfWeek: String
    ): StagingDayOfWeek? {
        var newDayOfWeek: StagingDayOfWeek? = null
        when (buildingAndDeskInfo) {
            is BuildingAndDeskInfo.BuildingAndDeskSelected -> {
                val opportunity = buildingAndDeskInfo.seatingOpportunity
                // The last argument is true exactly when no pod is chosen, for example a flex pick
                // with only a floor.
                newDayOfWeek = StagingDayOfWeek(
                    dayOfWeek,
                    WorkRoutineStatus.workingFromOffice.toString(),
                    ScoopModelIdOnly(opportunity.building.id),
                    opportunity.floor?.let { ScoopModelIdOnly(it.id) },
                    opportunity.pod?.let { ScoopModelIdOnly(it.id) },
                    opportunity.pod == null
                )
            }
            is BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured -> {
                newDayOfWeek = StagingDayOfWeek(
                    dayOfWeek,
                    WorkRoutineStatus.workingFromOffice.toString(),
                    ScoopModelIdOnly(buildingAndDeskInfo.building.id),
                    null,
                    null,
                    false
                )
            }
            is BuildingAndDeskInfo.NoBuildingsConfigured -> {
                // This still stages working from office, but with no building id.
                newDayOfWeek = StagingDayOfWeek(
                    dayOfWeek,
                    WorkRoutineStatus.workingFromOffice.toString(),
                    null,
                    null,
                    null,
                    false
                )
            }
            is BuildingAndDeskInfo.WorkingFromHomeSelected -> {
                newDayOfWeek = StagingDayOfWeek(
                    dayOfWeek,
                    WorkRoutineStatus.workingFromHome.toString(),
                    null,
                    null,
                    null,
                    false
                )
            }
            // An unset day is still staged, with a null status, rather than dropped.
            BuildingAndDeskInfo.NoStatusSelected -> {
                newDayOfWeek = StagingDayOfWeek(
                    dayOfWeek,
                    null,
                    null,
                    null,
                    null,
                    false
                )
            }
            // Permanently remote is sent as working from home for each day.
            BuildingAndDeskInfo.PermanentlyRemote -> {
                newDayOfWeek = StagingDayOfWeek(
                    dayOfWeek,
                    WorkRoutineStatus.workingFromHome.toString(),
                    null,
                    null,
                    null,
                    false
                )
            }
            is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected,
            is BuildingAndDeskInfo.NoBuildingOrDeskSelected,
            null -> {
                // Incomplete office picks are logged and left out of the routine, so a save can go
                // through with those days missing.
                ScoopLog.logError("Trying to save routine with incomplete BuildingAndDeskInfo")
                // Don't update the routine for this day - null will be returned instead of the
                // created StagingDayOfWeek.
            }
        }
        return newDayOfWeek
    }

    /** Returns the [BuildingAndDeskInfo] for a day of the saved work routine. */
    private fun getBuildingAndDeskInfo(
        dayOfWeek: DayOfWeek,
        workRoutineAndBuildings: HybridWorkPlanAndBuilding
    ): BuildingAndDeskInfo {
        // Permanently remote overrides whatever status each saved day had.
        if (isPermanentlyRemote) {
            return BuildingAndDeskInfo.PermanentlyRemote
        }
        val defaultBuildingId =
            workRoutineAndBuildings.hybridWorkPlan.defaultBuilding?.id
        return when (dayOfWeek.statusEnum) {
            WorkRoutineStatus.workingFromHome ->
                BuildingAndDeskInfo.WorkingFromHomeSelected
            WorkRoutineStatus.workingFromOffice -> {
                // Ids are matched only against the eligible buildings. A saved building not in
                // that list falls through to the default building below.
                val building = workRoutineAndBuildings.buildings?.firstOrNull {
                    it.id == dayOfWeek.building?.id
                }
                val floor = building?.floors?.firstOrNull {
                    it.id == dayOfWeek.floor?.id
                }
                val pod = floor?.eligiblePods?.firstOrNull {
                    it.id == dayOfWeek.pod?.id
                }
                val defaultBuilding = workRoutineAndBuildings.buildings?.
                firstOrNull { it.id == defaultBuildingId }
                if (building != null) {
                    val seatingOpportunity = SeatingOpportunity(
                        building,
                        floor,
                        pod,
                        workRoutineAndBuildings.department,
                        isFlex = !(building.hasNoDesksConfigured() || floor != null),
                        isTeamSeat = true
                    )
                    getWorkingFromOfficeInfo(
                        seatingOpportunity,
                        workRoutineAndBuildings.buildings
                    )
                } else {
                    // If there was no chosen building, check for the default building
                    if (defaultBuilding != null) {
                        getWorkingFromOfficeInfo(
                            SeatingOpportunity(
                                building = defaultBuilding,
                                floor = null,
                                pod = null,
                                department = workRoutineAndBuildings.department,
                                isFlex = false,
                                isTeamSeat = true
                            ),
                            workRoutineAndBuildings.buildings
                        )
                    } else {
                        getWorkingFromOfficeInfo(null, workRoutineAndBuildings.buildings)
                    }
                }
            }
            else -> BuildingAndDeskInfo.NoStatusSelected
        }
    }

    /**
     * Unset days (NoStatusSelected) count as valid, so only partial office picks block saving. The
     * when has no else branch, so any new BuildingAndDeskInfo case must be classified here.
     */
    private fun isBuildingAndDeskInfoValid(
        buildingAndDeskInfo: BuildingAndDeskInfo?
    ) = when (buildingAndDeskInfo) {
        is BuildingAndDeskInfo.BuildingAndDeskSelected,
        BuildingAndDeskInfo.NoBuildingsConfigured,
        BuildingAndDeskInfo.NoStatusSelected,
        BuildingAndDeskInfo.WorkingFromHomeSelected,
        BuildingAndDeskInfo.PermanentlyRemote,
        is BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured ->
            true
        is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected,
        BuildingAndDeskInfo.NoBuildingOrDeskSelected,
        null ->
            false
    }

    private fun automaticallyAdvanceToNextDayIfValidSelection(
        buildingAndDeskInfo: BuildingAndDeskInfo
    ) {
        // NoStatusSelected and PermanentlyRemote are valid but do not auto-advance; only a
        // finished choice does.
        val shouldAutomaticallyAdvanceToNextDay =
            when (buildingAndDeskInfo) {
                is BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured,
                is BuildingAndDeskInfo.BuildingAndDeskSelected,
                BuildingAndDeskInfo.NoBuildingsConfigured,
                BuildingAndDeskInfo.WorkingFromHomeSelected ->
                    true
                is BuildingAndDeskInfo.BuildingSelectedNoDeskSelected,
                BuildingAndDeskInfo.NoBuildingOrDeskSelected,
                BuildingAndDeskInfo.NoStatusSelected,
                BuildingAndDeskInfo.PermanentlyRemote ->
                    false
            }
        if (shouldAutomaticallyAdvanceToNextDay) {
            val handler = Handler(Looper.getMainLooper())
            // The zero delay still posts to the main looper, so the advance runs only after the
            // current main-thread message finishes, after the selection and validity values above
            // have already been delivered.
            handler.postDelayed({
                advanceToNextDayIfPossible()
            }, 0L)
        }
    }

    /**
     * Returns the status of the work routine day that should be displayed when working from office.
     */
    private fun getBuildingAndDeskInfoForWorkingInOffice(): BuildingAndDeskInfo {
        // This also applies before initialization, when there are no buildings to read.
        return if (hybridWorkPlanAndBuilding?.buildings.isNullOrEmpty()) {
            BuildingAndDeskInfo.NoBuildingsConfigured
        } else {
            // Select the plan's default building if it is one of the eligible buildings.
            val defaultBuildingSelection = hybridWorkPlanAndBuilding?.buildings?.
            firstOrNull { it.id == hybridWorkPlanAndBuilding?.hybridWorkPlan?.defaultBuilding?.id }
            if (defaultBuildingSelection != null) {
                // Here a building with null or empty floors counts as having no desks. That state
                // is complete and auto-advances.
                if (defaultBuildingSelection.floors.isNullOrEmpty()) {
                    BuildingAndDeskInfo.BuildingSelectedNoDesksConfigured(defaultBuildingSelection)
                } else {
                    BuildingAndDeskInfo.BuildingSelectedNoDeskSelected(defaultBuildingSelection)
                }
            } else {
                // Without an eligible default building, the day stays invalid until a building is
                // picked.
                BuildingAndDeskInfo.NoBuildingOrDeskSelected
            }
        }
    }

    /** Builds the view model with the app's hybrid work settings repository. */
    class Factory : ViewModelProvider.Factory by Injector.appContainer.hybridWork.viewModel.workRoutineDayViewModelFactory
}
