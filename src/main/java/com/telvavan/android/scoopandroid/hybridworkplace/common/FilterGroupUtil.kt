/*
 * Builds the tabbed data behind a calendar list of coworker attendance, and picks which team tabs
 * a user should see. Each create...FilterGroup function runs the same per-day mapping. It pairs
 * every calendar day with the status summary for the same date and that day's calendar state, then
 * wraps the resulting cards in a tab type. Most of these functions also scan the summaries for a
 * positive count of one summary kind, to decide whether the tab has results. The StatusSummaryType
 * functions turn the user's teams, account and tier into an ordered list of tab kinds, which
 * callers can use to choose which builders to run.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.common

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.CalendarEventsUtil
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsRepository
import com.telvavan.android.scoopandroid.workplaceplanner.domainmodel.CalendarEventDomainModel
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.team.Team
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.CoworkerAccount
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType as ApiStatusSummaryType
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries

/**
 * Holds no state of its own: every function works only from its arguments, so calls can be made in
 * any order.
 */
object FilterGroupUtil {
    /**
     * A data class to store information used to display an individual "card" on the calendar list
     */
    data class CardInfo(
        val workCalendarDayAndSummaryAndCalendar: WorkCalendarDayAndStatusSummariesAndCalendarEvents,
        val attendanceGuidelines: MyWorkAttendanceGuideline?,
        var coworkersWithBuildingIndication: CoworkersWithBuildingIndication? = null
    )

    /**
     * Groups one day with the summary whose localCalendarDate matches it and that day's calendar
     * state. The summary is null whenever the builder was given a null summary list, and it is a
     * var, so it can be replaced after the card is built.
     */
    data class WorkCalendarDayAndStatusSummariesAndCalendarEvents(
        val workCalendarDay: WorkCalendarDay,
        var workAttendanceStatusSummaries: WorkAttendanceRecordStatusSummaries?,
        val calendarEvents: CardCalendarState
    )

    /**
     * Separates a readable calendar, which may still hold zero events, from one that cannot be
     * read. A card can then tell an empty day apart from missing calendar access.
     */
    sealed class CardCalendarState {
        /**
         * Built by the builders with all-day events filtered out and the rest sorted
         * chronologically, or with an empty list when the date has no entry.
         */
        data class CalendarEvents(val calendarEvents: List<CalendarEventDomainModel>) :
            CardCalendarState()

        /**
         * Chosen for every day whenever the calendar result is anything other than
         * CalendarStateResult.CalendarEvents.
         */
        object NoCalendarAccess : CardCalendarState()
    }

    /**
     * Holds building-split coworker counts and lists. None of the builders in this object fill it,
     * so CardInfo.coworkersWithBuildingIndication stays null unless something sets it later.
     */
    data class CoworkersWithBuildingIndication(
        val countOfCoworkersGoingIntoOtherBuildings: Int,
        val countOfCoworkersGoingIntoOffice: Int,
        val coworkersGoingIntoPrimaryBuilding: List<CoworkerAndFavoriteStatus>,
        val coworkersGoingIntoAllBuildings: List<CoworkerAndFavoriteStatus>,
        val primaryBuildingName: String?
    )

    /**
     * Pairs a coworker with whether that coworker is marked as a favorite.
     */
    data class CoworkerAndFavoriteStatus(
        val coworker: CoworkerAccount,
        val isFavorite: Boolean
    )

