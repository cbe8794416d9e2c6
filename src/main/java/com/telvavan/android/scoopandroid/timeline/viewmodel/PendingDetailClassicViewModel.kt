/*
 * Backs a pending-trip detail screen. It holds the OneWayTrip given to setData, cancels that
 * trip's request, reloads its card for the trip's date and time window, and fetches a pricing
 * quote that it pairs with a ride or drive role. Results reach the UI through LiveData, and
 * one-shot signals (progress dialog, exit, toast) are wrapped in Consumable so each is handled
 * once. setData must run first: updateCard, cancelRequest and updatePricing do nothing while the
 * trip is null, and scoopTimeZone throws. The managers and the repo default to shared instances,
 * and the inject methods swap them for tests.
 */
package com.telvavan.android.scoopandroid.timeline.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopApplication
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo
import com.telvavan.android.scoopandroid.utility.PerformanceTracker
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.viewmodel.Role
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.ApiProvider
import com.telvavan.scoopapi.TripsApi
import com.telvavan.scoopapi.api.PricingQuote
import com.telvavan.scoopapi.api.TripRequest
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest
import com.telvavan.scoopapi.time.ScoopTimeZone
import com.telvavan.scoopapi.utils.ApiUtils

import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

class PendingDetailClassicViewModel : ViewModel() {
    private var accountManager = AccountManager.Instance
    private var cardManager = CardManager.Instance
    private val tripsApi: TripsApi = ApiProvider.Instance.tripsApi()
    /**
     * Assigned in the init block at the end of the class. Kotlin runs property initializers and
     * init blocks in source order, so it is set before any method can run.
     */
    private var timelineRepo: TimelineRepo

    private val mutableShouldShowProgressDialog = MutableLiveData<Consumable<Boolean?>>()
    private val mutableShouldExitExperience = MutableLiveData<Consumable<Boolean?>>()
    private val mutableToastString = MutableLiveData<Consumable<FormattableString?>>()

    private val mutableOneWayTripLiveData: MutableLiveData<OneWayTrip> = MutableLiveData()
    /**
     * Written by setData and replaced by a successful updateCard. Callers can read it but not
     * assign it.
     */
    var oneWayTrip: OneWayTrip? = null
        private set

    /**
     * Mutable holder for the latest quote and role; modeBasedPricing exposes the same object as
     * read-only LiveData.
     */
    internal val pricingCard = MutableLiveData<PricingModel>()
    val modeBasedPricing: LiveData<PricingModel>
        get() {
        return pricingCard
    }

    @VisibleForTesting
    fun injectAccountManager(accountManager: AccountManager) {
        this.accountManager = accountManager
    }

    @VisibleForTesting
    fun injectCardManager(cardManager: CardManager) {
        this.cardManager = cardManager
    }

    @VisibleForTesting
    fun injectTimelineRepo(timelineRepo: TimelineRepo) {
        this.timelineRepo = timelineRepo
    }

    fun setData(oneWayTrip: OneWayTrip?) {
        this.oneWayTrip = oneWayTrip
    }

    /**
     * driver maps to DRIVE and passenger maps to RIDE. Every other mode becomes an EITHER role,
     * with ride first only for either plus a passenger preference. For example, either with a null
     * preferred mode gives EITHER_DRIVE_PRIMARY.
     */
    internal fun getRole(
        requestMode: PartialTripRequest.RequestMode,
        preferredMode: PartialTripRequest.PreferredMode?
    ): Role {
        return when (requestMode) {
            PartialTripRequest.RequestMode.driver -> Role.DRIVE
            PartialTripRequest.RequestMode.passenger -> Role.RIDE
            else -> {
                if (requestMode === PartialTripRequest.RequestMode.either && preferredMode === PartialTripRequest.PreferredMode.passenger) {
                    Role.EITHER_RIDE_PRIMARY
                } else {
                    Role.EITHER_DRIVE_PRIMARY
                }
            }
        }
    }

    /**
     * Returns quietly, without showing the progress dialog, when there is no trip, flat card or
     * request. The bottom-sheet flag only decides whether the timeline timer starts after a
     * successful cancel.
     */
    fun cancelRequest(isInBottomSheet: Boolean) {
        val tripRequest = oneWayTrip?.flatCard?.request ?: return
        mutableShouldShowProgressDialog.value = Consumable(true)
        tripsApi.cancelRequest(accountManager.bearerToken, tripRequest)
            .subscribe(object : DisposableSingleObserver<TripRequest>() {
                override fun onSuccess(tripRequest: TripRequest) {
                    // Asks for a user-facing timeline refresh before signalling exit, so the list
                    // the user returns to can drop the cancelled request.
                    timelineRepo.refreshTimeline(ApiUtils.RequestVisibility.UserFacing)
                    mutableShouldShowProgressDialog.value = Consumable(false)
                    mutableShouldExitExperience.value = Consumable(true)
                    if (isInBottomSheet) {
                        PerformanceTracker.TimelineTimer.startTimer(PerformanceTracker.TimelineTrigger.BottomSheet, true)
                    }
                }

                // On failure the dialog is hidden and the user is told; the screen stays open.
                override fun onError(throwable: Throwable) {
                    mutableShouldShowProgressDialog.value = Consumable(false)
                    Dialogs.toast(ScoopApplication.getContext().getString(R.string.error_generic_please_try_again))
                }
            })
    }

