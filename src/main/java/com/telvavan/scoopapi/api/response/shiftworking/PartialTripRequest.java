/*
 * Declares the looser shape of a trip request, where times, address ids, modes and status may all
 * be null, and defines the three enums those getters return. Each enum parcels itself as a single
 * int holding its ordinal and rebuilds from it by indexing values(), so the writer and the reader
 * must share the same constant order.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.Instant;

public interface PartialTripRequest {
    @Nullable
    Instant getEndTime();

    @Nullable
    String getFromAddressId();

    @Nullable
    PreferredMode getPreferredMode();

    @Nullable
    Instant getPreferredPickupTime();

    @Nullable
    RequestMode getRequestMode();

    @NonNull
    String getRequestModeString(Context context);

    @Nullable
    Integer getRequestModeStringId();

    @Nullable
    PartialTripRequest.RequestStatus getRequestStatus();

    @Nullable
    Instant getStartTime();

    @Nullable
    String getToAddressId();

    void setStatus(PartialTripRequest.RequestStatus status);

    /**
     * Only driver and passenger get a label id from ShiftWorkingRequest.getRequestModeStringId;
     * either and unknown get none.
     */
    enum RequestMode implements Parcelable {
        driver,
        passenger,
        either,
        unknown;

        public static final Creator<RequestMode> CREATOR = new Creator<RequestMode>() {
            @Override
            public RequestMode createFromParcel(Parcel in) {
                // Indexes values() directly, so an int of 2 yields either and an int outside 0 to
                // 3 throws ArrayIndexOutOfBoundsException. Adding or reordering constants
                // therefore changes what existing parcels decode to.
                return values()[in.readInt()];
            }

            @Override
            public RequestMode[] newArray(int size) {
                return new RequestMode[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the ordinal, which the paired createFromParcel reads back with readInt.
            dest.writeInt(this.ordinal());
        }
    }

    /**
     * Holds only the two concrete roles; unlike RequestMode it has no either or unknown constant,
     * so a missing preference can only be expressed as null.
     */
    enum PreferredMode implements Parcelable {
        driver,
        passenger;

        public static final Creator<PreferredMode> CREATOR = new Creator<PreferredMode>() {
            @Override
            public PreferredMode createFromParcel(Parcel in) {
                return values()[in.readInt()];
            }

            @Override
            public PreferredMode[] newArray(int size) {
                return new PreferredMode[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }

    /**
     * ShiftWorkingRequest stores status as a string and maps it here with valueOf, falling back to
     * unknown for any name not listed.
     */
    enum RequestStatus implements Parcelable {
        pending,
        matched,
        didNotMatch,
        cancelled,
        unknown;

        public static final Creator<RequestStatus> CREATOR = new Creator<RequestStatus>() {
            @Override
            public RequestStatus createFromParcel(Parcel in) {
                return values()[in.readInt()];
            }

            @Override
            public RequestStatus[] newArray(int size) {
                return new RequestStatus[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }
}
