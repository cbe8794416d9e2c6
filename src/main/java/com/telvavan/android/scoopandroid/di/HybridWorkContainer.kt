/*
 * Builds and holds the hybrid-workplace APIs, repositories and view model factories for one
 * AppContainer. The three nested containers are created with the outer object, but every API and
 * repository inside them is a lazy value, so nothing is built until a factory or caller first
 * reads it, and each dependency is made before the one that needs it. Global dependencies come
 * through the global getter on every access. View model factories are rebuilt on each property
 * read and handed the shared lazy instances, so all screens work against one set of repositories
 * per container.
 */
package com.telvavan.android.scoopandroid.di

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.savedstate.SavedStateRegistryOwner

import com.telvavan.android.scoopandroid.covidtesting.CovidTestingResultViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration.CalendarIntegrationViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications.CalendarEventNotificationRepository
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.community.StatusSummariesRepository
import com.telvavan.android.scoopandroid.hybridworkplace.community.UserProfileViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.home.DailyViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.home.OnboardingChecklistViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.home.SummaryCardViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.home.TodayViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.home.UpcomingHomeViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.home.calendar.AllCalendarEventsViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.integrations.IntegrationsRepository
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.CheckInRepository
import com.telvavan.android.scoopandroid.hybridworkplace.locationactuals.WorkLocationsViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.team.AddFavoritesSearchViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.team.CoworkerRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.TeamRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesRepository
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.AttendanceGuidelinesViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines.MyAttendanceGuidelinesViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail.TeamDetailViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamdetail.TeamInfoViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamschedule.TeamScheduleViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.team.teamsoverview.TeamViewModelFactory
import com.telvavan.android.scoopandroid.hybridworkplace.upcoming.UpcomingViewModelFactory
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.model.singletons.CardManager
import com.telvavan.android.scoopandroid.onboarding.fragment.addcoworker.AddCoworkerViewModelFactory
import com.telvavan.android.scoopandroid.onboarding.viewmodel.CoworkerSelectionViewModel
import com.telvavan.android.scoopandroid.onboarding.viewmodel.TeamSelectionViewModel
import com.telvavan.android.scoopandroid.repositories.CovidStatusRepository
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.HybridWorkRelationshipRepository
import com.telvavan.android.scoopandroid.routine.WorkRoutineDayViewModelFactory
import com.telvavan.android.scoopandroid.settings.repository.BuildingsRepository
import com.telvavan.android.scoopandroid.settings.repository.HybridWorkSettingsRepository
import com.telvavan.android.scoopandroid.settings.viewmodel.AddBuildingViewModelFactory
import com.telvavan.android.scoopandroid.settings.viewmodel.HybridWorkDigestViewModelFactory
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsVaccinationViewModelFactory
import com.telvavan.android.scoopandroid.settings.viewmodel.SettingsWorkplaceViewModelFactory
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.vaccines.VaccineCollectionViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.WorkAttendanceRepository
import com.telvavan.android.scoopandroid.workplaceplanner.WorkplacePlannerRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendar.WorkCalendarDaysViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventChannelRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventRsvpCacheRepository
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInPolicySubmissionViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInRequirementsViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.checkin.viewmodel.CheckInStatusViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.floors.CalendarDetailsNavigationViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.rsvp.RsvpHighlightsViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.highlights.runninglate.RunningLateHighlightsViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.CheckInViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.SingleClickCheckInViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.viewmodels.WorkPassViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.CoworkerWorkAttendanceRecordsViewModelFactory
import com.telvavan.android.scoopandroid.workplaceplanner.workattendancerecords.viewmodels.EmployeeFilterViewModelFactory
import com.telvavan.scoopapi.IntegrationsApi
import com.telvavan.scoopapi.WorkplacePlanApi

/**
 * The hybrid-workplace part of [AppContainer]: its APIs, repositories and view model factories.
 * The account and agreement repositories and the accounts and relationships APIs are global's,
 * read from the owning container at each use, so clear() there replaces them here too.
 */
class HybridWorkContainer(private val appContainer: AppContainer) {

