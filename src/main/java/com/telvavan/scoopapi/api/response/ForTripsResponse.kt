/*
 * Holds a Gson-exposed morning and evening trip interest for each of the seven days and flattens
 * it into Boolean lists for the all/any checks. The classic view keeps Monday to Friday mornings
 * and evenings as ten separate entries and ignores the weekend. The shift-working view covers
 * Sunday to Saturday as seven entries, one per day. Both check methods pick a view from the
 * working status and then scan it. The lists are rebuilt from the day fields on every read, so
 * they never hold stale values.
 */
package com.telvavan.scoopapi.api.response

import com.google.common.collect.Lists
import com.google.gson.annotations.Expose

data class ForTripsResponse(

        @Expose
        val monday: DayOfWeekResponse,

        @Expose
        val tuesday: DayOfWeekResponse,

        @Expose
        val wednesday: DayOfWeekResponse,

        @Expose
        val thursday: DayOfWeekResponse,

        @Expose
        val friday: DayOfWeekResponse,

        @Expose
        val saturday: DayOfWeekResponse,

        @Expose
        val sunday: DayOfWeekResponse
) {
    /**
     * returns true iff all daily interest preferences are enabled.
     */
    fun areAllDailyEnabled(workingStatus: ShiftWorkingStatus?): Boolean {
        // Only a status identical to ShiftWorkingStatus.Enabled selects the shift-working view;
        // null or any other value falls back to the classic list.
        val dailyPreferences = if (workingStatus === ShiftWorkingStatus.Enabled)
            dailyPreferencesShiftWorking
        else
            dailyPreferencesClassic

        // Stops at the first disabled entry; neither list is ever empty, so reaching the end means
        // every entry was set.
        for (enabled in dailyPreferences) {
            if (!enabled) {
                return false
            }
        }
        return true
    }

    /**
     * returns true iff at least one daily interest preference is enabled.
     */
    fun areAnyDailyEnabled(workingStatus: ShiftWorkingStatus?): Boolean {
        val dailyPreferences = if (workingStatus === ShiftWorkingStatus.Enabled)
            dailyPreferencesShiftWorking
        else
            dailyPreferencesClassic

        // Returns on the first enabled entry, so at least one slot or day is set.
        for (enabled in dailyPreferences) {
            if (enabled) {
                return true
            }
        }
        return false
    }

    /**
     * Entries run Monday to Friday, with each day's morning before its evening.
     */
    val dailyPreferencesClassic: List<Boolean>
        get() {
            val daily = Lists.newArrayList<Boolean>()
            daily.add(monday.morning)
            daily.add(monday.evening)
            daily.add(tuesday.morning)
            daily.add(tuesday.evening)
            daily.add(wednesday.morning)
            daily.add(wednesday.evening)
            daily.add(thursday.morning)
            daily.add(thursday.evening)
            daily.add(friday.morning)
            daily.add(friday.evening)
            return daily
        }

    val dailyPreferencesShiftWorking: List<Boolean>
        get() {
            val daily = Lists.newArrayList<Boolean>()
            // A day counts if either half is wanted: Sunday morning false and evening true gives
            // true for Sunday.
            daily.add(sunday.morning || sunday.evening)
            daily.add(monday.morning || monday.evening)
            daily.add(tuesday.morning || tuesday.evening)
            daily.add(wednesday.morning || wednesday.evening)
            daily.add(thursday.morning || thursday.evening)
            daily.add(friday.morning || friday.evening)
            daily.add(saturday.morning || saturday.evening)
            return daily
        }
}
