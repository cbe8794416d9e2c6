package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * A group of sequential TimeSlots that together represent the range of times the user would like
 * to request a ride.
 */
public class TimeSlotGroup implements Parcelable {
    private static final String TAG = "TimeSlotGroup";

    /**
     * Starts as an empty list so the size checks below never meet null.
     */
    @Expose
    private List<TimeSlot> timeSlots = Lists.newArrayList();

    @Expose
    @SerializedName("id")
    @ExcludeFromSerialization
    private String serverId = "";

    public enum TripStatus {
        // No request has been made for this time slot group
        Unscheduled,
        // A request has been made for this time slot group, but no match has been made yet
        RequestPending,
        // A request was made but canceled by this user before it matched to any trip
        RequestCancelled,
        // A request was made but could not be matched to any trip
        MatchFailed,
        // A request for this time slot group was successfully matched to a trip
        TripMatched,
        // A trip request was matched but then the match was canceled by the user
        TripCancelledByMe,
        // A trip request was matched but then the match was canceled by the other party
        TripCancelledByThem,
        // Not logged in
        ErrorNotLoggedIn,
        // Some other error status
        ErrorUnknown,
    }

    public TimeSlotGroup(@NonNull String timeSlotGroupID, @NonNull List<TimeSlot> timeSlots) {
        this.serverId = timeSlotGroupID;
        this.timeSlots = timeSlots;
    }

    /**
     * Matches on the exact Instant, and the first match wins.
     */
    private Optional<TimeSlot> findTimeSlotForInstant(final Instant instant) {
        return Iterables.tryFind(timeSlots, new Predicate<TimeSlot>() {
            @Override
            public boolean apply(TimeSlot timeSlot) {
                return timeSlot.getAnchorTime().equals(instant);
            }
        });
    }

    /**
     * Takes the first slot in list order. That slot is the earliest only if the list was sorted,
     * for example through setTimeSlotsSorted. An empty group gives null.
     */
    public Instant getAnchorTime() {
        final TimeSlot timeSlot = Iterables.getFirst(getTimeSlots(), null);
        return timeSlot != null ? timeSlot.getAnchorTime() : null;
    }

    @NonNull
    public FormattableString getDayAndTimeLabelFullDayFormattableString() {
        // Morning or evening comes from isMorning, read in the group's zone.
        final String morningOrEveningDisplay = DateUtils.displayDayOfWeekFull(getAnchorTime(),
                getTimeZoneOrSystemDefault());
        if (isMorning()) {
            return new FormattableString(
                    R.string.tr_schedule_time_window,
                    new FormattableString.FormatArgument(morningOrEveningDisplay),
                    new FormattableString.FormatArgument(R.string.timeslot_group_morning_lower)
            );
        }
        return new FormattableString(
                R.string.tr_schedule_time_window,
                new FormattableString.FormatArgument(morningOrEveningDisplay),
                new FormattableString.FormatArgument(R.string.timeslot_group_evening_lower)
        );
    }

    @NonNull
    public FormattableString getDayAndTimeLabelLowercaseDayOfWeekAbbreviatedFormattableString() {
        final String morningOrEveningDisplay = DateUtils.displayDayOfWeekFull(getAnchorTime(),
                getTimeZoneOrSystemDefault());
        if (isMorning()) {
            return new FormattableString(
                    R.string.tr_schedule_time_window,
                    new FormattableString.FormatArgument(morningOrEveningDisplay),
                    new FormattableString.FormatArgument(R.string.timeslot_group_morning_lower)
            );
        }
        return new FormattableString(
                R.string.tr_schedule_time_window,
                new FormattableString.FormatArgument(morningOrEveningDisplay),
                new FormattableString.FormatArgument(R.string.timeslot_group_evening_lower)
        );
    }

    /**
     * Deadline of the first slot in list order. An empty group gives null.
     */
    public Instant getDeadline() {
        final TimeSlot timeSlot = Iterables.getFirst(getTimeSlots(), null);
        return timeSlot != null ? timeSlot.getRequestDeadline() : null;
    }

    public String getServerId() {
        return serverId;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }

