package com.telvavan.android.scoopandroid.scheduling.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import org.threeten.bp.Instant;

/**
 * A selectable time, built from either a TimeSlot or a bare anchor Instant and shown in
 * scoopTimeZone. When isNone is set, both display methods show the "none" text, whatever slot or
 * anchor is stored.
 */
public class SchedulingTime {

    private boolean isNone;
    @Nullable
    private TimeSlot timeSlot;

    private @NonNull
    ScoopTimeZone scoopTimeZone;

    private @Nullable
    Instant anchorTime;

    public SchedulingTime(@NonNull TimeSlot timeSlot,
                          @NonNull ScoopTimeZone timeZone) {
        // A null is logged, not rejected, and is stored as is.
        if (timeSlot == null) {
            ScoopLog.logError("Attempting to create SchedulingTime with null TimeSlot.");
        }
        this.timeSlot = timeSlot;
        scoopTimeZone = timeZone;
    }

    public SchedulingTime(@NonNull Instant anchorTime,
                          @NonNull ScoopTimeZone timeZone) {
        // A null is logged, not rejected, and is stored as is.
        if (anchorTime == null) {
            ScoopLog.logError("Attempting to create SchedulingTime with null anchorTime.");
        }
        this.anchorTime = anchorTime;
        scoopTimeZone = timeZone;
    }

    private String calculateSpacing(@NonNull Context context) {
        String spacing;
        // The wide padding is used only for a slot with no label. Anchor-based times and labelled
        // slots get the narrow padding.
        if (timeSlot!=null & getExtraLabel(context).equals("")) {
            spacing = "                               ";//Not Popular so no label
        } else {
            spacing = "         ";
        }
        return spacing;
    }

    /**
     * Grab the anchorDate time, either from the {@link TimeSlot} used to derive this
     * {@link SchedulingTime} or from the stored anchor time
     *
     * @return The {@link Instant} of this {@link SchedulingTime}
     */
    @NonNull
    private Instant getAnchorTime() {
        // The slot wins when both are set, for example after setTimeSlot on an instance built from
        // an anchor.
        if (timeSlot != null) {
            return timeSlot.getAnchorTime();
        } else {
            return anchorTime;
        }
    }

    /**
     * Generates a String for the extra label next to a {@link TimeSlot}
     *
     * @return String -- the "popular" label, the day-of-week abbreviation of the anchor time, or ""
     */
    private String getExtraLabel(@NonNull Context context) {
        // The popular label applies only to slot-based times. With an anchor stored as well,
        // isPopular is always true, so that case shows "popular" too.
        if (timeSlot != null && isPopular()) {
            return context.getString(R.string.scheduling_time_selection_popular);
        } else if (anchorTime != null && this.scoopTimeZone.getTimeZone() != null) {
            return DateUtils.displayDayOfWeekAbbreviation(anchorTime, this.scoopTimeZone.getTimeZone());
        }
        return "";
    }

    /**
     * Determines whether this {@link SchedulingTime} has a popularity value of at least 100.
     * Times with an anchor time are always considered popular.
     *
     * @return Whether this time counts as popular
     */
    private boolean isPopular() {
        // An anchor time is popular regardless of any slot.
        if (anchorTime != null) {
            return true;
        } else {
            if (timeSlot==null) {
                return false;
            }
            // The threshold is inclusive: a popularity of 100 counts, 99 does not.
            return timeSlot.getPopularity() >= 100;
        }
    }

    /**
     * Compares equality of this {@link SchedulingTime} to another by comparing
     * their {@link TimeSlot}s or anchor times.
     *
     * @param other Another {@link SchedulingTime} to compare to
     * @return Whether the two SchedulingTimes have the same time(s)
     */
    public boolean equals(@NonNull SchedulingTime other) {
        // This overloads equals rather than overriding equals(Object), so collections still
        // compare by identity. If either side lacks a slot, each side's slot or anchor time is
        // compared.
        if (timeSlot != null && other.getTimeSlot() != null) {
            return this.timeSlot.getAnchorTime().equals(other.getTimeSlot().getAnchorTime());
        } else {
            return getAnchorTime().equals(other.getAnchorTime());
        }
    }

