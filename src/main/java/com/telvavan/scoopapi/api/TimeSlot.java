package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * A proposed time for a ride.
 */
public class TimeSlot implements Parcelable {

    @Expose
    private Instant anchorTime;

    @Expose
    private String timeZone;

    @Expose
    private int popularity;

    @Expose
    private Instant requestDeadline;

    @Expose
    @SerializedName("id")
    private String serverId = "";

    /**
     * Compares anchor times as sets, so order and duplicates are ignored. For example, [8:00,
     * 8:00, 8:15] matches [8:15, 8:00]. Both null gives true, and only one null gives false.
     */
    public static boolean areTimeSlotListsTheSame(@Nullable List<TimeSlot> timeSlotsA,
                                                  @Nullable List<TimeSlot> timeSlotsB) {
        if (timeSlotsA == null || timeSlotsB == null) {
            return timeSlotsA == timeSlotsB;
        }

        final List<Instant> anchorTimesA = Lists.transform(timeSlotsA, TimeSlot::getAnchorTime);
        final List<Instant> anchorTimesB = Lists.transform(timeSlotsB, TimeSlot::getAnchorTime);
        return anchorTimesA.containsAll(anchorTimesB) && anchorTimesB.containsAll(anchorTimesA);
    }

    /**
     * Takes a list of TimeSlots and returns a string representing the time range there at the
     * given time zone.
     *
     * @param timeSlots the list of TimeSlots to summarize
     * @param timeZone  the time zone in which to display the time range
     * @return the time range summary
     */
    @NonNull
    public static String getRequestedTimeString(@NonNull List<TimeSlot> timeSlots,
                                                @NonNull ScoopTimeZone timeZone) {
        // Sorts a copy, so the caller's list keeps its order.
        final List<TimeSlot> sortedTimeSlots = sortByDate(timeSlots);
        if (sortedTimeSlots.size() == 0) {
            return "";
        }

        // Shows the span from the earliest to the latest slot. A single slot passes null as the
        // end.
        return ScoopTimeUtils.displayTimeRangeHHMMA(
                new InstantAndTimeZone(sortedTimeSlots.get(0).getAnchorTime(), timeZone),
                sortedTimeSlots.size() > 1 ?
                        new InstantAndTimeZone(sortedTimeSlots.get(sortedTimeSlots.size() - 1).getAnchorTime(),
                                timeZone) : null);
    }

    /**
     * Returns a new sorted list and leaves the input untouched. A slot with a null anchor time
     * makes the comparison throw.
     */
    @NonNull
    public static List<TimeSlot> sortByDate(@NonNull List<TimeSlot> timeSlots) {
        final List<TimeSlot> sortedTimeSlots = Lists.newArrayList(timeSlots);
        Collections.sort(sortedTimeSlots, new Comparator<TimeSlot>() {
            @Override
            public int compare(TimeSlot timeSlot, TimeSlot timeSlot2) {
                return timeSlot.getAnchorTime().compareTo(timeSlot2.getAnchorTime());
            }
        });
        return sortedTimeSlots;
    }

    /**
     * Converts all of a list of time slots to a list of formatted time strings, in the given
     * time zone, ignoring date.
     *
     * @param timeSlots the time slots to convert.
     * @param timeZone  the time zone of the given time slots.
     * @return a list of strings formatted as "12:00 PM".
     */
    @Nullable
    public static List<String> timeStrings(@Nullable List<TimeSlot> timeSlots,
                                           @NonNull ScoopTimeZone timeZone) {
        // Null input gives null, not an empty list. Input order and duplicates are kept.
        if (timeSlots == null) {
            return null;
        }

        final List<String> timeStrings = Lists.newArrayList();
        for (final TimeSlot timeSlot : timeSlots) {
            timeStrings.add(ScoopTimeUtils.displayTimeHHMMA(
                    new InstantAndTimeZone(timeSlot.anchorTime, timeZone)));
        }
        return timeStrings;
    }

    public TimeSlot(@NonNull String timeSlotId, @NonNull Instant anchorTime,
                    @NonNull Instant requestDeadline, @NonNull String timeZone, int popularity) {
        this.serverId = timeSlotId;
        this.anchorTime = anchorTime;
        this.requestDeadline = requestDeadline;
        this.timeZone = timeZone;
        this.popularity = popularity;
    }

    public Instant getAnchorTime() {
        return anchorTime;
    }

    public int getPopularity() {
        return popularity;
    }

    public Instant getRequestDeadline() {
        return requestDeadline;
    }

    public String getServerId() {
        return serverId;
    }

    /**
     * Parses the stored id on every call. A null or unknown id throws here.
     */
    public ZoneId getTimeZone() {
        return ZoneId.of(timeZone);
    }

    /**
     * Checks if the given time of day string is equal to this timeslot's anchor time of day in the
     * given time zone.
     *
     * @param timeOfDay the time of day to check, expressed as "12:00 PM"
     * @return true if the times of day are equal.
     */
    public boolean isTimeOfDay(@Nullable String timeOfDay, @NonNull ScoopTimeZone timeZone) {
        // A null timeOfDay always gives false.
        return ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(anchorTime, timeZone))
                .equals(timeOfDay);
    }

    /**
     * serverId stays "" and popularity stays 0. The builder's time zone must be set, or getId
     * throws.
     */
    public TimeSlot(TimeSlotBuilder builder) {
        this.anchorTime = builder.anchorTime;
        this.requestDeadline = builder.requestDeadline;
        this.timeZone = builder.timeZone.getId();
    }

    public static class TimeSlotBuilder {

        private ZoneId timeZone;

        private Instant anchorTime;

        private Instant requestDeadline;

        public TimeSlotBuilder() {
        }

        public TimeSlotBuilder setAnchorTime(Instant anchorTime) {
            this.anchorTime = anchorTime;
            return this;
        }

        public TimeSlotBuilder setDeadline(Instant requestDeadline) {
            this.requestDeadline = requestDeadline;
            return this;
        }

        public TimeSlotBuilder setTimeZone(ZoneId timeZone) {
            this.timeZone = timeZone;
            return this;
        }
    }

    // Parcelable creation below here

    public TimeSlot(Parcel source) {
        // Fields must be read in exactly the order writeToParcel writes them.
        serverId = source.readString();
        timeZone = source.readString();
        popularity = source.readInt();
        anchorTime = (Instant) source.readSerializable();
        requestDeadline = (Instant) source.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeString(serverId);
        dest.writeString(timeZone);
        dest.writeInt(popularity);
        dest.writeSerializable(anchorTime);
        dest.writeSerializable(requestDeadline);
    }

    public static final Parcelable.Creator<TimeSlot> CREATOR =
            new Parcelable.Creator<TimeSlot>() {
                public TimeSlot createFromParcel(Parcel source) {
                    return new TimeSlot(source);
                }

                public TimeSlot[] newArray(int size) {
                    return new TimeSlot[size];
                }
            };
}
