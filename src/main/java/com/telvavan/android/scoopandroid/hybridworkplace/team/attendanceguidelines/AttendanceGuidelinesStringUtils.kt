/*
 * Builds the text that describes a team attendance guideline as nested FormattableString values,
 * which are resolved later by their format call. The banner entry point returns null for a
 * disabled guideline. It returns a day-specific message when the selected day's weekday is a
 * required day, and otherwise the min/max message. Required days are joined by wrapping each
 * earlier result inside the next template. getNumberOfDaysFormattableString pairs a count with its
 * plural form, both for the min/max texts and for the view model's pickers.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team.attendanceguidelines

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.scoopapi.api.workplaceplanner.attendanceguidelines.MyWorkAttendanceGuideline
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay
import org.threeten.bp.ZoneId

/**
 * These bounds mean no limit: getMinMaxBannerFormattableString treats a minimum at or below 0, or
 * a maximum at or above 5, as absent.
 */
const val NO_MIN_DAYS = 0
const val NO_MAX_DAYS = 5

fun getAttendanceGuidelinesBannerFormattableString(
    myWorkAttendanceGuideline: MyWorkAttendanceGuideline,
    selectedCalendarDay: WorkCalendarDay,
): FormattableString? = if (!myWorkAttendanceGuideline.isEnabled) {
    null
} else {
    val specificDayBannerFormattableString =
        getSpecificDayBannerFormattableString(myWorkAttendanceGuideline, selectedCalendarDay)

    val minMaxBannerFormattableString = getMinMaxBannerFormattableString(myWorkAttendanceGuideline)

    // The specific-day message wins even when a min or max is also set. Only that message is
    // wrapped in the in-office template; the min/max text is returned unchanged.
    when {
        specificDayBannerFormattableString != null -> {
            FormattableString(
                R.string.workplace_planner_in_office_day_of_week,
                FormattableString.FormatArgument(specificDayBannerFormattableString),
            )
        }
        minMaxBannerFormattableString != null -> minMaxBannerFormattableString
        else -> null
    }
}

fun getCommaSeparatedDaysFormattableString(
    myWorkAttendanceGuideline: MyWorkAttendanceGuideline,
) = if (myWorkAttendanceGuideline.requiredDays.isEmpty()) {
    null
} else {
    // Returns null for an empty list; otherwise it folds left to right from a null start, so each
    // step wraps the text built so far. For required days A, B, C: A gives plural_day(A). B, not
    // the last, gives comma_separated_day(that, plural_day(B)). C, the last of more than two,
    // gives comma_separated_day_and_day(that, plural_day(C)). Two days end in day_and_day, and a
    // single day is just plural_day(A).
    myWorkAttendanceGuideline.requiredDays.foldIndexed(
        null
    ) { index, acc: FormattableString?, day ->
        var returned: FormattableString? = null
        if (index == myWorkAttendanceGuideline.requiredDays.size - 1) {
            if (acc != null) {
                val id = if (myWorkAttendanceGuideline.requiredDays.size > 2) {
                    R.string.comma_separated_day_and_day
                } else {
                    R.string.day_and_day
                }
                returned = FormattableString(
                    id,
                    FormattableString.FormatArgument(acc),
                    FormattableString.FormatArgument(
                        FormattableString(R.string.plural_day, FormattableString.FormatArgument(day))
                    ),
                )
            }

            // returned stays null only when acc is null, which at the last index means the list
            // holds one day.
            if (returned == null) {
                FormattableString(R.string.plural_day, FormattableString.FormatArgument(day))
            } else {
                returned
            }
        } else {
            // Days between the first and the last are appended with comma_separated_day. The first
            // day, with acc still null, falls through to a bare plural_day.
            if (acc != null) {
                returned = FormattableString(
                    R.string.comma_separated_day,
                    FormattableString.FormatArgument(acc),
                    FormattableString.FormatArgument(
                        FormattableString(R.string.plural_day, FormattableString.FormatArgument(day))
                    ),
                )
            }
            if (returned == null) {
                FormattableString(R.string.plural_day, FormattableString.FormatArgument(day))
            } else {
                returned
            }
        }
    }
}

/**
 * Wraps the joined day list in on_x_days and then in the same in-office template the banner uses.
 * Returns null when there are no required days.
 */
