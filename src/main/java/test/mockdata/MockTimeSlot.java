/*
 * Makes TimeSlot objects in the Los Angeles zone whose anchor and deadline are the same instant,
 * placed either at a random hour today or at a random offset after a given time.
 */
package test.mockdata;

import com.telvavan.scoopapi.api.TimeSlot;

import java.util.Random;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

import test.TestDates;

public class MockTimeSlot {
    public static TimeSlot generateRandomTimeSlot() {
        // nextInt(23) yields 0 to 22, so hour 23 is never chosen.
        int hour = new Random().nextInt(23);
        Instant randomAnchorTime = TestDates.todayAtHour(hour);

        return generateTimeSlot(randomAnchorTime, randomAnchorTime);
    }

    public static TimeSlot generateTimeSlot(Instant anchorTime, Instant deadline) {
        TimeSlot.TimeSlotBuilder timeSlotBuilder = new TimeSlot.TimeSlotBuilder()
                .setAnchorTime(anchorTime)
                .setDeadline(deadline)
                .setTimeZone(ZoneId.of("America/Los_Angeles"));

        return new TimeSlot(timeSlotBuilder);
    }

    public static TimeSlot generateTimeSlotAfter(Instant timeAfter) {
        // A null time falls back to a random slot today instead of failing.
        if (timeAfter == null) {
            return generateRandomTimeSlot();
        } else {
            // The offset ranges from 0 to 179 minutes, so a slot can land exactly on timeAfter.
            int minutesAfter = new Random().nextInt(180);
            Instant randomAnchorTime = timeAfter.plus(minutesAfter, ChronoUnit.MINUTES);
            return generateTimeSlot(randomAnchorTime, randomAnchorTime);
        }
    }
}
