/*
 * Lets ViewModelProvider build MyAttendanceGuidelinesViewModel by passing in the repository, which
 * the view model needs as its only constructor argument.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyAttendanceGuidelinesViewModelFactory(private val attendanceGuidelinesRepository: AttendanceGuidelinesRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // Any other requested class throws IllegalArgumentException. The unchecked cast holds
        // because this check ensures the created view model is a subtype of T.
        if (modelClass.isAssignableFrom(MyAttendanceGuidelinesViewModel::class.java)) {
            return MyAttendanceGuidelinesViewModel(
                attendanceGuidelinesRepository
            ) as T
        } else throw IllegalArgumentException("Unknown MyAttendanceGuidelinesViewModel class")
    }
}
