/*
 * Serves as the combiner that TimelineCellManager hands to Single.zip. It holds a trip and a type
 * code, and when the zipped sources emit, the matching apply overload casts the raw values and
 * forwards them to one static TimelineCellManager resolver. The two-argument form handles the
 * cancelled-by-me and pending cases. The three-argument form also receives account settings and
 * handles the did-not-match and cancelled-on cases.
 */
package com.telvavan.android.scoopandroid.timeline.cell.manager;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.util.List;

public final class TimelineCellFunction implements Function3, BiFunction {

    /* Selects which cell resolver apply() delegates to */
    static final int CANCELLED_BY_ME = 2;
    static final int CANCELLED_ON = 1;
    static final int DID_NOT_MATCH = 0;
    static final int PENDING = 3;
    public final int type;
    public final OneWayTrip trip;

    public TimelineCellFunction(OneWayTrip oneWayTrip, int type) {
        this.type = type;
        this.trip = oneWayTrip;
    }

    @Override
    public final Object apply(Object backupCommuteOptions, Object secondSeatingAvailability) {
        OneWayTrip oneWayTrip = this.trip;
        // Only CANCELLED_BY_ME is matched explicitly. PENDING and every other code fall to the
        // pending resolver, so a three-source code passed to this overload would produce a pending
        // result.
        switch (type) {
            case CANCELLED_BY_ME:
                // The casts assume the first zipped source emits a List and the second a
                // SecondSeatingAvailability. Any other type throws ClassCastException inside zip.
                return TimelineCellManager.cellForCancelledByMe(oneWayTrip, (List) backupCommuteOptions, (SecondSeatingAvailability) secondSeatingAvailability);
            default:
                return TimelineCellManager.cellForPending(oneWayTrip, (List) backupCommuteOptions, (SecondSeatingAvailability) secondSeatingAvailability);
        }
    }

    @Override
    public final Object apply(Object backupCommuteOptions, Object secondSeatingAvailability, Object accountSettings) {
        OneWayTrip oneWayTrip = this.trip;
        // Only DID_NOT_MATCH is matched explicitly. CANCELLED_ON and any other code take the
        // cancelled-on resolver.
        switch (type) {
            case DID_NOT_MATCH:
                return TimelineCellManager.cellForDidNotMatch(oneWayTrip, (List) backupCommuteOptions, (SecondSeatingAvailability) secondSeatingAvailability, (AccountSettings) accountSettings);
            default:
                return TimelineCellManager.cellForCancelledOn(oneWayTrip, (List) backupCommuteOptions, (SecondSeatingAvailability) secondSeatingAvailability, (AccountSettings) accountSettings);
        }
    }
}
