/*
 * Fills a summary card with three rows, going into the office, working remotely and out of office,
 * for one audience: everyone, direct reports, favorites or team. Each populate method sums
 * per-status counts over the matching summary types, formats them with plural and string
 * resources, and fills a names line and a row of profile pictures from account previews with the
 * same types and status. The everyone path takes its office row from the building breakdown in
 * FilterGroupUtil.CardInfo instead. Callers pick one populate method per bind, which overwrites
 * the rows it fills.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewStatusSummaryBinding
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries

/** The maximum number of characters to show. */
private const val MAX_CHARACTER_LENGTH: Int = 75

/**
 * Three constructors cover creation from code or layout XML; each inflates the same binding
 * attached to this layout, since the binding is a val that every constructor path must assign.
 */
class StatusSummaryView : LinearLayout {
    private val binding: ViewStatusSummaryBinding

    constructor(context: Context) : super(context) {
        binding =
            ViewStatusSummaryBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding =
            ViewStatusSummaryBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            ViewStatusSummaryBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    /**
     * Sums the out-of-office count over the given types, using the first status summary of each
     * type and adding 0 for a missing summary or null counts. Example: teammates with 3 and
     * manager with 1 gives 4; a type listed twice is counted twice.
     */
    private fun getOutOfOfficeCount(
        statusSummaries: WorkAttendanceRecordStatusSummaries,
        statusSummaryTypes: List<StatusSummaryType>
    ): Int {
        var statusCount = 0
        statusSummaryTypes.forEach { type ->
            val summary = statusSummaries.statuses.firstOrNull { status ->
                status.statusSummaryType == type
            }

            statusCount += summary?.statusCounts?.outOfOffice ?: 0
        }

        return statusCount
    }

    /**
     * Same summing as getOutOfOfficeCount, over the workingFromHome count.
     */
    private fun getWorkingFromHomeCount(
        statusSummaries: WorkAttendanceRecordStatusSummaries,
        statusSummaryTypes: List<StatusSummaryType>
    ): Int {
        var statusCount = 0
        statusSummaryTypes.forEach { type ->
            val summary = statusSummaries.statuses.firstOrNull { status ->
                status.statusSummaryType == type
            }

            statusCount += summary?.statusCounts?.workingFromHome ?: 0
        }

        return statusCount
    }

    /**
     * Same summing as getOutOfOfficeCount, over the workingFromOffice count.
     */
    private fun getWorkingFromOfficeCount(
        statusSummaries: WorkAttendanceRecordStatusSummaries,
        statusSummaryTypes: List<StatusSummaryType>
    ): Int {
        var statusCount = 0
        statusSummaryTypes.forEach { type ->
            val summary = statusSummaries.statuses.firstOrNull { status ->
                status.statusSummaryType == type
            }

            statusCount += summary?.statusCounts?.workingFromOffice ?: 0
        }


        return statusCount
    }

    /**
     * When a primary building name is known and someone is going in, the headline names that
     * building and counts coworkersGoingIntoPrimaryBuilding, and the details line appears only
     * when others go to other buildings. Otherwise the headline gives the total office count with
     * no building. Example: 5 going in, 3 to the primary building and 2 elsewhere gives a headline
     * for 3 and details for 2 others.
     */
    private fun populateGoingIntoOfficeForAll(
        cardInfo: FilterGroupUtil.CardInfo,
        buildingInfo: FilterGroupUtil.CoworkersWithBuildingIndication
    ) {
        // The name check reads the card's own building info while the texts use buildingInfo;
        // populateStatusesForAll passes that same object as buildingInfo.
        val coworkersWithBuildingIndication = cardInfo.coworkersWithBuildingIndication

        if (coworkersWithBuildingIndication?.primaryBuildingName != null && buildingInfo.countOfCoworkersGoingIntoOffice > 0) {
            val coworkersText =
                getResources().getQuantityString(
                    R.plurals.coworkers,
                    buildingInfo.coworkersGoingIntoPrimaryBuilding.size
                )

            binding.goingIntoWorkOverview.setText(
                getResources().getString(
                    R.string.number_identifier_going_into_building,
                    buildingInfo.coworkersGoingIntoPrimaryBuilding.size.toString(),
                    coworkersText,
                    buildingInfo.primaryBuildingName
                )
            )

            // Details start hidden and are shown only when coworkers go to other buildings, so a
            // line from an earlier bind does not remain.
            binding.goingIntoWorkStatusSummaryDetails.setVisibility(GONE)
            if (buildingInfo.countOfCoworkersGoingIntoOtherBuildings > 0) {
                binding.goingIntoWorkStatusSummaryDetails.setVisibility(VISIBLE)
                val othersText =
                    getResources().getQuantityString(
                        R.plurals.others,
                        buildingInfo.countOfCoworkersGoingIntoOtherBuildings
                    )
                binding.goingIntoWorkStatusSummaryDetails.setText(
                    getResources().getString(
                        R.string.number_others_going_into_other_buildings,
                        buildingInfo.countOfCoworkersGoingIntoOtherBuildings.toString(),
                        othersText
                    )
                )
            }
        } else {
            // Used when no primary building is known or nobody is going in: the total count is
            // shown, including 0, and the details line is hidden.
            val coworkersText =
                getResources().getQuantityString(
                    R.plurals.coworkers,
                    buildingInfo.countOfCoworkersGoingIntoOffice
                )
            binding.goingIntoWorkOverview.setText(
                getResources().getString(
                    R.string.number_identifier_going_into_work,
                    buildingInfo.countOfCoworkersGoingIntoOffice.toString(),
                    coworkersText
                )
            )

            binding.goingIntoWorkStatusSummaryDetails.setVisibility(GONE)
        }

        // Hide the headshots unless there are coworkers to show
        binding.goingIntoWorkStatusSummaryProfiles.setVisibility(GONE)
        // Profiles prefer coworkers bound for the primary building, fall back to everyone going to
        // any building, and stay hidden when both lists are empty.
        if (buildingInfo.coworkersGoingIntoPrimaryBuilding.isNotEmpty()) {
            binding.goingIntoWorkStatusSummaryProfiles.addProfilesExpandedFromCoworkers(
                buildingInfo.coworkersGoingIntoPrimaryBuilding
            )
            binding.goingIntoWorkStatusSummaryProfiles.setVisibility(VISIBLE)
        } else if (buildingInfo.coworkersGoingIntoAllBuildings.isNotEmpty()) {
            binding.goingIntoWorkStatusSummaryProfiles.addProfilesExpandedFromCoworkers(
                buildingInfo.coworkersGoingIntoAllBuildings
            )
            binding.goingIntoWorkStatusSummaryProfiles.setVisibility(VISIBLE)
        }
    }

    /**
     * Counts only the coworkers summary type; the overview is forced visible and the names line
     * hidden, as no names are listed for everyone.
     */
    private fun populateOutOfOfficeForAll(statusSummaries: WorkAttendanceRecordStatusSummaries) {
        val outOfOfficeCountForMyTeam: Int = getOutOfOfficeCount(
            statusSummaries,
            listOf(StatusSummaryType.coworkers)
        )
        // getQuantityString picks the plural form from the same count that is printed, so the noun
        // agrees with the number shown.
        val coworkersText =
            getResources().getQuantityString(R.plurals.coworkers, outOfOfficeCountForMyTeam)
        binding.outOfOfficeOverview.setText(
            getResources().getString(
                R.string.number_type_out_of_office,
                outOfOfficeCountForMyTeam.toString(),
                coworkersText
            )
        )
        binding.outOfOfficeOverview.setVisibility(VISIBLE)
        binding.outOfOfficeStatusSummaryDetails.setVisibility(GONE)
    }

    /**
     * Counts only the coworkers summary type and hides the names line, as no names are listed for
     * everyone.
     */
    private fun populateWorkingRemotelyForAll(statusSummaries: WorkAttendanceRecordStatusSummaries) {
        val workingRemotelyCountForMyTeam: Int = getWorkingFromHomeCount(
            statusSummaries,
            listOf(StatusSummaryType.coworkers)
        )
        val coworkersText =
            getResources().getQuantityString(R.plurals.coworkers, workingRemotelyCountForMyTeam)
        binding.workingRemoteOverview.setText(
            getResources().getString(
                R.string.number_type_working_remotely,
                workingRemotelyCountForMyTeam.toString(),
                coworkersText
            )
        )
        binding.workingRemoteStatusSummaryDetails.setVisibility(GONE)
    }

    /**
     * Lists entries of first name plus the first letter of the last name, with nothing after the
     * space when the last name is null, separated by commas. The length check runs after each
     * name: once the text passes MAX_CHARACTER_LENGTH the and_others string is appended and
     * listing stops, so the text can exceed the limit by that name and the suffix.
     */
    private fun showNamesInSummaryDetails(
        statusSummary: WorkAttendanceRecordStatusSummaries,
        statusSummaryTypes: List<StatusSummaryType>,
        indicationStatus: IndicationStatus,
        view: TextView
    ) {
        view.setVisibility(GONE)
        val builder = StringBuilder()

        // A preview tagged with several requested types, such as teammates and manager, passes the
        // filter once and is named once.
        val previews = statusSummary.accountPreviews
            .filter { statusSummaryTypes.any { i -> it.types.contains(i) } }
            .filter { it.status == indicationStatus }
        for (preview in previews) {
            val first = preview.account.lastName?.take(1) ?: ""

            builder.append("${preview.account.firstName} $first")
            if (builder.length > MAX_CHARACTER_LENGTH) {
                builder.append(" ${resources.getString(R.string.and_others)}")
                break // stop listing names once the text is long enough
            }

            builder.append(", ")
        }

        // Drops the separator left after the last name when listing ended without reaching the
        // limit.
        if (builder.endsWith(", ")) {
            builder.delete(builder.length - 2, builder.length)
        }

        // Hide the view if there are no names to show
        if (builder.toString().isEmpty()) {
            view.setVisibility(GONE)
        } else {
            view.setVisibility(VISIBLE)
            view.setText(builder.toString())
        }
    }

    /**
     * Returns early, after showing the arrow but before touching any row, when the status
     * summaries or the building breakdown is missing, so the rows keep their previous content.
     */
    fun populateStatusesForAll(cardInfo: FilterGroupUtil.CardInfo) {
        // Show the arrow to indicate more status is available
        binding.statusSummaryArrow.setVisibility(VISIBLE)
        // We have to have the work attendance statuses to proceed
        val statusSummaries =
            cardInfo.workCalendarDayAndSummaryAndCalendar.workAttendanceStatusSummaries
                ?: return
        // We also need the information about who is going into which buildings
        val buildingInfo = cardInfo.coworkersWithBuildingIndication ?: return
        // Order does not matter here: each of the three calls touches only its own row's views.
        populateGoingIntoOfficeForAll(cardInfo, buildingInfo)
        populateWorkingRemotelyForAll(statusSummaries)
        populateOutOfOfficeForAll(statusSummaries)
    }

    /**
     * Counts and names come from the directReports type only. Counts are read from statusCounts
     * while names and profiles are read from accountPreviews, two separate fields of the summary.
     */
    fun populateStatusesForDirectReports(statusSummaries: WorkAttendanceRecordStatusSummaries) {
        // Show the arrow to indicate more status is available
        binding.statusSummaryArrow.setVisibility(VISIBLE)

        val goingToWorkCountForDirectReports = getWorkingFromOfficeCount(
            statusSummaries,
            listOf(StatusSummaryType.directReports)
        )
        val directReportsText =
            getResources().getQuantityString(
                R.plurals.direct_reports,
                goingToWorkCountForDirectReports
            )
        binding.goingIntoWorkOverview.setText(
            getResources().getString(
                R.string.number_identifier_going_into_work,
                goingToWorkCountForDirectReports.toString(), directReportsText
            )
        )

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.directReports),
            IndicationStatus.workingFromOffice,
            binding.goingIntoWorkStatusSummaryDetails
        )

