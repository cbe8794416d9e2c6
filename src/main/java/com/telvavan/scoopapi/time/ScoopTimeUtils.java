package com.telvavan.scoopapi.time;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scooputils.DateUtils;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Formats times in their ScoopTimeZone. When the zone asks for it, the zone's short name follows
 * the time, e.g. "8:00 AM PST"; a range carries it once, after its end.
 */
public final class ScoopTimeUtils {

    private static final String RANGE_SEPARATOR = " - ";

    private ScoopTimeUtils() {
    }

    /** "8:05 AM" */
    @NonNull
    public static String displayTimeHHMMA(@NonNull InstantAndTimeZone time) {
        return format(time, "h:mm a") + timeZoneSuffix(time);
    }

    /** "8:05" */
    @NonNull
    public static String displayTimeHHMM(@NonNull InstantAndTimeZone time) {
        return format(time, "h:mm") + timeZoneSuffix(time);
    }

    /** "8 AM"; minutes are left out. */
    @NonNull
    public static String displayTimeHHA(@NonNull InstantAndTimeZone time) {
        return format(time, "h a") + timeZoneSuffix(time);
    }

    /** "8 AM" on the hour, "8:05 AM" otherwise. */
    @NonNull
    public static String displayTimeHHAIfTopOfHour(@NonNull InstantAndTimeZone time) {
        ZonedDateTime zoned = time.getInstant().atZone(time.getScoopTimeZone().getTimeZone());
        if (zoned.getMinute() == 0) {
            return displayTimeHHA(time);
        }
        return displayTimeHHMMA(time);
    }

    /**
     * "8:00 AM - 8:30 AM"; with no end, only the start is shown.
     */
    @NonNull
    public static String displayTimeRangeHHMMA(@NonNull InstantAndTimeZone start,
                                               @Nullable InstantAndTimeZone end) {
        if (end == null) {
            return displayTimeHHMMA(start);
        }
        return format(start, "h:mm a") + RANGE_SEPARATOR + format(end, "h:mm a")
                + timeZoneSuffix(end);
    }

    private static String format(@NonNull InstantAndTimeZone time, @NonNull String pattern) {
        return DateTimeFormatter.ofPattern(pattern)
                .withZone(time.getScoopTimeZone().getTimeZone())
                .format(time.getInstant());
    }

    private static String timeZoneSuffix(@NonNull InstantAndTimeZone time) {
        if (!time.getScoopTimeZone().shouldShowTimeZone()) {
            return "";
        }
        return " " + DateUtils.getTimeZoneDescription(time.getInstant(),
                time.getScoopTimeZone().getTimeZone());
    }
}