    /**
     * A getter, not a stored value, so each use re-reads appContainer.global instead of keeping
     * the object seen at construction.
     */
    private val global get() = appContainer.global

    /**
     * The three containers are inner classes, so their lazies reach api and repository through
     * this outer instance; constructing them creates no API or repository.
     */
    val api = ApiContainer()
    val repository = RepositoryContainer()
    val viewModel = ViewModelContainer()

    /**
     * Both APIs are built with no arguments on first read and then reused, so every repository and
     * factory in this container shares one WorkplacePlanApi and one IntegrationsApi.
     */
    inner class ApiContainer {
        val workplacePlanApi by lazy { WorkplacePlanApi() }
        val integrationsApi by lazy { IntegrationsApi() }
    }

    /**
     * Each lazy value is created once per container and shared by every factory below.
     */
    inner class RepositoryContainer {
        /**
         * Re-read from global on each access; a lazy repository below keeps the account repository
         * that was current when that repository was first read.
         */
        private val accountRepository get() = global.repository.accountRepository

        /**
         * Like most repositories here, takes the workplace-plan API first and the account
         * repository second.
         */
        val workplacePlannerRepository by lazy { WorkplacePlannerRepository(api.workplacePlanApi, accountRepository) }
        val workAttendanceRepository by lazy { WorkAttendanceRepository(api.workplacePlanApi, accountRepository) }
        val buildingsRepository by lazy { BuildingsRepository(api.workplacePlanApi, accountRepository) }
        /**
         * Argument order is account repository then API, the reverse of its neighbours;
         * integrationsRepository below follows the same order.
         */
        val hybridWorkSettingsRepository by lazy { HybridWorkSettingsRepository(accountRepository, api.workplacePlanApi) }
        val coworkerRepository by lazy { CoworkerRepository(api.workplacePlanApi, accountRepository) }
        val teamRepository by lazy { TeamRepository(api.workplacePlanApi, accountRepository) }
        val attendanceGuidelinesRepository by lazy { AttendanceGuidelinesRepository(api.workplacePlanApi, accountRepository) }
        val statusSummariesRepository by lazy { StatusSummariesRepository(api.workplacePlanApi, accountRepository) }
        val checkInRepository by lazy { CheckInRepository(api.workplacePlanApi, accountRepository) }
        val integrationsRepository by lazy { IntegrationsRepository(accountRepository, api.integrationsApi) }
        /**
         * Takes no arguments and holds no API; its one instance reaches callers through
         * calendarEventsRepository.
         */
        val calendarEventRsvpCacheRepository by lazy { CalendarEventRsvpCacheRepository() }

        /**
         * A first read also forces workplacePlanApi, integrationsRepository (and so
         * integrationsApi) and the RSVP cache if they are not built yet. Every lazy here depends
         * only on lazies declared above it, so initialisation never loops back on itself.
         */
        val calendarEventsRepository by lazy {
            CalendarEventsRepository(
                api.workplacePlanApi,
                accountRepository,
                integrationsRepository,
                calendarEventRsvpCacheRepository
            )
        }

        /**
         * Gets the same integrationsRepository instance as calendarEventsRepository, so both work
         * from one integrations repository.
         */
        val calendarEventChannelRepository by lazy {
            CalendarEventChannelRepository(api.workplacePlanApi, accountRepository, integrationsRepository)
        }

        /**
         * The deepest chain in this container: a first read can build calendarEventsRepository,
         * integrationsRepository, the RSVP cache, workplacePlannerRepository,
         * statusSummariesRepository and both APIs before this repository exists.
         */
        val calendarEventNotificationRepository by lazy {
            CalendarEventNotificationRepository(
                accountRepository,
                calendarEventsRepository,
                workplacePlannerRepository,
                statusSummariesRepository
            )
        }

        /**
         * Uses global's relationships API rather than an API of this container, and forces
         * workAttendanceRepository on first read.
         */
        val hybridWorkRelationshipRepository by lazy {
            HybridWorkRelationshipRepository(global.api.relationshipsApi, accountRepository, workAttendanceRepository)
        }

        /**
         * Also built from global, through its accounts API; the check-in, COVID testing result,
         * vaccination settings and vaccine collection factories below all receive this one
         * instance.
         */
        val covidStatusRepository by lazy { CovidStatusRepository(accountRepository, global.api.accountsApi) }
    }

