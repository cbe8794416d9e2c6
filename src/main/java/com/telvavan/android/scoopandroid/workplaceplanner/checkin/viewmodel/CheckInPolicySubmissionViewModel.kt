/*
 * Submits the user's acceptance of the check-in policy. The progress flag is raised, and then the
 * repository's health and safety submission is subscribed to. On success the flag is cleared and
 * Consumable(true) is posted to the success LiveData. On error the flag is cleared and the
 * throwable is logged, and nothing is posted for success.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class CheckInPolicySubmissionViewModel(
    private val workplacePlannerRepository: WorkplacePlannerRepository,
) : ViewModel() {

    private val onCheckInPolicySucceeded = MutableLiveData<Consumable<Boolean>>()
    val onCheckInPolicySucceededLiveData: LiveData<Consumable<Boolean>> =
        onCheckInPolicySucceeded

    private val isProgressDialogVisible = MutableLiveData<Boolean>()
    val isProgressDialogVisibleLiveData: LiveData<Boolean> = isProgressDialogVisible

    @SuppressLint("CheckResult")
    fun onUserAcceptsCheckInPolicy() {
        // This is set before subscribing so the dialog shows while the submission runs. Both the
        // success and error callbacks set it back to false.
        isProgressDialogVisible.value = true
        workplacePlannerRepository.addHealthAndSafetySubmission()
            .subscribe({
                isProgressDialogVisible.value = false
                onCheckInPolicySucceeded.value = Consumable(true)
            }, { throwable ->
                isProgressDialogVisible.value = false
                ErrorHandler.logError(throwable)
            })
    }
}
