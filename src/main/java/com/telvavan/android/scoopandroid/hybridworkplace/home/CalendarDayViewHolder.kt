/*
 * Binds one day card in a RecyclerView: the user's own attendance status for the day, a team
 * guideline note, a coworker attendance summary and the day's calendar events. The adapter drives
 * it through the public methods. updateForIndication fills the status row and
 * updateForAttendanceGuidelines decides whether the guideline line shows. updateForStatusSummary
 * picks the "all" or "other" summary block from the filter group, then refreshes calendar events.
 * The listen methods attach click callbacks. A reused holder keeps whatever the previous day left,
 * so the update methods set visibility explicitly on the branches they take.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.utility.doViewsOverlap
import com.telvavan.android.scoopandroid.utility.desks.getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString
import com.telvavan.android.scoopandroid.widget.OverlappingProfileLayout
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsView
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkAttendanceIndication
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.AccountPreview
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries

/**
 * Every view is looked up once here at construction, so repeated binds as the holder is recycled
 * do no further findViewById calls.
 */
class CalendarDayViewHolder(val dayView: View) : RecyclerView.ViewHolder(dayView) {
    val dayOfWeek: TextView = dayView.findViewById(R.id.txtDayOfWeek)
    val dayOfMonth: TextView = dayView.findViewById(R.id.txtDayOfMonth)
    val statusEmoji: TextView = dayView.findViewById(R.id.txtStatusIcon)
    val status: TextView = dayView.findViewById(R.id.txtStatus)
    val building: TextView = dayView.findViewById(R.id.txtBuilding)
    val desk: TextView = dayView.findViewById(R.id.txtDesk)
    val guidelines: TextView = dayView.findViewById(R.id.txtGuideline)

    val editStatus: MaterialButton = dayView.findViewById(R.id.btnEditStatus)
    val setStatus: MaterialButton = dayView.findViewById(R.id.btnSetStatus)
    val layoutStatus: ViewGroup = dayView.findViewById(R.id.layoutStatusInfo)

    /**
     * The "all" block serves the All filter and a null filter; updateForStatusSummary hides it for
     * every other filter.
     */
    val allLayoutStatusSummaries: ViewGroup = dayView.findViewById(R.id.allGroupLayoutStatusSummaries)
    val allStatusCountSummary: TextView = dayView.findViewById(R.id.allTxtStatusSummary)
    val allStatusSummaryDetails: TextView = dayView.findViewById(R.id.allTxtStatusSummaryDetails)
    val btnViewDayDetails: MaterialButton = dayView.findViewById(R.id.btnViewDay)

    val allUserPreviewPhotos: OverlappingProfileLayout = dayView.findViewById(R.id.allUserImages)

    /**
     * A separate tap area that fires the same callback as the edit and set buttons in
     * listenForEditOrSetStatusClick.
     */
    val editStatusClickTarget: View = dayView.findViewById(R.id.btnEditStatusTapTarget)

    /**
     * The "other" block serves the single-relationship filters (direct reports, favorites, team);
     * at most one of the two summary blocks is left visible by updateForStatusSummary.
     */
    val otherLayoutStatusSummaries: ViewGroup = dayView.findViewById(R.id.otherGroupLayoutStatusSummaries)
    val otherStatusCountSummary: TextView = dayView.findViewById(R.id.otherTxtStatusSummary)
    val otherStatusSummaryDetails: TextView = dayView.findViewById(R.id.otherTxtStatusSummaryDetails)
    val otherUserPreviewPhotos: OverlappingProfileLayout = dayView.findViewById(R.id.otherUserImages)

    val calendarEventsContainer: CalendarEventsView = dayView.findViewById(R.id.calendarEventsContainer)

