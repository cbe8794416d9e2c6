/*
 * Pairs a SchedulingTime with a selected flag that can change, so a list entry can be toggled or
 * given a new time in place. Neither setter notifies anything else.
 */
package com.telvavan.android.scoopandroid.scheduling.model;

import androidx.annotation.NonNull;

public class TimePreferenceItem {

    private @NonNull
    SchedulingTime time;

    private boolean isSelected;

    public TimePreferenceItem(@NonNull SchedulingTime time, boolean isSelected) {
        this.time = time;
        this.isSelected = isSelected;
    }

    public @NonNull
    SchedulingTime getTime() {
        return time;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTime(@NonNull SchedulingTime time) {
        this.time = time;
    }
}
