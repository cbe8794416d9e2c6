/*
 * Holds one stop of a trip: an action string, address, account, estimated time, cancelled flag and
 * an optional integer travel time. It is filled from JSON and passed as a Parcelable. getAction
 * maps the raw action to WaypointAction and uses unknown as the fallback. Static helpers scan a
 * list for the start stop's account and for the first stop that is neither start nor end. isActive
 * checks the time from DateUtils.now() against a window around the estimate.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.DateUtils;

import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

public class Waypoint implements Parcelable {
    @Expose private String action = "";
    @Expose private Address address;
    @Expose private Account account;
    @Expose private boolean cancelled;
    /**
     * Serialized under the JSON key estimatedTime, not under the field name.
     */
    @Expose
    @SerializedName("estimatedTime")
    private Instant estimatedDeparture;
    @Nullable
    @Expose
    private Integer travelTimeFromFormerMinutes;

    /**
     * Returns the account of the first waypoint whose action is start, or null if there is none.
     * The list itself must not be null.
     */
    @Nullable
    public static Account getDriverAccountFromWaypoints(List<Waypoint> waypoints) {
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getAction() == Waypoint.WaypointAction.start) {
                return waypoint.getAccount();
            }
        }
        return null;
    }

    /**
     * Takes the first waypoint that is neither start nor end. Pickup, dropoff and any unrecognised
     * action (mapped to unknown) all qualify, and list order decides which one is returned.
     */
    @Nullable
    public static Account getPassengerOneAccountFromWaypoints(List<Waypoint> waypoints) {
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getAction() != Waypoint.WaypointAction.start &&
                    waypoint.getAction() != Waypoint.WaypointAction.end) {
                return waypoint.getAccount();
            }
        }
        return null;
    }

    /**
     * Reads in writeToParcel's order. The nullable travel time comes after a presence byte, where
     * 0 means null.
     */
    public Waypoint(Parcel in) {
        this.action = in.readString();
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.account = in.readParcelable(Account.class.getClassLoader());
        this.estimatedDeparture = (Instant) in.readSerializable();
        this.cancelled = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.travelTimeFromFormerMinutes = null;
        } else {
            this.travelTimeFromFormerMinutes = in.readInt();
        }
    }

    public Waypoint() {
    }

    public Waypoint(@NonNull String action,
                    @NonNull Address address,
                    @NonNull Account account,
                    @NonNull Instant estimatedDeparture,
                    boolean cancelled,
                    @Nullable Integer travelTimeFromFormerMinutes) {
        this.action = action;
        this.address = address;
        this.account = account;
        this.estimatedDeparture = estimatedDeparture;
        this.travelTimeFromFormerMinutes = travelTimeFromFormerMinutes;
        this.cancelled = cancelled;
    }

    public static final Creator<Waypoint> CREATOR = new Creator<Waypoint>() {
        @Override
        public Waypoint createFromParcel(Parcel in) {
            return new Waypoint(in);
        }

        @Override
        public Waypoint[] newArray(int size) {
            return new Waypoint[size];
        }
    };

    public Account getAccount() {
        return account;
    }

    /**
     * valueOf throws on names that match no constant. The catch turns those, including the empty
     * default, into unknown.
     */
    public WaypointAction getAction() {
        try {
            return WaypointAction.valueOf(action);
        } catch (IllegalArgumentException e) {
            return WaypointAction.unknown;
        }
    }

    public Address getAddress() {
        return address;
    }

    public Instant getEstimatedDeparture() {
        return estimatedDeparture;
    }

    /**
     * Returns the address coordinates as the Google Maps LatLng type. Throws NullPointerException
     * while the address is unset.
     */
    public com.google.android.gms.maps.model.LatLng getGoogleLatLng() {
        return address.getCoordinates();
    }

    @Nullable
    public Integer getTravelTimeFromFormerMinutes() {
        return travelTimeFromFormerMinutes;
    }

    /**
     * Inclusive window of 30 minutes on each side of the estimate. For an estimate of 10:00, any
     * time from 9:30 through 10:30 is active and 10:31 is not. DateUtils.now() is read separately
     * for each bound, and a null estimate throws.
     */
    public boolean isActive() {
        return !DateUtils.now().isBefore(estimatedDeparture.minus(Duration.ofMinutes(30L))) &&
                !DateUtils.now().isAfter(
                        estimatedDeparture.plus(Duration.ofMinutes(30L)));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setAction(@NonNull String action) {
        this.action = action;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setEstimatedDeparture(Instant estimatedDeparture) {
        this.estimatedDeparture = estimatedDeparture;
    }

    public void setTravelTimeFromFormerMinutes(@Nullable Integer travelTimeFromFormerMinutes) {
        this.travelTimeFromFormerMinutes = travelTimeFromFormerMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.account, flags);
        dest.writeSerializable(this.estimatedDeparture);
        // Stored as one byte; the parcel constructor reads any non-zero value back as true.
        dest.writeByte((byte) (this.cancelled ? 1 : 0));
        if (this.travelTimeFromFormerMinutes == null) {
            dest.writeByte((byte) 0); //is null
        } else {
            dest.writeByte((byte) 1); //is not null
            dest.writeInt(this.travelTimeFromFormerMinutes);
        }
    }

    /**
     * unknown is what getAction returns for strings that name no other constant.
     */
    public enum WaypointAction {
        start, pickup, dropoff, end, unknown
    }
}