    /**
     * APPEND TO LIST : This helper method adds a new item to a comma-separated list like so
     *
     *   Given "Cars" as the existing list
     *   Given "Trucks" as the new item
     *   Output will be : "Cars, Trucks"
     */
    private fun appendItemToDisplayList(startString: String, appendString: String): String {
        // An empty start string gets no separator, so the first item has no leading comma: "" plus
        // "2 favorites" gives "2 favorites", and then adding "1 direct report" gives "2 favorites,
        // 1 direct report".
        return (if (startString.length > 0) startString + ", " else startString) + appendString;
    }

    /**
     * given the type, user can see number of people they follow(favorites)
     * or number of direct reports going to office
     *
     * returns the total number of people of the given types going to the office
     */
    private fun getAndShowStatusSummariesForOther(
        statusSummary: WorkAttendanceRecordStatusSummaries,
        statusSummaryType: List<StatusSummaryType>
    ):Int {
        // Running total across all requested types; it is also the number shown in the count text.
        var numTotalOfAllPossibleStatuses: Int = 0

        // if multiple types are provided, the counts will be added together for each type
        for (type in statusSummaryType) {
            // Entries are matched on the statusSummaryType enum field here, while the two helpers
            // below compare the type string against the enum's toString(). A type with no entry or
            // no counts adds 0.
            val workingInOffice: Int = statusSummary.statuses.firstOrNull { it.statusSummaryType==type }?.statusCounts?.workingFromOffice ?: 0
            numTotalOfAllPossibleStatuses+=workingInOffice
            // The count text is overwritten on every pass, so the label comes from the last type
            // in the list but the number is the cumulative total. For [teammates, manager] with 3
            // and 1 in office, the first pass writes 3 with the members label; manager then falls
            // into else and writes 4 with the same label.
            when (type) {
                StatusSummaryType.teammates -> {
                    // getQuantityString picks the plural form from the running total, so the word
                    // agrees with the number shown.
                    val member : String = dayView.resources.getQuantityString(R.plurals.members, numTotalOfAllPossibleStatuses)
                    otherStatusCountSummary.text = dayView.resources.getString(R.string.team_members_going_into_work, numTotalOfAllPossibleStatuses.toString(), member)
                }
                StatusSummaryType.directReports -> {
                    val reports : String = dayView.resources.getQuantityString(R.plurals.direct_reports, numTotalOfAllPossibleStatuses)
                    otherStatusCountSummary.text = dayView.resources.getString(R.string.number_identifier_going_into_work, numTotalOfAllPossibleStatuses.toString(), reports)
                }
                StatusSummaryType.favorites -> {
                    val favorites : String = dayView.resources.getQuantityString(R.plurals.favorites, numTotalOfAllPossibleStatuses)
                    otherStatusCountSummary.text = dayView.resources.getString(R.string.number_identifier_going_into_work, numTotalOfAllPossibleStatuses.toString(), favorites)
                }

                else -> {
                    val member : String = dayView.resources.getQuantityString(R.plurals.members, numTotalOfAllPossibleStatuses)
                    otherStatusCountSummary.text = dayView.resources.getString(R.string.team_members_going_into_work, numTotalOfAllPossibleStatuses.toString(), member)
                }
            }
        }

        return numTotalOfAllPossibleStatuses;
    }

    private fun getNumWorkingInOfficeForType(
        type: StatusSummaryType,
        statusSummary: WorkAttendanceRecordStatusSummaries
    ) : Int {
        var numOfType = 0
        // A missing entry or null statusCounts leaves numOfType at 0 rather than failing.
        statusSummary.statuses.firstOrNull { it.type == type.toString() }?.statusCounts?.let { status ->
            numOfType = status.workingFromOffice
        }

        return numOfType
    }

    // true if there are relations of the given type, like manager, direct report or favorites
    private fun hasRelationshipsOfType(
        type: StatusSummaryType,
        statusSummary: WorkAttendanceRecordStatusSummaries
    ) : Boolean {
        val status = statusSummary.statuses.firstOrNull { it.type == type.toString() }
        // False when no entry exists or its totalCount is 0. This tests the size of the
        // relationship, not office attendance, so a non-empty group with nobody in the office
        // still returns true.
        return status?.let { it.totalCount != 0 } ?: false
    }

