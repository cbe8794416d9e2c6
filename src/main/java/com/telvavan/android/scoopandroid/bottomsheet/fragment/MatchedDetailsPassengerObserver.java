package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;

import java.util.List;

/** Observer class for {@link MatchedDetailsPassengerContentFragment}. */
public final class MatchedDetailsPassengerObserver implements Observer {

    /** The case index for the element of implementation. */
    public final int caseIndex;

    /** The fragment for this implementation. */
    public final MatchedDetailsPassengerContentFragment fragment;

    /**
     * Constructor.
     *
     * @param fragment  The fragment instance that this observer wraps.
     * @param caseIndex The case index for the element being observed.
     */
    public MatchedDetailsPassengerObserver(
            @NonNull final MatchedDetailsPassengerContentFragment fragment, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Receives updates from {@link androidx.lifecycle.LiveData}.
     *
     * @param data The object corresponding to the MatchedDetailsPassengerObserver case index, accepted as {@link
     *             Object} so that we can adapt the observer to support passing multiple argument types to their
     *             respective handler methods.
     * @throws ClassCastException if data cannot be cast by the receiving handler
     */
    @Override
    public void onChanged(@Nullable final Object data) {
        // The index fixed at construction picks the handler for every update. 0 and 1 are matched
        // exactly, and any other index goes to the route-info handler.
        switch (caseIndex) {
            case 0:
                // The raw List cast checks only the outer type. A wrong element type shows up only
                // when the handler reads the list.
                MatchedDetailsPassengerContentFragment.updateDriver(
                        fragment, (List) data);
                break;
            case 1:
                // A null value passes through the cast unchanged, so each handler receives null as
                // is.
                MatchedDetailsPassengerContentFragment.showPickupTime(fragment, (String) data);
                break;
            default:
                MatchedDetailsPassengerContentFragment.attachRouteInfoClick(
                        fragment, (OneWayTrip) data);
                break;
        }
    }
}
