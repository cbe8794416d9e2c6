/*
 * Formats and parses dates and times for display and for the API's yyyy-MM-dd day strings, using
 * the ThreeTen backport types. Instants become readable text only through a formatter given a
 * zone, while LocalDate values and API strings are zone-free calendar days. Many helpers parse an
 * API string through getLocalDateFromDateString, then either format it or move it to a nearby
 * weekday. Checks against the current moment go through now(), which lets DevDataTime supply a
 * mock instant instead. All fields are constants and every method is static.
 */
package com.telvavan.android.scooputils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.dataclass.FormattableString;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.WeekFields;
import org.threeten.bp.zone.ZoneRules;

import static org.threeten.bp.DayOfWeek.FRIDAY;
import static org.threeten.bp.DayOfWeek.MONDAY;
import static org.threeten.bp.DayOfWeek.SATURDAY;
import static org.threeten.bp.DayOfWeek.SUNDAY;
import static org.threeten.bp.temporal.TemporalAdjusters.nextOrSame;
import static org.threeten.bp.temporal.TemporalAdjusters.previousOrSame;

public class DateUtils {
  /**
   * Parsing with this pattern needs a two-digit month and day, so "2024-3-7"-style input fails to
   * parse.
   */
  public static final String API_DATE_FORMAT = "yyyy-MM-dd";
  private static final String TAG = "DateUtils";
  /**
   * Applied as a Duration of exactly 28 × 24 hours on instants, so across a daylight-saving change
   * the local clock time of the result moves by the size of the shift.
   */
  private static final int FOUR_WEEKS_DAYS = 28;

  @NonNull
  public static String displayDateEMMd(@NonNull Instant date, @NonNull ZoneId timezone) {
    // An Instant has no calendar fields, so the formatter needs withZone to decide the day. Since
    // no locale is passed, weekday and month text follow the default locale.
    return DateTimeFormatter.ofPattern("E, MMM d").withZone(timezone).format(date);
  }

  public static String displayDateLong(LocalDate localDate) {
    // Adds an English ordinal suffix to the abbreviated form, so a Tuesday the 3rd in March
    // renders as "Tue, Mar 3rd" in an English locale.
    return displayDateLongNoSuffix(localDate) + getDayOfMonthSuffix(localDate.getDayOfMonth());
  }

  public static String displayDateLongDay(LocalDate localDate) {
    if (localDate == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    // Full weekday name plus the standalone abbreviated month and a suffixed day, for example
    // "Wednesday, Jan 21st".
    return DateTimeFormatter.ofPattern("EEEE, LLL d").format(localDate)
        + getDayOfMonthSuffix(localDate.getDayOfMonth());
  }

  public static String displayDateLongDayMMDD(String date) {
    // atTime(1, 1) only turns the day into a LocalDateTime so that the LocalDateTime overload is
    // chosen; its "EEEE, M/d" pattern never prints the time. Input that does not match
    // API_DATE_FORMAT throws DateTimeParseException.
    return displayDateLongDayMMDD(getLocalDateFromDateString(date, DateTimeFormatter.ofPattern(API_DATE_FORMAT)).atTime(1, 1));
  }

  @NonNull
  public static String displayDateLongDayWithoutDaySuffix(@Nullable LocalDate date) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("EEEE, MMMM d").format(date);
  }

  public static String displayDateLongNoSuffix(LocalDate localDate) {
    if (localDate == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("EEE, LLL d").format(localDate);
  }

  public static String displayDateMDYY(int year, int month, int day) {
    // No zero padding, and the year is printed exactly as passed, so month 3, day 7, year 25 gives
    // "3/7/25".
    return month + "/" + day + "/" + year;
  }

  public static String displayDateMMDD(Instant date, ZoneId timeZone) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("M/d").withZone(timeZone).format(date);
  }

  public static String displayDateMMDDYY(Instant date, ZoneId timeZone) {
    // Prints the zero-padded month and day, then a four-digit year, all separated by dashes.
    return DateTimeFormatter.ofPattern("MM-dd-yyyy").withZone(timeZone).format(date);
  }

  @NonNull
  public static String displayDateMMMM(@NonNull Instant date, @NonNull ZoneId timezone) {
    return DateTimeFormatter.ofPattern("MMMM").withZone(timezone).format(date);
  }

