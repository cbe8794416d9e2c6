/*
 * Guava predicate that classifies a timeline entry presenter through one of four TimelineRepo
 * checks, chosen by the kind code and run against the repo given at construction.
 */
package com.telvavan.android.scoopandroid.timeline.repo;

import com.google.common.base.Predicate;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;

public final class TimelineEntryMatcher implements Predicate {
    public final int kind;
    public final TimelineRepo repo;

    public TimelineEntryMatcher(TimelineRepo repo, int kind) {
        this.kind = kind;
        this.repo = repo;
    }

    @Override
    public final boolean apply(Object value) {
        // Kinds 0, 1 and 2 test for trip, card and expired entries; any other kind tests whether
        // the entry is current.
        switch (kind) {
            case 0:
                return TimelineRepo.isTripEntry(repo, (TimelineEntryPresenter) value);
            case 1:
                return TimelineRepo.isCardEntry(repo, (TimelineEntryPresenter) value);
            case 2:
                return TimelineRepo.isExpiredEntry(repo, (TimelineEntryPresenter) value);
        }
        return TimelineRepo.isCurrentEntry(repo, (TimelineEntryPresenter) value);
    }
}
