/*
 * Backs a daily hybrid-workplace screen. It loads the user's work calendar days, keeps one day
 * selected, works out the week that holds that day, and fetches calendar events for the non-past
 * days of that week. Unless the card manager is in ShiftWorking mode, construction subscribes to
 * the repository's calendar-days stream, asks for an uncached load, watches integrations for a
 * calendar integration, and resolves the agreement tier. Each calendar-days result or day
 * selection goes through findWeekUsingSelectedDayAndFetchStatusSummaries into
 * fetchAndShowCalendarEventsForWeek, and both read the shared _selectedCalendarDay and
 * _calendarDaysInWeek values. User actions are emitted as Consumable navigation values.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository.AgreementResult
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModel
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository.CalendarStateResult
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.fragments.DefaultCoWorkerFilter
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.combineWith
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.rx.CloseableCompositeDisposable
import com.telvavan.android.scooputils.rx.addTo
import com.telvavan.scoopapi.api.integrations.Integration
import com.telvavan.scoopapi.api.integrations.IntegrationType
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import io.reactivex.observers.DisposableObserver
import org.threeten.bp.ZoneId

@SuppressLint("CheckResult")
class DailyViewModel(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val calendarEventsRepository: CalendarEventsRepository,
    val integrationsRepository: IntegrationsRepository,
    val agreementRepository: AgreementRepository
) : ViewModel() {

    /**
     * Last successful calendar-days list from the repository stream. It is null until the first
     * Success, and setSelectedCalendarDay needs it to recompute the week.
     */
    var workCalendarDaysList: List<WorkCalendarDay>? = null

    val showFailedHybridWorkplaceExperience: LiveData<Consumable<Throwable>>
        get() = _showFailedHybridWorkplaceExperience

    private val _showFailedHybridWorkplaceExperience =
        MutableLiveData<Consumable<Throwable>>()

    private val _selectedCalendarDay = MutableLiveData<WorkCalendarDay?>()
    private val _tier = MutableLiveData<Tier?>()

    /**
     * Emits a pair only when both a day is selected and a tier is known, and null otherwise. The
     * tier is set by the agreement fetch in init.
     */
    val selectedCalendarDayAndUserTier: LiveData<WorkCalendarDayAndUserTier?> =
        _selectedCalendarDay.combineWith(_tier) { workCalendarDay, userTier ->
            if (workCalendarDay == null || userTier == null) {
                null
            } else {
                WorkCalendarDayAndUserTier(workCalendarDay, userTier)
            }
        }

    private val _calendarDaysInWeek = MutableLiveData<List<WorkCalendarDay>>()
    val calendarDaysInWeekLiveData: LiveData<List<WorkCalendarDay>> =
        _calendarDaysInWeek.asLiveData()

    private val _calendarEvents =
        MutableLiveData<CalendarStateResult>()
    val calendarEventsLiveData: LiveData<CalendarStateResult> =
        _calendarEvents.asLiveData()

    private val _navigateToAddFavorite = MutableLiveData<Consumable<Boolean>>()
    val navigateToAddFavorite: LiveData<Consumable<Boolean>> =
        _navigateToAddFavorite.asLiveData()

    private val _navigateToCoworkerAttendance =
        MutableLiveData<Consumable<Pair<String, DefaultCoWorkerFilter?>>>()
    val navigateToCoworkerAttendance: LiveData<Consumable<Pair<String, DefaultCoWorkerFilter?>>> =
        _navigateToCoworkerAttendance.asLiveData()

    private val _navigateToCreateTeamOfDirects = MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateTeamOfDirects: LiveData<Consumable<Boolean>> =
        _navigateToCreateTeamOfDirects.asLiveData()

    private val _navigateToCreateOrJoinTeam = MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateOrJoinTeam: LiveData<Consumable<Boolean>> =
        _navigateToCreateOrJoinTeam.asLiveData()

    private val _navigateToCalendarEventLiveData =
        MutableLiveData<Consumable<CalendarEventDomainModel>>()
    val navigateToCalendarEventLiveData: LiveData<Consumable<CalendarEventDomainModel>> =
        _navigateToCalendarEventLiveData.asLiveData()

    var compositeDisposable: CloseableCompositeDisposable =
        CloseableCompositeDisposable(this)

    /**
     * Last calendar integration seen. It is compared with == so that repeated emissions of an
     * equal integration do not trigger another event fetch.
     */
    private var googleCalendarIntegration: Integration? = null

    init {
        // In ShiftWorking mode nothing is subscribed or fetched, so every LiveData here stays
        // empty. refreshAllData also returns early in that mode.
        if (cardManager.scoopMode != CardManager.ScoopMode.ShiftWorking) {
            val workCalendarDaysObserver = object :
                DisposableObserver<ResultOf<List<WorkCalendarDay>, Throwable>>() {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    // After onError the Rx stream ends, so no later calendar-days updates reach
                    // this view model.
                    AccountViewModelFactoryProvider.postError(e, _showFailedHybridWorkplaceExperience)
                }

                override fun onNext(workCalendarDaysResult: ResultOf<List<WorkCalendarDay>, Throwable>) {
                    when (workCalendarDaysResult) {
                        is ResultOf.Failure -> {
                            // Failure results use the same error LiveData as onError, but the
                            // subscription stays active for later emissions.
                            _showFailedHybridWorkplaceExperience.value =
                                Consumable(workCalendarDaysResult.error)
                        }
                        ResultOf.Loading -> {}
                        is ResultOf.Success -> {
                            workCalendarDaysList = workCalendarDaysResult.result
                            val selectedDay = _selectedCalendarDay.value
                            // Keeps the current selection when the new list still has a day with
                            // the same date, and selects the new object for it. Otherwise it picks
                            // the first day not in the past. Example: if the selected date is
                            // absent, or nothing is selected yet, and today is the 10th in a list
                            // from the 8th to the 14th, the 10th is chosen.
                            val calendarDay = workCalendarDaysResult.result.firstOrNull {
                                it.localCalendarDate == selectedDay?.localCalendarDate
                            }
                            val dayToSelect = calendarDay
                                ?: workCalendarDaysResult.result.firstOrNull {
                                    !DateUtils.isDateInPast(it.localCalendarDate, ZoneId.systemDefault())
                                }

                            // If nothing matches and every day is past, selection, week and events
                            // stay as they were.
                            dayToSelect ?: return
                            _selectedCalendarDay.value = dayToSelect
                            findWeekUsingSelectedDayAndFetchStatusSummaries(
                                workCalendarDaysResult.result,
                                dayToSelect
                            )
                        }
                    }
                }
            }
            workplacePlannerRepository.workCalendarDaysObservableWithValue
                .subscribe(workCalendarDaysObserver)
            compositeDisposable.add(workCalendarDaysObserver)
            // The Single's own result is discarded. Data reaches this view model only through the
            // observable subscribed above. allowCache is false here, while refreshAllData passes
            // true.
            workplacePlannerRepository.getWorkCalendarDaysSingle(allowCache = false).subscribe()
            observeCalendarIntegration()
            // Maps NoAgreement to Tier.noAgreement, an existing agreement to its customer's
            // tierEnum, and any error to Tier.unknown. So _tier is non-null once the call finishes
            // either way.
            agreementRepository.fetchAgreement(forceUpdate = true).subscribe({ agreementResult ->
                val tier = when (agreementResult) {
                    AgreementResult.NoAgreement -> Tier.noAgreement
                    is AgreementResult.ExistingAgreement -> agreementResult.agreement.customer.tierEnum
                }
                _tier.value = tier
            }, {
                _tier.value = Tier.unknown
            })
        }
    }

    /**
     * Requests events from the first to the last non-past day of the displayed week, but publishes
     * only the selected day's events. Example: for a Monday-to-Sunday week viewed on Wednesday, it
     * requests Wednesday to Sunday. If the week is unset or entirely past, nothing is fetched and
     * the previous events stay shown.
     */
    private fun fetchAndShowCalendarEventsForWeek() {
        val calendarDays = _calendarDaysInWeek.value ?: return
        val calendarDaysWithoutPast = calendarDays.filter {
            !DateUtils.isDateInPast(it.localCalendarDate, ZoneId.systemDefault())
        }
        if (calendarDaysWithoutPast.isEmpty()) {
            return
        }

        val startDate = calendarDaysWithoutPast.firstOrNull()?.localCalendarDate
        val lastDate = calendarDaysWithoutPast.lastOrNull()?.localCalendarDate
        if (startDate != null && lastDate != null) {
            calendarEventsRepository.getCalendarEvents(
                startDate,
                lastDate,
                includeCurrentUserDeclinedEvents = false
            ).doOnSuccess {
                // With no selected day the result is dropped. With a selected date missing from
                // the map, an empty map is posted so earlier events are cleared.
                if (it is CalendarStateResult.CalendarEvents) {
                    val selectedDate = _selectedCalendarDay.value?.localCalendarDate
                        ?: return@doOnSuccess
                    val rawOrSortedCalendarEvents =
                        it.calendarEvents[selectedDate]
                            ?: run {
                                _calendarEvents.value =
                                    CalendarStateResult.CalendarEvents(emptyMap())
                                return@doOnSuccess
                            }
                    // All-day events are filtered and the rest sorted by CalendarEventsUtil before
                    // being published under the selected date only.
                    val sortedCalendarEvents =
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(rawOrSortedCalendarEvents)
                    _calendarEvents.value = CalendarStateResult.CalendarEvents(
                        mapOf(selectedDate to sortedCalendarEvents)
                    )
                } else {
                    // Any other calendar state is passed through to observers unchanged.
                    _calendarEvents.value = it
                }
            }.subscribe()
        }
    }

    /**
     * Builds the full grid, weekends included, from the non-null days. It then takes the row
     * containing the selected date. selectedDay's date must appear in that grid, because first
     * throws NoSuchElementException otherwise.
     */
    private fun findWeekUsingSelectedDayAndFetchStatusSummaries(
        allCalendarDays: List<WorkCalendarDay?>,
        selectedDay: WorkCalendarDay
    ) {
        val calendarDaysBruteForce =
            WorkCalendarDaysViewModel.getCalendarDaysForView(
                allCalendarDays.filterNotNull().toMutableList(),
                includeWeekendsInCalendarDays = true,
                currentlySelectedDays = emptySet()
            )
        val weekWithSelectedDay = calendarDaysBruteForce.first { week ->
            week.any { dayInWeek ->
                dayInWeek.day?.localCalendarDate == selectedDay.localCalendarDate
            }
        }
        // Grid cells with a null day are dropped, so a partial first or last week gives fewer than
        // seven days.
        val calendarDaysInWeek = weekWithSelectedDay.mapNotNull { it.day }
        _calendarDaysInWeek.value = calendarDaysInWeek
        // This must follow the assignment above, because the fetch reads
        // _calendarDaysInWeek.value.
        fetchAndShowCalendarEventsForWeek()
    }

    /**
     * Refetches the week's events when a calendar-type integration first appears or changes.
     * Emissions with no calendar integration, or with a failed result, are ignored, so removing
     * the integration does not clear shown events.
     */
    private fun observeCalendarIntegration() {
        integrationsRepository.getIntegrationsObservableWithValue()
            .subscribe { integrationsResultValue ->
                val calendarIntegration =
                    integrationsResultValue.getOrNull()?.firstOrNull { it.type == IntegrationType.calendar }
                        ?: return@subscribe
                if (googleCalendarIntegration == calendarIntegration) {
                    return@subscribe
                }
                googleCalendarIntegration = calendarIntegration
                fetchAndShowCalendarEventsForWeek()
            }
            .addTo(compositeDisposable)
    }

    fun onAddFavoriteClicked() {
        _navigateToAddFavorite.value = Consumable(true)
    }

    fun onCalendarEventSelected(calendarEvent: CalendarEventDomainModel) {
        _navigateToCalendarEventLiveData.value = Consumable(calendarEvent)
    }

    fun onCoworkerAttendanceClicked(selectedFilter: DefaultCoWorkerFilter?) {
        // Does nothing while no day is selected. Otherwise it sends the selected date together
        // with the optional filter.
        _selectedCalendarDay.value?.localCalendarDate?.let {
            _navigateToCoworkerAttendance.value = Consumable(Pair(it, selectedFilter))
        }
    }

    fun onCreateDirectsTeamClicked() {
        _navigateToCreateTeamOfDirects.value = Consumable(true)
    }

    fun onCreateOrJoinTeamClicked() {
        _navigateToCreateOrJoinTeam.value = Consumable(true)
    }

    /**
     * Re-requests calendar days with the cache allowed, and results arrive through the init
     * observer. The event cache is invalidated, but this method does not itself call
     * fetchAndShowCalendarEventsForWeek.
     */
    fun refreshAllData() {
        if (cardManager.scoopMode == CardManager.ScoopMode.ShiftWorking) {
            return
        }
        workplacePlannerRepository.getWorkCalendarDaysSingle(allowCache = true).subscribe()
        calendarEventsRepository.invalidateCache()
    }

    fun setSelectedCalendarDay(workCalendarDay: WorkCalendarDay?) {
        if (workCalendarDay != null) {
            _selectedCalendarDay.value = workCalendarDay

            // If the list is not loaded yet, the given day stays selected. When the list later
            // arrives, the init observer keeps that selection if its date is present.
            workCalendarDaysList?.let { workCalendarDays ->
                findWeekUsingSelectedDayAndFetchStatusSummaries(workCalendarDays, workCalendarDay)
                fetchAndShowCalendarEventsForWeek()
                return
            }
        }
        // If workCalendarDay is null or no calendar days are loaded, fall back on the first date that isn't in the past
        workCalendarDaysList?.firstOrNull {
            !DateUtils.isDateInPast(it.localCalendarDate, ZoneId.systemDefault())
        }?.let {
            _selectedCalendarDay.value = it
        }
        // In the fallback path the week is not recomputed, so events are fetched for the
        // previously computed week. If no week was computed yet, the fetch returns at once.
        fetchAndShowCalendarEventsForWeek()
    }
}
