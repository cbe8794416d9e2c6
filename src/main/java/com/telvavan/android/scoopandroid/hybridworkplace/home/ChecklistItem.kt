package com.telvavan.android.scoopandroid.hybridworkplace.home

/**
 * Position gives each kind a fixed order from 0 to 4, and analyticsString is its fixed tag. Status
 * is a var, so it can change after creation.
 */
sealed class ChecklistItem(
    var checklistItemStatus: ChecklistItemStatus,
    val analyticsString: String,
    val position: Int
) {
    class Routine(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "routine", 0)
    class Team(checklistItemStatus: ChecklistItemStatus, val isManager: Boolean) : ChecklistItem(checklistItemStatus, "team", 1)
    class Favorites(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "favorites", 2)
    class CalendarIntegration(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "calendar", 3)
    class Slack(checklistItemStatus: ChecklistItemStatus) : ChecklistItem(checklistItemStatus, "slack", 4)
}
