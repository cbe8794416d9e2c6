/*
 * Assembles TimeSlotGroup objects for tests. getGroup builds a first slot, either random or from
 * the given anchor and deadline, then adds randomly placed slots after that first slot's deadline.
 * getMorningGroup builds ten fixed half-hour slots tomorrow morning.
 */
package test.mockdata;

import com.google.common.collect.Lists;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.TimeSlotGroup;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class MockTimeSlotGroup {
    public static TimeSlotGroup getGroup(String serverID, int numToGen, Instant anchorTime) {
        // Passing a null deadline makes the first slot random and ignores anchorTime.
        return getGroup(serverID, numToGen, anchorTime, null);
    }

    public static TimeSlotGroup getMockPrimaryCommuteTimeSlotGroup(String serverID, Instant timeSlotDate, Instant deadline) {
        // A primary-commute group always has five slots.
        return getGroup(serverID, 5, timeSlotDate, deadline);
    }

    public static TimeSlotGroup getGroup(String serverID, int numToGen, Instant anchorTime,
                                         Instant deadlineTime) {
        TimeSlotGroup group = new TimeSlotGroup();
        group.setServerId(serverID);
        List<TimeSlot> timeSlots = Lists.newArrayList();
        if (deadlineTime == null) {
            timeSlots.add(MockTimeSlot.generateRandomTimeSlot());
        } else {
            timeSlots.add(MockTimeSlot.generateTimeSlot(anchorTime, deadlineTime));
        }
        // Every later slot is placed up to 179 minutes after this first deadline, not after the
        // previous slot, so later slots can come in any order. A numToGen of 0 or 1 still yields
        // the single first slot.
        Instant deadline = timeSlots.get(0).getRequestDeadline();
        for (int i = 1; i < numToGen; i++) {
            timeSlots.add(MockTimeSlot.generateTimeSlotAfter(deadline));
        }
        group.setTimeSlotsSorted(timeSlots);
        return group;
    }

    public static TimeSlotGroup getMorningGroup(String serverID) {
        TimeSlotGroup group = new TimeSlotGroup();
        group.setServerId(serverID);

        // Tomorrow at 06:00:00 in the system default zone, converted to an Instant.
        Instant sixAM = Instant.from(ZonedDateTime.now()
                .plusDays(1)
                .withHour(6)
                .withMinute(0)
                .withSecond(0)
                .withNano(0));

        List<TimeSlot> timeSlots = Lists.newArrayList();
        // Ten slots at 30-minute steps: 06:00, 06:30, and so on up to 10:30.
        for (int i = 0; i < 10; i++) {
            timeSlots.add(MockTimeSlot.generateTimeSlot(sixAM, sixAM));
            sixAM = sixAM.plus(30, ChronoUnit.MINUTES);
        }
        group.setTimeSlotsSorted(timeSlots);
        return group;
    }
}