    private fun populateCardUsingOtherStatusSummaryType(
        statusSummary: WorkAttendanceRecordStatusSummaries?,
        statusSummaryTypes: List<StatusSummaryType>,
        calendarState: FilterGroupUtil.CardCalendarState
    ) {
        // A null summary hides the other-filter views; the calendar row is updated either way.
        if (statusSummary != null) {
            // Besides returning the total, this call writes the count line into
            // otherStatusCountSummary.
            val numInOfficeForAll = getAndShowStatusSummariesForOther(statusSummary, statusSummaryTypes)
            // With nobody in the office the count line stays visible (for example showing 0) while
            // the names line and photos are hidden.
            if (numInOfficeForAll == 0) {
                otherStatusSummaryDetails.visibility = View.GONE
                otherUserPreviewPhotos.visibility = View.GONE
            } else {
                showSummaryDetailsForOtherFilter(statusSummary, statusSummaryTypes)
                otherUserPreviewPhotos.visibility = View.VISIBLE

                // show photos only for those who are going into the office and whose type matches the filter
                var filteredPreviewsList = statusSummary.accountPreviews.filter { accountPreview ->
                    accountPreview.types.any {
                        statusSummaryTypes.contains(it)
                    } && accountPreview.status == IndicationStatus.workingFromOffice
                }

                // The other filter uses the expanded profile layout, while the All filter uses the
                // compact one via updatePhotoPreviews.
                otherUserPreviewPhotos.addProfilesExpandedFromAccountPreviews(filteredPreviewsList)
            }
        } else {
            // Only the block is hidden here; its child views keep whatever visibility an earlier
            // bind gave them.
            otherLayoutStatusSummaries.visibility = View.GONE
        }
        // Calendar events are refreshed whether or not a summary was available.
        updateCardWithCalendarEvents(calendarState)
    }

    private fun populateStatusSummaryForAllFilter(
        statusSummary: WorkAttendanceRecordStatusSummaries?,
        calendarState: FilterGroupUtil.CardCalendarState
    ) {
        // A non-null summary shows the block and the coworker count. A null summary hides the
        // block and clears the photos through the run branch.
        statusSummary?.let { accountStatusSummary ->
            allLayoutStatusSummaries.visibility = View.VISIBLE
            // The headline uses the coworkers entry only, and it defaults to 0 when that entry or
            // its counts are missing.
            val numWorkingInOffice = accountStatusSummary.statuses.firstOrNull{ it -> it.statusSummaryType==StatusSummaryType.coworkers}?.statusCounts?.workingFromOffice ?: 0
            allStatusCountSummary.text =
                dayView.resources.getString(
                    R.string.coworker_count_going_to_work,
                    numWorkingInOffice.toString()
                )
            // The details line is attempted only when someone is in the office, and
            // showSummaryDetailsForAllFilter can still hide it if it builds no text.
            if (numWorkingInOffice != 0) {
                showSummaryDetailsForAllFilter(accountStatusSummary)
            } else {
                allStatusSummaryDetails.visibility = View.GONE
            }

            // Unlike the other filter, all account previews are passed here without filtering by
            // type or status.
            updatePhotoPreviews(accountStatusSummary.accountPreviews)
        } ?: run {
            allLayoutStatusSummaries.visibility = View.GONE
            // An empty list is passed so a recycled card drops photos left by the previous day.
            updatePhotoPreviews(listOf())
        }
        updateCardWithCalendarEvents(calendarState)
    }