    /**
     * Generate a properly formatted String to display on the time selection screen
     * based on {@link #timeSlot} or, if null, {@link #anchorTime}, or none state
     *
     * @return A formatted String for display
     */
    public @NonNull
    FormattableString getDisplayString() {
        // The none state is checked first so it overrides any stored time.
        if (isNone) {
            return new FormattableString(R.string.scheduling_time_selection_none);
        }

        String displayTime;
        if (timeSlot != null) {
            displayTime = ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(timeSlot.getAnchorTime(), scoopTimeZone));
        } else {
            displayTime = ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(anchorTime, scoopTimeZone));
        }
        return new FormattableString(displayTime);
    }

    /**
     * Generate a properly formatted String to display in the time picker
     * based on {@link #anchorTime} or {@link #timeSlot} or none state
     *
     * @return A formatted String for display
     */
    public String getPickerDisplayString(@NonNull Context context) {
        if (isNone) {
            return context.getString(R.string.scheduling_time_selection_sw_none);
        }
        // The picker, pickup and preference strings use a zone from getScoopTimeCustom(...,
        // false). getDisplayString uses scoopTimeZone directly.
        ScoopTimeZone utcTimeZoneWithoutDst = ScoopTimeZone.getScoopTimeCustom(scoopTimeZone.getTimeZone(), false);
        String displayTime;

        if (timeSlot != null) {
            displayTime = ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(timeSlot.getAnchorTime(), utcTimeZoneWithoutDst));
        } else {
            displayTime = ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(anchorTime, utcTimeZoneWithoutDst));
        }

        // The result is the time, then padding, then the label. A non-popular slot gives the time
        // followed by the wide padding and nothing else.
        return new StringBuilder(
                displayTime)
                .append(calculateSpacing(context))
                .append(getExtraLabel(context))
                .toString();
    }

    public @NonNull
    ScoopTimeZone getScoopTimeZone() {
        return scoopTimeZone;
    }

    public String getShortTimeForRiderPickup() {
        String timeString = "";
        ScoopTimeZone utcTimeZoneWithoutDst = ScoopTimeZone.getScoopTimeCustom(scoopTimeZone.getTimeZone(), false);
        if (timeSlot != null) {
            timeString = ScoopTimeUtils.displayTimeHHAIfTopOfHour(new InstantAndTimeZone(timeSlot.getAnchorTime(), utcTimeZoneWithoutDst));
        } else {
            timeString = ScoopTimeUtils.displayTimeHHAIfTopOfHour(new InstantAndTimeZone(anchorTime, utcTimeZoneWithoutDst));
        }
        return timeString;
    }

    /**
     * Grab the {@link Instant} time, either from {@link #timeSlot} or {@link #anchorTime}
     * if {@link #timeSlot} is null.
     *
     * @return The {@link Instant} of this {@link SchedulingTime}
     */
    public @NonNull
    Instant getTime() {
        // This resolves the same way as getAnchorTime: the slot first, then the stored anchor.
        if (timeSlot != null) {
            return timeSlot.getAnchorTime();
        } else {
            return getAnchorTime();
        }
    }

    public String getTimePreferenceString() {
        String timeString = "";
        ScoopTimeZone utcTimeZoneWithoutDst = ScoopTimeZone.getScoopTimeCustom(scoopTimeZone.getTimeZone(), false);
        if (timeSlot != null) {
            timeString = ScoopTimeUtils.displayTimeHHMM(new InstantAndTimeZone(timeSlot.getAnchorTime(), utcTimeZoneWithoutDst));
        } else {
            timeString = ScoopTimeUtils.displayTimeHHMM(new InstantAndTimeZone(anchorTime, utcTimeZoneWithoutDst));
        }
        return timeString;
    }

    public @Nullable
    TimeSlot getTimeSlot() {
        return timeSlot;
    }


    /**
     * Determine if this {@link SchedulingTime} is after another {@link SchedulingTime}
     * by comparing {@link TimeSlot}s or anchor times
     *
     * @param other Another {@link SchedulingTime} to compare to
     * @return Whether this {@link SchedulingTime}'s time slot is after the other time's slot
     */
    public boolean isAfter(@NonNull SchedulingTime other) {
        // If either side lacks a slot, this compares each side's slot or anchor time.
        if (timeSlot != null && other.getTimeSlot() != null) {
            return this.timeSlot.getAnchorTime().isAfter(other.getTimeSlot().getAnchorTime());
        } else {
            return getAnchorTime().isAfter(other.getAnchorTime());
        }
    }

    /**
     * Determine if this {@link SchedulingTime} is before another {@link SchedulingTime}
     * by comparing {@link TimeSlot}s or anchor times
     *
     * @param other Another {@link SchedulingTime} to compare to
     * @return Whether this {@link SchedulingTime}'s time slot is before the other time's slot
     */
    public boolean isBefore(@NonNull SchedulingTime other) {
        // If either side lacks a slot, this compares each side's slot or anchor time.
        if (timeSlot != null && other.getTimeSlot() != null) {
            return this.timeSlot.getAnchorTime().isBefore(other.getTimeSlot().getAnchorTime());
        } else {
            return getAnchorTime().isBefore(other.getAnchorTime());
        }
    }

    public boolean isNone() {
        return isNone;
    }

    /**
     * The slot and anchor are left unchanged, so clearing the flag shows them again.
     */
    public void setNone(boolean none) {
        isNone = none;
    }

    public void setTimeSlot(@NonNull TimeSlot timeSlot) {
        if (timeSlot == null) {
            ScoopLog.logError("Attempting to set null TimeSlot on SchedulingTime.");
        }
        // A stored slot takes precedence over an existing anchor in every getter.
        this.timeSlot = timeSlot;
    }
}
