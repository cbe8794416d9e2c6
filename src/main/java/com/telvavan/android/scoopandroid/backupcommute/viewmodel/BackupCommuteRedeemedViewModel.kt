/*
 * Loads the backup commute option for a trip request and exposes it to a screen as LiveData,
 * alongside one-shot navigation, analytics, error and help-article events and a progress flag.
 * initWithRequestId has to run first: it stores the request id and shift flag that the fetch and
 * every analytics event read, then starts the fetch. The fetch calls one of two trips API methods
 * depending on the shift flag. When it finishes, successfully or not, it clears the progress flag
 * and publishes any lyft option into backupCommuteOptionLiveData. The private backupCommuteOption
 * getter later reads that value back when the user taps to open the service.
 */
package com.telvavan.android.scoopandroid.backupcommute.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.ScoopProvider
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.ApiProvider
import com.telvavan.scoopapi.TripsApi
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption
import com.telvavan.scoopapi.api.backupcommute.Coverage
import com.telvavan.scoopapi.api.backupcommute.Service

class BackupCommuteRedeemedViewModel : ViewModel() {

    @VisibleForTesting
    val navigateToService = MutableLiveData<Consumable<BackupCommuteOption>>()
    val navigateToServiceData: LiveData<Consumable<BackupCommuteOption>>
        get() = navigateToService

    @VisibleForTesting
    val backupCommuteOptionLiveData = MutableLiveData<BackupCommuteOption>()
    val backupCommuteOptionData: LiveData<BackupCommuteOption>
        get() = backupCommuteOptionLiveData

    @VisibleForTesting
    val scoopAnalytics = MutableLiveData<Consumable<TrackEvent>>()
    val scoopAnalyticsData: LiveData<Consumable<TrackEvent>>
        get() = scoopAnalytics

    @VisibleForTesting
    val error = MutableLiveData<Consumable<Throwable>>()
    val errorData: LiveData<Consumable<Throwable>>
        get() = error

    @VisibleForTesting
    val articleId = MutableLiveData<Consumable<Long>>()
    val articleIdData: LiveData<Consumable<Long>>
        get() = articleId

    @VisibleForTesting
    val isProgressDialogVisible = MutableLiveData<Boolean>()
    fun getIsProgressDialogVisible(): LiveData<Boolean> = isProgressDialogVisible

    private val tripsApi: TripsApi = ApiProvider.Instance.tripsApi()
    private val accountManager = ScoopProvider.Instance.accountManager()
    /**
     * Set only by initWithRequestId; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestId: String
    /**
     * Chooses which trips endpoint getTripBackupOption calls; false until initWithRequestId sets
     * it.
     */
    private var isShiftWorking: Boolean = false

    /**
     * Stays null until a lyft option is published, so onNavigateToServiceClicked emits nothing
     * before the fetch succeeds.
     */
    private val backupCommuteOption: BackupCommuteOption?
        get() = backupCommuteOptionLiveData.value


    /**
     * Shows the progress flag before anything else, then sends a request only when getBearerToken
     * returns a non-null token.
     */
    private fun getTripBackupOption() {
        isProgressDialogVisible.value = true
        accountManager.getBearerToken()?.let { token ->

            if (!isShiftWorking) {
                // This branch and the one below test the same flag in opposite ways, so exactly
                // one request is sent per call.
                tripsApi.getTripBackupOptions(token, requestId, true)
                    .doOnSuccess { response ->
                        isProgressDialogVisible.value = false
                        response!!.let { responseNotNull ->
                            if (responseNotNull.isNotEmpty()) {
                                // Every lyft option in the list is handled, so with [other, lyft
                                // A, lyft B] the LiveData ends holding B and two
                                // creditClaimedScreen events are sent.
                                responseNotNull.forEach { option ->
                                    if (option?.serviceEnum == Service.lyft) {
                                        isProgressDialogVisible.value = false
                                        setBackupCommuteOption(option!!)
                                        sendCreditClaimedAnalytics(option)
                                    }
                                }
                            }
                        }

                    }.doOnError {
                        isProgressDialogVisible.value = false
                        // Wrapped in Consumable so the observer can handle the failure once rather
                        // than again on each re-observation.
                        error.value = Consumable(it)
                    }.subscribe()
            }

            if (isShiftWorking) {
                tripsApi.getTripBackupOptionsShiftWorking(token, requestId, true)
                    .doOnSuccess { response ->
                        isProgressDialogVisible.value = false
                        response!!.let { responseNotNull ->
                            if (responseNotNull.isNotEmpty()) {
                                responseNotNull.forEach { option ->
                                    if (option?.serviceEnum == Service.lyft) {
                                        isProgressDialogVisible.value = false
                                        setBackupCommuteOption(option!!)
                                        sendCreditClaimedAnalytics(option)
                                    }
                                }
                            }
                        }

                    }.doOnError {
                        isProgressDialogVisible.value = false
                        error.value = Consumable(it)
                    }.subscribe()
            }

        }

    }