    val oneWayTripLiveData: LiveData<OneWayTrip>
        get() = mutableOneWayTripLiveData

    /**
     * Derives the zone from the trip's active from and to addresses. It force-unwraps the trip, so
     * reading it before setData throws a NullPointerException.
     */
    val scoopTimeZone: ScoopTimeZone
        get() = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
            oneWayTrip!!.activeFromAddress,
            oneWayTrip!!.activeToAddress
        )

    val shouldExitExperience: LiveData<Consumable<Boolean?>>
        get() = mutableShouldExitExperience

    val shouldShowProgressDialog: LiveData<Consumable<Boolean?>>
        get() = mutableShouldShowProgressDialog

    val toastString: LiveData<Consumable<FormattableString?>>
        get() = mutableToastString

    /**
     * Reloads the card for the current trip's calendar date and time window. A result with a
     * request replaces the trip and is pushed to oneWayTripLiveData; any other outcome hides the
     * dialog and exits.
     */
    fun updateCard() {
        oneWayTrip?.let { trip ->
            mutableShouldShowProgressDialog.value = Consumable(true)

            cardManager.refreshFlatCardForDateTime(
                trip.localCalendarDate, trip.timeWindow
            ).subscribe(object : DisposableSingleObserver<OneWayTrip>() {
                override fun onSuccess(newOneWayTrip: OneWayTrip) {
                    mutableShouldShowProgressDialog.value = Consumable(false)

                    val newOneWayTripRequest = newOneWayTrip.request
                    // A refreshed card without a request means there is nothing pending left to
                    // show, so the screen closes instead of showing an empty trip.
                    if (newOneWayTripRequest == null) {
                        ScoopLog.logInfo(
                            "New one way trip does not have a request after updating from pending detail view."
                        )
                        mutableShouldExitExperience.value = Consumable(true)
                        return
                    }
                    // Copies secondSeatingAvailability from the trip being replaced, so the value
                    // held before the refresh survives on the new object.
                    newOneWayTrip.secondSeatingAvailability = trip.secondSeatingAvailability
                    oneWayTrip = newOneWayTrip

                    mutableOneWayTripLiveData.value = newOneWayTrip
                }
                // Any failure hides the progress dialog and closes the screen; the old trip stays
                // in oneWayTrip.
                override fun onError(e: Throwable) {
                    mutableShouldShowProgressDialog.value = Consumable(false)
                    mutableShouldExitExperience.value = Consumable(true)
                }
            })
        }
    }

    /**
     * Builds the quote Single for the current trip through OneWayTripHelper. If the trip or the
     * returned Single is null, the overload below does nothing.
     */
    fun updatePricing() {
        updatePricing(
            oneWayTrip,
            OneWayTripHelper.getPricingQuoteSingleForOneWayTrip(tripsApi, oneWayTrip)
        )
    }

    @VisibleForTesting
    fun updatePricing(oneWayTrip: OneWayTrip?, pricingQuoteSingle: Single<PricingQuote>?) {
        if (oneWayTrip == null || pricingQuoteSingle == null) {
            return
        }

        // The subscription is not kept or disposed by this class.
        pricingQuoteSingle.subscribe(object : DisposableSingleObserver<PricingQuote>() {
            override fun onSuccess(pricingQuote: PricingQuote) {
                val requestMode = oneWayTrip.requestModeFromOriginalRequest
                // A trip without a request, or without an original request mode, posts nothing, so
                // observers keep the earlier PricingModel if there was one.
                val plannedTripCardRequest = oneWayTrip.request ?: return
                val preferredMode = plannedTripCardRequest.preferredMode

                if (requestMode != null) {
                    pricingCard.value = PricingModel(
                        pricingQuote, getRole(requestMode, preferredMode)
                    )
                }
            }

            // Errors are ignored, so modeBasedPricing keeps its last value and the UI is not told.
            override fun onError(e: Throwable) {}
        })
    }

    /**
     * As an inner class, each instance holds a reference to the view model that made it.
     */
    inner class PricingModel(
        val pricingQuote: PricingQuote?, val role: Role
    )

    init {
        timelineRepo = TimelineRepo.getInstance()
    }
}
