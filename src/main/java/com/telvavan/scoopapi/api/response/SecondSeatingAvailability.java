/*
 * Describes second-seating availability as a minimum pickup-time interval in minutes plus an end
 * instant, read from JSON and passed as a Parcelable. The Parcel holds the int first, then the
 * Instant written as a Serializable, and the Parcel constructor reads them back in that same
 * order.
 */
package com.telvavan.scoopapi.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import org.threeten.bp.Instant;

public class SecondSeatingAvailability implements Parcelable {
    @Expose
    private int minAllowedPickupTimeIntervalMinutes;
    @Expose
    @NonNull
    private Instant experienceEndsAt;

    /**
     * Leaves the interval at 0 and the end instant null.
     */
    public SecondSeatingAvailability() {

    }

    public SecondSeatingAvailability(int minAllowedPickupTimeIntervalMinutes,
                                     @NonNull Instant experienceEndsAt) {
        this.minAllowedPickupTimeIntervalMinutes = minAllowedPickupTimeIntervalMinutes;
        this.experienceEndsAt = experienceEndsAt;
    }

    @NonNull
    public Instant getExperienceEndsAt() {
        return this.experienceEndsAt;
    }

    public int getMinAllowedPickupTimeIntervalMinutes() {
        return minAllowedPickupTimeIntervalMinutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minAllowedPickupTimeIntervalMinutes);
        // The Instant goes through Java serialization and the reader casts it back; a null written
        // here reads back as null.
        dest.writeSerializable(this.experienceEndsAt);
    }

    public SecondSeatingAvailability(Parcel in) {
        this.minAllowedPickupTimeIntervalMinutes = in.readInt();
        this.experienceEndsAt = (Instant) in.readSerializable();
    }

    public static final Parcelable.Creator<SecondSeatingAvailability> CREATOR = new Parcelable.Creator<SecondSeatingAvailability>() {
        @Override
        public SecondSeatingAvailability createFromParcel(Parcel source) {
            return new SecondSeatingAvailability(source);
        }

        @Override
        public SecondSeatingAvailability[] newArray(int size) {
            return new SecondSeatingAvailability[size];
        }
    };
}