    /**
     * Builds the creditClaimedScreen event from the option's coverage, credit amount and sponsor
     * analytics fields plus the stored requestId.
     */
    private fun sendCreditClaimedAnalytics(option: BackupCommuteOption) {
        scoopAnalytics.value = Consumable(
            TrackEvent.backupCommuteAction.viewAction.creditClaimedScreen(
                option.coverageAnalyticsString,
                option.creditAmountAnalyticsInt,
                option.sponsorAnalyticsString,
                requestId
            )
        )
    }

    private fun setBackupCommuteOption(backupCommuteOption: BackupCommuteOption) {
        backupCommuteOptionLiveData.value = backupCommuteOption
    }

    /**
     * Calling this again replaces the id and flag and starts a new fetch.
     */
    fun initWithRequestId(requestId: String, isShiftWorking: Boolean) {
        this.requestId = requestId
        this.isShiftWorking = isShiftWorking
        getTripBackupOption()
    }

    fun onLearnMoreClicked() {
        // Emits the help article id from SystemInfoManager for the view to open, then records the
        // learn-more button press.
        articleId.value = Consumable(SystemInfoManager.getZendeskBackupCommuteArticleId())
        scoopAnalytics.value = Consumable(TrackEvent.backupCommuteAction.buttonPress.learnAboutBackupCommuteCreditClaimed)
    }

    /**
     * Emits navigation and the creditClaimedOpenLyft event only for a lyft option whose coverage
     * is benefitAmount or benefitFullRide; a lyft option with any other coverage produces neither.
     */
    fun onNavigateToServiceClicked() {
        backupCommuteOption?.let { option ->
            if (option.serviceEnum == Service.lyft && (option.coverageEnum == Coverage.benefitAmount || option.coverageEnum == Coverage.benefitFullRide)) {
                navigateToService.value = Consumable(option)
                scoopAnalytics.value = Consumable(
                    TrackEvent.backupCommuteAction.buttonPress.creditClaimedOpenLyft(
                        option.coverageAnalyticsString,
                        option.creditAmountAnalyticsInt,
                        option.sponsorAnalyticsString,
                        requestId
                    )
                )
            }
        }
    }

    /**
     * Enables the back button, hides the balance and sets the redeemed title, then passes the same
     * title to adjustActionBarForFullScreenDetailView with null for the other three arguments.
     */
    fun setActionBarViewModel(actionBarViewModel: BalanceActionBarViewModel) {
        actionBarViewModel.setBackButtonEnabled()
        actionBarViewModel.setShowBalance(false)
        actionBarViewModel.setTitleNoSubtitle(R.string.backupcommute_redeemed_actionbar_title)
        actionBarViewModel.adjustActionBarForFullScreenDetailView(
            R.string.backupcommute_redeemed_actionbar_title, null, null, null)
    }

    /**
     * Each of the four functions is identical and passes value to callback unchanged.
     */
    companion object {
        // Entry points for ViewModelRouterConsumer: each passes a stream value to its Rx callback.
        @JvmStatic
        fun invokeCallback0(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun invokeCallback1(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun invokeCallback2(value: Any?, callback: (Any?) -> Unit) = callback(value)

        @JvmStatic
        fun invokeCallback3(value: Any?, callback: (Any?) -> Unit) = callback(value)
    }
}
