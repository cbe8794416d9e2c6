/*
 * Holds the state of an onboarding screen where the user answers yes or no to shift working, and
 * publishes every change through read-only LiveData views of private MutableLiveData fields. The
 * two check methods subscribe to AccountManager singles and post the outcome, or an error wrapped
 * in Consumable. The yes and no setters keep the two choices opposite and choose the detail string
 * to show. saveShiftWorkingSelection sends nothing until one of the setters has been called; on
 * success it switches the CardManager mode to match the saved status.
 */
package com.telvavan.android.scoopandroid.onboarding.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.request.AccountSettingsPatch
import com.telvavan.scoopapi.api.response.AccountSettings
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus
import io.reactivex.observers.DisposableSingleObserver

class OnboardingShiftWorkingViewModel : ViewModel() {
    private val buttonDetailMutable = MutableLiveData<Int>()
    val buttonDetailLiveData = buttonDetailMutable as LiveData<Int>

    private val yesButtonSelectedMutable = MutableLiveData<Boolean>()
    val yesButtonSelectedLiveData = yesButtonSelectedMutable as LiveData<Boolean>

    private val noButtonSelectedMutable = MutableLiveData<Boolean>()
    val noButtonSelectedLiveData = noButtonSelectedMutable as LiveData<Boolean>

    private val isShiftWorkingAvailableMutable = MutableLiveData<Boolean>()
    val isShiftWorkingAvailableLiveData = isShiftWorkingAvailableMutable as LiveData<Boolean>

    private val errorGettingShiftWorkingAvailabilityMutable =
        MutableLiveData<Consumable<Throwable>>()
    val errorGettingShiftWorkingAvailabilityLiveData =
        errorGettingShiftWorkingAvailabilityMutable as LiveData<Consumable<Throwable>>

    private val errorSavingShiftWorkingStatusMutable = MutableLiveData<Consumable<Throwable>>()
    val errorSavingShiftWorkingStatusLiveData =
        errorSavingShiftWorkingStatusMutable as LiveData<Consumable<Throwable>>

    private val isShiftWorkingEnabledMutable = MutableLiveData<Boolean>()
    val isShiftWorkingEnabledLiveData = isShiftWorkingEnabledMutable as LiveData<Boolean>

    fun getIsShiftWorkingEnabledLiveData(): LiveData<Boolean> = isShiftWorkingEnabledLiveData

    /**
     * Holds the same string resource id last posted to buttonDetailLiveData, or null before any
     * choice; it is public and writable.
     */
    var buttonDetailId: Int? = null
    /**
     * Null means no choice yet. Once either setter runs, both flags are non-null and opposite.
     */
    private var yesButtonSelected: Boolean? = null
    private var noButtonSelected: Boolean? = null

    /**
     * Check if Shift Working is available.
     */
    @SuppressLint("CheckResult")
    fun checkIfShiftWorkingAvailable(accountManager: AccountManager) {
        // The subscription is not kept, so this class never disposes it.
        val shiftworkingAvailability = accountManager.getShiftworkingAvailability(false)
        shiftworkingAvailability.subscribe({
            isShiftWorkingAvailableMutable.value = it
        }) { e: Throwable ->
            errorGettingShiftWorkingAvailabilityMutable.value = Consumable(e)
        }
    }

    /**
     * Check status of Shift Working (enrolled or unenrolled).
     */
    fun checkShiftStatus(accountManager: AccountManager) {
        val accountSettings = accountManager.getAccountSettings()
        accountSettings.subscribe(object : DisposableSingleObserver<AccountSettings?>() {
            override fun onSuccess(accountSettings: AccountSettings) {
                isShiftWorkingEnabledMutable.setValue(
                    accountSettings.shiftWorkingStatus
                            == ShiftWorkingStatus.Enabled
                )
            }

            // A failed lookup is reported as "not enabled" rather than as an error, unlike the
            // availability check.
            override fun onError(e: Throwable) {
                isShiftWorkingEnabledMutable.setValue(false)
            }
        })
    }


    fun saveShiftWorkingSelection(accountManager: AccountManager) {
        // The setters always fill both flags together, so this only returns early when the user
        // has made no choice.
        if (yesButtonSelected == null && noButtonSelected == null) {
            // Must have one and only one selected to commit a selection
            return
        }

        val accountSettingsRequest = AccountSettingsPatch()
        // The request enables shift working only if yes was explicitly chosen. A no choice sends
        // false.
        accountSettingsRequest.scheduling.shiftWorking.isEnabled =
            yesButtonSelected == true

        accountManager.patchAccountSettingsInBackground(accountSettingsRequest)
            .subscribe(object : DisposableSingleObserver<AccountSettings?>() {
                override fun onSuccess(accountSettings: AccountSettings) {
                    isShiftWorkingEnabledMutable.setValue(
                        accountSettings.shiftWorkingStatus
                                == ShiftWorkingStatus.Enabled
                    )
                    // The mode follows the status the server returns, which need not equal the
                    // value that was requested.
                    if (accountSettings.shiftWorkingStatus
                        == ShiftWorkingStatus.Enabled
                    ) {
                        CardManager.Instance.setScoopMode(CardManager.ScoopMode.ShiftWorking)
                    } else {
                        CardManager.Instance.setScoopMode(CardManager.ScoopMode.Classic)
                    }
                }

                override fun onError(e: Throwable) {
                    errorSavingShiftWorkingStatusMutable.setValue(Consumable(e))
                }
            })
    }

    /**
     * Calls setYesButtonSelected, which calls back here. The equality guard ends the recursion.
     * For example, setNoButtonSelected(true) from the null state stores no=true, then
     * setYes(false) stores yes=false. Its nested setNo(true) returns at once. The no detail id is
     * then posted twice.
     */
    fun setNoButtonSelected(noButtonSelected: Boolean) {
        if (this.noButtonSelected != null && noButtonSelected == this.noButtonSelected) {
            return
        }
        this.noButtonSelected = noButtonSelected
        noButtonSelectedMutable.setValue(noButtonSelected)

        setYesButtonSelected(!noButtonSelected)

        if (noButtonSelected) {
            setButtonDetailId(R.string.onboarding_shift_working_no_detail)
        } else {
            setButtonDetailId(R.string.onboarding_shift_working_yes_detail)
        }
    }

    /**
     * Mirror of setNoButtonSelected. Starting from null, setYesButtonSelected(true) stores
     * yes=true, then no=false, and posts the yes detail id twice.
     */
    fun setYesButtonSelected(yesButtonSelected: Boolean) {
        if (this.yesButtonSelected != null && yesButtonSelected == this.yesButtonSelected) {
            return
        }
        this.yesButtonSelected = yesButtonSelected
        yesButtonSelectedMutable.setValue(yesButtonSelected)

        setNoButtonSelected(!yesButtonSelected)

        if (yesButtonSelected) {
            setButtonDetailId(R.string.onboarding_shift_working_yes_detail)
        } else {
            setButtonDetailId(R.string.onboarding_shift_working_no_detail)
        }
    }

    /**
     * Keeps buttonDetailId and buttonDetailLiveData in step.
     */
    private fun setButtonDetailId(buttonDetailId: Int) {
        this.buttonDetailId = buttonDetailId
        buttonDetailMutable.setValue(buttonDetailId)
    }


    companion object {
        /*
         * Consumer steps of ViewModelRouterConsumer for the availability subscription: the
         * emitted value goes to the subscribing lambda.
         */

        @JvmStatic
        fun acceptAvailability(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }

        @JvmStatic
        fun acceptAvailabilityError(value: Any?, function: (Any?) -> Unit) {
            function.invoke(value)
        }
    }
}
