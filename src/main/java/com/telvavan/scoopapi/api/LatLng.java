/*
 * Holds two doubles that Gson fills through the exposed fields and Android carries as a
 * Parcelable. Conversion to and from the Google Maps type copies the values both ways, so no
 * object is shared.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * Coordinates as the API exchanges them, {"latitude": .., "longitude": ..}. getGoogleLatLng
 * converts them for the map. Parcel order is latitude, then longitude.
 */
public class LatLng implements Parcelable {

    @Expose
    private double latitude;

    @Expose
    private double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(@NonNull com.google.android.gms.maps.model.LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    /**
     * Reads in the order writeToParcel writes; swapping the two reads would swap latitude and
     * longitude, so (37.7, -122.4) would come back as (-122.4, 37.7).
     */
    public LatLng(Parcel source) {
        latitude = source.readDouble();
        longitude = source.readDouble();
    }

    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    /**
     * A new Google Maps LatLng on each call.
     */
    @NonNull
    public com.google.android.gms.maps.model.LatLng getGoogleLatLng() {
        return new com.google.android.gms.maps.model.LatLng(latitude, longitude);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel source) {
            return new LatLng(source);
        }

        @Override
        public LatLng[] newArray(int size) {
            // An empty array that the framework fills with unparcelled instances.
            return new LatLng[size];
        }
    };
}
