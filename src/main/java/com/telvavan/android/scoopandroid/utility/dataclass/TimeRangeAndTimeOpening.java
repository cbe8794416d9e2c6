/*
 * Holds a time selection range, a preferred instant and a shift-working time opening together as
 * one value. Each field is set once in the constructor and only read through getters. @Keep stops
 * code shrinking from removing or renaming the class.
 */
package com.telvavan.android.scoopandroid.utility.dataclass;

import androidx.annotation.Keep;

import com.telvavan.scoopapi.api.response.TimeSelectionRange;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;

import org.threeten.bp.Instant;

@Keep
public class TimeRangeAndTimeOpening {
    private TimeSelectionRange timeSelectionRange;
    private Instant timePreference;
    private ShiftWorkingTimeOpening timeOpening;

    /**
     * No argument is checked, so any of the three may be null and its getter then returns null.
     */
    public TimeRangeAndTimeOpening(TimeSelectionRange timeSelectionRange, Instant timePreference, ShiftWorkingTimeOpening timeOpening) {
        this.timeSelectionRange = timeSelectionRange;
        this.timePreference = timePreference;
        this.timeOpening = timeOpening;
    }

    public ShiftWorkingTimeOpening getTimeOpening() {
        return timeOpening;
    }

    public Instant getTimePreference() {
        return timePreference;
    }

    public TimeSelectionRange getTimeSelectionRange() {
        return timeSelectionRange;
    }
}
