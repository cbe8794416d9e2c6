/*
 * Models each kind of checklist entry with a mutable status, a fixed analytics label and a fixed
 * sort position taken from the POSITION_ constants. Only the status is a var, so it can change in
 * place while the label and position stay constant. Team also carries an isManager flag.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

sealed class ChecklistItem(
    var checklistItemStatus: ChecklistItemStatus,
    val analyticsString: String,
    val position: Int
) {
    class Routine(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "routine", POSITION_ROUTINE)
    class Team(checklistItemStatus: ChecklistItemStatus, val isManager: Boolean) : ChecklistItem(checklistItemStatus, "team", POSITION_TEAM)
    class Favorites(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "favorites", POSITION_FAVORITES)
    class CalendarIntegration(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "calendar", POSITION_CALENDAR)
    class Slack(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "slack", POSITION_SLACK)
}
