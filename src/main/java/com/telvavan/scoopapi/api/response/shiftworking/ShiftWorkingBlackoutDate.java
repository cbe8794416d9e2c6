/*
 * Holds a blackout reason and a time zone id string and parcels both as strings, read back in the
 * order they are written. The id is turned into a ZoneId only when it is requested.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import org.threeten.bp.ZoneId;

public class ShiftWorkingBlackoutDate implements Parcelable {
    public static final Parcelable.Creator<ShiftWorkingBlackoutDate> CREATOR = new Creator<ShiftWorkingBlackoutDate>() {
        @Override
        public ShiftWorkingBlackoutDate createFromParcel(Parcel in) {
            return new ShiftWorkingBlackoutDate(in);
        }

        @Override
        public ShiftWorkingBlackoutDate[] newArray(int size) {
            return new ShiftWorkingBlackoutDate[size];
        }
    };
    @Expose
    private String reason;
    @Expose
    private String timeZone;

    /**
     * Sets only the reason; timeZone keeps its default of null.
     */
    public ShiftWorkingBlackoutDate(String reason) {
        this.reason = reason;
    }

    public ShiftWorkingBlackoutDate(Parcel in) {
        reason = in.readString();
        timeZone = in.readString();
    }

    public ShiftWorkingBlackoutDate(String reason, String timeZone) {
        this.reason = reason;
        this.timeZone = timeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Parses the stored id with ZoneId.of on every call, so an id such as Europe/London becomes a
     * region zone and a malformed id throws DateTimeException.
     */
    public ZoneId getTimeZone() {
        return ZoneId.of(timeZone);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason);
        dest.writeString(timeZone);
    }
}
