/*
 * Keeps the state for viewing and editing a team's attendance guideline. Construction starts a
 * repository load whose outcome lands in attendanceGuidelinesLiveData. initForSettingGuidelines
 * then copies the loaded guideline, or defaults, into an editable draft that dayToggled, the
 * min/max setters and guidelinesEnabledToggled change. After each draft change,
 * updateDaysOfWeekEnabledStatus recomputes which weekdays may still be picked, and
 * saveButtonEnabledState follows the draft. saveGuidelines turns the draft into a staging object,
 * reports Loading, then Success or Failed, on the network-result channel, and reloads after a
 * success.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.StagingWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.WorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.WorkAttendanceGuidelineDaysOfTheWeekEnum
import com.telvavan.scoopapi.api.workplaceplanner.team.TeamType

/**
 * These are the saved-state keys. The properties below use literal strings with the same text, so
 * renaming a key means changing both places.
 */
const val TEAM_TYPE_KEY = "TEAM_TYPE_KEY"
const val TEAM_REFERENCE_KEY = "TEAM_REFERENCE_KEY"

/**
 * Number of characters kept from each day's enum name in analytics, so Monday becomes Mon.
 */
private const val THREE_CHARACTERS = 3

/**
 * Built by AttendanceGuidelinesViewModelFactory. Because init starts a load, every new instance
 * issues a repository request.
 */