  @NonNull
  public static String displayDateMMMMd(@NonNull Instant date, @NonNull ZoneId timezone) {
    // The day used for the suffix is taken from the instant in the same zone as the formatter, so
    // the printed day and its suffix always agree.
    return DateTimeFormatter.ofPattern("MMMM d").withZone(timezone).format(date)
        + getDayOfMonthSuffix(date.atZone(timezone).getDayOfMonth());
  }

  public static String displayDateTransactionCell(Instant date, ZoneId timeZone) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    // Two-digit day, a line break, then the abbreviated month, so the two parts stack on separate
    // lines, for example "07" above "Mar".
    return DateTimeFormatter.ofPattern("dd\nMMM").withZone(timeZone).format(date);
  }

  public static String displayDateYYMMDD(int year, int month, int day) {
    String string = year + "-";
    // Padding is decided by the length of the decimal text, so year 987, month 3, day 14 gives
    // "987-03-14". Month 11 is left as "11", and the year is never padded.
    if (Integer.toString(month).length() == 1) {
      string = string + "0";
    }
    string += month + "-";
    if (Integer.toString(day).length() == 1) {
      string = string + "0";
    }
    string += day;
    return string;
  }

  public static String displayDayOfMonth(Instant date, ZoneId timeZone) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("d").withZone(timeZone).format(date);
  }

  public static String displayDayOfWeekAbbreviation(LocalDate date, ZoneId timeZone) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    // A LocalDate carries no instant, so the zone set here does not change which day is printed.
    return DateTimeFormatter.ofPattern("E").withZone(timeZone).format(date);
  }

  public static String displayDayOfWeekFull(Instant date, ZoneId timeZone) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("EEEE").withZone(timeZone).format(date);
  }

  public static String displayDayOfWeekWithMonthAndDay(@NonNull String date, @NonNull ZoneId zoneId) {
    LocalDate localDate = getLocalDateFromDateString(date, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    return DateTimeFormatter.ofPattern("EEEE, M/d").withZone(zoneId).format(localDate);
  }

  public static String displayMonthDay(Instant date, ZoneId timeZone) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    // LLLL is the standalone full month name, giving for example "March 7".
    return DateTimeFormatter.ofPattern("LLLL d").withZone(timeZone).format(date);
  }

  public static String displayMonthDaySuffix(LocalDate localDate) {
    if (localDate == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("LLL d").format(localDate)
        + getDayOfMonthSuffix(localDate.getDayOfMonth());
  }

  @NonNull
  public static FormattableString displayWeekDateRange(
      @NonNull Instant startDate,
      @NonNull Instant endDate,
      @NonNull ZoneId timezone
  ) {
    DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("d").withZone(timezone);
    String startDay = dayFormat.format(startDate);
    String endDay = dayFormat.format(endDate);

    DateTimeFormatter monthFormat = DateTimeFormatter.ofPattern("MMM").withZone(timezone);
    String startMonth = monthFormat.format(startDate);
    String endMonth = monthFormat.format(endDate);

    String range = startMonth + " " + startDay + " - " + endMonth + " " + endDay;

    // Both ends are printed in the given zone. When the abbreviated month texts match, the second
    // month is dropped, so Mar 3 to Mar 9 gives "Mar 3 - 9" while Mar 30 to Apr 5 keeps "Mar 30 -
    // Apr 5".
    if (startMonth.equals(endMonth)) {
      range = startMonth + " " + startDay + " - " + endDay;
    }

    // The range is the single format argument of the week_of_range string resource, so the
    // surrounding wording comes from resources.
    return new FormattableString(R.string.week_of_range, new FormattableString.FormatArgument(range));
  }

  public static String getApiDateFormatFromLocalDate(@NonNull LocalDate localDate) {
    return DateTimeFormatter.ofPattern(API_DATE_FORMAT).format(localDate);
  }

  @NonNull
  public static String getApiDateFromISODate(@NonNull String isoDate, @NonNull String timeZone) {
    ZonedDateTime zonedDateTime = ZonedDateTime.parse(isoDate);
    // The parsed moment is moved into the named zone before the day is taken, so 02:00Z read in a
    // zone five hours behind UTC gives the previous day. ZoneId.of throws for an unknown zone ID.
    return DateTimeFormatter.ofPattern(API_DATE_FORMAT).withZone(ZoneId.of(timeZone)).format(zonedDateTime);
  }

  @NonNull
  public static String getDateAndTimeFromISODate(@NonNull String isoDate, @NonNull String timeZone) {
    ZonedDateTime zonedDateTime = ZonedDateTime.parse(isoDate);
    // "h:mm a" prints 12-hour time with a separate AM/PM marker, such as "3:05 PM".
    return DateTimeFormatter.ofPattern("MMMM d, yyyy h:mm a").withZone(ZoneId.of(timeZone)).format(zonedDateTime);
  }

  @NonNull
  public static String getDateFromISODate(@NonNull String isoDate, @NonNull String timeZone) {
    ZonedDateTime zonedDateTime = ZonedDateTime.parse(isoDate);
    return DateTimeFormatter.ofPattern("MMMM d, yyyy").withZone(ZoneId.of(timeZone)).format(zonedDateTime);
  }

  @NonNull
  public static List<LocalDate> getDatesBetweenTwoDates(
      @NonNull LocalDate startDate,
      @NonNull LocalDate endDate
  ) {
    // The day count is used as the stream limit, so the end date is excluded. Starting on the 1st
    // and ending on the 4th gives the 1st, 2nd and 3rd. Equal dates give an empty list, and an end
    // before the start makes limit throw IllegalArgumentException on the negative size.
    long numOfDaysBetween = ChronoUnit.DAYS.between(startDate, endDate);
    return IntStream.iterate(
        0,
        i -> i + 1
    )
        .limit(numOfDaysBetween)
        .mapToObj(i -> startDate.plusDays(i))
        .collect(Collectors.toList());
  }

  @NonNull
  public static String getDayOfMonthFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    return DateTimeFormatter.ofPattern("d").format(localDate);
  }

  @NonNull
  public static String getDayOfMonthFromLocalDate(@NonNull LocalDate localDate) {
    return String.valueOf(localDate.getDayOfMonth());
  }

  private static String getDayOfMonthSuffix(final int n) {
    // 11, 12 and 13 take "th" even though they end in 1, 2 or 3. Otherwise the last digit decides,
    // so 21 gives "st", 22 "nd", 23 "rd" and 24 "th".
    if (n >= 11 && n <= 13) {
      return "th";
    }
    switch (n % 10) {
      case 1:
        return "st";
      case 2:
        return "nd";
      case 3:
        return "rd";
      default:
        return "th";
    }
  }

  @NonNull
  public static String getDayOfWeekAbbreviationFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    return DateTimeFormatter.ofPattern("E").format(localDate);
  }

  @NonNull
  public static String getDayOfWeekAndDateFromISODate(@NonNull String isoDate, @NonNull String timeZone) {
    ZonedDateTime zonedDateTime = ZonedDateTime.parse(isoDate);
    return DateTimeFormatter.ofPattern("EEEE, MMM d").withZone(ZoneId.of(timeZone)).format(zonedDateTime);
  }

  @NonNull
  public static String getDayOfWeekFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    return DateTimeFormatter.ofPattern("EEEE").format(localDate);
  }

  @NonNull
  public static String getDayOfWeekFromLocalDate(@NonNull LocalDate localDate) {
    // Always uses English short names such as "Mon", unlike the pattern-based helpers here, which
    // follow the default locale.
    return localDate.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
  }

  @NonNull
  public static String getDayOfWeekWithDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // Lets API strings print as "EEEE, MMMM d" without an ordinal suffix.
    return displayDateLongDayWithoutDaySuffix(localDate);
  }

  public static String getDurationBetweenTwoDateTimes(@NonNull String startDate, @NonNull String endDate) {
    // Both ends are converted to wall-clock times in the device's default zone before the minutes
    // are counted.
    LocalDateTime localStartDate = getLocalDateTimeFromIsoDate(startDate, ZoneId.systemDefault().getId());
    LocalDateTime localEndDate = getLocalDateTimeFromIsoDate(endDate, ZoneId.systemDefault().getId());

    // MINUTES.between drops partial minutes. 135 minutes gives 2 hours and 15 left over, printed
    // as "2h 15m"; 120 gives "2h"; 45 gives "45m". A negative span stays under 60 and prints as,
    // for example, "-30m".
    long minutes = ChronoUnit.MINUTES.between(localStartDate, localEndDate);
    if (minutes < 60) {
      return minutes + "m";
    } else {
      long hours = minutes / 60;
      long leftoverMinutes = minutes % 60;
      return leftoverMinutes == 0 ? hours + "h" : hours + "h " + leftoverMinutes + "m";
    }
  }

  @NonNull
  public static LocalDate getEndOfWeekAsFridayFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // nextOrSame keeps a Friday as it is and moves any other day forward, so a Saturday maps to
    // the Friday six days later.
    return localDate.with(nextOrSame(FRIDAY));
  }

  @NonNull
  public static LocalDate getEndOfWeekAsSaturdayFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // A Saturday is kept, and a Sunday moves forward six days.
    return localDate.with(nextOrSame(SATURDAY));
  }

  @NonNull
  public static Instant getEndOfWeekDateFromLocalDate(@NonNull LocalDate localDate, @NonNull ZoneId timezone) {
    DayOfWeek firstDayOfWeek = getFirstDayOfWeek();
    // Gives the weekday just before the first day of the week. With Sunday (value 7), (7+5)%7+1 =
    // 6, which is Saturday; with Monday (value 1), (1+5)%7+1 = 7, which is Sunday.
    int lastWorkday = (firstDayOfWeek.getValue() + 5) % DayOfWeek.values().length + 1;
    // The result is midnight at the start of that day in the given zone, returned as an Instant.
    return localDate.with(nextOrSame(DayOfWeek.of(lastWorkday))).atStartOfDay(timezone).toInstant();
  }

  @NonNull
  private static DayOfWeek getFirstDayOfWeek() {
    Locale locale = Locale.ENGLISH;
    // The week start comes from the WeekFields rules for Locale.ENGLISH, not from the device
    // locale.
    return WeekFields.of(locale).getFirstDayOfWeek();
  }

  @NonNull
  public static Instant getFourWeeksBackFromInstant(@NonNull Instant instant) {
    return instant.minus(Duration.ofDays(FOUR_WEEKS_DAYS));
  }

  @NonNull
  public static Instant getFourWeeksForwardFromInstant(@NonNull Instant instant) {
    return instant.plus(Duration.ofDays(FOUR_WEEKS_DAYS));
  }

  @NonNull
  public static String getIsoOffsetDateAtEndOfDayFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // LocalTime.MAX is 23:59:59.999999999, and withNano(0) trims it to 23:59:59 so ISO_INSTANT
    // prints no fraction. The text is in UTC with a trailing Z, so in a zone five hours behind UTC
    // the day's end reads 04:59:59Z on the next day.
    ZonedDateTime endOfDayDateTime = ZonedDateTime.of(localDate, LocalTime.MAX, ZoneId.systemDefault()).withNano(0);
    return DateTimeFormatter.ISO_INSTANT.format(endOfDayDateTime);
  }

  @NonNull
  public static String getIsoOffsetDateAtStartOfDayFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // Midnight in the default zone, printed in UTC, so in a zone five hours behind UTC it reads
    // 05:00:00Z on the same day.
    ZonedDateTime startOfDayDateTime = ZonedDateTime.of(localDate, LocalTime.MIN, ZoneId.systemDefault());
    return DateTimeFormatter.ISO_INSTANT.format(startOfDayDateTime);
  }

  public static String getLocalCalendarDateString(ZoneId timeZone, String date) {
    LocalDate localDate = getLocalDateFromDateString(date, DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(timeZone));
    // The output uses a zero-padded month and day and the default locale, for example "Friday
    // 03/07".
    return DateTimeFormatter.ofPattern("EEEE MM/dd", Locale.getDefault()).format(localDate);
  }

  @NonNull
  public static LocalDate getLocalDateFromDateString(@NonNull String date, @NonNull DateTimeFormatter formatter) {
    // Throws DateTimeParseException when the text does not match the formatter; none of the
    // callers in this class catch it.
    return LocalDate.parse(date, formatter);
  }

  public static LocalDateTime getLocalDateTimeFromEpochMilli(long milliseconds) {
    // Reads epoch milliseconds as wall-clock time in the device's default zone.
    return Instant.ofEpochMilli(milliseconds).atZone(ZoneId.systemDefault()).toLocalDateTime();
  }

  @NonNull
  public static LocalDateTime getLocalDateTimeFromIsoDate(@NonNull String isoDate, @NonNull String outputZoneId) {
    ZonedDateTime parsedUTCTime = ZonedDateTime.parse(isoDate);
    // The input must carry an offset or zone, as ISO-8601 text does. The same moment is then
    // re-expressed in outputZoneId, so 12:00Z with a zone seven hours behind UTC gives 05:00.
    return parsedUTCTime.withZoneSameInstant(ZoneId.of(outputZoneId)).toLocalDateTime();
  }

  public static long getMonthDifference(Instant start, Instant stop) {

    //create LocalDateTime from timestamp
    LocalDateTime startDate = LocalDateTime.ofInstant(start, ZoneId.of("America/Los_Angeles"));
    LocalDateTime endDate = LocalDateTime.ofInstant(stop, ZoneId.of("America/Los_Angeles"));

    // Both instants are read in America/Los_Angeles whatever zone the caller uses. MONTHS.between
    // counts only complete months, so from the 31st of one month to the 30th of the next, at the
    // same time of day, gives 0.
    return ChronoUnit.MONTHS.between(startDate, endDate);

  }

  public static String getNowFormattedAsApiDateUsingDefaultTimeZone() {
    // Today's date in the default zone comes from now(), so mock time applies here.
    return DateTimeFormatter.ofPattern(API_DATE_FORMAT).withZone(ZoneId.systemDefault()).format(now());
  }

  public static ZoneId getPhoneTimeZone() {
    // Builds the zone from the ID of java.util.Calendar's default time zone.
    return ZoneId.of(Calendar.getInstance().getTimeZone().getID());
  }

  @NonNull
  public static Instant getStartOfNextWeekFromLocalDate(@NonNull LocalDate localDate, @NonNull ZoneId timezone) {
    // If the date is already the first day of the week, it is kept rather than moved a week ahead.
    return localDate.with(nextOrSame(getFirstDayOfWeek())).atStartOfDay(timezone).toInstant();
  }

  @NonNull
  public static LocalDate getStartOfWeekAsMondayFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // previousOrSame keeps a Monday and moves other days back, so a Sunday maps to the Monday six
    // days earlier.
    return localDate.with(previousOrSame(MONDAY));
  }

  @NonNull
  public static LocalDate getStartOfWeekAsSundayFromApiDate(@NonNull String apiDate) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // A Sunday is kept, and a Saturday moves back six days.
    return localDate.with(previousOrSame(SUNDAY));
  }

  @NonNull
  public static String getTimeFromIsoDate(@NonNull String isoDate, @NonNull String timeZone) {
    ZonedDateTime zonedDateTime = ZonedDateTime.parse(isoDate);
    // "h:mma" puts no space before the marker, giving for example "3:05PM".
    return DateTimeFormatter.ofPattern("h:mma").withZone(ZoneId.of(timeZone)).format(zonedDateTime);
  }

  public static String getTimeZoneDescription(Instant now, ZoneId timeZone) {
    if (timeZone == null) {
      return "";
    }
    ZoneRules rules = timeZone.getRules();
    TimeZone tz = TimeZone.getTimeZone(timeZone.getId());
    // The daylight-saving flag is checked for the given instant, so the short name switches
    // between standard and daylight forms, such as PST and PDT. java.util.TimeZone falls back to
    // GMT for an ID it does not know.
    return tz.getDisplayName(rules.isDaylightSavings(now), TimeZone.SHORT);
  }

  public static String getTomorrowFormattedAsApiDateUsingDefaultTimeZone() {
    return DateTimeFormatter.ofPattern(API_DATE_FORMAT)
        .withZone(ZoneId.systemDefault())
        .format(LocalDate.now().plusDays(1));
  }

  public static String instantAsApiDate(Instant instant) {
    // Calendar day of the instant in the device's default zone.
    return DateTimeFormatter.ofPattern(API_DATE_FORMAT).withZone(ZoneId.systemDefault()).format(instant);
  }

  public static boolean isDateInPast(@NotNull String apiDate, @NonNull ZoneId timeZone) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    return isDateInPast(localDate, timeZone);
  }

  public static boolean isDateInPast(@NonNull LocalDate localDate, @NonNull ZoneId timeZone) {
    // True only for days strictly before today in the given zone, so today itself does not count
    // as past.
    return localDate.isBefore(now().atZone(timeZone).toLocalDate());
  }

  public static boolean isDateToday(@NotNull String apiDate, @NonNull ZoneId timeZone) {
    LocalDate localDate = getLocalDateFromDateString(apiDate, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    return localDate.isEqual(now().atZone(timeZone).toLocalDate());
  }

  public static boolean isDayDifferent(Instant start, Instant stop, ZoneId startTz, ZoneId stopTz) {
    //create LocalDateTime from timestamp
    LocalDateTime startDate = LocalDateTime.ofInstant(start, startTz);
    LocalDateTime endDate = LocalDateTime.ofInstant(stop, stopTz);

    return startDate.getDayOfYear() != endDate.getDayOfYear();
  }

  public static boolean isInGivenTimeZone(ZoneId timeZone) {
    ZoneId phoneTz = getPhoneTimeZone();
    // Returns false when either zone is null. Otherwise it uses plain ZoneId equality, so a region
    // ID and a fixed offset are unequal even when their current offsets match.
    if (timeZone == null || getPhoneTimeZone() == null) {
      return false;
    }
    return timeZone.equals(phoneTz);
  }

  public static boolean isLocalDateWeekend(@NotNull LocalDate localDate) {
    // Only Saturday and Sunday count, regardless of locale.
    return localDate.getDayOfWeek() == SATURDAY || localDate.getDayOfWeek() == SUNDAY;
  }

  public static boolean isMonthDifferent(Instant start, Instant stop, ZoneId tz) {
    //create LocalDateTime from timestamp
    LocalDateTime startDate = LocalDateTime.ofInstant(start, tz);
    LocalDateTime endDate = LocalDateTime.ofInstant(stop, tz);

    return startDate.getMonth() != endDate.getMonth();
  }

  public static boolean isMorning(Instant time, ZoneId zoneId) {
    // True only strictly before 12:00 local time, so noon itself is not morning.
    return time.atZone(zoneId).toLocalTime().isBefore(LocalTime.NOON);
  }

  public static boolean isToday(Instant time, ZoneId zoneId) {
    ZonedDateTime now = now().atZone(zoneId);
    // The given time and the current time from now() are both turned into calendar days in the
    // same zone.
    return time.atZone(zoneId).toLocalDate().isEqual(now.toLocalDate());
  }

  public static boolean isTomorrow(Instant check, ZoneId zoneId) {
    ZonedDateTime start = zonedDateTime(check, zoneId);
    // Tomorrow is today's date in the zone plus one day, and any time on that calendar day
    // matches.
    ZonedDateTime end = zonedDateTime(now(), zoneId).plus(1, ChronoUnit.DAYS);
    return start.toLocalDate().isEqual(end.toLocalDate());
  }

  public static Instant now() {
    DevDataTime instance = DevDataTime.INSTANCE;
    // When DevDataTime reports that mock time is on, its instant replaces the clock for every
    // caller of now() here: isToday, isTomorrow, both isDateInPast overloads, isDateToday and
    // getNowFormattedAsApiDateUsingDefaultTimeZone.
    if (instance.shouldUseMockTime()) {
      return instance.getMockTime();
    }
    return Instant.now();
  }

  public static ZonedDateTime zonedDateTime(Instant date, ZoneId timeZone) {
    return date.atZone(timeZone);
  }

  public static String displayDateMDYY(@NonNull String date, @NonNull ZoneId timeZone) {
    LocalDate localDate = getLocalDateFromDateString(date, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
    // "yy" keeps only the last two digits of the year.
    return DateTimeFormatter.ofPattern("M/d/yy").withZone(timeZone).format(localDate);
  }

  @NonNull
  public static LocalDate getLocalDateFromDateString(@NonNull String date) {
    // Does the same as the formatter overload, with API_DATE_FORMAT fixed.
    return LocalDate.parse(date, DateTimeFormatter.ofPattern(API_DATE_FORMAT));
  }

  public static String displayDateLongDayMMDD(LocalDateTime localDate) {
    if (localDate == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    // This overload prints a comma after the weekday, while the Instant overload prints "EEEE M/d"
    // with no comma.
    return DateTimeFormatter.ofPattern("EEEE, M/d").format(localDate);
  }

  public static String displayDateLongDayMMDD(@Nullable Instant localDate, @Nullable ZoneId timeZone) {
    // A null zone also returns an empty string, even though the warning mentions only the date.
    if (localDate == null || timeZone == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("EEEE M/d").withZone(timeZone).format(localDate);
  }

  public static String displayDayOfWeekAbbreviation(Instant date, ZoneId timeZone) {
    if (date == null) {
      ScoopLog.logWarn("Null date");
      return "";
    }
    return DateTimeFormatter.ofPattern("E").withZone(timeZone).format(date);
  }

  /**
   * The step of the day index stream in getDatesBetweenTwoDates, called by DateIntOperator.
   */
  public static int increment(int dateInt) {
    // No overflow check: Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
    return dateInt + 1;
  }
}