    /**
     * Builds the single details line under the All count from the manager's first name and the
     * relationship counts.
     */
    private fun showSummaryDetailsForAllFilter(statusSummary: WorkAttendanceRecordStatusSummaries) {
        allStatusSummaryDetails.visibility = View.VISIBLE

        // Each count uses getNumWorkingInOfficeForType, and each existence flag uses
        // hasRelationshipsOfType; both match entries by string.
        var numDirectReportsGoingToOffice = getNumWorkingInOfficeForType(StatusSummaryType.directReports, statusSummary)
        var directReportsExist = hasRelationshipsOfType(StatusSummaryType.directReports, statusSummary)

        var numOnSameTeamGoingToOffice = getNumWorkingInOfficeForType(StatusSummaryType.teammates, statusSummary)
        var hasTeammatesExist = hasRelationshipsOfType(StatusSummaryType.teammates, statusSummary)

        var numFavoritesGoingToOffice = getNumWorkingInOfficeForType(StatusSummaryType.favorites, statusSummary)
        var hasFavoritesExist = hasRelationshipsOfType(StatusSummaryType.favorites, statusSummary)

        // Each plural word is chosen by its own count, so "1 favorite" and "3 favorites" agree
        // independently.
        val favoritesStr = dayView.resources.getQuantityString(
            R.plurals.favorites, numFavoritesGoingToOffice
        )
        val teammatesStr = dayView.resources.getQuantityString(
            R.plurals.teammates, numOnSameTeamGoingToOffice
        )
        val directReportsStr = dayView.resources.getQuantityString(
            R.plurals.direct_reports, numDirectReportsGoingToOffice
        )

        // two_strings joins the count and its plural word into one fragment, such as "2
        // favorites".
        val favoritesGoingToOfficeText = dayView.resources.getString(
            R.string.two_strings, numFavoritesGoingToOffice.toString(), favoritesStr
        )
        val teammatesGoingToOfficeText = dayView.resources.getString(
            R.string.two_strings, numOnSameTeamGoingToOffice.toString(), teammatesStr
        )
        val directReportsGoingToOfficeText = dayView.resources.getString(
            R.string.two_strings, numDirectReportsGoingToOffice.toString(), directReportsStr
        )

        // Only the first manager preview whose status is workingFromOffice is used, and only that
        // preview's first name.
        val manager = statusSummary.accountPreviews.firstOrNull{
            it.types.contains(StatusSummaryType.manager) && it.status == IndicationStatus.workingFromOffice}
        // Empty when no manager is in the office or the first name is null, which skips the name
        // in the list.
        val postal : String = manager?.account?.firstName ?: ""

        var toPopulateInBottomSummaryRectangle : String = ""
        if (postal.isNotEmpty()) toPopulateInBottomSummaryRectangle = appendItemToDisplayList(toPopulateInBottomSummaryRectangle,postal)

        /**
         * manager's name, N favorites, then S direct reports or, if there are none, M teammates
         */
        if (hasFavoritesExist) toPopulateInBottomSummaryRectangle = appendItemToDisplayList(toPopulateInBottomSummaryRectangle,favoritesGoingToOfficeText)
        // Direct reports take precedence; teammates are listed only when the user has no direct
        // reports. Because existence is tested and not attendance, a fragment can show zero. For
        // example, a manager in the office, 2 favorites and existing direct reports with none in
        // office gives "<first name>, 2 favorites, 0 direct reports".
        if (directReportsExist) toPopulateInBottomSummaryRectangle = appendItemToDisplayList(toPopulateInBottomSummaryRectangle,directReportsGoingToOfficeText)
        else if (hasTeammatesExist) toPopulateInBottomSummaryRectangle = appendItemToDisplayList(toPopulateInBottomSummaryRectangle,teammatesGoingToOfficeText)

        // Visibility is set again here because the line was made visible at the top before it was
        // known whether any item would be added.
        if (toPopulateInBottomSummaryRectangle.length>0) {
            allStatusSummaryDetails.visibility = View.VISIBLE
            allStatusSummaryDetails.text = toPopulateInBottomSummaryRectangle
        }else {
            allStatusSummaryDetails.visibility = View.GONE
        }

    }