    /**
     * Base type for one tab. doResultsForFilterGroupExist is a plain constructor argument that
     * each subclass fills from its own flag, while All always passes true.
     * analyticsGroupTabIdentifier is a fixed string per subclass and is never taken from callers.
     */
    sealed class CoworkerStatusesFilterGroup(
        open val cardInfo: List<CardInfo>,
        open val tabIndex: Int,
        val doResultsForFilterGroupExist: Boolean,
        open val tabName: FormattableString,
        open val analyticsGroupTabIdentifier: String
    ) {
        /**
         * Team tab: its results flag is doesATeamExist, and its label defaults to the
         * team_filter_group resource.
         */
        data class Team(
            override val cardInfo: List<CardInfo>,
            val doesATeamExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(R.string.team_filter_group)
        ) : CoworkerStatusesFilterGroup(
            cardInfo,
            tabIndex,
            doesATeamExist,
            tabName,
            "team"
        )

        /**
         * All tab: it reports that results exist even when cardInfo is empty, because it passes
         * true to the base type.
         */
        data class All(
            override val cardInfo: List<CardInfo>,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(R.string.all_filter_group)
        ) : CoworkerStatusesFilterGroup(cardInfo, tabIndex, true, tabName, "all")

        /**
         * Favorites tab: its results flag is doFavoritesExist, and its analytics identifier is
         * "favorites".
         */
        data class Favorites(
            override val cardInfo: List<CardInfo>,
            val doFavoritesExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(R.string.favorites_filter_group)
        ) : CoworkerStatusesFilterGroup(
            cardInfo,
            tabIndex,
            doFavoritesExist,
            tabName,
            "favorites"
        )

        /**
         * Direct reports tab: its default label is the same team_filter_group resource the Team
         * tab uses, and only the analytics identifier "directs" tells the two apart.
         */
        data class DirectReports(
            override val cardInfo: List<CardInfo>,
            val doesATeamExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(R.string.team_filter_group)
        ) : CoworkerStatusesFilterGroup(
            cardInfo,
            tabIndex,
            doesATeamExist,
            tabName,
            "directs"
        )

        /**
         * Managers team tab has no default label, so the caller must supply one, for example the
         * label carried by StatusSummaryType.Manager.
         */
        data class ManagersTeam(
            override val cardInfo: List<CardInfo>,
            val doesATeamExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString
        ) : CoworkerStatusesFilterGroup(
            cardInfo,
            tabIndex,
            doesATeamExist,
            tabName,
            "manager_team"
        )
    }

