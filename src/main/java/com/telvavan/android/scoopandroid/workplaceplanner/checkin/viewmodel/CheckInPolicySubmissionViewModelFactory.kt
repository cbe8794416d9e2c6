/*
 * Creates CheckInPolicySubmissionViewModel instances for ViewModelProvider, passing in the
 * repository this factory holds.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository

class CheckInPolicySubmissionViewModelFactory(
    val workplacePlannerRepository: WorkplacePlannerRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new instance is returned only when CheckInPolicySubmissionViewModel is assignable to
        // the requested class. Every other class throws, so the unchecked cast to T only runs
        // after this check passes.
        if (modelClass.isAssignableFrom(CheckInPolicySubmissionViewModel::class.java)) {
            return CheckInPolicySubmissionViewModel(workplacePlannerRepository) as T
        } else {
            throw IllegalArgumentException("Unknown CheckInPolicySubmissionViewModel class")
        }
    }
}