class AttendanceGuidelinesViewModel constructor(
    private val attendanceGuidelinesRepository: AttendanceGuidelinesRepository,
    private val scoopAnalytics: ScoopAnalytics,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read back from saved state on creation and written through on every set. saveGuidelines
     * reports Failed while this or teamType is still null.
     */
    var teamReferenceKey: String? = savedStateHandle.get("TEAM_REFERENCE_KEY")
        set(value) {
            field = value
            savedStateHandle.set("TEAM_REFERENCE_KEY", value)
        }

    var teamType: TeamType? = savedStateHandle.get("TEAM_TYPE_KEY")
        set(value) {
            field = value
            savedStateHandle.set("TEAM_TYPE_KEY", value)
        }

    /**
     * Outcome of the last load, empty until the first load completes. saveGuidelines reads the
     * loaded id from here to tell an edit from a first save.
     */
    private val attendanceGuidelines = MutableLiveData<AttendanceGuidelinesResult>()
    internal val attendanceGuidelinesLiveData: LiveData<AttendanceGuidelinesResult> =
        attendanceGuidelines

    /**
     * The draft being edited, starting from defaults: max 5, min 0, enabled, no days selected. Its
     * DayOfWeek entries are changed in place, which LiveData cannot detect, so callers set the
     * value again afterwards to notify observers.
     */
    private val attendanceGuidelineChanges = MutableLiveData(AttendanceGuideline())
    internal val attendanceGuidelineChangesLiveData: LiveData<AttendanceGuideline> =
        attendanceGuidelineChanges

    /**
     * Save progress and day-selection validation errors share this one channel, so its observer
     * must handle both.
     */
    private val attendanceGuidelinesNetworkResult = MutableLiveData<Consumable<SavedAttendanceGuidelinesResult>>()
    internal val attendanceGuidelinesNetworkResultLiveData: LiveData<Consumable<SavedAttendanceGuidelinesResult>> =
        attendanceGuidelinesNetworkResult

    /**
     * Picker rows shared by the min and max screens. It holds whichever list retrieveMinDays or
     * retrieveMaxDays produced last.
     */
    private val attendanceGuidelinesNumberOfDaysValues = MutableLiveData<List<DayValue>>()
    internal val attendanceGuidelinesNumberOfDaysValuesLiveData: LiveData<List<DayValue>> =
        attendanceGuidelinesNumberOfDaysValues

    /**
     * True whenever the draft differs from the defaults. It is recomputed on every draft set,
     * including the re-sets that follow in-place changes.
     */
    internal val saveButtonEnabledState = MediatorLiveData<Boolean>().apply {
        addSource(attendanceGuidelineChangesLiveData) { guideline ->
            value = areValuesChangedFromDefaults(guideline)
        }
    }


    init {
        retrieveAttendanceGuidelines()
    }

    /**
     * Selected days become their enum names in set order, which is Monday to Friday for the sets
     * built here. For example, Monday and Thursday selected give [Monday, Thursday]. The team type
     * is sent as its toString text.
     */
    private fun createAndGetStagingWorkAttendanceGuideline(
        attendanceGuideline: AttendanceGuideline,
        teamReferenceKey: String,
        teamType: TeamType,
        guidelinesEnabled: Boolean
    ): StagingWorkAttendanceGuideline =
        StagingWorkAttendanceGuideline(
            guidelinesEnabled,
            attendanceGuideline.maxDays,
            attendanceGuideline.minDays,
            attendanceGuideline.requiredDaysOfWeek.filter { it.isSelected }
                .map { it.value.name },
            StagingWorkAttendanceGuideline.StagingTeam(teamReferenceKey, teamType.toString())
        )

    /**
     * A maximum is offered only if it is at least the current minimum and at least the number of
     * days already selected. For example, min 2 with three days selected disables 0, 1 and 2 and
     * leaves 3 and 4. With no draft the count falls back to 5, so every row from retrieveMaxDays
     * is disabled.
     */
    private fun isMaxDayValueAvailable(maxDayAmount: Int): Boolean {
        val attendanceGuidelineValues = attendanceGuidelineChanges.value
        val currentNumberOfDaysSelected =
            attendanceGuidelineValues?.requiredDaysOfWeek?.count { it.isSelected } ?: 5
        return maxDayAmount >= (attendanceGuidelineValues?.minDays ?: 0)
                && maxDayAmount >= currentNumberOfDaysSelected
    }

    /**
     * A minimum is offered only if it is at most the current maximum and at least the number of
     * days already selected. For example, max 3 with two days selected enables only 2 and 3. With
     * no draft, all rows from 1 to 5 pass.
     */
    private fun isMinDayValueAvailable(minDayAmount: Int): Boolean {
        val attendanceGuidelineValues = attendanceGuidelineChanges.value
        val currentNumberOfDaysSelected =
            attendanceGuidelineValues?.requiredDaysOfWeek?.count { it.isSelected } ?: 0
        return minDayAmount <= (attendanceGuidelineValues?.maxDays ?: 5)
                && minDayAmount >= currentNumberOfDaysSelected
    }

    /**
     * Maps the repository outcome to one AttendanceGuidelinesResult: flag not enabled, none
     * configured for an empty list, the first guideline otherwise, or Failed on error. Any further
     * guidelines in the list are ignored.
     */
    private fun retrieveAttendanceGuidelines() {
        attendanceGuidelinesRepository.retrieveSharedManagerWorkAttendanceGuidelinesState()
            .doOnSuccess { attendanceGuidelineResult ->
                when (attendanceGuidelineResult) {
                    AttendanceGuidelinesRepository.AttendanceGuidelineResult.FeatureFlagNotEnabled -> {
                        attendanceGuidelines.value =
                            AttendanceGuidelinesResult.AttendanceGuidelinesFeatureFlagNotEnabled
                    }
                    is AttendanceGuidelinesRepository.AttendanceGuidelineResult.SharedManagerAttendanceGuidelines -> {
                        attendanceGuidelines.value =
                            if (attendanceGuidelineResult.guidelines.isEmpty()) {
                                AttendanceGuidelinesResult.NoAttendanceGuidelinesConfigured
                            } else {
                                AttendanceGuidelinesResult.AttendanceGuidelinesSuccess(
                                    attendanceGuidelines = attendanceGuidelineResult.guidelines.first()
                                )
                            }
                    }
                }
            }
            .doOnError { error ->
                attendanceGuidelines.value = AttendanceGuidelinesResult.Failed(error)
            }.subscribe()
    }

    /**
     * An edit sends saveGuidelines with the enabled flag, while a first save sends setGuidelines
     * without it. Days are sent as the list text of their three-letter names, so Monday and
     * Wednesday give [Mon, Wed].
     */
    private fun sendAnalyticsEventForSaveAction(
        isEditFlow: Boolean,
        attendanceGuideline: AttendanceGuideline,
        areGuidelinesEnabled: Boolean
    ) {
        if (isEditFlow) {
            scoopAnalytics.sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.saveGuidelines(
                    attendanceGuideline.minDays,
                    attendanceGuideline.maxDays,
                    attendanceGuideline.requiredDaysOfWeek.filter { it.isSelected }
                        .map { it.value.name.take(THREE_CHARACTERS) }
                        .toString(),
                    areGuidelinesEnabled
                )
            )
        } else {
            scoopAnalytics.sendTrackEvent(
                TrackEvent.workplacePlannerAction.buttonPress.setGuidelines(
                    attendanceGuideline.minDays,
                    attendanceGuideline.maxDays,
                    attendanceGuideline.requiredDaysOfWeek.filter { it.isSelected }
                        .map { it.value.name.take(THREE_CHARACTERS) }
                        .toString(),
                )
            )
        }
    }

    private fun showValidationError(error: FormattableString) {
        attendanceGuidelinesNetworkResult.value =
            Consumable(SavedAttendanceGuidelinesResult.ValidationError(error))
    }

    /**
     * && binds tighter than ||, so unselected days are disabled when a set minimum is reached, or
     * when a set maximum is reached; otherwise every day is re-enabled. For example, min 2 with
     * Monday and Tuesday selected disables Wednesday to Friday. Deselecting Tuesday drops the
     * count to 1 and enables all five. The flags change in place and no value is set here.
     */
    private fun updateDaysOfWeekEnabledStatus() {
        val attendanceGuidelineValues = attendanceGuidelineChanges.value ?: return
        val daysOfTheWeekInSet = attendanceGuidelineValues.requiredDaysOfWeek
        val currentNumberOfDaysSelected = daysOfTheWeekInSet.count { it.isSelected }

        if (attendanceGuidelineValues.minDays != 0 && currentNumberOfDaysSelected >= attendanceGuidelineValues.minDays
            || attendanceGuidelineValues.maxDays != 5 && currentNumberOfDaysSelected >= attendanceGuidelineValues.maxDays
        ) {
            daysOfTheWeekInSet.filter { it.isSelected.not() }
                .forEach {
                    it.isEnabled = false
                }
        } else {
            daysOfTheWeekInSet.forEach { it.isEnabled = true }
        }
    }

    /**
     * Flips a required day unless that day is currently disabled, in which case only a validation
     * error is emitted.
     */
    fun dayToggled(dayOfWeekValue: WorkAttendanceGuidelineDaysOfTheWeekEnum) {
        val attendanceGuidelineValues = attendanceGuidelineChanges.value
        val daySelectedInUI =
            attendanceGuidelineValues?.requiredDaysOfWeek?.find { it.value == dayOfWeekValue }

        // A disabled day cannot be toggled; show which day limit blocks the selection
        if (daySelectedInUI?.isEnabled == false) {
            attendanceGuidelineChanges.value?.apply {
                when {
                    // Days are disabled only while a limit is set. So an unset maximum (5) means
                    // the minimum blocked the tap, and an unset minimum (0) means the maximum did.
                    // Otherwise both limits are set and the third message is shown.
                    maxDays == 5 -> {
                        showValidationError(FormattableString(R.string.workplace_planner_team_tab_team_attendance_guidelines_day_selection_min_validation_message))
                    }
                    minDays == 0 -> {
                        showValidationError(FormattableString(R.string.workplace_planner_team_tab_team_attendance_guidelines_day_selection_max_validation_message))
                    }
                    else -> {
                        showValidationError(FormattableString(R.string.workplace_planner_team_tab_team_attendance_guidelines_day_selection_max_is_min_validation_message))
                    }
                }
            }
        } else {
            attendanceGuidelineValues?.requiredDaysOfWeek?.find { it.value == dayOfWeekValue }
                ?.let {
                    it.isSelected = !it.isSelected
                }
            updateDaysOfWeekEnabledStatus()
            // Set the value again so observers are notified of the change
            attendanceGuidelineChanges.value = attendanceGuidelineChanges.value
        }
    }

    /**
     * copy yields a new draft, so observers are notified. The new draft shares the same day set
     * instance as the old one.
     */
    fun guidelinesEnabledToggled(isChecked: Boolean) {
        attendanceGuidelineChanges.value = attendanceGuidelineChanges.value?.copy(
            areGuidelinesEnabled = isChecked
        )
    }

    /**
     * Call this before editing. It resets the draft from the loaded guideline, marking a weekday
     * selected when the loaded required-day enums contain it. Every day starts enabled until
     * updateDaysOfWeekEnabledStatus applies the limits. Any state other than a successful load
     * falls back to defaults.
     */
    fun initForSettingGuidelines() {
        val attendanceGuidelines = attendanceGuidelines.value

        if (attendanceGuidelines is AttendanceGuidelinesResult.AttendanceGuidelinesSuccess) {
            val workAttendanceGuidelineDaysEnum =
                attendanceGuidelines.attendanceGuidelines.workAttendanceGuidelineRequiredDaysEnum

            attendanceGuidelineChanges.value = AttendanceGuideline(
                maxDays = attendanceGuidelines.attendanceGuidelines.maxDays,
                minDays = attendanceGuidelines.attendanceGuidelines.minDays,
                areGuidelinesEnabled = attendanceGuidelines.attendanceGuidelines.isEnabled,
                requiredDaysOfWeek = mutableSetOf(
                    DayOfWeek(
                        WorkAttendanceGuidelineDaysOfTheWeekEnum.Monday,
                        isEnabled = true,
                        isSelected = workAttendanceGuidelineDaysEnum.contains(
                            WorkAttendanceGuidelineDaysOfTheWeekEnum.Monday
                        )
                    ),
                    DayOfWeek(
                        WorkAttendanceGuidelineDaysOfTheWeekEnum.Tuesday,
                        isEnabled = true,
                        isSelected = workAttendanceGuidelineDaysEnum.contains(
                            WorkAttendanceGuidelineDaysOfTheWeekEnum.Tuesday
                        )
                    ),
                    DayOfWeek(
                        WorkAttendanceGuidelineDaysOfTheWeekEnum.Wednesday,
                        isEnabled = true,
                        isSelected = workAttendanceGuidelineDaysEnum.contains(
                            WorkAttendanceGuidelineDaysOfTheWeekEnum.Wednesday
                        )
                    ),
                    DayOfWeek(
                        WorkAttendanceGuidelineDaysOfTheWeekEnum.Thursday,
                        isEnabled = true,
                        isSelected = workAttendanceGuidelineDaysEnum.contains(
                            WorkAttendanceGuidelineDaysOfTheWeekEnum.Thursday
                        )
                    ),
                    DayOfWeek(
                        WorkAttendanceGuidelineDaysOfTheWeekEnum.Friday,
                        isEnabled = true,
                        isSelected = workAttendanceGuidelineDaysEnum.contains(
                            WorkAttendanceGuidelineDaysOfTheWeekEnum.Friday
                        )
                    ),
                )
            )
        } else {
            attendanceGuidelineChanges.value = AttendanceGuideline()
        }

        updateDaysOfWeekEnabledStatus()
    }

    /**
     * Sets the new bound through copy and recomputes the day flags on that draft. It then sets the
     * draft again so observers see the updated flags.
     */
    fun maxDaysSelected(numberOfDaysSelected: Int) {
        attendanceGuidelineChanges.value = attendanceGuidelineChanges.value?.copy(
            maxDays = numberOfDaysSelected
        )
        updateDaysOfWeekEnabledStatus()
        attendanceGuidelineChanges.value = attendanceGuidelineChanges.value
    }

    /**
     * Same three steps as maxDaysSelected, applied to the minimum.
     */
    fun minDaysSelected(numberOfDaysSelected: Int) {
        attendanceGuidelineChanges.value = attendanceGuidelineChanges.value?.copy(
            minDays = numberOfDaysSelected
        )
        updateDaysOfWeekEnabledStatus()
        attendanceGuidelineChanges.value = attendanceGuidelineChanges.value
    }

    /**
     * Rows cover maximums 0 to 4. The no-maximum value 5 is not a row here; it is chosen through
     * the fragment's noDays row.
     */
    fun retrieveMaxDays() {
        attendanceGuidelinesNumberOfDaysValues.value = listOf(
            DayValue(
                getNumberOfDaysFormattableString(0),
                isMaxDayValueAvailable(0)
            ),
            DayValue(
                getNumberOfDaysFormattableString(1),
                isMaxDayValueAvailable(1)
            ),
            DayValue(
                getNumberOfDaysFormattableString(2),
                isMaxDayValueAvailable(2)
            ),
            DayValue(
                getNumberOfDaysFormattableString(3),
                isMaxDayValueAvailable(3)
            ),
            DayValue(
                getNumberOfDaysFormattableString(4),
                isMaxDayValueAvailable(4)
            )
        )
    }

    /**
     * Rows cover minimums 1 to 5; a minimum of 0 is chosen through the fragment's noDays row.
     */
    fun retrieveMinDays() {
        attendanceGuidelinesNumberOfDaysValues.value = listOf(
            DayValue(
                getNumberOfDaysFormattableString(1),
                isMinDayValueAvailable(1)
            ),
            DayValue(
                getNumberOfDaysFormattableString(2),
                isMinDayValueAvailable(2)
            ),
            DayValue(
                getNumberOfDaysFormattableString(3),
                isMinDayValueAvailable(3)
            ),
            DayValue(
                getNumberOfDaysFormattableString(4),
                isMinDayValueAvailable(4)
            ),
            DayValue(
                getNumberOfDaysFormattableString(5),
                isMinDayValueAvailable(5)
            )
        )
    }

    /**
     * Emits Loading first, then needs a draft, a team key and a team type; if any is missing it
     * logs and emits Failed(null). The enabled flag comes from the argument, not from the draft's
     * areGuidelinesEnabled. The loaded guideline's id, or null when none was loaded, goes to the
     * repository and also chooses the analytics event. The analytics call follows subscribe rather
     * than the success callback, so it runs whatever the outcome.
     */
    fun saveGuidelines(areGuidelinesEnabled: Boolean) {
        attendanceGuidelinesNetworkResult.value = Consumable(SavedAttendanceGuidelinesResult.Loading)
        val attendanceGuidelineChanges = attendanceGuidelineChangesLiveData.value
        val teamReferenceKey = this.teamReferenceKey
        val teamType = this.teamType
        if (attendanceGuidelineChanges != null && teamReferenceKey != null && teamType != null) {
            val oldAttendanceGuidelines =
                attendanceGuidelines.value as? AttendanceGuidelinesResult.AttendanceGuidelinesSuccess
            val oldAttendanceGuidelineID = oldAttendanceGuidelines?.attendanceGuidelines?.id
            val stagingWorkAttendanceGuideline = createAndGetStagingWorkAttendanceGuideline(
                attendanceGuideline = attendanceGuidelineChanges,
                teamReferenceKey = teamReferenceKey,
                teamType = teamType,
                guidelinesEnabled = areGuidelinesEnabled
            )

            attendanceGuidelinesRepository.saveWorkAttendanceGuideline(
                stagingWorkAttendanceGuideline,
                oldAttendanceGuidelineID
            ).doOnSuccess {
                attendanceGuidelinesNetworkResult.value =
                    Consumable(SavedAttendanceGuidelinesResult.Success)
                // Reloading refreshes attendanceGuidelinesLiveData with the saved guideline, so
                // its id is present for the next save.
                retrieveAttendanceGuidelines()
            }.doOnError { error ->
                attendanceGuidelinesNetworkResult.value =
                    Consumable(SavedAttendanceGuidelinesResult.Failed(error))
            }.subscribe()

            sendAnalyticsEventForSaveAction(
                isEditFlow = oldAttendanceGuidelineID != null,
                attendanceGuideline = attendanceGuidelineChanges,
                areGuidelinesEnabled = areGuidelinesEnabled
            )
        } else {
            ScoopLog.logError("Attendance guidelines is in an unexpected state and failed to save")
            attendanceGuidelinesNetworkResult.value =
                Consumable(SavedAttendanceGuidelinesResult.Failed(null))
        }
    }

    /**
     * False only for the exact defaults: max 5, min 0, no day selected and guidelines enabled.
     * Turning guidelines off alone makes it true. A null draft also yields true, because the first
     * comparison is false.
     */
    private fun areValuesChangedFromDefaults(guideline: AttendanceGuideline?): Boolean = !(guideline?.maxDays  == 5
            && guideline.minDays  == 0
            && (guideline.requiredDaysOfWeek.count { it.isSelected } <= 0)
            && guideline.areGuidelinesEnabled)

    /**
     * Outcomes posted on the network-result channel, including validation errors from dayToggled.
     */
    sealed class SavedAttendanceGuidelinesResult {
        data class ValidationError(
            val formattableString: FormattableString
        ) : SavedAttendanceGuidelinesResult()

        object Success : SavedAttendanceGuidelinesResult()

        object Loading : SavedAttendanceGuidelinesResult()

        data class Failed(
            val throwable: Throwable?
        ) : SavedAttendanceGuidelinesResult()
    }

    sealed class AttendanceGuidelinesResult {
        data class AttendanceGuidelinesSuccess(
            val attendanceGuidelines: WorkAttendanceGuideline
        ) : AttendanceGuidelinesResult()

        data class Failed(
            val throwable: Throwable
        ) : AttendanceGuidelinesResult()

        object NoAttendanceGuidelinesConfigured : AttendanceGuidelinesResult()

        object AttendanceGuidelinesFeatureFlagNotEnabled : AttendanceGuidelinesResult()
    }

    /**
     * Draft of the edited guideline. Data-class copy is shallow, so copies keep the same day set
     * and the same mutable DayOfWeek objects.
     */
    internal data class AttendanceGuideline(
        val maxDays: Int = 5, // 5 days is the maximum number of days selected
        val minDays: Int = 0, // zero days is the minimum number of days in attendance selected
        val areGuidelinesEnabled: Boolean = true,
        val requiredDaysOfWeek: Set<DayOfWeek> = mutableSetOf(
            DayOfWeek(
                value = WorkAttendanceGuidelineDaysOfTheWeekEnum.Monday,
                isEnabled = true,
                isSelected = false
            ),
            DayOfWeek(
                value = WorkAttendanceGuidelineDaysOfTheWeekEnum.Tuesday,
                isEnabled = true,
                isSelected = false
            ),
            DayOfWeek(
                value = WorkAttendanceGuidelineDaysOfTheWeekEnum.Wednesday,
                isEnabled = true,
                isSelected = false
            ),
            DayOfWeek(
                value = WorkAttendanceGuidelineDaysOfTheWeekEnum.Thursday,
                isEnabled = true,
                isSelected = false
            ),
            DayOfWeek(
                value = WorkAttendanceGuidelineDaysOfTheWeekEnum.Friday,
                isEnabled = true,
                isSelected = false
            ),
        )
    )

    /**
     * isEnabled says whether the day may be toggled right now; isSelected says whether it is a
     * required day.
     */
    internal data class DayOfWeek(
        val value: WorkAttendanceGuidelineDaysOfTheWeekEnum,
        var isEnabled: Boolean,
        var isSelected: Boolean
    )

    /**
     * One picker row: its label and whether that count is currently allowed.
     */
    internal data class DayValue(
        val headerText: FormattableString,
        val isEnabled: Boolean
    )
}
