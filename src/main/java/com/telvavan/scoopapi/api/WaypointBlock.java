/*
 * Builds a block record from a waypoint. It copies the waypoint's mapped action name, so
 * unrecognised actions become "unknown", and wraps its address coordinates in a LatLng. The
 * blocked flag stays false until setBlocked changes it.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class WaypointBlock {

    @Expose @NonNull private String action;
    @Expose @NonNull private LatLng coordinates;
    @Expose @NonNull private Boolean isBlocked = false;

    public static WaypointBlock from(@NonNull Waypoint waypoint) {
        WaypointBlock waypointBlock = new WaypointBlock();
        waypointBlock.action = waypoint.getAction().toString();
        waypointBlock.coordinates = new LatLng(waypoint.getAddress().getCoordinates());
        return waypointBlock;
    }

    public void setBlocked(boolean blocked) {
        this.isBlocked = blocked;
    }

}
