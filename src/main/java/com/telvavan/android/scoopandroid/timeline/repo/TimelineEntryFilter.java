/*
 * Guava predicate whose test depends on the kind code: kind 0 checks whether a timeline entry
 * presenter is displayable, and the other kinds classify a Waypoint.
 */
package com.telvavan.android.scoopandroid.timeline.repo;

import com.google.common.base.Predicate;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Waypoint;

public final class TimelineEntryFilter implements Predicate {
    public final int kind;

    public TimelineEntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object value) {
        // Kind 1 tests for an origin waypoint, kind 2 for a destination, and any other kind for a
        // stop.
        switch (kind) {
            case 0:
                return TimelineRepo.isDisplayable((TimelineEntryPresenter) value);
            case 1:
                return Match.isOriginWaypoint((Waypoint) value);
            case 2:
                return Match.isDestinationWaypoint((Waypoint) value);
        }
        return Match.isStopWaypoint((Waypoint) value);
    }
}
