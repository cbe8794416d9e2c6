/*
 * Supplies a ViewModelProvider with FilterGroupViewModel instances built from eleven dependencies
 * given once at construction. The provider calls create with the requested class, and the factory
 * passes its stored repositories and card manager to the view model's constructor in declaration
 * order. Every view model it makes therefore receives the same dependency instances.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.common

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

class FilterGroupViewModelFactory(
    val attendanceGuidelinesRepository: AttendanceGuidelinesRepository,
    val cardManager: CardManager,
    val statusSummariesRepository: StatusSummariesRepository,
    val accountRepository: AccountRepository,
    val teamRepository: TeamRepository,
    val relationshipRepository: HybridWorkRelationshipRepository,
    val agreementRepository: AgreementRepository,
    val workAttendanceRepository: WorkAttendanceRepository,
    val hybridWorkSettingsRepository: HybridWorkSettingsRepository,
    val buildingsRepository: BuildingsRepository,
    val calendarEventsRepository: CalendarEventsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when the requested class is FilterGroupViewModel or one of its
        // supertypes, such as ViewModel. A request for a subclass of FilterGroupViewModel
        // therefore fails the check and reaches the exception.
        if (modelClass.isAssignableFrom(FilterGroupViewModel::class.java)) {
            // The cast to T is unchecked, and it holds because the check above makes T
            // FilterGroupViewModel or a supertype of it. The arguments are positional, so their
            // order must match the constructor's parameter order.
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
        } else {
            // Any other requested class ends here, so this factory serves only
            // FilterGroupViewModel.
            throw IllegalArgumentException("Unknown FilterGroupViewModel class")
        }
    }
}