    /**
     * when user has selected 'direct reports'
     * they expect to see a comma-separated list of first names
     * and last initials next to photos
     *
     * if len of the names exceeds 75, we append 'and others'
     */
    private fun showSummaryDetailsForOtherFilter(statusSummary: WorkAttendanceRecordStatusSummaries,
                                                 statusSummaryTypes: List<StatusSummaryType>
    ) {
        // below are all going into the office (some, zero, many) given the filter type
        val names: StringBuilder = StringBuilder();
        // This keeps previews that carry any of the filter's types and are marked
        // workingFromOffice.
        val filteredPreviewsList = statusSummary.accountPreviews.filter { accountPreview ->
            accountPreview.types.any {
                statusSummaryTypes.contains(it)
            } && accountPreview.status == IndicationStatus.workingFromOffice
        }

        for (preview in filteredPreviewsList) {
            // Takes the first letter of the last name; a null last name leaves the first name
            // followed by a trailing space.
            val last = preview.account.lastName?.take(1) ?: ""
            val name = preview.account.firstName + " " + last
            names.append(name)
            // The limit is checked after the name is appended, so the text can pass 75 characters
            // before the cutoff. For example, 70 characters plus a 10-character name reaches 80,
            // then " and others" is added and the loop stops.
            if (names.length > 75) {
                names.append(" ")
                names.append(dayView.resources.getString(R.string.and_others))
                break
            } else {
                // The separator is added speculatively and is trimmed below if it ends up last.
                names.append(", ")
            }
        }

        // removes the trailing ", " after the last name
        if (names.endsWith(", ")) {
            // Trimming applies only when the loop ended normally; after the "and others" break,
            // the text ends with that phrase instead.
            names.delete(names.length - 2, names.length)
        }

        val strngm = names.toString()

        // The text is empty only when no preview matched the filter.
        if (strngm.isEmpty()) {
            otherStatusSummaryDetails.visibility = View.GONE
        } else {
            otherStatusSummaryDetails.visibility = View.VISIBLE
            otherStatusSummaryDetails.text = names.toString()
        }

    }

    /**
     * CalendarEvents shows up to three events and NoCalendarAccess hides the container. Any other
     * state leaves the container's visibility as the previous bind set it.
     */
    private fun updateCardWithCalendarEvents(calendarState: FilterGroupUtil.CardCalendarState) {
        if (calendarState is FilterGroupUtil.CardCalendarState.CalendarEvents) {
            calendarEventsContainer.visibility = View.VISIBLE
            calendarEventsContainer.setFirstThreeEvents(calendarState.calendarEvents)
        } else if (calendarState == FilterGroupUtil.CardCalendarState.NoCalendarAccess) {
            calendarEventsContainer.visibility = View.GONE
        }
    }

    /**
     * Called only from updateForIndication for workingFromOffice. It fills the status text and
     * emoji, then the building and desk lines.
     */
    private fun updateForWorkingFromOfficeIndication(workAttendanceIndication: WorkAttendanceIndication) {
        status.text = dayView.context.getString(R.string.going_into_work)
        statusEmoji.text = dayView.context.getString(R.string.office_emoji)
        // The building line is hidden when there is no building or the building has no name.
        workAttendanceIndication.building?.name?.let {buildingName ->
            building.visibility = View.VISIBLE
            building.text = buildingName
        } ?: run {
            building.visibility = View.GONE
        }

        workAttendanceIndication.building?.let {
            // The first argument is true when the floor has no pod, including when the floor
            // itself is null.
            val isRemoteString = it.floor?.pod == null

            val officeLocation =
                getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString(
                    isRemoteString,
                    it.floor?.pod?.neighborhood,
                    it.floor?.floorNumber,
                    it.floor?.pod?.seatLabels
                )
            // The formatter may return null; then the text is set to null and the desk line is
            // hidden below.
            desk.text = officeLocation?.format(dayView.resources)
            if (officeLocation == null) {
                desk.visibility = View.GONE
            } else {
                desk.visibility = View.VISIBLE
            }
        } ?: run {
            // No building means no desk line.
            desk.visibility = View.GONE
        }
    }