    /**
     * Gets TimeSlots with time-of-day matching the given times-of-day, in this time slot group.
     *
     * @param timeStrings      the time of day strings, in the given time zone.
     * @param scoopTimeZone the time zone that the given time strings are in.
     * @return the available timeslots.
     */
    public List<TimeSlot> getTimeSlotsForTimeStrings(@NonNull List<String> timeStrings,
                                                     @NonNull ScoopTimeZone scoopTimeZone) {
        // Results follow the order of timeStrings, so a repeated string adds the same slot again.
        List<TimeSlot> timeSlotsToReturn = new ArrayList<>();
        for (final String timeString : timeStrings) {
            for (final TimeSlot timeSlot : timeSlots) {

                // Each slot is formatted in a zone rebuilt from the given zone's time zone before
                // it is compared with the string.
                final ScoopTimeZone timeZoneForOrigin =
                        ScoopTimeZone.getScoopTimeCustom(scoopTimeZone.getTimeZone(), false);

                if (timeString.equals(ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(
                        timeSlot.getAnchorTime(), timeZoneForOrigin)))) {
                    timeSlotsToReturn.add(timeSlot);
                }
            }
        }
        return timeSlotsToReturn;
    }

    /**
     * Both ends are inclusive. With a left time of 8:00 and a right time of 8:30, slots at 8:00,
     * 8:15 and 8:30 are all returned.
     */
    public List<TimeSlot> getTimeSlotsInRange(Instant leftTime, Instant rightTime) {
        final List<TimeSlot> timeSlotsToReturn = Lists.newArrayList();
        for (final TimeSlot timeSlot : timeSlots) {
            final boolean isTimeSlotAfterLeftTime =
                    timeSlot.getAnchorTime().compareTo(leftTime) >= 0;
            final boolean isTimeSlotBeforeRightTime =
                    timeSlot.getAnchorTime().compareTo(rightTime) <= 0;
            if (isTimeSlotAfterLeftTime && isTimeSlotBeforeRightTime) {
                timeSlotsToReturn.add(timeSlot);
            }
        }
        return timeSlotsToReturn;
    }

    /**
     * Returns the timezone of the time slot group.
     * If this timeslot group has no time slots, it will return the phone's system default timezone.
     *
     * @return the timezone of the time slot group
     */
    public ZoneId getTimeZoneOrSystemDefault() {
        // With slots present, only the first slot's zone is used, so all slots are taken to share
        // it.
        if (timeSlots.size() == 0) {
            return DateUtils.getPhoneTimeZone();
        }
        return timeSlots.get(0).getTimeZone();
    }

    /**
     * Only the first and last entries of the argument are checked, and entries in between are
     * ignored. A null or empty list on either side gives false.
     */
    public boolean hasStartAndEndTimes(@Nullable List<TimeSlot> startAndEndTimes) {
        if (CollectionUtils.isEmpty(startAndEndTimes) || CollectionUtils.isEmpty(timeSlots)) {
            return false;
        }

        final Instant startTime = startAndEndTimes.get(0).getAnchorTime();
        final Instant endTime = startAndEndTimes.get(startAndEndTimes.size() - 1).getAnchorTime();
        return findTimeSlotForInstant(startTime).isPresent() &&
                findTimeSlotForInstant(endTime).isPresent();
    }

    public boolean isMorning() {
        return DateUtils.isMorning(getAnchorTime(), getTimeZoneOrSystemDefault());
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setTimeSlotsSorted(List<TimeSlot> timeSlots) {
        // A null or empty input leaves the current slots unchanged. Otherwise the group keeps a
        // sorted copy.
        if (CollectionUtils.isEmpty(timeSlots) || timeSlots.size() < 1) {
            return;
        }
        this.timeSlots = TimeSlot.sortByDate(timeSlots);
    }

    public TimeSlotGroup() {
    }

    // Parcelable creation below here

    public TimeSlotGroup(Parcel source) {
        // Read order must match writeToParcel: the server id first, then the slot list in its
        // stored order.
        serverId = source.readString();
        timeSlots =
                source.createTypedArrayList(TimeSlot.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverId);
        dest.writeTypedList(timeSlots);
    }

    public static final Parcelable.Creator<TimeSlotGroup> CREATOR =
            new Parcelable.Creator<TimeSlotGroup>() {
                public TimeSlotGroup createFromParcel(Parcel source) {
                    return new TimeSlotGroup(source);
                }

                public TimeSlotGroup[] newArray(int size) {
                    return new TimeSlotGroup[size];
                }
            };
}
