/*
 * Uploads a cropped profile photo for the signed-in account and reports the outcome to the screen.
 * savePictureToAccount sends the file with the account manager's bearer token, then chains a
 * user-facing refresh of the current account. Only when both steps succeed does it send a
 * context-specific analytics event and post a Success; a failure at either step posts a Failed and
 * is logged. Observers read outcomes through saveProfileResult, and the companion helper only
 * applies a function to a value.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.activity.AddProfilePhotoActivity.AddProfilePhotoViewContext
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.AccountsApi
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.utils.ApiUtils
import io.reactivex.observers.DisposableSingleObserver
import java.io.File

class AddProfilePhotoViewModel(
    val accountsApi: AccountsApi,
    val accountManager: AccountManager
) : ViewModel() {
    /**
     * Both outcomes carry a string resource wrapped in FormattableString, so the observer can show
     * a message without inspecting the error itself.
     */
    sealed class SaveProfileResult {
        class Success(val successMessage: FormattableString) : SaveProfileResult()
        class Failed(val errorMessage: FormattableString) : SaveProfileResult()
    }

    /**
     * Kept private and mutable so only this view model posts results; each post wraps one outcome
     * in a fresh Consumable.
     */
    private val saveProfileResultLiveData = MutableLiveData<Consumable<SaveProfileResult>>()
    val saveProfileResult: LiveData<Consumable<SaveProfileResult>> = saveProfileResultLiveData

    fun savePictureToAccount(croppedFile: File, context: AddProfilePhotoViewContext) {
        accountsApi
            .addProfilePhoto(accountManager.bearerToken, croppedFile)
            .flatMap {
                // The upload's own result is dropped, so the Account reaching onSuccess comes from
                // this refresh; a failed upload skips the refresh and goes straight to onError.
                accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.UserFacing)
            }
            .subscribe(object : DisposableSingleObserver<Account>() {
                override fun onSuccess(account: Account) {
                    // Only the Scheduling and Settings contexts send an analytics event; any other
                    // context still posts Success below.
                    when (context) {
                        AddProfilePhotoViewContext.Scheduling ->
                            ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.scheduleAction.success.photoSuccessfullyAdded(
                                    BottomSheetEventTrackingHandler.getInstance().source
                                )
                            )
                        AddProfilePhotoViewContext.Settings ->
                            ScoopAnalytics.getInstance().sendTrackEvent(
                                TrackEvent.profileAction.viewAction.profilePhotoUpdated
                            )
                        else -> {
                            // Do nothing
                        }
                    }

                    saveProfileResultLiveData.value =
                        Consumable(
                            SaveProfileResult.Success(
                                FormattableString(R.string.add_photo_success)
                            )
                        )
                }

                // Reached when either the upload or the refresh fails; the user gets the generic
                // error string and the throwable goes only to the log.
                override fun onError(e: Throwable) {
                    saveProfileResultLiveData.value =
                        Consumable(SaveProfileResult.Failed(FormattableString(R.string.add_photo_error)))
                    ScoopLog.logError("Couldn't add profile photo", e)
                }
            })
    }

    companion object {
        /**
         * Function step of ViewModelRouterFunction (selector 0) for the flatMap in
         * savePictureToAccount: the emitted value goes to the lambda and its result is passed on.
         */
        @JvmStatic
        fun applyFlatMapFunction(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }
    }
}
