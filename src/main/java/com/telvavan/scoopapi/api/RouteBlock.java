package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;

import java.util.List;

// One block of a route: its type, the match it belongs to and its waypoints.
public class RouteBlock {

    public static final String TAG = "RouteBlock";

    // The type of this block.
    @Expose
    @NonNull
    private String type;

    // The Match this block belongs to.
    @Expose
    @NonNull
    private ScoopModelIdOnly match;

    // The waypoints that path this block.
    @Expose
    @NonNull
    private List<WaypointBlock> waypoints;

    public RouteBlock(@NonNull String type, @NonNull ScoopModelIdOnly match,
                      @NonNull List<WaypointBlock> waypoints) {
        this.type = type;
        this.match = match;
        this.waypoints = waypoints;
    }


    /**
     * The constant names are lowercase, so name() and valueOf() use the strings endToEnd, pickup,
     * dropoff and unknown.
     */
    public enum BlockType {
        endToEnd,
        pickup,
        dropoff,
        unknown;

    }

}
