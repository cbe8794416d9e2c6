/*
 * Binds one day card in a RecyclerView list of upcoming days. The holder looks up its child views
 * once, and the adapter's calls then fill in the attendance status, the guideline note, coworker
 * summaries and calendar events. The card switches between a normal mode (day info, status and the
 * view-day button) and a single-click location panel. The edit and set buttons open the panel; a
 * location choice, cancel or updateForStatusSummary closes it. Coworker summaries go into either
 * the "all" group or the "other" group, chosen by the filter group, and the unused group is
 * hidden.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.upcoming

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.CardCalendarState
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.CoworkerStatusesFilterGroup
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.CoworkerStatusesFilterGroup.All
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.CoworkerStatusesFilterGroup.DirectReports
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.CoworkerStatusesFilterGroup.Favorites
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.CoworkerStatusesFilterGroup.ManagersTeam
import com.telvavan.android.scoopandroid.hybridworkplace.common.FilterGroupUtil.CoworkerStatusesFilterGroup.Team
import com.telvavan.android.scoopandroid.hybridworkplace.home.AnalyticsScreenIdentifier
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.utility.doViewsOverlap
import com.telvavan.android.scoopandroid.utility.desks.getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString
import com.telvavan.android.scoopandroid.widget.OverlappingProfileLayout
import com.telvavan.android.scoopandroid.workplaceplanner.calendarevents.CalendarEventsView
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.utility.TrackEvent
import com.telvavan.scoopapi.api.response.Tier
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkAttendanceIndication
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.AccountPreview
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.IndicationStatus
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.StatusSummaryType
import com.telvavan.scoopapi.api.workplaceplanner.workattendance.WorkAttendanceRecordStatusSummaries

/**
 * The holder is reused for different days, so the update methods set visibility and text for both
 * outcomes of a branch rather than relying on what the layout starts with.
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
   * The single-click location panel. showSingleClickWorkLocationSetting and
   * hideSingleClickWorkLocationSetting toggle it against layoutDayInfo, layoutStatus and
   * btnViewDayDetails.
   */
  val layoutSingleClickStatusSet: ViewGroup =
    dayView.findViewById(R.id.layoutSingleClickWorkLocation)
  val textWhereAreYouWorking: TextView = dayView.findViewById(R.id.txtWhereAreYouWorking)
  /**
   * Summary group used for the All filter and for a null filter; otherLayoutStatusSummaries serves
   * the other filter groups.
   */
  val allLayoutStatusSummaries: ViewGroup =
    dayView.findViewById(R.id.allGroupLayoutStatusSummaries)
  val allStatusCountSummary: TextView = dayView.findViewById(R.id.allTxtStatusSummary)
  val allStatusSummaryDetails: TextView =
    dayView.findViewById(R.id.allTxtStatusSummaryDetails)
  val btnViewDayDetails: MaterialButton = dayView.findViewById(R.id.btnViewDay)
  val btnCancelSettingLocation: MaterialButton =
    dayView.findViewById(R.id.btnCancelSettingLocation)
  val allUserPreviewPhotos: OverlappingProfileLayout =
    dayView.findViewById(R.id.allUserImages)
  /**
   * A separate tap target that behaves like editStatus, including sending the editStatus analytics
   * event.
   */
  val editStatusClickTarget: View = dayView.findViewById(R.id.btnEditStatusTapTarget)
  val layoutDayInfo: ViewGroup = dayView.findViewById(R.id.dayInfo)

  val otherLayoutStatusSummaries: ViewGroup =
    dayView.findViewById(R.id.otherGroupLayoutStatusSummaries)
  val otherStatusCountSummary: TextView = dayView.findViewById(R.id.otherTxtStatusSummary)
  val otherStatusSummaryDetails: TextView =
    dayView.findViewById(R.id.otherTxtStatusSummaryDetails)
  val otherUserPreviewPhotos: OverlappingProfileLayout =
    dayView.findViewById(R.id.otherUserImages)

  val calendarEventsContainer: CalendarEventsView =
    dayView.findViewById(R.id.calendarEventsContainer)

  val btnOffice: MaterialButton = dayView.findViewById(R.id.workLocationSetOffice)
  val buildingSelectionLayout: ViewGroup = dayView.findViewById(R.id.layoutBuildingSelection)
  /**
   * Both building-selection views are looked up inside buildingSelectionLayout, so their ids must
   * be children of that layout.
   */
  val buildingSelectionText: MaterialButton =
    buildingSelectionLayout.findViewById(R.id.txtBuildingSelection)
  val buildingSelectionDropDown: ImageView =
    buildingSelectionLayout.findViewById(R.id.imgBuildingDropdown)
  val btnRemote: MaterialButton = dayView.findViewById(R.id.workLocationSetRemote)
  val btnOutOfOffice: MaterialButton = dayView.findViewById(R.id.workLocationSetOutOfOffice)

  /**
   * The lambdas capture this day, tier and callbacks, so the method must be called again whenever
   * the holder is bound to a different day. Each of the three targets sends an analytics event for
   * the day's date and then opens the same panel.
   */
  fun listenForEditOrSetStatusClick(
    statusSelected: (IndicationStatus, String?) -> Unit,
    selectBuilding: () -> Unit,
    workCalendarDay: WorkCalendarDay,
    tier: Tier,
    defaultBuildingId: String?,
  ) {
    editStatus.setOnClickListener {
      ScoopAnalytics.getInstance().sendTrackEvent(
        TrackEvent.workplacePlannerAction.buttonPress.editStatus(
          AnalyticsScreenIdentifier.UPCOMING.source,
          workCalendarDay.localCalendarDate,
        ),
      )
      showSingleClickWorkLocationSetting(
        statusSelected,
        selectBuilding,
        workCalendarDay,
        tier,
        defaultBuildingId,
      )
    }
    setStatus.setOnClickListener {
      ScoopAnalytics.getInstance().sendTrackEvent(
        TrackEvent.workplacePlannerAction.buttonPress.setStatus(
          AnalyticsScreenIdentifier.UPCOMING.source,
          workCalendarDay.localCalendarDate,
        ),
      )
      showSingleClickWorkLocationSetting(
        statusSelected,
        selectBuilding,
        workCalendarDay,
        tier,
        defaultBuildingId,
      )
    }
    editStatusClickTarget.setOnClickListener {
      ScoopAnalytics.getInstance().sendTrackEvent(
        TrackEvent.workplacePlannerAction.buttonPress.editStatus(
          AnalyticsScreenIdentifier.UPCOMING.source,
          workCalendarDay.localCalendarDate,
        ),
      )
      showSingleClickWorkLocationSetting(
        statusSelected,
        selectBuilding,
        workCalendarDay,
        tier,
        defaultBuildingId,
      )
    }
  }

  /**
   * Only the button and the "all" summary group open day details; the "other" summary group gets
   * no listener here.
   */
  fun listenForViewDay(viewDayDetailsListener: () -> Unit) {
    btnViewDayDetails.setOnClickListener { viewDayDetailsListener() }
    allLayoutStatusSummaries.setOnClickListener { viewDayDetailsListener() }
  }

  /**
   * The note is shown only when the day's weekday is in requiredDays and the user is not marked as
   * working from the office. A null guideline or null requiredDays counts as not required. For
   * example, a required weekday with no indication at all has a null status, which is not
   * workingFromOffice, so the note is shown.
   */
  fun updateForAttendanceGuidelines(
    workAttendanceGuideline: MyWorkAttendanceGuideline?,
    workCalendarDay: WorkCalendarDay,
  ) {
    val dayOfWeek = DateUtils.getDayOfWeekFromApiDate(workCalendarDay.localCalendarDate)
    val isRequiredDay =
      workAttendanceGuideline?.requiredDays?.any { it == dayOfWeek } ?: false

    if (isRequiredDay && workCalendarDay.workAttendanceIndication?.status != IndicationStatus.workingFromOffice) {
      guidelines.visibility = VISIBLE
      guidelines.text = dayView.context.getString(R.string.team_in_office_day)
    } else {
      guidelines.visibility = GONE
    }
  }

  /**
   * A null indication means no status is set: setStatus replaces editStatus and the "no status
   * set" text is shown. A non-null indication shows editStatus and fills the text by status.
   */
  fun updateForIndication(workAttendanceIndication: WorkAttendanceIndication?) {
    layoutStatus.visibility = VISIBLE
    if (workAttendanceIndication != null) {
      editStatus.visibility = VISIBLE
      setStatus.visibility = GONE
      statusEmoji.visibility = VISIBLE
      status.visibility = VISIBLE
      when (workAttendanceIndication.status) {
        IndicationStatus.workingFromHome -> {
          status.text = dayView.context.getString(R.string.working_remotely)
          statusEmoji.text = dayView.context.getString(R.string.house_emoji)
          building.visibility = GONE
          desk.visibility = GONE
        }

        IndicationStatus.workingFromOffice -> {
          updateForWorkingFromOfficeIndication(workAttendanceIndication)
        }

        IndicationStatus.outOfOffice -> {
          status.text = dayView.context.getString(R.string.out_of_office)
          statusEmoji.text = dayView.context.getString(R.string.vacation_emoji)
          building.visibility = GONE
          desk.visibility = GONE
        }

        else -> {}
      }
    } else {
      editStatus.visibility = GONE
      setStatus.visibility = VISIBLE
      // INVISIBLE rather than GONE keeps the emoji's space in the layout.
      statusEmoji.visibility = INVISIBLE
      building.visibility = GONE
      desk.visibility = GONE
      status.visibility = VISIBLE
      status.text = dayView.context.getString(R.string.no_status_set)
      // The text colour is reset to the theme's colorOnBackground here; the branch for a non-null
      // indication does not change the colour.
      status.setTextColor(MaterialColors.getColor(dayView, R.attr.colorOnBackground))
      // The check is posted so it runs after layout, when the views have positions. If
      // doViewsOverlap reports that the text and the set button overlap, the text is hidden. The
      // next bind with no indication makes it visible again before this check runs.
      status.post {
        if (doViewsOverlap(status, setStatus)) {
          status.visibility = GONE
        }
      }
    }
  }

  /**
   * Adds up the in-office counts of the listed types, matching entries by statusSummaryType. A
   * missing type adds 0. The count text is rewritten on each pass, so the last type decides the
   * wording and the running total supplies the number. For example, with [teammates, manager], 3
   * teammates and 1 manager in the office, the last pass uses the else branch and shows 4 with the
   * members plural. An empty list leaves the text alone and returns 0.
   */
  private fun getAndShowStatusSummariesForOther(
    statusSummary: WorkAttendanceRecordStatusSummaries,
    statusSummaryTypes: List<StatusSummaryType>,
  ): Int {
    var numTotal = 0
    statusSummaryTypes.forEach {
      val numForType =
        statusSummary.statuses.firstOrNull { status -> status.statusSummaryType == it }?.statusCounts?.workingFromOffice
          ?: 0
      numTotal += numForType

      when (it) {
        StatusSummaryType.teammates -> {
          val peopleString = dayView.resources.getQuantityString(R.plurals.members, numTotal)
          otherStatusCountSummary.text =
            dayView.resources.getString(R.string.team_members_going_into_work, numTotal.toString(), peopleString)
        }

        StatusSummaryType.directReports -> {
          val reportsString = dayView.resources.getQuantityString(R.plurals.direct_reports, numTotal)
          otherStatusCountSummary.text =
            dayView.resources.getString(R.string.number_identifier_going_into_work, numTotal.toString(), reportsString)
        }

        StatusSummaryType.favorites -> {
          val favoritesString = dayView.resources.getQuantityString(R.plurals.favorites, numTotal)
          otherStatusCountSummary.text =
            dayView.resources.getString(R.string.number_identifier_going_into_work, numTotal.toString(), favoritesString)
        }

        else -> {
          val peopleString = dayView.resources.getQuantityString(R.plurals.members, numTotal)
          otherStatusCountSummary.text =
            dayView.resources.getString(R.string.team_members_going_into_work, numTotal.toString(), peopleString)
        }
      }
    }

    return numTotal
  }

  /**
   * The building line shows the checked-in building's name when there is one. The desk line comes
   * from the floor and pod data of that same building.
   */
  private fun updateForWorkingFromOfficeIndication(workAttendanceIndication: WorkAttendanceIndication) {
    status.text = dayView.context.getString(R.string.going_into_work)
    statusEmoji.text = dayView.context.getString(R.string.office_emoji)
    val checkedInBuilding = workAttendanceIndication.building

    val buildingName = checkedInBuilding?.name

    if (buildingName != null) {
      building.visibility = VISIBLE
      building.text = buildingName
    } else {
      building.visibility = GONE
    }

    // The desk line is shown only when a desk description can be built for the checked-in building
    if (checkedInBuilding != null) {
      val podName = checkedInBuilding.floor?.pod
      // showOnsite is true when the floor or its pod is missing. In that case neighborhood and
      // seatLabels are also null, and only the floor number can be passed.
      val showOnsite = podName == null
      val neighborhood = checkedInBuilding.floor?.pod?.neighborhood
      val floor = checkedInBuilding.floor?.floorNumber
      val seatLabels = checkedInBuilding.floor?.pod?.seatLabels
      val deskData = getDeskDescriptionWithFloorAndNeighborhoodAndSeatFormattableString(
        showOnsite,
        neighborhood,
        floor,
        seatLabels,
      )

      // Text is set before the visibility check, so a null description clears any desk text left
      // over from a previous bind.
      desk.text = deskData?.format(dayView.resources)

      if (deskData == null) {
        desk.visibility = GONE
      } else {
        desk.visibility = VISIBLE
      }
    } else {
      desk.visibility = GONE
    }
  }

  /**
   * Routes the summary to a card group based on the filter. All and null use the "all" group.
   * DirectReports uses directReports, ManagersTeam and Team use teammates plus manager, and
   * Favorites uses favorites. Any other filter group leaves the views as they were.
   */
  fun updateForStatusSummary(
    statusSummary: WorkAttendanceRecordStatusSummaries?,
    workCalendarDay: WorkCalendarDay,
    filterGroup: CoworkerStatusesFilterGroup?,
    calendarState: CardCalendarState,
  ) {
    // Closing the location panel first means that rebinding the holder always returns the card to
    // its normal mode.
    hideSingleClickWorkLocationSetting()
    // An out-of-office day hides both summary groups and the calendar events, and skips
    // updateCardWithCalendarEvents.
    if (workCalendarDay.workAttendanceIndication?.status == IndicationStatus.outOfOffice) {
      allLayoutStatusSummaries.visibility = GONE
      otherLayoutStatusSummaries.visibility = GONE
      calendarEventsContainer.visibility = GONE
    } else {
      when (filterGroup) {
        is All -> {
          otherLayoutStatusSummaries.visibility = GONE
          populateStatusSummaryForAllFilter(statusSummary, calendarState)
        }

        is DirectReports -> {
          allLayoutStatusSummaries.visibility = GONE
          otherLayoutStatusSummaries.visibility = VISIBLE
          populateCardUsingOtherStatusSummaryType(
            statusSummary,
            listOf(StatusSummaryType.directReports),
            calendarState,
          )
        }

        is ManagersTeam -> {
          allLayoutStatusSummaries.visibility = GONE
          otherLayoutStatusSummaries.visibility = VISIBLE
          populateCardUsingOtherStatusSummaryType(
            statusSummary,
            listOf(StatusSummaryType.teammates, StatusSummaryType.manager),
            calendarState,
          )
        }

        is Team -> {
          allLayoutStatusSummaries.visibility = GONE
          otherLayoutStatusSummaries.visibility = VISIBLE
          populateCardUsingOtherStatusSummaryType(
            statusSummary,
            listOf(StatusSummaryType.teammates, StatusSummaryType.manager),
            calendarState,
          )
        }

        is Favorites -> {
          allLayoutStatusSummaries.visibility = GONE
          otherLayoutStatusSummaries.visibility = VISIBLE
          populateCardUsingOtherStatusSummaryType(
            statusSummary,
            listOf(StatusSummaryType.favorites),
            calendarState,
          )
        }

        null -> {
          otherLayoutStatusSummaries.visibility = GONE
          populateStatusSummaryForAllFilter(statusSummary, calendarState)
        }

        else -> {}
      }
    }
  }

  /**
   * Joins items into a comma-separated line and adds the separator only when the line already has
   * text. For example, "" plus "X" gives "X", then "X" plus "2 favorites" gives "X, 2 favorites".
   */
  private fun appendItemToDisplayList(startString: String, appendString: String): String {
    var newString = startString
    val containsItems = newString.isNotEmpty()
    if (containsItems) {
      newString.run {
        newString = this + ", "
      }
    }
    newString.run {
      newString = this + appendString
    }

    return newString
  }

  /**
   * Builds the detail line in this order: the manager's first name if the manager is going in,
   * then favorites, then either direct reports or teammates. Each count is the number going into
   * the office. An entry appears when the user has any relationships of that type, so a part such
   * as a zero count can show. The line is hidden when nothing was added.
   */
  private fun showSummaryDetailsForAllFilter(statusSummary: WorkAttendanceRecordStatusSummaries) {
    allStatusSummaryDetails.visibility = VISIBLE

    val numDirectReports = StatusSummaryType.directReports
    val directReportsNum = getNumWorkingInOfficeForType(numDirectReports, statusSummary)
    val hasDirectReports =
      hasRelationshipsOfType(numDirectReports, statusSummary)
    val teammates = StatusSummaryType.teammates
    val teammatesNumber = getNumWorkingInOfficeForType(teammates, statusSummary)
    val hasTeammates = hasRelationshipsOfType(teammates, statusSummary)
    val favorites = StatusSummaryType.favorites
    val favoritesNumber = getNumWorkingInOfficeForType(favorites, statusSummary)
    val hasFavorites = hasRelationshipsOfType(favorites, statusSummary)

    val favoritesText =
      dayView.resources.getQuantityString(R.plurals.favorites, favoritesNumber)
    val teammatesText =
      dayView.resources.getQuantityString(R.plurals.teammates, teammatesNumber)
    val directReportsText =
      dayView.resources.getQuantityString(R.plurals.direct_reports, directReportsNum)

    // Each part passes the in-office count and its plural word to the two_strings resource.
    val favoritesSummaryText =
      dayView.resources.getString(
        R.string.two_strings,
        favoritesNumber.toString(),
        favoritesText,
      )
    val teammatesSummaryText =
      dayView.resources.getString(
        R.string.two_strings,
        teammatesNumber.toString(),
        teammatesText,
      )
    val directReportsSummaryText =
      dayView.resources.getString(
        R.string.two_strings,
        directReportsNum.toString(),
        directReportsText,
      )

    var details = ""

    // Takes the first account preview that has the manager type and is working from the office. A
    // null or empty first name adds nothing.
    val managerName =
      statusSummary.accountPreviews.find { it.types.contains(StatusSummaryType.manager) && it.status == IndicationStatus.workingFromOffice }?.account?.firstName
    if (!managerName.isNullOrEmpty()) {
      details = appendItemToDisplayList(details, managerName)
    }

    if (hasFavorites) {
      details = appendItemToDisplayList(details, favoritesSummaryText)
    }

    // Direct reports take precedence over teammates: with 2 direct reports and 5 teammates on
    // record, only the direct-reports part appears.
    if (hasDirectReports) {
      details = appendItemToDisplayList(details, directReportsSummaryText)
    } else if (hasTeammates) {
      details = appendItemToDisplayList(details, teammatesSummaryText)
    }

    if (details.isNotEmpty()) {
      allStatusSummaryDetails.visibility = VISIBLE
      allStatusSummaryDetails.text = details
    } else {
      allStatusSummaryDetails.visibility = GONE
    }
  }

  /**
   * Matches entries by comparing the type string with the enum's toString, not by
   * statusSummaryType. A missing entry or count gives 0.
   */
  private fun getNumWorkingInOfficeForType(
    statusSummaryType: StatusSummaryType,
    statusSummary: WorkAttendanceRecordStatusSummaries,
  ): Int {
    return statusSummary.statuses.find { it.type == statusSummaryType.toString() }?.statusCounts?.workingFromOffice
      ?: 0
  }

  /**
   * Uses totalCount, not the in-office count, so it is true whenever such relationships exist,
   * even if none of them is going in.
   */
  private fun hasRelationshipsOfType(
    statusSummaryType: StatusSummaryType,
    statusSummary: WorkAttendanceRecordStatusSummaries,
  ): Boolean {
    return (statusSummary.statuses.find { it.type == statusSummaryType.toString() }?.totalCount
      ?: 0) != 0
  }

  /**
   * Lists the matching previews that are going into the office as first name plus last initial,
   * separated by ", ". Once the text passes the character limit, the and_others string is appended
   * and the loop stops.
   */
  private fun showSummaryDetailsForOtherFilter(
    statusSummary: WorkAttendanceRecordStatusSummaries,
    statusSummaryTypes: List<StatusSummaryType>,
  ) {
    val details = StringBuilder()

    val previewsToDisplay = statusSummary.accountPreviews.filter {
      it.types.any { it2 -> statusSummaryTypes.contains(it2) } && it.status == IndicationStatus.workingFromOffice
    }
    for (preview in previewsToDisplay) {
      val lastInitial = preview.account.lastName?.take(1) ?: ""
      val name =
        preview.account.firstName + " " + lastInitial
      details.append(name)

      // The check runs after a name is appended, so the name that crosses the limit is still shown
      // in full and the limit is a soft cap.
      if (details.length > MAX_CHARACTERS_FOR_EXPANDED_DETAILS) {
        details.append(" ")
        details.append(dayView.resources.getString(R.string.and_others))
        break
      }

      details.append(", ")
    }

    // Only a loop that runs to its end leaves a trailing separator; the early break appends
    // and_others instead.
    if (details.endsWith(", ")) {
      details.delete(details.length - 2, details.length)
    }

    if (details.isEmpty()) {
      otherStatusSummaryDetails.visibility = GONE
    } else {
      otherStatusSummaryDetails.visibility = VISIBLE
      otherStatusSummaryDetails.text = details.toString()
    }
  }

  /**
   * Shows the number of coworkers going in, matched by statusSummaryType. Details are built only
   * when that number is non-zero. Photos use every account preview without filtering. A null
   * summary hides the group and clears the photos by passing an empty list. Calendar events are
   * updated in either case.
   */
  private fun populateStatusSummaryForAllFilter(
    statusSummary: WorkAttendanceRecordStatusSummaries?,
    calendarState: CardCalendarState,
  ) {
    if (statusSummary != null) {
      allLayoutStatusSummaries.visibility = VISIBLE
      val coworkersGoingIn = statusSummary.statuses.find { it.statusSummaryType == StatusSummaryType.coworkers }?.statusCounts?.workingFromOffice
        ?: 0
      allStatusCountSummary.text = dayView.resources.getString(R.string.coworker_count_going_to_work, coworkersGoingIn.toString())

      if (coworkersGoingIn != 0) {
        showSummaryDetailsForAllFilter(statusSummary)
      } else {
        allStatusSummaryDetails.visibility = GONE
      }

      updatePhotoPreviews(statusSummary.accountPreviews)
    } else {
      allLayoutStatusSummaries.visibility = GONE
      updatePhotoPreviews(emptyList())
    }

    updateCardWithCalendarEvents(calendarState)
  }

  /**
   * A non-zero total shows the names and the photos. A zero total hides both, but the count text,
   * which now reads zero, stays in the visible group. A null summary hides the whole group.
   */
  private fun populateCardUsingOtherStatusSummaryType(
    statusSummary: WorkAttendanceRecordStatusSummaries?,
    statusSummaryTypes: List<StatusSummaryType>,
    calendarState: CardCalendarState,
  ) {
    if (statusSummary != null) {
      if (getAndShowStatusSummariesForOther(statusSummary, statusSummaryTypes) != 0) {
        showSummaryDetailsForOtherFilter(statusSummary, statusSummaryTypes)
        otherUserPreviewPhotos.visibility = VISIBLE

        // Uses the same filter as showSummaryDetailsForOtherFilter, so the photos match the listed
        // names; the two filters must change together.
        val accountPreviewsToDisplay = statusSummary.accountPreviews.filter {
          it.types.any { it2 -> statusSummaryTypes.contains(it2) } && it.status == IndicationStatus.workingFromOffice
        }

        otherUserPreviewPhotos.addProfilesExpandedFromAccountPreviews(accountPreviewsToDisplay)
      } else {
        otherStatusSummaryDetails.visibility = GONE
        otherUserPreviewPhotos.visibility = GONE
      }
    } else {
      otherLayoutStatusSummaries.visibility = GONE
    }
    updateCardWithCalendarEvents(calendarState)
  }

  /**
   * Other calendar states leave the container's visibility as the previous bind left it.
   */
  private fun updateCardWithCalendarEvents(calendarState: CardCalendarState) {
    if (calendarState is CardCalendarState.CalendarEvents) {
      calendarEventsContainer.visibility = VISIBLE
      calendarEventsContainer.setFirstThreeEvents(calendarState.calendarEvents)
    } else if (calendarState == CardCalendarState.NoCalendarAccess) {
      calendarEventsContainer.visibility = GONE
    }
  }

  /**
   * The "all" group uses the compact profile layout, while the "other" group uses the expanded one
   * built from filtered previews.
   */
  private fun updatePhotoPreviews(accountPreviews: List<AccountPreview>) {
    allUserPreviewPhotos.addProfilesCompact(accountPreviews)
  }

  /**
   * Shows the panel and hides the day info, the view-day button and the status layout. The
   * listeners are installed again each time the panel opens, so they use the callbacks from the
   * latest call. Each choice closes the panel before calling statusSelected with a null building
   * id.
   */
  private fun showSingleClickWorkLocationSetting(
    statusSelected: (IndicationStatus, String?) -> Unit,
    selectBuilding: () -> Unit,
    workCalendarDay: WorkCalendarDay,
    tier: Tier,
    defaultBuildingId: String?,
  ) {
    btnCancelSettingLocation.visibility = VISIBLE
    layoutSingleClickStatusSet.visibility = VISIBLE
    textWhereAreYouWorking.visibility = VISIBLE

    layoutDayInfo.visibility = GONE
    btnViewDayDetails.visibility = GONE
    layoutStatus.visibility = GONE

    btnCancelSettingLocation.setOnClickListener {
      hideSingleClickWorkLocationSetting()
    }
    btnOffice.setOnClickListener {
      hideSingleClickWorkLocationSetting()
      statusSelected(IndicationStatus.workingFromOffice, null)
    }
    btnRemote.setOnClickListener {
      hideSingleClickWorkLocationSetting()
      statusSelected(IndicationStatus.workingFromHome, null)
    }
    btnOutOfOffice.setOnClickListener {
      hideSingleClickWorkLocationSetting()
      statusSelected(IndicationStatus.outOfOffice, null)
    }

    updateBuildingOptionForSingleClickStatusSetting(
      statusSelected,
      selectBuilding,
      workCalendarDay,
      tier,
      defaultBuildingId,
    )
  }

  /**
   * The reverse of showSingleClickWorkLocationSetting. It is also called by every choice and by
   * updateForStatusSummary.
   */
  private fun hideSingleClickWorkLocationSetting() {
    btnCancelSettingLocation.visibility = GONE
    layoutSingleClickStatusSet.visibility = GONE
    textWhereAreYouWorking.visibility = GONE

    layoutDayInfo.visibility = VISIBLE
    layoutStatus.visibility = VISIBLE
    btnViewDayDetails.visibility = VISIBLE
  }

  /**
   * The basic tier may replace the plain office button with a building selector. Every other tier
   * shows the plain button, whose listener sends workingFromOffice with no building id.
   */
  private fun updateBuildingOptionForSingleClickStatusSetting(
    statusSelected: (IndicationStatus, String?) -> Unit,
    selectBuilding: () -> Unit,
    workCalendarDay: WorkCalendarDay,
    tier: Tier,
    defaultBuildingId: String?,
  ) {
    when (tier) {
      // Basic tier shows the building picker when there are eligible check-in buildings
      Tier.basic -> {
        // The name aside, this is true whenever the day lists any eligible check-in buildings; a
        // null or empty list keeps the plain office button.
        val multipleVisitsAllowed =
          !workCalendarDay.eligibleCheckInBuildings.isNullOrEmpty()

        if (multipleVisitsAllowed) {
          btnOffice.visibility = GONE
          buildingSelectionLayout.visibility = VISIBLE
        } else {
          btnOffice.visibility = VISIBLE
          buildingSelectionLayout.visibility = GONE
        }

        // No lookup is made when there is no default id. A lookup that finds no building leaves
        // selectedBuilding null, so the selector shows the emoji_office text instead of a building
        // name.
        val selectedBuilding = defaultBuildingId?.let {
          workCalendarDay.getBuildingById(defaultBuildingId)
        }

        if (selectedBuilding != null) {
          buildingSelectionText.text = dayView.resources.getString(
            R.string.two_strings, dayView.resources.getString(R.string.office_emoji),
            selectedBuilding.name,
          )
        } else {
          buildingSelectionText.setText(R.string.emoji_office)
        }

        // With a known default building, tapping sends workingFromOffice with that building's id.
        // Without one, tapping opens the building picker.
        buildingSelectionText.setOnClickListener {
          hideSingleClickWorkLocationSetting()
          if (selectedBuilding != null) {
            statusSelected(IndicationStatus.workingFromOffice, selectedBuilding.id)
          } else {
            selectBuilding.invoke()
          }
        }

        // The dropdown always opens the picker, even when a default building is set.
        buildingSelectionDropDown.setOnClickListener {
          hideSingleClickWorkLocationSetting()
          selectBuilding.invoke()
        }
      }

      else -> {
        btnOffice.visibility = VISIBLE
        buildingSelectionLayout.visibility = GONE

        btnOffice.setText(R.string.emoji_office)
      }
    }
  }

  companion object {
    /**
     * The limit is measured on the detail text before and_others is added.
     */
    private const val MAX_CHARACTERS_FOR_EXPANDED_DETAILS = 75
  }
}
