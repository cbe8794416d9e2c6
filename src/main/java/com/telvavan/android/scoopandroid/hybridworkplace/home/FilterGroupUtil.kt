/*
 * Builds the data behind a set of coworker-status filter tabs: each create function turns a list
 * of calendar days, optional per-day attendance status summaries, one attendance guideline and a
 * calendar lookup result into one CardInfo per day, then wraps the cards in a
 * CoworkerStatusesFilterGroup variant. The per-day mapping is identical in every create function.
 * They differ only in which API status summary types set the group's results flag and in how the
 * tab is named. Separately, getTeamStatusSummaryTypesFromTeamResults picks, by tier, which
 * app-side StatusSummaryType entries apply to an account given its teams.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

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
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries

object FilterGroupUtil {
    /**
     * Every variant passes a fixed analytics identifier and its own results flag up to this
     * constructor. Those two are not overridden, so the values passed here are what callers read.
     * The other properties are overridden by the data class fields, which also take part in equals
     * and copy.
     */
    sealed class CoworkerStatusesFilterGroup(
        open val cardInfo: List<CardInfo>,
        open val tabIndex: Int,
        val doResultsForFilterGroupExist: Boolean,
        open val tabName: FormattableString,
        open val analyticsGroupTabIdentifier: String,
    ) {
        /**
         * Reports results unconditionally, since doResultsForFilterGroupExist is hard-wired to
         * true.
         */
        data class All(
            override val cardInfo: List<CardInfo>,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(resId = R.string.all_filter_group),
        ) : CoworkerStatusesFilterGroup(
            cardInfo = cardInfo,
            tabName = tabName,
            doResultsForFilterGroupExist = true,
            tabIndex = tabIndex,
            analyticsGroupTabIdentifier = "all"
        )

        /**
         * doFavoritesExist becomes the base results flag; createFavoritesFilterGroup derives it
         * from favorites counts.
         */
        data class Favorites(
            override val cardInfo: List<CardInfo>,
            val doFavoritesExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(resId = R.string.favorites_filter_group),
        ) : CoworkerStatusesFilterGroup(
            cardInfo = cardInfo,
            doResultsForFilterGroupExist = doFavoritesExist,
            tabName = tabName,
            tabIndex = tabIndex,
            analyticsGroupTabIdentifier = "favorites"
        )

        /**
         * doesATeamExist becomes the base results flag; createTeamFilterGroup sets it from
         * teammates or manager counts.
         */
        data class Team(
            override val cardInfo: List<CardInfo>,
            val doesATeamExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(resId = R.string.team_filter_group),
        ) : CoworkerStatusesFilterGroup(
            cardInfo = cardInfo,
            tabName = tabName,
            doResultsForFilterGroupExist = doesATeamExist,
            tabIndex = tabIndex,
            analyticsGroupTabIdentifier = "team"
        )

        /**
         * Unlike the other variants, tabName has no default, so the caller must supply the label,
         * as createManagersTeamFilterGroup does with managersName.
         */
        data class ManagersTeam(
            override val cardInfo: List<CardInfo>,
            val doesATeamExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString,
        ) : CoworkerStatusesFilterGroup(
            cardInfo = cardInfo,
            tabName = tabName,
            doResultsForFilterGroupExist = doesATeamExist,
            tabIndex = tabIndex,
            analyticsGroupTabIdentifier = "manager_team"
        )

        /**
         * The default tabName uses the same team_filter_group resource as Team, so the two tabs
         * share a label and differ only in the analytics identifier "directs" and in how their
         * flag is computed.
         */
        data class DirectReports(
            override val cardInfo: List<CardInfo>,
            val doesATeamExist: Boolean,
            override val tabIndex: Int,
            override val tabName: FormattableString = FormattableString(resId = R.string.team_filter_group),
        ) : CoworkerStatusesFilterGroup(
            cardInfo = cardInfo,
            tabName = tabName,
            doResultsForFilterGroupExist = doesATeamExist,
            tabIndex = tabIndex,
            analyticsGroupTabIdentifier = "directs"
        )
    }

    /**
     * coworkersWithBuildingIndication is a mutable field that every factory here leaves null. It
     * can therefore be assigned after the card is built without creating a copy.
     */
    data class CardInfo(
        val workCalendarDayAndSummaryAndCalendar: WorkCalendarDayAndStatusSummariesAndCalendarEvents,
        val attendanceGuidelines: MyWorkAttendanceGuideline?,
        var coworkersWithBuildingIndication: CoworkersWithBuildingIndication? = null
    )

    /**
     * Holds the counts and coworker lists exactly as given; nothing in this file computes or
     * checks them against each other.
     */
    data class CoworkersWithBuildingIndication(
        val countOfCoworkersGoingIntoOtherBuildings: Int,
        val countOfCoworkersGoingIntoOffice: Int,
        val coworkersGoingIntoPrimaryBuilding: List<CoworkerAndFavoriteStatus>,
        val coworkersGoingIntoAllBuildings: List<CoworkerAndFavoriteStatus>,
        val primaryBuildingName: String?
    )

    data class CoworkerAndFavoriteStatus(
        val coworker: CoworkerAccount,
        val isFavorite: Boolean
    )

    /**
     * workAttendanceStatusSummaries is null when the factory received a null summaries list. Being
     * a var, it can be replaced on an existing card.
     */
    data class WorkCalendarDayAndStatusSummariesAndCalendarEvents(
        val workCalendarDay: WorkCalendarDay,
        var workAttendanceStatusSummaries: WorkAttendanceRecordStatusSummaries?,
        val calendarEvents: CardCalendarState
    )

    /**
     * App-side tab kinds, separate from the API's StatusSummaryType enum, which the create
     * functions refer to by fully qualified name to avoid the clash.
     */
    sealed class StatusSummaryType {
        object IC : StatusSummaryType()
        /**
         * Carries the ready-to-format tab label, either with the manager's first name or with a
         * generic wording.
         */
        data class Manager(val managersName: FormattableString) : StatusSummaryType()
        object Favorites : StatusSummaryType()
        object DirectReports : StatusSummaryType()
        object All : StatusSummaryType()
    }

    /**
     * Separates a readable calendar, whose event list may be empty, from a calendar result of any
     * other kind.
     */
    sealed class CardCalendarState {
        data class CalendarEvents(val calendarEvents: List<CalendarEventDomainModel>) :
            CardCalendarState()

        object NoCalendarAccess : CardCalendarState()
    }

    /**
     * Wraps one card per day in an All group, whose results flag is always true whatever the
     * summaries contain.
     */
    fun createAllFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.All {
        // Cards keep the order of calendarDays. When statusSummaries is non-null, first() throws
        // NoSuchElementException if no summary has the day's date. If several summaries share a
        // date, the earliest one is used.
        val cardInfo = calendarDays.map { calendarDay ->
            val summaries =
                statusSummaries?.first { calendarDay.localCalendarDate == it.localCalendarDate }

            // Only the CalendarEvents result subtype yields events. A day with no key in the
            // events map gets an empty list, for example a map holding only Monday gives Tuesday
            // CalendarEvents(emptyList()), not NoCalendarAccess.
            val calendarEvents = if (calendarStateResult is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                // The day's events pass through
                // CalendarEventsUtil.filterAllDayEventsAndSortChronologically before being stored
                // on the card.
                CardCalendarState.CalendarEvents(
                    calendarStateResult.calendarEvents[calendarDay.localCalendarDate]?.let { dayEvents ->
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(dayEvents)
                    } ?: listOf()
                )
            } else {
                // Any other result subtype makes every card in this group show the no-access
                // state.
                CardCalendarState.NoCalendarAccess
            }
            // coworkersWithBuildingIndication keeps its null default.
            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    calendarDay,
                    summaries,
                    calendarEvents
                ),
                attendanceGuidelines = guideline,
            )
        }

        return CoworkerStatusesFilterGroup.All(
            cardInfo = cardInfo,
            tabIndex = tabIndex
        )
    }

    /**
     * Same per-day mapping as createAllFilterGroup. The group is flagged as having results only if
     * some day reports favorites.
     */
    fun createFavoritesFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.Favorites {
        val cardInfo = calendarDays.map { calendarDay ->
            val summaries =
                statusSummaries?.first { calendarDay.localCalendarDate == it.localCalendarDate }

            val calendarEvents = if (calendarStateResult is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                CardCalendarState.CalendarEvents(
                    calendarStateResult.calendarEvents[calendarDay.localCalendarDate]?.let { dayEvents ->
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(dayEvents)
                    } ?: listOf()
                )
            } else {
                CardCalendarState.NoCalendarAccess
            }

            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    calendarDay,
                    summaries,
                    calendarEvents
                ),
                attendanceGuidelines = guideline
            )
        }

        // True when any day's summary holds a favorites entry with totalCount above zero. For
        // example, favorites counts of 0 and 3 over two days give true, and a null summaries list
        // gives false.
        val doFavoritesExist = statusSummaries?.any { summary ->
            summary.statuses.any { statusSummary ->
                statusSummary.statusSummaryType == com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType.favorites &&
                    statusSummary.totalCount > 0
            }
        } ?: false

        return CoworkerStatusesFilterGroup.Favorites(
            cardInfo = cardInfo,
            doFavoritesExist = doFavoritesExist,
            tabIndex = tabIndex
        )
    }

    /**
     * Same per-day mapping as the other factories. The results flag depends only on direct-report
     * counts.
     */
    fun createDirectReportsFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.DirectReports {
        val cardInfo = calendarDays.map { calendarDay ->
            val summaries =
                statusSummaries?.first { calendarDay.localCalendarDate == it.localCalendarDate }

            val calendarEvents = if (calendarStateResult is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                CardCalendarState.CalendarEvents(
                    calendarEvents = calendarStateResult.calendarEvents[calendarDay.localCalendarDate]?.let { dayEvents ->
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(dayEvents)
                    } ?: listOf()
                )
            } else {
                CardCalendarState.NoCalendarAccess
            }

            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    calendarDay,
                    summaries,
                    calendarEvents
                ),
                attendanceGuidelines = guideline
            )
        }

        // Looks only at directReports entries, using the same rule as favorites: any positive
        // totalCount on any day sets the flag, and a null list gives false.
        val doDirectReportsExist = statusSummaries?.any { summary ->
            summary.statuses.any { statusSummary ->
                statusSummary.statusSummaryType == com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType.directReports &&
                    statusSummary.totalCount > 0
            }
        } ?: false

        // The direct-reports result is stored in the field named doesATeamExist, which becomes the
        // base results flag.
        return CoworkerStatusesFilterGroup.DirectReports(
            cardInfo = cardInfo,
            doesATeamExist = doDirectReportsExist,
            tabIndex = tabIndex
        )
    }

    /**
     * Same per-day mapping. The results flag is set when either teammates or manager counts are
     * positive.
     */
    fun createTeamFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.Team {
        val cardInfo = calendarDays.map { calendarDay ->
            val summaries =
                statusSummaries?.first { calendarDay.localCalendarDate == it.localCalendarDate }

            val calendarEvents = if (calendarStateResult is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                CardCalendarState.CalendarEvents(
                    calendarEvents = calendarStateResult.calendarEvents[calendarDay.localCalendarDate]?.let { dayEvents ->
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(dayEvents)
                    } ?: listOf()
                )
            } else {
                CardCalendarState.NoCalendarAccess
            }

            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    calendarDay,
                    summaries,
                    calendarEvents
                ),
                attendanceGuidelines = guideline
            )
        }

        // Either kind suffices. For example, one day with teammates 0 and manager 2 gives true,
        // while all counts at zero or a null list give false.
        val doesATeamExist = statusSummaries?.any { summary ->
            summary.statuses.any { statusSummary ->
                (statusSummary.statusSummaryType == com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType.teammates && statusSummary.totalCount > 0) ||
                    (statusSummary.statusSummaryType == com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType.manager && statusSummary.totalCount > 0)
            }
        } ?: false

        return CoworkerStatusesFilterGroup.Team(
            cardInfo = cardInfo,
            doesATeamExist = doesATeamExist,
            tabIndex = tabIndex
        )
    }

    /**
     * Same mapping and flag rule as createTeamFilterGroup. The only differences are the
     * ManagersTeam variant and the caller-supplied tab label.
     */
    fun createManagersTeamFilterGroup(
        calendarDays: List<WorkCalendarDay>,
        statusSummaries: List<WorkAttendanceRecordStatusSummaries>?,
        guideline: MyWorkAttendanceGuideline?,
        calendarStateResult: CalendarEventsRepository.CalendarStateResult,
        managersName: FormattableString,
        tabIndex: Int
    ): CoworkerStatusesFilterGroup.ManagersTeam {
        val cardInfo = calendarDays.map { calendarDay ->
            val summaries =
                statusSummaries?.first { calendarDay.localCalendarDate == it.localCalendarDate }

            val calendarEvents = if (calendarStateResult is CalendarEventsRepository.CalendarStateResult.CalendarEvents) {
                CardCalendarState.CalendarEvents(
                    calendarEvents = calendarStateResult.calendarEvents[calendarDay.localCalendarDate]?.let { dayEvents ->
                        CalendarEventsUtil.filterAllDayEventsAndSortChronologically(dayEvents)
                    } ?: listOf()
                )
            } else {
                CardCalendarState.NoCalendarAccess
            }

            CardInfo(
                workCalendarDayAndSummaryAndCalendar = WorkCalendarDayAndStatusSummariesAndCalendarEvents(
                    calendarDay,
                    summaries,
                    calendarEvents
                ),
                attendanceGuidelines = guideline
            )
        }

        val doesATeamExist = statusSummaries?.any { summary ->
            summary.statuses.any { statusSummary ->
                (statusSummary.statusSummaryType == com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType.teammates && statusSummary.totalCount > 0) ||
                    (statusSummary.statusSummaryType == com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType.manager && statusSummary.totalCount > 0)
            }
        } ?: false

        // managersName is passed straight through as the tab label, since this variant has no
        // default name.
        return CoworkerStatusesFilterGroup.ManagersTeam(
            cardInfo = cardInfo,
            doesATeamExist = doesATeamExist,
            tabIndex = tabIndex,
            tabName = managersName,
        )
    }

    /**
     * Returns zero, one or two entries, always with Manager before DirectReports. For example,
     * teams [A led by X, B led by the account] give [Manager(X's first name), DirectReports]. An
     * empty team list gives an empty result.
     */
    private fun getTeamStatusSummaryTypesForEnterpriseOrNoAgreementTierUsers(
        teams: List<Team>,
        account: Account
    ): List<StatusSummaryType> {
        // A team whose teamLead is null also matches here, because a null id differs from the
        // account's serverId.
        val hierarchicalTeam = teams.firstOrNull { it.teamLead?.id != account.serverId }
        val managersTeam = teams.firstOrNull { it.teamLead?.id == account.serverId }

        val statusSummaries = mutableListOf<StatusSummaryType>()

        // The lead's firstName may be null and is passed to the format argument as it is.
        hierarchicalTeam?.let { statusSummaries.add(StatusSummaryType.Manager(FormattableString(R.string.managers_team_tab_name, FormattableString.FormatArgument(hierarchicalTeam.teamLead?.firstName)))) }
        managersTeam?.let { statusSummaries.add(StatusSummaryType.DirectReports) }

        return statusSummaries
    }

    /**
     * Team contents only affect the Manager label here. Whether the account gets team tabs at all
     * depends solely on isManager.
     */
    private fun getTeamStatusSummaryTypesForBasicTierUsers(teams: List<Team>, account: Account): List<StatusSummaryType> {
        // A null isManager is treated as not a manager.
        val isManager = account.isManager ?: false

        // Picks the first team led by someone other than the account. Its lead's first name labels
        // the Manager tab.
        val reportChain = teams.firstOrNull { it.teamLead?.id != account.serverId }

        return if (isManager) {
            // Managers always get exactly two entries. Manager uses the lead's first name when
            // reportChain exists and the generic your_managers_team string otherwise, followed by
            // DirectReports.
            listOfNotNull(if (reportChain != null) StatusSummaryType.Manager(FormattableString(R.string.managers_team_tab_name, FormattableString.FormatArgument(reportChain.teamLead?.firstName))) else StatusSummaryType.Manager(FormattableString(R.string.your_managers_team)), StatusSummaryType.DirectReports)
        } else {
            // Non-managers get only IC, even if they belong to teams.
            listOf(StatusSummaryType.IC)
        }
    }

    /**
     * Only Tier.basic takes the basic path; every other tier value goes to the
     * enterprise/no-agreement logic.
     */
    fun getTeamStatusSummaryTypesFromTeamResults(
        teams: List<Team>,
        account: Account,
        tier: Tier,
    ): List<StatusSummaryType> {
        return if (tier == Tier.basic) {
            getTeamStatusSummaryTypesForBasicTierUsers(teams, account)
        } else {
            getTeamStatusSummaryTypesForEnterpriseOrNoAgreementTierUsers(teams, account)
        }
    }
}
