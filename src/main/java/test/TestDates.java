/*
 * Gives an Instant for a chosen hour of today, read as Los Angeles time.
 */
package test;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class TestDates {

    public static Instant todayAtHour(int hour) {
        // Takes the current date and time in the default zone, replaces only the hour, then reads
        // the result as Los Angeles wall time. The hour must be 0–23 or withHour throws
        // DateTimeException. Example: at 09:41:12 local, todayAtHour(15) gives 15:41:12 Los
        // Angeles time.
        return LocalDateTime.now().withHour(hour).atZone(ZoneId.of("America/Los_Angeles")).toInstant();
    }
}
