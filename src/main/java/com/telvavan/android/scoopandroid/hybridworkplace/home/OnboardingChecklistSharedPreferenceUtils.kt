package com.telvavan.android.scoopandroid.hybridworkplace.home

import android.content.Context

/***
 * Utility class to handle reading and writing to onboarding checklist shared preferences
 */
internal object OnboardingChecklistSharedPreferenceUtils {

    /**
     * All three keys below share this one file; removeHybridWorkSharedPrefsData clears only these
     * keys.
     */
    private const val HYBRID_WORK_SHARED_PREFS = "HYBRID_WORK_SHARED_PREFS"
    private const val IS_ONBOARDING_CHECKLIST_EXPANDED = "IS_ONBOARDING_CHECKLIST_EXPANDED"
    private const val WAS_SLACK_SKIPPED = "WAS_SLACK_SKIPPED"
    private const val WAS_CALENDAR_SKIPPED = "WAS_CALENDAR_SKIPPED"

    /***
     * Returns whether onboarding checklist summary card was expanded in previous sessions
     */
    fun getIsOnboardingChecklistExpanded(context: Context): Boolean {
        // Defaults to true, so the card starts expanded until the user first collapses it.
        return context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(IS_ONBOARDING_CHECKLIST_EXPANDED, true)
    }

    /***
     * Sets the boolean value of whether onboarding checklist was expanded in shared preferences
     */
    fun updateIsOnboardingChecklistExpanded(context: Context, isExpanded: Boolean) {
        // apply() writes to disk in the background, so a read right after still sees the new
        // value.
        context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE).edit().apply {
            putBoolean(IS_ONBOARDING_CHECKLIST_EXPANDED, isExpanded)
        }.apply()
    }

    /** Returns whether user has skipped onboarding for slack integration. */
    private fun getWasSlackSkipped(context: Context): Boolean {
        // Defaults to false: a step counts as skipped only after it was explicitly stored as
        // skipped.
        return context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(WAS_SLACK_SKIPPED, false)
    }

    /**
     * Update shared pref for whether slack was skipped in onboarding.
     */
    fun updateWasSlackSkipped(context: Context, wasSkipped: Boolean) {
        context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE).edit().apply {
            putBoolean(WAS_SLACK_SKIPPED, wasSkipped)
        }.apply()
    }

    /** Returns whether user has skipped onboarding for calendar connection. */
    private fun getWasCalendarSkipped(context: Context): Boolean {
        return context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
            .getBoolean(WAS_CALENDAR_SKIPPED, false)
    }

    /**
     * Update shared pref for whether calendar was skipped in onboarding.
     */
    fun updateWasCalendarSkipped(context: Context, wasSkipped: Boolean) {
        context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE).edit().apply {
            putBoolean(WAS_CALENDAR_SKIPPED, wasSkipped)
        }.apply()
    }

    /**
     * Update Slack and Calendar to the skipped state, if those values have been set to skipped in
     * shared prefs.
     */
    fun updateChecklistItemsForSkippedStates(
        context: Context,
        checklistItems: List<ChecklistItem>
    ): List<ChecklistItem> {
        val updatedList = checklistItems.toMutableList()
        // Statuses are set on the passed-in items themselves, so the caller's list sees the change
        // too; the returned list holds the same objects.
        checklistItems.forEachIndexed { index, checklistItem ->
            when (checklistItem) {
                is ChecklistItem.Slack -> {
                    // Only an item that is still INCOMPLETE is marked as SKIPPED.
                    if (getWasSlackSkipped(context) && checklistItem.checklistItemStatus == ChecklistItemStatus.INCOMPLETE) {
                        checklistItem.checklistItemStatus = ChecklistItemStatus.SKIPPED
                    }
                }
                is ChecklistItem.CalendarIntegration -> {
                    // A COMPLETE item stays COMPLETE even if calendar was skipped earlier.
                    if (getWasCalendarSkipped(context) && checklistItem.checklistItemStatus == ChecklistItemStatus.INCOMPLETE) {
                        checklistItem.checklistItemStatus = ChecklistItemStatus.SKIPPED
                    }
                }
                else -> Unit
            }
            // Items other than Slack and CalendarIntegration are copied over unchanged.
            updatedList[index] = checklistItem
        }
        return updatedList.toList()
    }

    /***
     * Removes all data for onboarding checklist
     */
    @JvmStatic
    fun removeHybridWorkSharedPrefsData(context: Context) {
        val sharedPreferences = context.getSharedPreferences(HYBRID_WORK_SHARED_PREFS, Context.MODE_PRIVATE)
        sharedPreferences.edit()?.apply {
            remove(IS_ONBOARDING_CHECKLIST_EXPANDED)
            remove(WAS_SLACK_SKIPPED)
            remove(WAS_CALENDAR_SKIPPED)
            // Only the three keys are removed; other keys in the file are left as they are.
            apply()
        }
    }
}
