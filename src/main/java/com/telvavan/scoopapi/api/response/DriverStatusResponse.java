/*
 * Carries a driver check result (allowed flag, check status and explanation) read from JSON and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * agree on the order: flag byte, check status, then explanation.
 */
package com.telvavan.scoopapi.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class DriverStatusResponse implements Parcelable {
    /**
     * Overwrites the status received from the server; the other fields keep their values.
     */
    public void setCheckStatus(String driverCheckStatus) {
        this.checkStatus = driverCheckStatus;
    }

    @Expose private boolean allowed;
    @Expose @NonNull private String checkStatus;
    @Expose @NonNull private String explanation;

    public DriverStatusResponse(boolean allowed,
                                @NonNull String checkStatus,
                                @NonNull String explanation) {
        this.allowed = allowed;
        this.checkStatus = checkStatus;
        this.explanation = explanation;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getExplanation() {
        return explanation;
    }

    public boolean isAllowed() {
        return allowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.allowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.checkStatus);
        dest.writeString(this.explanation);
    }

    public DriverStatusResponse(Parcel in) {
        this.allowed = in.readByte() != 0;
        this.checkStatus = in.readString();
        this.explanation = in.readString();
    }

    /**
     * Android rebuilds instances through this, and it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<DriverStatusResponse> CREATOR
            = new Parcelable.Creator<DriverStatusResponse>() {
        @Override
        public DriverStatusResponse createFromParcel(Parcel source) {
            return new DriverStatusResponse(source);
        }

        @Override
        public DriverStatusResponse[] newArray(int size) {
            return new DriverStatusResponse[size];
        }
    };
}