    /**
     * Builds the direct reports tab. The card list has exactly one card per entry in calendarDays,
     * in the same order, and every card gets the same guideline.
     */
    fun createDirectReportsFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.DirectReports {
        // When statusSummaries is non-null, first throws NoSuchElementException if no summary has
        // the day's localCalendarDate, so a non-null list must cover every requested day. A null
        // list gives every card a null summary.
        val directReportsCardInfo = calendarDays.map { workCalendarDay ->
            val directReportsSummary =
                statusSummaries?.first { summary -> workCalendarDay.localCalendarDate == summary.localCalendarDate }
            // Only the CalendarEvents variant yields events. Every other CalendarStateResult turns
            // into NoCalendarAccess for every day.
            val calendarEventsForDay = when (calendarStateResult) {
                is CalendarEventsRepository.CalendarStateResult.CalendarEvents -> {
                    // Events are looked up by the day's local date, and a date with no key yields
                    // null.
                    val unfilteredEvents =
                        calendarStateResult.calendarEvents[workCalendarDay.localCalendarDate]
                    // A missing date becomes an empty list, so a readable calendar with nothing on
                    // that day still produces CalendarEvents(emptyList()) rather than
                    // NoCalendarAccess.
                    val goodEvents = unfilteredEvents?.let {
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(
                            it
                        )
                    } ?: emptyList()
                    CardCalendarState.CalendarEvents(goodEvents)
                }
                else -> CardCalendarState.NoCalendarAccess
            }

            // coworkersWithBuildingIndication is left at its default null here.
            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    workCalendarDay,
                    directReportsSummary,
                    calendarEventsForDay
                ),
                attendanceGuidelines = guideline
            )
        }

        // Check if the given user has any direct reports
        val doesDirectReportsExist =
            statusSummaries?.any { summary ->
                summary.statuses.any { status ->
                    status.statusSummaryType == ApiStatusSummaryType.directReports && status.totalCount > 0
                }
            } ?: false

        // Example: summaries for two days whose directReports totals are 0 and 2 give true, while
        // a null summary list gives false. Cards are built for every day whether or not the flag
        // is true.
        return CoworkerStatusesFilterGroup.DirectReports(
            directReportsCardInfo,
            doesDirectReportsExist,
            tabIndex
        )
    }

    /**
     * Builds the favorites tab with the same per-day mapping as createDirectReportsFilterGroup.
     * Only the summary kind checked for the results flag differs.
     */
    fun createFavoritesFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.Favorites {
        // Has the same precondition: a non-null summary list must contain a summary for every
        // day's date, or first throws.
        val favoritesCardInfo = calendarDays.map { workCalendarDay ->
            val favoritesSummary =
                statusSummaries?.first { summary -> workCalendarDay.localCalendarDate == summary.localCalendarDate }
            val calendarEventsForDay =
                when (calendarStateResult) {
                    is CalendarEventsRepository.CalendarStateResult.CalendarEvents -> {
                        val unfilteredEvents =
                            calendarStateResult.calendarEvents[workCalendarDay.localCalendarDate]
                        // Falls back to an empty event list for a readable calendar with no entry
                        // on that date.
                        val goodEvents =
                            unfilteredEvents?.let {
                                CalendarEventsUtil.filterAllDayEventsAndSortChronologically(
                                    it
                                )
                            }
                                ?: emptyList()
                        CardCalendarState.CalendarEvents(goodEvents)
                    }
                    else -> CardCalendarState.NoCalendarAccess
                }

            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    workCalendarDay,
                    favoritesSummary,
                    calendarEventsForDay
                ),
                attendanceGuidelines = guideline
            )
        }

        // Check if the given user has any favorites
        val doFavoritesExist =
            statusSummaries?.any { summary ->
                summary.statuses.any { status ->
                    status.statusSummaryType == ApiStatusSummaryType.favorites && status.totalCount > 0
                }
            }
                ?: false

        // Example: if every favorites status has totalCount 0, doFavoritesExist is false, yet
        // favoritesCardInfo still holds one card per calendar day.
        return CoworkerStatusesFilterGroup.Favorites(
            favoritesCardInfo,
            doFavoritesExist,
            tabIndex
        )
    }

    /**
     * Builds the All tab. It computes no results flag, because All always reports that results
     * exist.
     */
    fun createAllFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.All {
        // The cards are mapped inline with the same rules as the other builders: one card per day
        // in order, and a date-matched summary that must exist when the list is non-null.
        return CoworkerStatusesFilterGroup.All(
            calendarDays.map { workCalendarDay ->
                val allSummary =
                    statusSummaries?.first { summary -> workCalendarDay.localCalendarDate == summary.localCalendarDate }
                // Any non-CalendarEvents result gives NoCalendarAccess, just as in the other
                // builders.
                val calendarEventsForDay = when (calendarStateResult) {
                    is CalendarEventsRepository.CalendarStateResult.CalendarEvents -> {
                        val unfilteredEvents =
                            calendarStateResult.calendarEvents[workCalendarDay.localCalendarDate]
                        val goodEvents = unfilteredEvents?.let {
                            CalendarEventsUtil.filterAllDayEventsAndSortChronologically(
                                it
                            )
                        } ?: emptyList()
                        CardCalendarState.CalendarEvents(goodEvents)
                    }
                    else -> CardCalendarState.NoCalendarAccess
                }

                CardInfo(
                    workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                        workCalendarDay,
                        allSummary,
                        calendarEventsForDay
                    ),
                    attendanceGuidelines = guideline
                )
            },
            tabIndex
        )
    }

    /**
     * Create a filter group for the "team" tab
     */
    fun createTeamFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.Team {
        // Builds the Team tab with the same per-day card mapping as the other builders.
        val teamFilterGroupCardInfo = calendarDays.map { workCalendarDay ->
            val teamSummary =
                statusSummaries?.first { summary -> workCalendarDay.localCalendarDate == summary.localCalendarDate }
            val calendarEventsForDay = when (calendarStateResult) {
                is CalendarEventsRepository.CalendarStateResult.CalendarEvents -> {
                    val unfilteredEvents =
                        calendarStateResult.calendarEvents[workCalendarDay.localCalendarDate]
                    val goodEvents = unfilteredEvents?.let {
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(
                            it
                        )
                    } ?: emptyList()
                    CardCalendarState.CalendarEvents(goodEvents)
                }
                else -> CardCalendarState.NoCalendarAccess
            }

            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    workCalendarDay,
                    teamSummary,
                    calendarEventsForDay
                ),
                attendanceGuidelines = guideline
            )
        }

        // Check if the team status summary types exist
        val doesATeamExist = statusSummaries?.any { summary ->
            summary.statuses.any { status ->
                (
                    status.statusSummaryType == ApiStatusSummaryType.teammates &&
                        status.totalCount > 0
                    ) ||
                    (status.statusSummaryType == ApiStatusSummaryType.manager && status.totalCount > 0)
            }
        } ?: false

        // doesATeamExist is true when any day has a teammates or manager status with totalCount
        // above 0. Example: one day with teammates 0 and manager 1 gives true, and a null list
        // gives false.
        return CoworkerStatusesFilterGroup.Team(
            teamFilterGroupCardInfo,
            doesATeamExist,
            tabIndex
        )
    }

    /**
     * Create a filter group for the manager team tab
     */
    fun createManagersTeamFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        managersName: FormattableString,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.ManagersTeam {
        // Builds the managers team tab. It uses the same per-day cards and the same
        // teammates-or-manager results check as createTeamFilterGroup, but it also takes a
        // caller-supplied label.
        val managersTeamCardInfo = calendarDays.map { workCalendarDay ->
            val managersTeamSummary =
                statusSummaries?.first { summary -> workCalendarDay.localCalendarDate == summary.localCalendarDate }
            // Readable calendars give CalendarEvents, which is empty when the date has no entry;
            // any other result gives NoCalendarAccess.
            val calendarEventsForDay =
                when (calendarStateResult) {
                    is CalendarEventsRepository.CalendarStateResult.CalendarEvents -> {
                        val unfilteredEvents =
                            calendarStateResult.calendarEvents[workCalendarDay.localCalendarDate]
                        val goodEvents =
                            unfilteredEvents?.let {
                                CalendarEventsUtil.filterAllDayEventsAndSortChronologically(
                                    it
                                )
                            }
                                ?: emptyList()
                        CardCalendarState.CalendarEvents(goodEvents)
                    }
                    else -> CardCalendarState.NoCalendarAccess
                }

            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    workCalendarDay,
                    managersTeamSummary,
                    calendarEventsForDay
                ),
                attendanceGuidelines = guideline
            )
        }

        // Check if the team status summary types exist
        val doesATeamExist =
            statusSummaries?.any { summary ->
                summary.statuses.any { status ->
                    (
                        status.statusSummaryType == ApiStatusSummaryType.teammates &&
                            status.totalCount > 0
                        ) ||
                        (status.statusSummaryType == ApiStatusSummaryType.manager && status.totalCount > 0)
                }
            }
                ?: false

        // managersName is passed by position into tabName, the fourth constructor parameter.
        return CoworkerStatusesFilterGroup.ManagersTeam(
            managersTeamCardInfo,
            doesATeamExist,
            tabIndex,
            managersName
        )
    }

    /**
     * Lists the tab kinds a user may be shown. Only Manager carries data, namely its ready-made
     * tab label.
     */
    sealed class StatusSummaryType {
        object All : StatusSummaryType()

        /**
         * The label is either a generic one or a formatted one containing a team lead's first
         * name, depending on which tier function built it.
         */
        data class Manager(val managersName: FormattableString) : StatusSummaryType()

        object DirectReports : StatusSummaryType()

        object Favorites : StatusSummaryType()

        /**
         * Produced only on the basic-tier path, for users who are not managers.
         */
        object IC : StatusSummaryType()
    }

    /**
     * Returns a list of status summaries to show when a user has a basic membership tier.
     *
     * Callers of this method are responsible for verifying that the user has a basic membership tier.
     */
    private fun getTeamStatusSummaryTypesForBasicTierUsers(
        teams: List<Team>,
        account: Account
    ): List<StatusSummaryType> {
        // An isManager value of null is treated as not a manager.
        val userIsManager = account.isManager ?: false

        // The manager's team is the first team not led by the user
        val managerNameToDisplayToBasicTierUser = teams.firstOrNull { team ->
            team.teamLead?.id != account.serverId
        }

        // A basic-tier manager always gets exactly two entries, Manager then DirectReports, even
        // when no team in the list is led by the user.
        return if (userIsManager) {
            // No team is led by someone other than the user, so the generic your_managers_team
            // label is used.
            if (managerNameToDisplayToBasicTierUser == null) {
                listOfNotNull(
                    StatusSummaryType.Manager(
                        FormattableString(R.string.your_managers_team)
                    ),
                    StatusSummaryType.DirectReports
                )
            } else {
                // The label is formatted with the first name of the lead of the first team not led
                // by the user. That first name may be null.
                listOfNotNull(
                    StatusSummaryType.Manager(
                        FormattableString(
                            R.string.managers_team_tab_name,
                            FormattableString.FormatArgument(managerNameToDisplayToBasicTierUser.teamLead?.firstName)
                        )
                    ),
                    StatusSummaryType.DirectReports
                )
            }
        } else {
            // A basic-tier user who is not a manager gets only IC, whatever the teams list holds.
            listOf(StatusSummaryType.IC)
        }
    }

    /**
     * Returns a list of status summary types to show when a user has an enterprise tier
     * or no work agreement tier (implying an enterprise membership tier).
     *
     * Callers of this method are responsible for verifying that the user has an enterprise
     * or no tier membership.
     */
    private fun getTeamStatusSummaryTypesForEnterpriseOrNoAgreementTierUsers(
        teams: List<Team>,
        account: Account
    ): List<StatusSummaryType> {
        // The manager's team is the first team not led by the user
        val managerNameToDisplayToEnterpriseUser = teams.firstOrNull { team ->
            team.teamLead?.id != account.serverId
        }
        // A team led by the user means the user has direct reports
        val directReportsIfAny = teams.firstOrNull { team ->
            team.teamLead?.id == account.serverId
        }

        // The two lookups are independent, so the result has 0 to 2 entries, with Manager always
        // before DirectReports, and empty teams give an empty list. Example: serverId 7 with teams
        // led by 7 and by 3 gives Manager, labelled with the first name of the lead whose id is 3,
        // and then DirectReports.
        return mutableListOf<StatusSummaryType>().apply {
            // When serverId is non-null, a team with a null teamLead also counts as not led by the
            // user, so it can supply the Manager label with a null first name.
            if (managerNameToDisplayToEnterpriseUser != null) {
                add(
                    StatusSummaryType.Manager(
                        FormattableString(
                            R.string.managers_team_tab_name,
                            FormattableString.FormatArgument(managerNameToDisplayToEnterpriseUser.teamLead?.firstName)
                        )
                    )
                )
            }
            // Only a team whose lead id equals serverId adds DirectReports; isManager is not
            // consulted on this path.
            if (directReportsIfAny != null) {
                add(StatusSummaryType.DirectReports)
            }
        }
    }

    /**
     * Given teams, get the correct set of status summary types depending on the user's
     * membership tier.
     */
    fun getTeamStatusSummaryTypesFromTeamResults(
        teams: List<Team>,
        account: Account,
        tier: Tier
    ): List<StatusSummaryType> {
        // Only Tier.basic takes the basic path. Every other tier value goes to the
        // enterprise-or-no-agreement path.
        return if (tier == Tier.basic) {
            getTeamStatusSummaryTypesForBasicTierUsers(teams, account)
        } else {
            getTeamStatusSummaryTypesForEnterpriseOrNoAgreementTierUsers(teams, account)
        }
    }
}
