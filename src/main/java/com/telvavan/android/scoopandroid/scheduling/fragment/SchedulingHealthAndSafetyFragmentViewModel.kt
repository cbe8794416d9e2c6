package com.telvavan.android.scoopandroid.scheduling.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.secondseating.model.SecondSeatingProspectiveTripClaim
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel
import com.telvavan.scoopapi.api.TripRequest

import java.util.Locale

/**
 * Holds objects necessary to show health and safety info during scheduling.
 */
class SchedulingHealthAndSafetyFragmentViewModel : ViewModel() {

    /**
     * Backing fields are written only by init; the public getters below expose them as read-only
     * LiveData.
     */
    private val _schedulingExperience = MutableLiveData<SchedulingExperience>()
    private val _secondSeatingProspectiveTripClaim =
        MutableLiveData<SecondSeatingProspectiveTripClaim>()
    private val _secondSeatingProspectListData =
        MutableLiveData<SecondSeatingDriverViewModel.ProspectListData>()

    /**
     * The getter returns the backing field typed as LiveData, so observers cannot post values
     * themselves.
     */
    val schedulingExperience: LiveData<SchedulingExperience>
        get() = this@SchedulingHealthAndSafetyFragmentViewModel._schedulingExperience

    val secondSeatingProspectListData:
            LiveData<SecondSeatingDriverViewModel.ProspectListData>
        get() = this@SchedulingHealthAndSafetyFragmentViewModel._secondSeatingProspectListData

    val secondSeatingProspectiveTripClaim:
            LiveData<SecondSeatingProspectiveTripClaim>
        get() = this@SchedulingHealthAndSafetyFragmentViewModel._secondSeatingProspectiveTripClaim

    /** The trip request this viewmodel was initialized with. */
    var tripRequest: TripRequest? = null
        /**
         * Only init assigns this; it stays null until init runs or when no request is passed.
         */
        private set

    /**
     * Initialize this viewmodel with relevant data.
     *
     * @param schedulingExperience describes the scheduling experience in which we are being called
     * @param secondSeatingProspectiveTripClaim the prospective trip claim, if applicable
     * @param tripRequest the relevant trip request
     */
    fun init(
        schedulingExperience: SchedulingExperience,
        secondSeatingProspectiveTripClaim: SecondSeatingProspectiveTripClaim?,
        tripRequest: TripRequest?,
        prospectListData: SecondSeatingDriverViewModel.ProspectListData?
    ) {
        // LiveData.setValue must run on the main thread and notifies active observers right away,
        // before tripRequest is assigned below.
        this._schedulingExperience.value = schedulingExperience
        // Null is stored as is, so observers get null when there is no claim or prospect list.
        this._secondSeatingProspectiveTripClaim.value = secondSeatingProspectiveTripClaim
        this._secondSeatingProspectListData.value = prospectListData
        this.tripRequest = tripRequest
    }


    /**
     * Enum representing the different scheduling experiences one could be in.
     */
    enum class SchedulingExperience {

        /**
         * Classic scheduling experience.
         */
        CLASSIC,

        /**
         * Shift working scheduling experience.
         */
        SHIFT_WORKING,

        /**
         * Shortlist scheduling experience.
         */
        SHORTLIST;

        /**
         * Convert this enum value into a value useful for analytics tracking.
         *
         * @return the string to send to tracking providers
         */
        fun getAnalyticsString(): String {
            // Derived from the constant name, so SHIFT_WORKING gives "shift_working"; renaming a
            // constant changes the tracked string.
            return this.name.lowercase(Locale.getDefault())
        }
    }
}
