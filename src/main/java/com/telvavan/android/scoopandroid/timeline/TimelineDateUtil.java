/*
 * Turns a timeline entry's date data into the text shown on its cell. getTimelineDisplayDateString
 * takes the local calendar date from the entry's one-way trip, or else from its shift-working
 * card, and hands it to DateUtils in the entry's time zone. When the trip carries a shift-working
 * card with a request pair, it instead formats the going and returning start instants through
 * getShiftWorkingRequestDateRangeString. An entry with neither a trip nor a card, or a date that
 * fails to parse, is logged and yields null.
 */
package com.telvavan.android.scoopandroid.timeline;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;

import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public final class TimelineDateUtil {

  private TimelineDateUtil() {}

  public static String getShiftWorkingRequestDateRangeString(
      Instant goingToShiftWorkingInstance, Instant returningFromShiftWorkingInstance, ZoneId zoneId) {
    // An Instant carries no zone, so the formatter needs one to resolve the day name and date; the
    // pattern gives the full day name plus month/day, such as "Monday 03/04" in an English locale.
    DateTimeFormatter dateFormatter =
          DateTimeFormatter
              .ofPattern("EEEE MM/dd",
                  Locale.getDefault())
              .withZone(zoneId);


    String goingToDateString = dateFormatter.format(goingToShiftWorkingInstance);
    String returningFromDateString = dateFormatter.format(returningFromShiftWorkingInstance);

    // The formatted strings are compared rather than the instants, so two different times on the
    // same local day collapse to a single date such as "Monday 03/04".
    if (TextUtils.equals(goingToDateString, returningFromDateString)) {
      return goingToDateString;
    } else {
      // When the dates differ, both strings are passed as format arguments to the range resource.
      return ScoopApplication.getContext().getString(R.string.bottom_sheet_glanceview_time_range, goingToDateString, returningFromDateString);
    }
  }

  @Nullable
  public static String getTimelineDisplayDateString(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
    // This guard guarantees that at least one of the two is non-null, so the card lookup in the
    // else branch below has something to read.
    if (timelineEntryPresenter.getShiftWorkingCard() == null && timelineEntryPresenter.getOneWayTrip() == null) {
      ScoopLog.logError("Encountered a TimelineEntryPresenter with neither a shiftworking card nor a oneway trip");
      return null;
    }

    ZoneId zone = timelineEntryPresenter.getTimeZone();

    String localCalendarDate;
    // When an entry has both a trip and a card, the trip's date is used.
    if (timelineEntryPresenter.getOneWayTrip() != null) {
      localCalendarDate = timelineEntryPresenter.getOneWayTrip().getLocalCalendarDate();
    } else {
      localCalendarDate = timelineEntryPresenter.getShiftWorkingCard().getLocalCalendarDate();
    }

    // Special-case for shiftworking trips
    if (timelineEntryPresenter.getOneWayTrip() != null && timelineEntryPresenter.getOneWayTrip().getShiftWorkingCard() != null && timelineEntryPresenter.getOneWayTrip().getShiftWorkingCard().getRequestPair() != null) {
      return getShiftWorkingRequestDateRangeString(timelineEntryPresenter.getOneWayTrip().getShiftWorkingCard().getRequestPair().getGoingToShiftRequest().getStartTime(), timelineEntryPresenter.getOneWayTrip().getShiftWorkingCard().getRequestPair().getReturningFromShiftRequest().getStartTime(), zone);
    }

    // Any exception from DateUtils is caught and logged here, so callers of this @Nullable method
    // must handle null.
    try {
      return DateUtils.getLocalCalendarDateString(zone, localCalendarDate);
    } catch (Exception e) {
      ScoopLog.logError("Error parsing localCalendarDate", e);
      return null;
    }
  }
}
