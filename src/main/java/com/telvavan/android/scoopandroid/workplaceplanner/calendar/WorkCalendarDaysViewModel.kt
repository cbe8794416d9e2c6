package com.telvavan.android.scoopandroid.workplaceplanner.calendar

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import io.reactivex.disposables.Disposable
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Turns the repository's work calendar days into pages of day cells and tracks page, selection and
 * tap state. The data subscription starts at construction and ends in onCleared.
 */
class WorkCalendarDaysViewModel(
    val workplacePlannerRepository: WorkplacePlannerRepository
) : ViewModel() {

    private val _calendarDaysLiveData: MutableLiveData<List<List<CalendarDayView>>> =
        MutableLiveData()
    val calendarDaysLiveData = _calendarDaysLiveData

    private val _isProgressDialogVisible = MutableLiveData<Consumable<Boolean>>()
    val isProgressDialogVisible: MutableLiveData<Consumable<Boolean>> = _isProgressDialogVisible

    private val _sendTrackEvent = MutableLiveData<Consumable<TrackEvent>>()
    val sendTrackEvent: MutableLiveData<Consumable<TrackEvent>> = _sendTrackEvent
    val sendTrackEventLiveData: LiveData<Consumable<TrackEvent>>
        get() = _sendTrackEvent

    private var workCalendarDays: List<WorkCalendarDay>? = null
    lateinit var disposableObserver: Disposable
    /**
     * Indexes the outer page list in dayOfWeekClicked. It changes only through
     * updateCurrentCalendarPage.
     */
    var currentCalendarPage: Int = 0
        private set
    private val currentlySelectedDaysMutableLiveData = MutableLiveData<Set<WorkCalendarDay>>()
    val currentlySelectedDaysLiveData:
        LiveData<Set<WorkCalendarDay>> = currentlySelectedDaysMutableLiveData
    private val tappedDayMutableLiveData = MutableLiveData<Consumable<WorkCalendarDay>>()
    val tappedDayLiveData: LiveData<Consumable<WorkCalendarDay>> = tappedDayMutableLiveData
    private val pageChangedMutableLiveData = MutableLiveData<DaysAndPosition>()
    val pageChangedLiveData: LiveData<DaysAndPosition> = pageChangedMutableLiveData
    /**
     * Survives data refreshes, so every redraw keeps the current selection marks.
     */
    private var currentlySelectedDays: MutableSet<WorkCalendarDay> = mutableSetOf()
    // controls whether weekends are shown (7 days per page) or left out (5 days per page)
    // setting property after initial creation triggers it to be re-drawn
    var includeWeekendsInCalendarDays: Boolean = false
        set(value) {
            field = value
            // Before the first successful load workCalendarDays is null, so toggling here draws
            // nothing.
            setupCalendarDays()
        }

    init {
        observeCalendarDays()
    }

    @SuppressLint("CheckResult")
    private fun observeCalendarDays() {
        // Failure and Loading leave the last drawn calendar untouched. Only Success replaces the
        // days and redraws.
        disposableObserver = workplacePlannerRepository.workCalendarDaysObservableWithValue
            .subscribe {
                if (it is ResultOf.Failure) {
                    // error
                } else if (it == ResultOf.Loading) {
                    // loading
                } else if (it is ResultOf.Success) {
                    workCalendarDays = it.result
                    setupCalendarDays()
                }
            }
    }

    private fun setupCalendarDays() {
        workCalendarDays?.let {
            // getCalendarDaysForView calls first() and last(), which throw on an empty list. An
            // empty result therefore draws nothing and leaves the progress dialog as it is.
            if (it.isEmpty()) {
                return
            }
            _calendarDaysLiveData.value =
                getCalendarDaysForView(
                    workCalendarDays = it as MutableList<WorkCalendarDay>,
                    includeWeekendsInCalendarDays = includeWeekendsInCalendarDays,
                    currentlySelectedDays = currentlySelectedDays
                )
            // The dialog is hidden only once a non-empty calendar has been drawn.
            _isProgressDialogVisible.value = Consumable(false)
        }
    }

    override fun onCleared() {
        disposableObserver.dispose()
        super.onCleared()
    }

    fun onDayOfWeekSelected(
        calendarDay: WorkCalendarDay,
        isMultiSelectCalendar: Boolean
    ) {
        // In single select, tapping the already selected day leaves the set unchanged.
        if (!isMultiSelectCalendar) {
            // if a single select calendar, clear selected days
            currentlySelectedDays.clear()
            currentlySelectedDays.add(calendarDay)
        } else {
            // if non-single select calendar, select day
            // and a multi select calendar can select down to zero days
            if (currentlySelectedDays.contains(calendarDay)) {
                // if the day is already selected and you're tapping on it, remove it
                currentlySelectedDays.remove(calendarDay)
            } else {
                // if the day isn't already selected, add it
                currentlySelectedDays.add(calendarDay)
            }
        }
        workCalendarDays?.let {
            // refresh view
            _calendarDaysLiveData.value =
                getCalendarDaysForView(
                    it as MutableList<WorkCalendarDay>,
                    includeWeekendsInCalendarDays,
                    currentlySelectedDays = currentlySelectedDays
                )
        }
        // Posts only when the selection actually changed, so a repeated single-select tap emits
        // nothing. toSet() posts a copy, so later edits to currentlySelectedDays don't alter a
        // value observers already hold.
        if (currentlySelectedDaysMutableLiveData.value != currentlySelectedDays) {
            currentlySelectedDaysMutableLiveData.value = currentlySelectedDays.toSet()
        }
    }

    fun onDayOfWeekTappedButNotSelected(calendarDay: WorkCalendarDay) {
        tappedDayMutableLiveData.value = Consumable(calendarDay)
    }

    fun updateCurrentCalendarPage(
        position: Int,
        daysOnPage: Set<CalendarDayView>,
        endPosition: Int
    ) {
        currentCalendarPage = position
        pageChangedMutableLiveData.value =
            DaysAndPosition(
                daysOnPage,
                position,
                endPosition
            )
    }

    fun dayOfWeekClicked(
        dayOfWeekIndex: Int,
        onCalendarDayClickedListener: ((CalendarDayView) -> Unit)?
    ) {
        _calendarDaysLiveData.value?.let {
            // dayOfWeekIndex is a position within the current page: 0..4 without weekends, 0..6
            // with them.
            val day = it[currentCalendarPage][dayOfWeekIndex]
            // Placeholder cells and past days are never passed to the listener.
            if (day?.isAvailable == true) {
                onCalendarDayClickedListener?.let { cb ->
                    cb(day)
                }
            }
        }
    }

    /**
     * When day is null, the cell only shows a date that has no day from the repository.
     */
    data class CalendarDayView(
        val day: WorkCalendarDay?,
        val isAvailable: Boolean,
        val displayableDate: LocalDate,
        var isSelected: Boolean,
        val isCurrentDay: Boolean
    )

    companion object {
        const val FIVE_DAYS_PER_PAGE = 5
        const val SEVEN_DAYS_PER_PAGE = 7

        /**
         * Every returned cell is an unavailable placeholder. getCalendarDaysForView overwrites the
         * ones that match a repository day.
         */
        private fun getDisplayableDaysUsingStartAndEndDates(
            startOfWeekFromLocalDate: LocalDate,
            endOfWeekFromLocalDate: LocalDate,
            includeWeekendsInCalendarDays: Boolean
        ): MutableList<CalendarDayView> {
            val displayableDays = mutableListOf<CalendarDayView>()

            // add a placeholder day for every date from start to end, skipping weekends if they are excluded
            var startOfWeek = startOfWeekFromLocalDate
            // Comparing against end plus one day makes the end date inclusive. For example, Monday
            // to Friday yields 5 cells.
            while (startOfWeek.isBefore(endOfWeekFromLocalDate.plusDays(1))) {
                if (!includeWeekendsInCalendarDays &&
                    DateUtils.isLocalDateWeekend(startOfWeek)
                ) {
                    startOfWeek = startOfWeek.plusDays(1)
                    continue
                }
                displayableDays.add(
                    CalendarDayView(
                        day = null,
                        isAvailable = false,
                        displayableDate = startOfWeek,
                        isSelected = false,
                        isCurrentDay = false
                    )
                )
                startOfWeek = startOfWeek.plusDays(1)
            }
            return displayableDays
        }

        /**
         * workCalendarDays must be non-empty. Dates are expected as yyyy-MM-dd.
         */
        fun getCalendarDaysForView(
            workCalendarDays: List<WorkCalendarDay>,
            includeWeekendsInCalendarDays: Boolean,
            currentlySelectedDays: Set<WorkCalendarDay>
        ): List<List<CalendarDayView>> {
            // first, sort the list so it starts with the earliest date
            val sortedWorkCalendarDays = workCalendarDays.sortedBy {
                LocalDate.parse(
                    it.localCalendarDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )
            }
            // get the start of the week from the first day in the list and the end of the week from the last day
            val firstDayOfWorkCalendarDays = sortedWorkCalendarDays.first()
            val lastDayOfWorkCalendarDays = sortedWorkCalendarDays.last()
            // start of the week (minus weekends) is on Monday, end of the week (minus weekends) is on Friday
            val startOfWeekFromFirstDayOfList =
                if (includeWeekendsInCalendarDays) {
                    // start of the week (with weekends) is on Sunday
                    DateUtils.getStartOfWeekAsSundayFromApiDate(firstDayOfWorkCalendarDays.localCalendarDate)!!
                } else {
                    // start of the week (without weekend days) is on Monday
                    DateUtils.getStartOfWeekAsMondayFromApiDate(firstDayOfWorkCalendarDays.localCalendarDate)!!
                }
            // end of the week (with weekends) is on Saturday
            val endOfWeekFromLastDayOfList =
                if (includeWeekendsInCalendarDays) {
                    DateUtils.getEndOfWeekAsSaturdayFromApiDate(lastDayOfWorkCalendarDays.localCalendarDate)!!
                } else {
                    // end of the week (without weekend days) is on Friday
                    DateUtils.getEndOfWeekAsFridayFromApiDate(lastDayOfWorkCalendarDays.localCalendarDate)!!
                }
            // compare each value in returned days with list of days found on API
            // to see if it's an available day to tap
            val displayableCalendarDays = getDisplayableDaysUsingStartAndEndDates(
                startOfWeekFromFirstDayOfList,
                endOfWeekFromLastDayOfList,
                includeWeekendsInCalendarDays
            )
            displayableCalendarDays.forEachIndexed { index, calendarDayView ->
                val workCalendarDay = sortedWorkCalendarDays.firstOrNull {
                    DateUtils.getLocalDateFromDateString(
                        it.localCalendarDate,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    ) ==
                        calendarDayView.displayableDate
                }
                workCalendarDay?.let {
                    // if it's not in the past, it's available
                    val isDateAvailable =
                        !DateUtils.isDateInPast(it.localCalendarDate, ZoneId.systemDefault())
                    // for each currently selected day, check if
                    // the dates match a date in the list of days
                    // from the api (don't let it crash if currentlySelectedDays is [])
                    val isDateSelected = currentlySelectedDays.count { selectedDay ->
                        it.localCalendarDate == selectedDay.localCalendarDate
                    }
                    val displayableCalendarDayWithExtraDetails = calendarDayView.copy(
                        day = workCalendarDay,
                        isAvailable = isDateAvailable,
                        isSelected = isDateSelected != 0,
                        isCurrentDay = DateUtils.isDateToday(
                            workCalendarDay.localCalendarDate,
                            ZoneId.systemDefault()
                        )
                    )
                    // Replaces the cell in place. The list length stays the same, so the page
                    // boundaries don't shift.
                    displayableCalendarDays[index] = displayableCalendarDayWithExtraDetails
                }
            }
            // The range runs from a week start to a week end, so the length is a multiple of the
            // page size and every page is full. For example, two weeks without weekends gives 10
            // cells, which become 2 pages of 5.
            return if (includeWeekendsInCalendarDays) {
                // group 7 days together if including weekends, break up into 7 day chunks
                displayableCalendarDays.chunked(SEVEN_DAYS_PER_PAGE).toMutableList()
            } else {
                // group 5 days together if not including weekends, break up into 5 day chunks
                displayableCalendarDays.chunked(FIVE_DAYS_PER_PAGE).toMutableList()
            }
        }
    }
}
