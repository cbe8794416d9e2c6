/*
 * Turns an Android Location into a tracking record holding coordinates, a timestamp and
 * string-valued readings, tagged with the type "location". fromLocation fills the record, the
 * getters expose it, and setAction and setProperties can change it afterward.
 */
package com.telvavan.scoopapi.api;

import android.location.Location;

import com.google.common.collect.Maps;
import com.google.gson.annotations.Expose;

import java.util.HashMap;

import org.threeten.bp.Instant;

public class TrackingLocation {

    @Expose
    private String action;

    @Expose
    private LatLng coordinates;

    @Expose
    private Float direction;

    @Expose
    private Float horizontalAccuracy;

    @Expose
    private HashMap<String, String> properties;

    @Expose
    private Float speed;

    @Expose
    private Instant time;

    @Expose
    private String type = "location";

    public static TrackingLocation fromLocation(Location location) {
        TrackingLocation trackingLocation = new TrackingLocation();
        trackingLocation.coordinates = new LatLng(location.getLatitude(), location.getLongitude());
        // Location.getTime() is in milliseconds since the epoch, so a time of 1500 becomes an
        // Instant 1.5 seconds after the epoch.
        trackingLocation.time = Instant.ofEpochMilli(location.getTime());

        // The object was just created, so properties is always null here and a new map is made.
        if (trackingLocation.properties == null) {
            trackingLocation.properties = Maps.newHashMap();
        }
        // Speed, accuracy and bearing are stored only as strings in properties. The typed speed,
        // direction and horizontalAccuracy fields stay null.
        trackingLocation.properties.put("speed", Float.toString(location.getSpeed()));
        trackingLocation.properties.put("horizontalAccuracy", Float.toString(location.getAccuracy()));
        trackingLocation.properties.put("direction", Float.toString(location.getBearing()));

        return trackingLocation;
    }

    public com.google.android.gms.maps.model.LatLng getGoogleLatLng() {
        return coordinates.getGoogleLatLng();
    }

    public LatLng getLocation() {
        return coordinates;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public Instant getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }
}