    /**
     * Both the button and a tap anywhere on the "all" summary block open the day details; the
     * "other" block gets no listener here.
     */
    fun listenForViewDay(viewDayDetailsListener: () -> Unit) {
        btnViewDayDetails.setOnClickListener {
            viewDayDetailsListener.invoke()
        }

        allLayoutStatusSummaries.setOnClickListener{
            viewDayDetailsListener.invoke()
        }
    }

    /**
     * Three views share one callback, so edit, set and the larger tap target behave the same.
     */
    fun listenForEditOrSetStatusClick(editOrClickDayListener: () -> Unit) {
        editStatus.setOnClickListener {
            editOrClickDayListener.invoke()
        }
        setStatus.setOnClickListener {
            editOrClickDayListener.invoke()
        }
        editStatusClickTarget.setOnClickListener {
            editOrClickDayListener.invoke()
        }
    }

    fun updateForAttendanceGuidelines(
        workAttendanceGuideline: MyWorkAttendanceGuideline?,
        workCalendarDay: WorkCalendarDay
    ) {
        // The API date string is converted to a day of week so it can be compared with the
        // guideline's requiredDays.
        val calendarDayOfWeek =
            DateUtils.getDayOfWeekFromApiDate(workCalendarDay.localCalendarDate)
        // A guideline shows only when the day is a required day and the user is not already going
        // to the office; a null guideline or null requiredDays yields false.
        val showGuidelineOnDay =
            workAttendanceGuideline?.requiredDays
                ?.contains(calendarDayOfWeek) == true &&
                    workCalendarDay.workAttendanceIndication?.status != IndicationStatus.workingFromOffice
        if (showGuidelineOnDay) {
            guidelines.visibility = View.VISIBLE
            guidelines.text = dayView.context.getString(R.string.team_in_office_day)
        } else {
            // With no status set, INVISIBLE keeps the line's space so the card height stays
            // consistent; with a status set, GONE collapses it.
            if (workCalendarDay.workAttendanceIndication == null) {
                // maintain space without showing a guideline
                guidelines.visibility = View.INVISIBLE
            } else {
                // no space needed
                guidelines.visibility = View.GONE
            }
        }
    }

    fun updateForIndication(workAttendanceIndication: WorkAttendanceIndication?) {
        // The status container is shown in both branches below; only its children differ.
        layoutStatus.visibility = View.VISIBLE
        workAttendanceIndication?.let { indication: WorkAttendanceIndication ->
            editStatus.visibility = View.VISIBLE
            setStatus.visibility = View.GONE

            statusEmoji.visibility = View.VISIBLE
            status.visibility = View.VISIBLE

            // Statuses outside the three handled cases leave the text, emoji, building and desk
            // views as the previous bind left them.
            when (indication.status) {
                IndicationStatus.workingFromHome -> {
                    status.text = dayView.context.getString(R.string.working_remotely)
                    statusEmoji.text = dayView.context.getString(R.string.house_emoji)
                    building.visibility = View.GONE
                    desk.visibility = View.GONE
                }
                IndicationStatus.workingFromOffice -> updateForWorkingFromOfficeIndication(indication)
                IndicationStatus.outOfOffice -> {
                    status.text = dayView.context.getString(R.string.out_of_office)
                    statusEmoji.text = dayView.context.getString(R.string.vacation_emoji)
                    building.visibility = View.GONE
                    desk.visibility = View.GONE
                }
                else -> {
                    // do nothing
                }
            }
        } ?: run {
            // With no indication the card offers a set button instead of edit, hides the emoji but
            // keeps its space, and shows the "No Status Set" text.
            editStatus.visibility = View.GONE
            setStatus.visibility = View.VISIBLE
            statusEmoji.visibility = View.INVISIBLE
            building.visibility = View.GONE
            desk.visibility = View.GONE
            status.visibility = View.VISIBLE
            status.text = dayView.context.getString(R.string.no_status_set)
            // A muted color marks the placeholder text; no branch above sets a text color.
            status.setTextColor(ContextCompat.getColor(this.dayView.context, R.color.medium_dark))

            // once laid out, make sure the "No Status Set" text does not overlap the set status button
            status.post {
                // The check runs from post, after layout, so both views have measured positions
                // when they are compared.
                if ( doViewsOverlap(status, setStatus) ) {
                    status.visibility = View.GONE  // hide 'No status set' if collides
                }
            }
        }
    }

