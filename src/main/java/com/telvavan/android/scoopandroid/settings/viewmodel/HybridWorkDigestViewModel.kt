package com.telvavan.android.scoopandroid.settings.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scooputils.AccountViewModelFactoryProvider

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.settings.fragment.SettingDigestType
import com.telvavan.android.scooputils.ResultOf
import com.telvavan.scoopapi.api.request.AccountSettingsPatch
import com.telvavan.scoopapi.api.response.HybridWorkDigest

import io.reactivex.disposables.Disposable

class HybridWorkDigestViewModel(val accountManager: AccountManager) : ViewModel() {

    private var disposableObserver: Disposable

    private val hybridWorkDigestSettings: MutableLiveData<ResultOf<HybridWorkDigest, Throwable>> =
        MutableLiveData()

    val hybridWorkDigestSettingsLiveData: LiveData<ResultOf<HybridWorkDigest, Throwable>>
        get() = hybridWorkDigestSettings

    init {
        // Every emission from the account settings stream replaces the current state with Success,
        // including one that arrives after a patch has set Loading. Assigning value must happen on
        // the main thread.
        disposableObserver = accountManager.accountSettingsObservable.subscribe { accountSettings ->
            hybridWorkDigestSettings.value = ResultOf.Success(
                accountSettings.communication.workAttendancePlan.digest
            )
        }

        // Subscribing before refreshing means a refresh that emits through this observable is not
        // missed. Loading is shown only when nothing is cached.
        if (accountManager.getCachedAccountSettings() == null) {
            hybridWorkDigestSettings.value = ResultOf.Loading

            accountManager.refreshAccountSettings()
        }
    }

    public override fun onCleared() {
        // Stops the init subscription from writing to this LiveData after the ViewModel is
        // cleared.
        disposableObserver.dispose()

        super.onCleared()
    }

    /**
     * Sends a patch to update a user's hybrid work weekly / daily settings for email
     * @param settingsDigestType: SettingDigestType. daily/weekly update user wants to make
     * @param isEmailEnabled: Boolean. Whether or not update user wants to make email enabled
     */
    fun updateAccountSettingsForEmail(
        settingsDigestType: SettingDigestType,
        isEmailEnabled: Boolean
    ) {
        val settingsPatch = AccountSettingsPatch()
        // Any type other than DAILY or WEEKLY still sends the patch, with no digest flag set.
        if (settingsDigestType==SettingDigestType.DAILY){
            settingsPatch.communication.workAttendancePlan.digest.daily.emailEnabled = isEmailEnabled
        } else if (settingsDigestType==SettingDigestType.WEEKLY) {
            settingsPatch.communication.workAttendancePlan.digest.weekly.emailEnabled = isEmailEnabled
        }

        patchAccountSettings(settingsPatch)
    }

    /**
     * Sends a patch to update a user's hybrid work weekly / daily settings for slack
     * @param settingsDigestType: SettingDigestType. daily/weekly update user wants to make
     * @param isSlackEnabled: Boolean. Whether or not update user wants to make slack enabled
     */
    fun updateAccountSettingsForSlack(
        settingsDigestType: SettingDigestType,
        isSlackEnabled: Boolean
    ) {
        val settingsPatch = AccountSettingsPatch()
        if (settingsDigestType==SettingDigestType.DAILY){
            settingsPatch.communication.workAttendancePlan.digest.daily.slackEnabled = isSlackEnabled
        } else if (settingsDigestType==SettingDigestType.WEEKLY) {
            settingsPatch.communication.workAttendancePlan.digest.weekly.slackEnabled = isSlackEnabled
        }

        patchAccountSettings(settingsPatch)
    }

    /**
     * Patches account settings based on given settings patch object
     * @param accountSettingsPatch: AccountSettingsPatch. patch containing user settings updates
     */
    @SuppressLint("CheckResult")
    private fun patchAccountSettings(accountSettingsPatch: AccountSettingsPatch) {
        // Observers see Loading until the request finishes. Then it becomes Success with the
        // returned digest, or the error.
        hybridWorkDigestSettings.value = ResultOf.Loading

        accountManager
            .patchAccountSettings(accountSettingsPatch)
            .subscribe(
                { accountSettings ->
                    hybridWorkDigestSettings.value = ResultOf.Success(accountSettings.communication.workAttendancePlan.digest)
                },
                {
                    // Failures are reported through the same LiveData, so observers handle errors
                    // alongside Loading and Success.
                    AccountViewModelFactoryProvider.postError(it, hybridWorkDigestSettings)
                }
            )
    }
}
