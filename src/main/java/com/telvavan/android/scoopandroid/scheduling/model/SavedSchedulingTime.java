/*
 * Holds a time selection range and a preferred instant, either of which may be null. Both are set
 * once in the constructor and only read afterward, since the class has no setters.
 */
package com.telvavan.android.scoopandroid.scheduling.model;

import androidx.annotation.Nullable;

import com.telvavan.scoopapi.api.response.TimeSelectionRange;

import org.threeten.bp.Instant;

public class SavedSchedulingTime {

    @Nullable
    private TimeSelectionRange timeSelectionRange;
    @Nullable
    private Instant timePreference;

    /**
     * Both arguments are stored as given, with no validation or merging between them.
     */
    public SavedSchedulingTime(@Nullable TimeSelectionRange timeSelectionRange, @Nullable Instant timePreference) {
        this.timeSelectionRange = timeSelectionRange;
        this.timePreference = timePreference;
    }

    @Nullable
    public Instant getTimePreference() {
        return timePreference;
    }

    @Nullable
    public TimeSelectionRange getTimeSelectionRange() {
        return timeSelectionRange;
    }
}
