/*
 * Holds the state for the upcoming-days screen. Unless the app is in shift-working mode, it
 * subscribes to the planner repository's calendar-day stream, copies successful results into a
 * LiveData and reports failures as one-shot error events. Each new day list makes
 * calendarDaysAndAccount fetch the account and emit the two together. Click handlers post
 * Consumable events that the view reads for navigation. The calendar observer is held in
 * compositeDisposable until onCleared disposes it.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
import com.telvavan.android.scooputils.AccountViewModelFactoryProvider.postConsumableError

@SuppressLint("CheckResult")
class UpcomingViewModel(
    val workplacePlannerRepository: WorkplacePlannerRepository,
    val cardManager: CardManager,
    val accountRepository: AccountRepository
) : ViewModel() {

    private val workCalendarDaysMutableLiveData = MutableLiveData<List<WorkCalendarDay>>()

    // Re-fetches the account whenever the calendar days change and emits both together
    val calendarDaysAndAccount: MediatorLiveData<Pair<List<WorkCalendarDay>, Account>> =
        MediatorLiveData<Pair<List<WorkCalendarDay>, Account>>().apply {
            // The list captured here is paired with whichever account reply comes back, so if two
            // lists arrive quickly, the emission order follows the account replies. Nothing is
            // emitted until both a list and an account are present.
            addSource(workCalendarDaysMutableLiveData) { calendarDays ->
                accountRepository
                    .getAccountSingle(true)
                    .subscribe { account ->
                        if (calendarDays != null && account != null) {
                            value = calendarDays to account
                        }
                    }
            }
        }

    private val navigateToDayDetailsMutable = MutableLiveData<Consumable<WorkCalendarDay>>()
    val navigateToDayDetails: LiveData<Consumable<WorkCalendarDay>> = navigateToDayDetailsMutable

    private val navigateToAddFavoriteMutable = MutableLiveData<Consumable<Boolean>>()
    val navigateToAddFavorite: LiveData<Consumable<Boolean>> =
        navigateToAddFavoriteMutable.asLiveData()

    private val navigateToCreateTeamOfDirectsMutable = MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateTeamOfDirects: LiveData<Consumable<Boolean>> =
        navigateToCreateTeamOfDirectsMutable.asLiveData()

    private val navigateToCreateOrJoinTeamMutable = MutableLiveData<Consumable<Boolean>>()
    val navigateToCreateOrJoinTeam: LiveData<Consumable<Boolean>> =
        navigateToCreateOrJoinTeamMutable.asLiveData()

    private val setOfficeLocationMutable = MutableLiveData<Consumable<WorkCalendarDay>>()
    val setOfficeLocation: LiveData<Consumable<WorkCalendarDay>> = setOfficeLocationMutable

    private val showFailedHybridWorkplaceExperienceMutable = MutableLiveData<Consumable<Throwable>>()
    val showFailedHybridWorkplaceExperience: LiveData<Consumable<Throwable>>
        get() = showFailedHybridWorkplaceExperienceMutable

    var compositeDisposable = CompositeDisposable()

    init {
        // Shift-working mode never subscribes, so workCalendarDaysLiveData stays unset until
        // refreshCalendarDays sets an empty list.
        if (cardManager.scoopMode != CardManager.ScoopMode.ShiftWorking) {
            observeCalendarDays()
        }
    }

    private fun observeCalendarDays() {
        workplacePlannerRepository
            .workCalendarDaysObservableWithValue
            .subscribeWith(object :
                DisposableObserver<ResultOf<List<WorkCalendarDay>, Throwable>>() {
                override fun onComplete() {}

                // A Failure posts its error as a one-shot event and Loading is ignored. A Success
                // replaces the day list. Any other ResultOf subtype fails the as? cast and is
                // dropped.
                override fun onNext(workCalendarDaysResult: ResultOf<List<WorkCalendarDay>, Throwable>) {
                    if (workCalendarDaysResult is ResultOf.Failure) {
                        showFailedHybridWorkplaceExperienceMutable.value = Consumable(workCalendarDaysResult.error)
                    } else if (workCalendarDaysResult != ResultOf.Loading) {
                        (workCalendarDaysResult as? ResultOf.Success)?.let {
                            workCalendarDaysMutableLiveData.value = it.result
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Stream errors reach the same failure LiveData as Failure results, so the
                    // view handles both alike. Under the RxJava contract, no onNext follows an
                    // onError.
                    postConsumableError(e, showFailedHybridWorkplaceExperienceMutable)
                }
            }).let { compositeDisposable.add(it) }

        // The Single's own result is ignored, and days reach this view model only through the
        // observer subscribed above. This call passes true, while refreshCalendarDays passes
        // false.
        workplacePlannerRepository.getWorkCalendarDaysSingle(true).subscribe()
    }

    val workCalendarDaysLiveData: LiveData<List<WorkCalendarDay>> get() = workCalendarDaysMutableLiveData

    fun onAddFavoriteClicked() {
        // Every click posts a new Consumable, so repeated clicks give distinct events.
        navigateToAddFavoriteMutable.value = Consumable(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops the calendar observer, so no results are posted to a cleared view model.
        compositeDisposable.dispose()
    }

    fun onCreateDirectsTeamClicked() {
        navigateToCreateTeamOfDirectsMutable.value = Consumable(true)
    }

    fun onCreateOrJoinTeamClicked() {
        navigateToCreateOrJoinTeamMutable.value = Consumable(true)
    }

    fun onSetOfficeLocationClicked(workCalendarDay: WorkCalendarDay) {
        // The tapped day travels as the event payload for the view to act on.
        setOfficeLocationMutable.value = Consumable(workCalendarDay)
    }

    fun onViewDayDetailsClicked(workCalendarDay: WorkCalendarDay) {
        navigateToDayDetailsMutable.value = Consumable(workCalendarDay)
    }

    fun refreshCalendarDays() {
        if (cardManager.scoopMode == CardManager.ScoopMode.ShiftWorking) {
            // No stream is subscribed in this mode, so the list is cleared directly.
            // calendarDaysAndAccount still sees the empty list and fetches the account.
            workCalendarDaysMutableLiveData.value = emptyList()
            return
        }
        // The result arrives through the observer set up in observeCalendarDays, not through this
        // Single.
        workplacePlannerRepository.getWorkCalendarDaysSingle(false).subscribe()
    }
}