fun getDaysOfWeekGuidelinesFormattableString(
    myWorkAttendanceGuideline: MyWorkAttendanceGuideline,
) = getCommaSeparatedDaysFormattableString(myWorkAttendanceGuideline)?.let {
    FormattableString(
        R.string.workplace_planner_in_office_day_of_week,
        FormattableString.FormatArgument(
            FormattableString(R.string.on_x_days, FormattableString.FormatArgument(it))
        ),
    )
}

/**
 * Branches are tested in order. With min 0 and max 5 the result is null. With min 2 and max 4 it
 * is min_max_x with the plain numbers 2 and 4. With min 3 and max 3 it is min_max_same with a
 * counted, pluralised 3. With min 0 and max 3 it is max_x, and with min 2 and max 5 it is
 * banner_min_x.
 */
fun getMinMaxBannerFormattableString(
    myWorkAttendanceGuideline: MyWorkAttendanceGuideline,
): FormattableString? = when {
    myWorkAttendanceGuideline.maxDays >= NO_MAX_DAYS &&
        myWorkAttendanceGuideline.minDays <= NO_MIN_DAYS -> null
    myWorkAttendanceGuideline.maxDays < NO_MAX_DAYS &&
        myWorkAttendanceGuideline.minDays > NO_MIN_DAYS -> {
        val maxDaysArgument = FormattableString.FormatArgument(
            getNumberOfDaysFormattableString(myWorkAttendanceGuideline.maxDays)
        )

        if (myWorkAttendanceGuideline.minDays == myWorkAttendanceGuideline.maxDays) {
            FormattableString(
                R.string.workplace_planner_min_max_same,
                maxDaysArgument,
            )
        } else {
            FormattableString(
                R.string.workplace_planner_min_max_x,
                FormattableString.FormatArgument(myWorkAttendanceGuideline.minDays.toString()),
                FormattableString.FormatArgument(myWorkAttendanceGuideline.maxDays.toString()),
            )
        }
    }
    myWorkAttendanceGuideline.maxDays < NO_MAX_DAYS -> FormattableString(
        R.string.workplace_planner_max_x,
        FormattableString.FormatArgument(getNumberOfDaysFormattableString(myWorkAttendanceGuideline.maxDays)),
    )
    myWorkAttendanceGuideline.minDays > NO_MIN_DAYS -> FormattableString(
        R.string.workplace_planner_banner_min_x,
        FormattableString.FormatArgument(getNumberOfDaysFormattableString(myWorkAttendanceGuideline.minDays)),
    )
    else -> null
}

/**
 * x_days gets two arguments: the count as text and a plural resource chosen by the same count. For
 * example, 3 gives the text 3 plus the days plural for quantity 3, so the wording follows the
 * locale's plural rules.
 */
fun getNumberOfDaysFormattableString(numDays: Int) = FormattableString(
    R.string.x_days,
    FormattableString.FormatArgument(numDays.toString()),
    FormattableString.FormatArgument(FormattableString.FormattablePlural(R.plurals.days, numDays)),
)

/**
 * Returns null unless the selected date's weekday string, from DateUtils, exactly equals one of
 * the required days.
 */
fun getSpecificDayBannerFormattableString(
    myWorkAttendanceGuideline: MyWorkAttendanceGuideline,
    selectedCalendarDay: WorkCalendarDay,
): FormattableString? {
    if (myWorkAttendanceGuideline.requiredDays.isEmpty()) return null

    val dayOfWeekString: String = DateUtils.getDayOfWeekFromApiDate(selectedCalendarDay.localCalendarDate)
    val matchingDayOfWeek =
        myWorkAttendanceGuideline.requiredDays.find { it == dayOfWeekString } ?: return null

    // Whether the date counts as today depends on the device's current default time zone.
    val todayZoneId = ZoneId.systemDefault()

    // Today gets its own label; any other required day is named by its weekday
    return if (DateUtils.isDateToday(selectedCalendarDay.localCalendarDate, todayZoneId)) {
        FormattableString(R.string.today)
    } else {
        FormattableString(
            R.string.on_x_day_of_week,
            FormattableString.FormatArgument(matchingDayOfWeek),
        )
    }
}
