/*
 * Holds the upcoming screen's calendar days and one-shot navigation events. When created, unless
 * the app is in shift-working mode, it subscribes to the repository's calendar-day stream and
 * requests a load. Successful lists go into a LiveData that calendarDaysAndAccount combines with a
 * freshly fetched account, while failures become a consumable error event. The click handlers only
 * post Consumable events for their observers to act on, and onCleared disposes the stream
 * subscription.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.android.scooputils.asLiveData
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

@SuppressLint("CheckResult")
class UpcomingHomeViewModel(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val accountRepository: AccountRepository
) : ViewModel() {

    // calendar days state
    private val workCalendarDaysMutableLiveData: MutableLiveData<List<WorkCalendarDay>> =
        MutableLiveData<List<WorkCalendarDay>>()

    // on every calendar update, fetches the account and emits both together
    val calendarDaysAndAccount = MediatorLiveData<Pair<List<WorkCalendarDay>, Account>>().apply {
        // Each new list starts its own account fetch. A pair is emitted only once the account
        // arrives and both values are non-null, so a list on its own never reaches observers.
        addSource(workCalendarDaysMutableLiveData) { calendarDays ->
            accountRepository.getAccountSingle(true).subscribe { account ->
                if (calendarDays != null && account != null) {
                    value = (calendarDays to account)
                }
            }
        }
    }

    // navigateToDayDetails
    private val navigateToDayDetailsMutable: MutableLiveData<Consumable<WorkCalendarDay>> =
        MutableLiveData<Consumable<WorkCalendarDay>>()
    val navigateToDayDetails: LiveData<Consumable<WorkCalendarDay>> =
        navigateToDayDetailsMutable

    // navigateToAddFavorite
    private val navigateToAddFavoriteMutable: MutableLiveData<Consumable<Boolean>> =
        MutableLiveData<Consumable<Boolean>>()
    val navigateToAddFavorite: LiveData<Consumable<Boolean>> =
        navigateToAddFavoriteMutable.asLiveData()

    // navigateToCreateTeamOfDirects
    private val navigateToCreateTeamOfDirectsMutable: MutableLiveData<Consumable<Boolean>> =
        MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateTeamOfDirects: LiveData<Consumable<Boolean>> =
        navigateToCreateTeamOfDirectsMutable.asLiveData()

    // navigateToCreateOrJoinTeam
    private val navigateToCreateOrJoinTeamMutable: MutableLiveData<Consumable<Boolean>> =
        MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateOrJoinTeam: LiveData<Consumable<Boolean>> =
        navigateToCreateOrJoinTeamMutable.asLiveData()

    // editOrSetStatus
    private val editOrSetStatusMutable: MutableLiveData<Consumable<WorkCalendarDay>> =
        MutableLiveData<Consumable<WorkCalendarDay>>()
    val editOrSetStatus: LiveData<Consumable<WorkCalendarDay>> =
        editOrSetStatusMutable

    // showFailedHybridWorkplaceExperience
    private val showFailedHybridWorkplaceExperienceMutable =
        MutableLiveData<Consumable<Throwable>>()
    val showFailedHybridWorkplaceExperience: LiveData<Consumable<Throwable>> =
        showFailedHybridWorkplaceExperienceMutable

    /**
     * Holds the calendar-days observer so that onCleared can dispose it.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // shift workers don't observe the calendar days
        if (cardManager.scoopMode != CardManager.ScoopMode.ShiftWorking) {
            observeCalendarDays()
        }
    }

    private fun observeCalendarDays() {
        val workCalendarDaysObserver = object :
            DisposableObserver<ResultOf<List<WorkCalendarDay>, Throwable>>() {

            // Loading is ignored. Failure posts the error as a Consumable, which the fragment
            // turns into its error view. Success replaces the list, which in turn feeds
            // calendarDaysAndAccount.
            override fun onNext(workCalendarDaysResult: ResultOf<List<WorkCalendarDay>, Throwable>) {
                when (workCalendarDaysResult) {
                    ResultOf.Loading -> {
                        /* no-op */
                    }
                    is ResultOf.Failure -> {
                        showFailedHybridWorkplaceExperienceMutable.value =
                            Consumable(workCalendarDaysResult.error)
                    }
                    is ResultOf.Success -> {
                        workCalendarDaysMutableLiveData.value = workCalendarDaysResult.result
                    }
                }
            }

            override fun onError(e: Throwable) {
                // A terminal stream error goes to the same error LiveData through postError.
                AccountViewModelFactoryProvider.postError(e, showFailedHybridWorkplaceExperienceMutable)
            }

            override fun onComplete() {}
        }
        // The observer is attached before the load is requested. The Single's own result is
        // discarded, so data reaches this model only through the stream.
        workplacePlannerRepository.workCalendarDaysObservableWithValue.subscribe(workCalendarDaysObserver)
        compositeDisposable.add(workCalendarDaysObserver)
        workplacePlannerRepository.getWorkCalendarDaysSingle(true).subscribe()
    }

    val workCalendarDaysLiveData: LiveData<List<WorkCalendarDay>>
        get() = workCalendarDaysMutableLiveData

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun onAddFavoriteClicked() {
        // Every click posts a new Consumable, and setValue dispatches even for an equal value, so
        // repeated clicks deliver repeated events.
        navigateToAddFavoriteMutable.value = Consumable(true)
    }

    fun onCreateDirectsTeamClicked() {
        navigateToCreateTeamOfDirectsMutable.value = Consumable(true)
    }

    fun onCreateOrJoinTeamClicked() {
        navigateToCreateOrJoinTeamMutable.value = Consumable(true)
    }

    fun onEditOrSetStatusClicked(workCalendarDay: WorkCalendarDay) {
        editOrSetStatusMutable.value = Consumable(workCalendarDay)
    }

    fun onViewDayDetailsClicked(workCalendarDay: WorkCalendarDay) {
        navigateToDayDetailsMutable.value = Consumable(workCalendarDay)
    }

    fun refreshCalendarDays() {
        // The empty list reaches the fragment through calendarDaysAndAccount, and the fragment
        // treats an empty list by showing its error view.
        if (cardManager.scoopMode == CardManager.ScoopMode.ShiftWorking) {
            // shift workers get an empty calendar
            workCalendarDaysMutableLiveData.value = emptyList()
            return
        }
        // The initial load in observeCalendarDays passes true, while a refresh passes false;
        // either result arrives through the stream observer.
        workplacePlannerRepository.getWorkCalendarDaysSingle(false).subscribe()
    }
}
