/*
 * Supplies FilterGroupViewModel instances to a ViewModelProvider. It holds the eleven repositories
 * and managers the view model needs and passes them on, in constructor order, each time create is
 * called. Any other requested class is rejected with an exception.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.hybridworkplace.community.StatusSummariesRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesRepository
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scoopandroid.repositories.AgreementRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkAttendanceRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository

class FilterGroupViewModelFactory constructor(
    val attendanceGuidelinesRepository: AttendanceGuidelinesRepository,
    val cardManager: CardManager,
    val statusSummariesRepository:  StatusSummariesRepository,
    val accountRepository: AccountRepository,
    val teamRepository: TeamRepository,
    val relationshipRepository: HybridWorkRelationshipRepository,
    val agreementRepository: AgreementRepository,
    val workAttendanceRepository: WorkAttendanceRepository,
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    val buildingsRepository: BuildingsRepository,
    val calendarEventsRepository: CalendarEventsRepository
)
    : ViewModelProvider.Factory {

    /**
     * isAssignableFrom is true for FilterGroupViewModel and for any of its supertypes, so a
     * request for ViewModel itself also receives a new FilterGroupViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FilterGroupViewModel::class.java)) {
            // The cast is unchecked; the isAssignableFrom check above is what makes it hold for
            // the accepted classes.
            @Suppress("UNCHECKED_CAST")
            return FilterGroupViewModel(
                attendanceGuidelinesRepository,
                cardManager,
                statusSummariesRepository,
                accountRepository,
                teamRepository,
                relationshipRepository,
                agreementRepository,
                workAttendanceRepository,
                hybridWorkSettingsRepository,
                buildingsRepository,
                calendarEventsRepository
            ) as T
        }
        // Reached for any class that FilterGroupViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown FilterGroupViewModel class")
    }
}