    /**
     * Every read builds a new factory. Only the repositories and APIs behind it are shared.
     */
    inner class ViewModelContainer {
        /**
         * A getter, so each factory build gets whichever account repository global holds at that
         * moment.
         */
        private val accountRepository get() = global.repository.accountRepository
        /**
         * Same for the agreement repository, which only view model factories here receive; no
         * repository in this container is built with it.
         */
        private val agreementRepository get() = global.repository.agreementRepository

        /**
         * Not built here: each read returns whatever global's view model container gives for this
         * property.
         */
        val accountViewModelFactory get() = global.viewModel.accountViewModelFactory

        /**
         * Reading any factory property forces the lazy repositories it names; here the buildings,
         * settings and planner repositories are created on first use.
         */
        val addBuildingViewModelFactory get() =
            AddBuildingViewModelFactory(
                repository.buildingsRepository,
                repository.hybridWorkSettingsRepository,
                repository.workplacePlannerRepository
            )

        /**
         * Forces only coworkerRepository and the workplace-plan API.
         */
        val addCoworkerViewModelFactory get() = AddCoworkerViewModelFactory(repository.coworkerRepository)

        /**
         * The relationship repository brings workAttendanceRepository with it on first read.
         */
        val addFavoritesSearchViewModelFactory get() =
            AddFavoritesSearchViewModelFactory(repository.coworkerRepository, repository.hybridWorkRelationshipRepository)

        /**
         * Forces calendarEventsRepository and its chain of integrations repository and RSVP cache
         * on first use.
         */
        val allCalendarEventsViewModelFactory get() = AllCalendarEventsViewModelFactory(repository.calendarEventsRepository)

        /**
         * Needs only the account repository, so it builds nothing in this container.
         */
        val calendarDetailsNavigationViewModelFactory get() = CalendarDetailsNavigationViewModelFactory(accountRepository)

        /**
         * Receives calendarEventsRepository and calendarEventChannelRepository, which were both
         * built with one integrationsRepository, and that same instance directly as well.
         */
        val calendarEventViewModelFactory get() =
            CalendarEventViewModelFactory(
                repository.calendarEventsRepository,
                accountRepository,
                repository.integrationsRepository,
                repository.calendarEventChannelRepository
            )

        /**
         * Shares the integrationsRepository instance used by the calendar event repositories.
         */
        val calendarIntegrationViewModelFactory get() = CalendarIntegrationViewModelFactory(repository.integrationsRepository)

        val checkInPolicySubmissionViewModelFactory get() =
            CheckInPolicySubmissionViewModelFactory(repository.workplacePlannerRepository)

        /**
         * Takes the raw workplace-plan API instead of a repository, but still the container's
         * shared API instance.
         */
        val checkInRequirementsViewModelFactory get() =
            CheckInRequirementsViewModelFactory(api.workplacePlanApi, accountRepository)

        /**
         * The only check-in factory given the agreement repository.
         */
        val checkInStatusViewModelFactory get() =
            CheckInStatusViewModelFactory(
                repository.checkInRepository,
                repository.workplacePlannerRepository,
                agreementRepository,
                repository.hybridWorkSettingsRepository
            )

        val checkInViewModelFactory get() =
            CheckInViewModelFactory(
                repository.covidStatusRepository,
                repository.hybridWorkSettingsRepository,
                repository.workplacePlannerRepository
            )

        /**
         * CovidTestResultNavigationViewModel takes no arguments.
         */
        val covidTestResultsNavigationViewModelFactory: ViewModelProvider.Factory get() =
            ViewModelProvider.NewInstanceFactory()

        /**
         * ScoopAnalytics.getInstance() is called on each read of this property, not cached here.
         */
        val covidTestingResultViewModelFactory get() =
            CovidTestingResultViewModelFactory(repository.covidStatusRepository, ScoopAnalytics.getInstance())

        /**
         * Built with the androidx viewModelFactory DSL instead of a dedicated factory class.
         */
        val coworkerSelectionViewModelFactory get() =
            viewModelFactory {
                // The only registered class; asking this factory for any other ViewModel class
                // throws IllegalArgumentException.
                initializer {
                    // This lambda runs when the view model is created, so repository and
                    // accountRepository are read then, not when the factory was built.
                    CoworkerSelectionViewModel(repository.coworkerRepository, api.workplacePlanApi, accountRepository)
                }
            }

        /**
         * CoworkerUpdateViewModel takes no arguments.
         */
        val coworkerUpdateViewModelFactory: ViewModelProvider.Factory get() =
            ViewModelProvider.NewInstanceFactory()

        /**
         * Mixes the raw workplace-plan API with repositories; reading it forces the relationship
         * (and so work-attendance) and team repositories.
         */
        val coworkerWorkAttendanceRecordsViewModelFactory get() =
            CoworkerWorkAttendanceRecordsViewModelFactory(
                api.workplacePlanApi,
                accountRepository,
                repository.hybridWorkRelationshipRepository,
                repository.teamRepository
            )

        /**
         * CardManager.Instance is a process singleton passed as is; the other arguments come from
         * this container or global.
         */
        val dailyViewModelFactory get() =
            DailyViewModelFactory(
                repository.workplacePlannerRepository,
                CardManager.Instance,
                repository.calendarEventsRepository,
                repository.integrationsRepository,
                agreementRepository
            )

        /**
         * Five arguments, with the account repository last, unlike most factories here.
         */
        val employeeFilterViewModelFactory get() =
            EmployeeFilterViewModelFactory(
                repository.buildingsRepository,
                repository.hybridWorkSettingsRepository,
                repository.hybridWorkRelationshipRepository,
                repository.teamRepository,
                accountRepository
            )

        /**
         * The widest factory: eleven positional arguments, forcing eight repositories of this
         * container directly and the integrations repository and RSVP cache through
         * calendarEventsRepository. Argument order must match the factory's constructor.
         */
        val filterGroupViewModelFactory get() =
            FilterGroupViewModelFactory(
                repository.attendanceGuidelinesRepository,
                CardManager.Instance,
                repository.statusSummariesRepository,
                accountRepository,
                repository.teamRepository,
                repository.hybridWorkRelationshipRepository,
                agreementRepository,
                repository.workAttendanceRepository,
                repository.hybridWorkSettingsRepository,
                repository.buildingsRepository,
                repository.calendarEventsRepository
            )

        /**
         * A function because the factory needs the caller's SavedStateRegistryOwner; each call
         * builds a new factory bound to that owner.
         */
        fun getAttendanceGuidelinesViewModelFactory(owner: SavedStateRegistryOwner) =
            AttendanceGuidelinesViewModelFactory(
                owner,
                repository.attendanceGuidelinesRepository,
                ScoopAnalytics.getInstance()
            )

        /**
         * Internal, so only code in this module can call it; the Application is passed straight to
         * the factory.
         */
        internal fun getOnboardingChecklistViewModelFactory(application: Application) =
            OnboardingChecklistViewModelFactory(
                application,
                repository.integrationsRepository,
                repository.hybridWorkRelationshipRepository,
                repository.teamRepository,
                accountRepository,
                agreementRepository,
                repository.hybridWorkSettingsRepository
            )

        /**
         * Uses the AccountManager singleton rather than the account repository, so it builds no
         * repository.
         */
        val hybridWorkDigestViewModelFactory get() = HybridWorkDigestViewModelFactory(AccountManager.Instance)

        val myAttendanceGuidelinesViewModelFactory get() =
            MyAttendanceGuidelinesViewModelFactory(repository.attendanceGuidelinesRepository)

        val rsvpHighlightsViewModelFactory get() = RsvpHighlightsViewModelFactory(repository.calendarEventsRepository)

        /**
         * Both arguments share one integrations repository, since calendarEventsRepository is
         * built with integrationsRepository.
         */
        val runningLateHighlightsViewModelFactory get() =
            RunningLateHighlightsViewModelFactory(repository.integrationsRepository, repository.calendarEventsRepository)

        val settingsVaccinationViewModelFactory get() = SettingsVaccinationViewModelFactory(repository.covidStatusRepository)

        val settingsWorkplaceViewModelFactory get() =
            SettingsWorkplaceViewModelFactory(
                repository.buildingsRepository,
                repository.hybridWorkSettingsRepository,
                accountRepository,
                agreementRepository
            )

        val singleClickCheckInViewModelFactory get() =
            SingleClickCheckInViewModelFactory(repository.workplacePlannerRepository)

        /**
         * Forces the relationship, work-attendance, settings and buildings repositories; the
         * relationship repository holds the same work-attendance instance passed here.
         */
        val summaryCardsViewModelFactory get() =
            SummaryCardViewModelFactory(
                repository.hybridWorkRelationshipRepository,
                repository.workAttendanceRepository,
                repository.hybridWorkSettingsRepository,
                repository.buildingsRepository
            )

        val teamDetailViewModelFactory get() =
            TeamDetailViewModelFactory(
                repository.hybridWorkRelationshipRepository,
                repository.teamRepository,
                accountRepository,
                agreementRepository
            )

        /**
         * TeamInfoToolbarInteractionViewModel takes no arguments.
         */
        val teamInfoToolbarInteractionViewModelFactory: ViewModelProvider.Factory get() =
            ViewModelProvider.NewInstanceFactory()

        /**
         * Takes only global repositories, so it builds nothing in this container.
         */
        val teamInfoViewModelFactory get() = TeamInfoViewModelFactory(accountRepository, agreementRepository)

        val teamScheduleViewModelFactory get() =
            TeamScheduleViewModelFactory(accountRepository, repository.workplacePlannerRepository, repository.teamRepository)

        /**
         * Like coworkerSelectionViewModelFactory: one initializer, so only TeamSelectionViewModel
         * can be created.
         */
        val teamSelectionViewModelFactory get() =
            viewModelFactory {
                initializer {
                    // The team and coworker repositories and the account repository are read when
                    // the view model is created.
                    TeamSelectionViewModel(repository.teamRepository, repository.coworkerRepository, accountRepository)
                }
            }

        val teamViewModelFactory get() =
            TeamViewModelFactory(
                repository.teamRepository,
                accountRepository,
                repository.hybridWorkRelationshipRepository,
                agreementRepository
            )

        /**
         * TimeZonePermissionsNavigationViewModel takes no arguments.
         */
        val timeZonePermissionsNavigationViewModelFactory: ViewModelProvider.Factory get() =
            ViewModelProvider.NewInstanceFactory()

        /**
         * Same arguments as dailyViewModelFactory, with the account repository added after the
         * integrations repository.
         */
        val todayViewModelFactory get() =
            TodayViewModelFactory(
                repository.workplacePlannerRepository,
                CardManager.Instance,
                repository.calendarEventsRepository,
                repository.integrationsRepository,
                accountRepository,
                agreementRepository
            )

        val upcomingHomeViewModelFactory get() =
            UpcomingHomeViewModelFactory(repository.workplacePlannerRepository, CardManager.Instance, accountRepository)

        /**
         * Same three arguments in the same order as upcomingHomeViewModelFactory, so both view
         * models read one planner repository instance.
         */
        val upcomingViewModelFactory get() =
            UpcomingViewModelFactory(repository.workplacePlannerRepository, CardManager.Instance, accountRepository)

        /**
         * UserProfileNavigationViewModel takes no arguments.
         */
        val userProfileNavigationViewModelFactory: ViewModelProvider.Factory get() =
            ViewModelProvider.NewInstanceFactory()

        val userProfileViewModelFactory get() =
            UserProfileViewModelFactory(repository.hybridWorkRelationshipRepository, accountRepository)

        val vaccineCollectionViewModelFactory get() = VaccineCollectionViewModelFactory(repository.covidStatusRepository)

        val workCalendarDaysViewModelFactory get() = WorkCalendarDaysViewModelFactory(repository.workplacePlannerRepository)

        /**
         * Shares checkInRepository with checkInStatusViewModelFactory.
         */
        val workLocationsViewModelFactory get() = WorkLocationsViewModelFactory(repository.checkInRepository)

        val workPassViewModelFactory get() = WorkPassViewModelFactory(accountRepository)

        val workRoutineDayViewModelFactory get() = WorkRoutineDayViewModelFactory(repository.hybridWorkSettingsRepository)
    }
}
