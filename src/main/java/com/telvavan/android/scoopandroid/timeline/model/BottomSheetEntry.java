/*
 * Pairs a bottom-sheet Experience with an optional entry presenter, both held in final fields set
 * once in the constructor.
 */
package com.telvavan.android.scoopandroid.timeline.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;

public class BottomSheetEntry {
    @NonNull
    private final Experience experience;
    /**
     * May be null, so callers of getEntryPresenter must check before use.
     */
    @Nullable
    private final TimelineEntryPresenter entryPresenter;

    public BottomSheetEntry(@NonNull Experience experience, @Nullable TimelineEntryPresenter entryPresenter) {
        this.experience = experience;
        this.entryPresenter = entryPresenter;
    }

    @Nullable
    public TimelineEntryPresenter getEntryPresenter() {
        return entryPresenter;
    }

    @NonNull
    public Experience getExperience() {
        return experience;
    }

    /**
     * The constructor's experience parameter is marked non-null; NONE is the constant available
     * when no other case applies.
     */
    public enum Experience {
        ERICKA,
        MATCHED,
        SCHEDULING_CLASSIC,
        SCHEDULING_SHIFT_WORKING,
        PENDING_CLASSIC,
        PENDING_SHIFT_WORKING,
        SECOND_SEATING,
        NONE

    }
}
