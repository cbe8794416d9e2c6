/*
 * Runs the manual check-in flow. It submits a manual staging entry through CheckInRepository and
 * turns the outcome into a ManualCheckInState, published as a Consumable on LiveData for the UI to
 * observe. A separate LiveData carries requests to close the check-in bottom sheet.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.locationactuals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.ScoopApiError
import com.telvavan.scoopapi.api.worklocationactual.StagingType
import com.telvavan.scoopapi.api.worklocationactual.StagingWorkLocationActuals

class WorkLocationCheckInViewModel(
    private val checkInRepository: CheckInRepository
) : ViewModel() {

    private val manualCheckInResultLiveData = MutableLiveData<Consumable<ManualCheckInState>>()
    val manualCheckInResult: LiveData<Consumable<ManualCheckInState>> get() = manualCheckInResultLiveData

    private val dismissManualCheckInBottomSheet = MutableLiveData<Consumable<Boolean>>()
    val dismissManualCheckInBottomSheetLiveData: LiveData<Consumable<Boolean>>
        get() = dismissManualCheckInBottomSheet

    fun attemptManualLocationCheckIn() {
        // The outcome is written with LiveData.value, which LiveData accepts only on the main
        // thread, so the success and error callbacks must run there.
        checkInRepository.sendLocationActuals(StagingWorkLocationActuals(null, StagingType.Manual))
            .doOnSuccess {
                manualCheckInResultLiveData.value = Consumable(ManualCheckInState.Success)
            }
            .doOnError {
                val apiError = ScoopApiError.fromThrowable(it)
                // Only a SCOOP-type error with status 409 and this errorId counts as already
                // checked in; for example, a 409 with another errorId, or any non-SCOOP error,
                // falls through to GenericError with the error's detail.
                if (apiError.type == ScoopApiError.Type.SCOOP &&
                    apiError.status == 409 &&
                    apiError.errorId == "ATTENDANCE_CONFIRMATION_ALREADY_EXISTS"
                ) {
                    manualCheckInResultLiveData.value =
                        Consumable(ManualCheckInState.ErrorAlreadyCheckedIn())
                } else {
                    manualCheckInResultLiveData.value = Consumable(
                        ManualCheckInState.GenericError(FormattableString(apiError.detail))
                    )
                }
            }
            .subscribe()
    }

    fun attemptToDismissManualCheckInBottomSheet() {
        // Each call sets a new Consumable, so observers are notified again even though the payload
        // is always true.
        dismissManualCheckInBottomSheet.value = Consumable(true)
    }

    sealed class ManualCheckInState {
        /**
         * The default argument supplies the already-checked-in string resource, so the view model
         * builds this state with no arguments.
         */
        data class ErrorAlreadyCheckedIn(
            val errorContent: FormattableString = FormattableString(
                R.string.workplace_plan_check_in_already_checked_in
            )
        ) : ManualCheckInState()

        data class GenericError(val errorContent: FormattableString) : ManualCheckInState()

        object Success : ManualCheckInState()
    }
}
