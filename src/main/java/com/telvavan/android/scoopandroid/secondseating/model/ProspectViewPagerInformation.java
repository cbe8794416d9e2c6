/*
 * Holds the stops of a second-seating trip and formats them for a pager that shows one prospect
 * per page. There are two modes, pickup and dropoff. setWaypointsAndOneWayTrip must run first,
 * because every other method reads the fields it fills. Page position n maps to waypoints.get(n).
 * getMapWaypoints adds the trip's start or end stop to that list.
 */
package com.telvavan.android.scoopandroid.secondseating.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.widget.ScoopStrings;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Waypoint;

import java.util.List;

/**
 * Enum constants are single instances, so this data is held once for the whole process. Calling
 * setWaypointsAndOneWayTrip on pickup replaces what every user of pickup sees. stringId is the
 * only value fixed at construction.
 */
public enum ProspectViewPagerInformation {
    pickup(R.string.pickup),
    dropoff(R.string.dropoff);

    /**
     * Stops in page order. The field is null until setWaypointsAndOneWayTrip runs.
     */
    private List<Waypoint> waypoints;
    private OneWayTrip oneWayTrip;
    private Waypoint endWaypoint;
    private Waypoint startWaypoint;

    private int stringId;

    ProspectViewPagerInformation(int stringId) {
        this.stringId = stringId;
    }

    /**
     * Returns null when the position is past the end, e.g. position 3 with three waypoints. A
     * negative position is not caught here and goes on to List.get.
     */
    @Nullable
    public Account getAccountAtIndex(int viewPagerPosition) {
        if (waypoints.size() > viewPagerPosition) {
            return waypoints.get(viewPagerPosition).getAccount();
        }
        return null;
    }

    @Nullable
    public Address getAddressAtIndex(int viewPagerPosition) {
        if (waypoints.size() > viewPagerPosition) {
            return waypoints.get(viewPagerPosition).getAddress();
        }
        return null;
    }

    /**
     * Pickup takes the trip's primary from-address and dropoff takes its primary to-address.
     */
    public Address getCurrentUserAddress() {
        switch(this) {
            case pickup:
                return oneWayTrip.getPrimaryFromAddress();
            case dropoff:
                return oneWayTrip.getPrimaryToAddress();
            default:
                return oneWayTrip.getPrimaryFromAddress();
        }
    }

    public boolean isPickup() {
        return this == pickup;
    }

    public String getPickupOrDropoffString(Context context) {
        return context.getString(stringId);
    }

    /**
     * Returns an empty string when the position is past the end or the stop there has no travel
     * time. Pickup pages show the time into this stop from the one before it. Dropoff pages show
     * the time of the leg leaving this stop, which is read from the next waypoint.
     */
    public String getProspectMinutesAwayStringAtIndex(Context context, int viewPagerPosition) {
        if (waypoints.size() > viewPagerPosition && waypoints.get(viewPagerPosition).getTravelTimeFromFormerMinutes() != null) {
            switch(this) {
                case pickup:
                    String minutesAwayString = ScoopStrings.getSecondSeatingProspectsMinutesAwayLabel(
                            context,
                            waypoints.get(viewPagerPosition).getTravelTimeFromFormerMinutes()
                    );
                    // At position 0 there is no earlier prospect, so the label uses the "you"
                    // string instead of a first name.
                    if (viewPagerPosition == 0) {
                        // if this is the first waypoint, everyone should be n minutes away from the
                        // driver instead of the last waypoint
                        return String.format(
                                context.getString(R.string.ss_driver_details_min_away),
                                minutesAwayString,
                                context.getString(R.string.ss_waypoint_details_you)
                        );
                    } else {
                        return String.format(
                                context.getString(R.string.ss_driver_details_min_away),
                                minutesAwayString,
                                waypoints.get(viewPagerPosition - 1).getAccount().getFirstName()
                        );
                    }
                case dropoff:
                    // Example with three waypoints: position 0 uses waypoints[1]'s time and first
                    // name. Position 2 gives index 3, which equals size, so the label uses
                    // endWaypoint's time and the destination string.
                    int travelTimeIndex = viewPagerPosition + 1;
                    Waypoint comparedDropoffWaypoint = travelTimeIndex == waypoints.size() ? endWaypoint : waypoints.get(travelTimeIndex);
                    minutesAwayString = ScoopStrings.getSecondSeatingProspectsMinutesAwayLabel(
                            context,
                            comparedDropoffWaypoint.getTravelTimeFromFormerMinutes()
                    );
                    if (viewPagerPosition == waypoints.size() - 1) {
                        return String.format(
                                context.getString(R.string.ss_driver_details_minutes_from_destination),
                                minutesAwayString
                        );
                    } else {
                        return String.format(
                                context.getString(R.string.ss_driver_details_min_away),
                                minutesAwayString,
                                waypoints.get(viewPagerPosition + 1).getAccount().getFirstName()
                        );
                    }
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    public void setWaypointsAndOneWayTrip(List<Waypoint> waypoints, OneWayTrip oneWayTrip,
                                          Waypoint endWaypoint, Waypoint startWaypoint) {
        this.waypoints = waypoints;
        this.oneWayTrip = oneWayTrip;
        this.endWaypoint = endWaypoint;
        this.startWaypoint = startWaypoint;
    }

    /**
     * Builds a new list on each call. For example, [A, B] becomes [start, A, B] for pickup or [A,
     * B, end] for dropoff.
     */
    public List<Waypoint> getMapWaypoints() {
        List<Waypoint> mapWaypoints = Lists.newArrayList();
        if (this == pickup) {
            mapWaypoints.add(startWaypoint);
            mapWaypoints.addAll(waypoints);
        } else {
            mapWaypoints.addAll(waypoints);
            mapWaypoints.add(endWaypoint);
        }
        return mapWaypoints;
    }
}
