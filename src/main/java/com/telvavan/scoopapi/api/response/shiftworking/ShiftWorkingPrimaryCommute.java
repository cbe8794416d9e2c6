/*
 * Holds the regular commute for a day: the from and to addresses plus an optional time opening and
 * an optional blackout date, each replaceable through a setter. Its time zone is chosen by
 * precedence, and ShiftWorkingCard relies on both that zone and the time opening. The four fields
 * are parceled as nested Parcelables in one fixed order shared by the writer and the reading
 * constructor.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.Address;

import org.threeten.bp.ZoneId;

public class ShiftWorkingPrimaryCommute implements Parcelable {
    public static final Parcelable.Creator<ShiftWorkingPrimaryCommute> CREATOR = new Creator<ShiftWorkingPrimaryCommute>() {
        @Override
        public ShiftWorkingPrimaryCommute createFromParcel(Parcel in) {
            return new ShiftWorkingPrimaryCommute(in);
        }

        @Override
        public ShiftWorkingPrimaryCommute[] newArray(int size) {
            return new ShiftWorkingPrimaryCommute[size];
        }
    };
    @Expose
    private Address fromAddress;
    @Expose
    private Address toAddress;
    @Expose
    @Nullable
    private ShiftWorkingTimeOpening shiftWorkingTimeOpening;
    @Expose
    @Nullable
    private ShiftWorkingBlackoutDate shiftWorkingBlackoutDate;

    public ShiftWorkingPrimaryCommute(Address fromAddress, Address toAddress, @Nullable ShiftWorkingTimeOpening shiftWorkingTimeOpening, @Nullable ShiftWorkingBlackoutDate shiftWorkingBlackoutDate) {
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.shiftWorkingTimeOpening = shiftWorkingTimeOpening;
        this.shiftWorkingBlackoutDate = shiftWorkingBlackoutDate;
    }

    /**
     * Must read in the order writeToParcel writes: from, to, time opening, blackout date. Swapping
     * two reads would hand the wrong bytes to each type's creator.
     */
    public ShiftWorkingPrimaryCommute(Parcel in) {
        fromAddress = in.readParcelable(Address.class.getClassLoader());
        toAddress = in.readParcelable(Address.class.getClassLoader());
        shiftWorkingTimeOpening = in.readParcelable(ShiftWorkingTimeOpening.class.getClassLoader());
        shiftWorkingBlackoutDate = in.readParcelable(ShiftWorkingBlackoutDate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public ShiftWorkingBlackoutDate getBlackoutDate() {
        return shiftWorkingBlackoutDate;
    }

    public Address getFromAddress() {
        return fromAddress;
    }

    /**
     * May return null even though it is not annotated, because the field itself is nullable.
     */
    public ShiftWorkingTimeOpening getTimeOpening() {
        return shiftWorkingTimeOpening;
    }

    /**
     * Picks the first available source: a blackout date wins over a time opening, and with neither
     * set the phone's zone is used. For example, a commute holding both a blackout date and an
     * opening reports the blackout date's zone.
     */
    public ZoneId getTimeZone() {
        if (shiftWorkingBlackoutDate != null) {
            return shiftWorkingBlackoutDate.getTimeZone();
        } else if (shiftWorkingTimeOpening != null) {
            return shiftWorkingTimeOpening.getTimeZone();
        } else {
            return DateUtils.getPhoneTimeZone();
        }
    }

    public Address getToAddress() {
        return toAddress;
    }

    public void setShiftWorkingBlackoutDate(@Nullable ShiftWorkingBlackoutDate shiftWorkingBlackoutDate) {
        this.shiftWorkingBlackoutDate = shiftWorkingBlackoutDate;
    }

    public void setShiftWorkingTimeOpening(@Nullable ShiftWorkingTimeOpening shiftWorkingTimeOpening) {
        this.shiftWorkingTimeOpening = shiftWorkingTimeOpening;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fromAddress, flags);
        dest.writeParcelable(toAddress, flags);
        dest.writeParcelable(shiftWorkingTimeOpening, flags);
        dest.writeParcelable(shiftWorkingBlackoutDate, flags);
    }
}