    /**
     * Decides which summary block to show from the filter group, and whether to show calendar
     * events, for one day.
     */
    fun updateForStatusSummary(
        statusSummary: WorkAttendanceRecordStatusSummaries?,
        workCalendarDay: WorkCalendarDay,
        filterGroup: FilterGroupUtil.CoworkerStatusesFilterGroup?,
        calendarState: FilterGroupUtil.CardCalendarState
    ) {
        // Out of office hides both summary blocks and the calendar events, whatever the filter,
        // and skips all summary work.
        if (workCalendarDay.workAttendanceIndication?.status == IndicationStatus.outOfOffice) {
            allLayoutStatusSummaries.visibility = View.GONE
            otherLayoutStatusSummaries.visibility = View.GONE
            calendarEventsContainer.visibility = View.GONE
        } else {
            // Each filter branch hides the opposite block before populating its own, so only one
            // summary block remains visible.
            when (filterGroup) {
                is FilterGroupUtil.CoworkerStatusesFilterGroup.All -> {
                    otherLayoutStatusSummaries.visibility = View.GONE
                    populateStatusSummaryForAllFilter(statusSummary, calendarState)
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports -> {
                    allLayoutStatusSummaries.visibility = View.GONE
                    otherLayoutStatusSummaries.visibility = View.VISIBLE
                    populateCardUsingOtherStatusSummaryType(statusSummary,
                        listOf(StatusSummaryType.directReports),
                        calendarState)
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites -> {
                    allLayoutStatusSummaries.visibility = View.GONE
                    otherLayoutStatusSummaries.visibility = View.VISIBLE

                    populateCardUsingOtherStatusSummaryType(statusSummary,
                        listOf(StatusSummaryType.favorites),
                        calendarState)
                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam -> {
                    allLayoutStatusSummaries.visibility = View.GONE
                    otherLayoutStatusSummaries.visibility = View.VISIBLE
                    // ManagersTeam and Team pass the same two types, so both render identically in
                    // this holder.
                    populateCardUsingOtherStatusSummaryType(statusSummary,
                        listOf(StatusSummaryType.teammates,StatusSummaryType.manager),
                        calendarState)

                }
                is FilterGroupUtil.CoworkerStatusesFilterGroup.Team -> {
                    allLayoutStatusSummaries.visibility = View.GONE
                    otherLayoutStatusSummaries.visibility = View.VISIBLE
                    populateCardUsingOtherStatusSummaryType(statusSummary,
                        listOf(StatusSummaryType.teammates,StatusSummaryType.manager),
                        calendarState)
                }
                // A null filter group is treated the same as All.
                null -> {
                    otherLayoutStatusSummaries.visibility = View.GONE
                    populateStatusSummaryForAllFilter(statusSummary, calendarState)
                }
            }
        }
    }

    /**
     * Compact profile rendering for the All block; an empty list clears it.
     */
    private fun updatePhotoPreviews(accountPreviews: List<AccountPreview>) {
        allUserPreviewPhotos.addProfilesCompact(accountPreviews)
    }
}
