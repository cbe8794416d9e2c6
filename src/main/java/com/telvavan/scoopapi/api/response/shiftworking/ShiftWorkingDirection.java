/*
 * Marks whether a request heads to a shift or returns from one. It parcels itself as its ordinal,
 * so goingToShift travels as 0 and returningFromShift as 1, and decoding any other int throws.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.os.Parcel;
import android.os.Parcelable;

public enum ShiftWorkingDirection implements Parcelable {
    goingToShift,
    returningFromShift;

    public static final Parcelable.Creator<ShiftWorkingDirection> CREATOR = new Creator<ShiftWorkingDirection>() {
        @Override
        public ShiftWorkingDirection createFromParcel(Parcel in) {
            return values()[in.readInt()];
        }

        @Override
        public ShiftWorkingDirection[] newArray(int size) {
            return new ShiftWorkingDirection[size];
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