        binding.goingIntoWorkStatusSummaryProfiles.setVisibility(GONE)
        // Profiles appear only when the office count is above 0, using the same type and status
        // filter as the names line.
        if (goingToWorkCountForDirectReports > 0) {
            binding.goingIntoWorkStatusSummaryProfiles.addProfilesExpandedFromAccountPreviews(
                statusSummaries.accountPreviews
                    .filter { listOf(StatusSummaryType.directReports).any { i -> it.types.contains(i) } }
                    .filter { preview -> preview.status == IndicationStatus.workingFromOffice }
            )
            binding.goingIntoWorkStatusSummaryProfiles.setVisibility(VISIBLE)
        }

        val workingRemoteCountForDirectReports: Int = getWorkingFromHomeCount(
            statusSummaries,
            listOf(StatusSummaryType.directReports)
        )
        val workingRemoteText =
            getResources().getQuantityString(
                R.plurals.direct_reports,
                workingRemoteCountForDirectReports
            )
        binding.workingRemoteOverview.setText(
            getResources().getString(
                R.string.number_type_working_remotely,
                workingRemoteCountForDirectReports.toString(), workingRemoteText
            )
        )

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.directReports),
            IndicationStatus.workingFromHome,
            binding.workingRemoteStatusSummaryDetails
        )

        val outOfOfficeCountForDirectReports: Int = getOutOfOfficeCount(
            statusSummaries,
            listOf(StatusSummaryType.directReports)
        )
        val outOfOfficeText =
            getResources().getQuantityString(
                R.plurals.direct_reports,
                outOfOfficeCountForDirectReports
            )
        binding.outOfOfficeOverview.setText(
            getResources().getString(
                R.string.number_type_out_of_office,
                outOfOfficeCountForDirectReports.toString(), outOfOfficeText
            )
        )
        // Set visible before showNamesInSummaryDetails, which hides the line again when no names
        // match, so that call decides the final visibility.
        binding.outOfOfficeStatusSummaryDetails.setVisibility(VISIBLE)
        binding.outOfOfficeOverview.setVisibility(VISIBLE)

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.directReports),
            IndicationStatus.outOfOffice,
            binding.outOfOfficeStatusSummaryDetails
        )
    }

    /**
     * Same layout as the direct-report view, with the favorites type and favorites plurals.
     */
    fun populateStatusesForFavorites(statusSummaries: WorkAttendanceRecordStatusSummaries) {
        // Show the arrow to indicate more status is available
        binding.statusSummaryArrow.setVisibility(VISIBLE)

        val goingToWorkCountForFavorites: Int = getWorkingFromOfficeCount(
            statusSummaries,
            listOf(StatusSummaryType.favorites)
        )
        val favoritesText =
            getResources().getQuantityString(R.plurals.favorites, goingToWorkCountForFavorites)
        binding.goingIntoWorkOverview.setText(
            getResources().getString(
                R.string.number_identifier_going_into_work,
                goingToWorkCountForFavorites.toString(),
                favoritesText
            )
        )

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.favorites),
            IndicationStatus.workingFromOffice,
            binding.goingIntoWorkStatusSummaryDetails
        )

        binding.goingIntoWorkStatusSummaryProfiles.setVisibility(GONE)
        // Profiles use the same favorites and workingFromOffice filter as the names line and
        // appear only when the office count is above 0.
        if (goingToWorkCountForFavorites > 0) {
            binding.goingIntoWorkStatusSummaryProfiles.addProfilesExpandedFromAccountPreviews(
                statusSummaries.accountPreviews
                    .filter { it.types.contains(StatusSummaryType.favorites) }
                    .filter { it.status == IndicationStatus.workingFromOffice }
            )
            binding.goingIntoWorkStatusSummaryProfiles.setVisibility(VISIBLE)
        }

        val workingRemoteCountForFavorites: Int = getWorkingFromHomeCount(
            statusSummaries,
            listOf(StatusSummaryType.favorites)
        )
        val workingRemoteText =
            getResources().getQuantityString(R.plurals.favorites, workingRemoteCountForFavorites)
        binding.workingRemoteOverview.setText(
            getResources().getString(
                R.string.number_type_working_remotely,
                workingRemoteCountForFavorites.toString(), workingRemoteText
            )
        )

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.favorites),
            IndicationStatus.workingFromHome,
            binding.workingRemoteStatusSummaryDetails
        )

        val outOfOfficeCountForFavorites: Int = getOutOfOfficeCount(
            statusSummaries,
            listOf(StatusSummaryType.favorites)
        )
        val outOfOfficeText =
            getResources().getQuantityString(R.plurals.favorites, outOfOfficeCountForFavorites)
        binding.outOfOfficeOverview.setText(
            getResources().getString(
                R.string.number_type_out_of_office,
                outOfOfficeCountForFavorites.toString(), outOfOfficeText
            )
        )
        // As in the direct-report view, the following names call settles this line's visibility.
        binding.outOfOfficeStatusSummaryDetails.setVisibility(VISIBLE)
        binding.outOfOfficeOverview.setVisibility(VISIBLE)

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.favorites),
            IndicationStatus.outOfOffice,
            binding.outOfOfficeStatusSummaryDetails
        )
    }

    /**
     * Teammates and manager are summed together, while the names line lists each matching preview
     * once. Example: teammates with 4 in the office and manager with 1 gives 5.
     */
    fun populateStatusesForTeam(statusSummaries: WorkAttendanceRecordStatusSummaries) {
        // Show the arrow to indicate more status is available
        binding.statusSummaryArrow.setVisibility(VISIBLE)

        val goingToWorkCountForMyTeam =
            getWorkingFromOfficeCount(
                statusSummaries,
                listOf(StatusSummaryType.teammates, StatusSummaryType.manager)
            )
        // Team rows use the members plural and team-specific strings instead of the identifier
        // string used by the other views.
        val membersText = getResources().getQuantityString(R.plurals.members, goingToWorkCountForMyTeam)
        binding.goingIntoWorkOverview.setText(
            getResources().getString(
                R.string.team_members_going_into_work,
                goingToWorkCountForMyTeam.toString(),
                membersText
            )
        )

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.teammates, StatusSummaryType.manager),
            IndicationStatus.workingFromOffice,
            binding.goingIntoWorkStatusSummaryDetails
        )

        binding.goingIntoWorkStatusSummaryProfiles.setVisibility(GONE)
        // Profiles use the same teammates-or-manager and workingFromOffice filter as the names
        // line and appear only when the office count is above 0.
        if (goingToWorkCountForMyTeam > 0) {
            binding.goingIntoWorkStatusSummaryProfiles.addProfilesExpandedFromAccountPreviews(
                statusSummaries.accountPreviews
                    .filter { listOf(StatusSummaryType.teammates, StatusSummaryType.manager).any { i -> it.types.contains(i) } }
                    .filter { it.status == IndicationStatus.workingFromOffice }
            )
            binding.goingIntoWorkStatusSummaryProfiles.setVisibility(VISIBLE)
        }

        val workingRemoteCountForMyTeam =
            getWorkingFromHomeCount(
                statusSummaries,
                listOf(StatusSummaryType.teammates, StatusSummaryType.manager)
            )
        val workingRemoteTeamText =
            getResources().getQuantityString(R.plurals.members, workingRemoteCountForMyTeam)
        binding.workingRemoteOverview.setText(
            getResources().getString(
                R.string.team_members_working_remotely,
                workingRemoteCountForMyTeam.toString(),
                workingRemoteTeamText
            )
        )

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.teammates, StatusSummaryType.manager),
            IndicationStatus.workingFromHome,
            binding.workingRemoteStatusSummaryDetails
        )

        val outOfOfficeCountForMyTeam =
            getOutOfOfficeCount(
                statusSummaries,
                listOf(StatusSummaryType.teammates, StatusSummaryType.manager)
            )
        val outOfOfficeTeamText =
            getResources().getQuantityString(R.plurals.members, outOfOfficeCountForMyTeam)
        binding.outOfOfficeOverview.setText(
            getResources().getString(
                R.string.team_members_out_of_office,
                outOfOfficeCountForMyTeam.toString(), outOfOfficeTeamText
            )
        )
        binding.outOfOfficeStatusSummaryDetails.setVisibility(VISIBLE)
        binding.outOfOfficeOverview.setVisibility(VISIBLE)

        showNamesInSummaryDetails(
            statusSummaries,
            listOf(StatusSummaryType.teammates, StatusSummaryType.manager),
            IndicationStatus.outOfOffice,
            binding.outOfOfficeStatusSummaryDetails
        )
    }
}
