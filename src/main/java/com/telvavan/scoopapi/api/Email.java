/*
 * Holds one email address of an account, with its server id, primary and verified flags and an
 * optional deactivation time. Gson fills it from server data or code builds it locally, and it
 * crosses Android component boundaries as a Parcel. The single-argument constructor sets only the
 * address, leaving the id null and both flags false.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import org.threeten.bp.Instant;

public class Email implements Parcelable {
    @Expose
    private String id;

    @Expose
    private String emailAddress;

    @Expose
    private boolean isPrimary;

    @Expose
    private boolean isVerified;

    @Nullable
    @Expose
    private Instant deactivatedAt;


    public Email(String emailAddress) {
        this.emailAddress = emailAddress;
    }


    public String getEmailAddress() {
        return emailAddress;
    }


    public String getServerId() {
        return id;
    }


    /**
     * Any deactivation time at all, whatever its value, marks the address as deactivated.
     */
    public boolean isDeactivated() {
        return deactivatedAt != null;
    }


    public boolean isPrimary() {
        return isPrimary;
    }


    public boolean isVerified() {
        return isVerified;
    }


    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them. Booleans travel
        // as single bytes and the Instant as a Serializable, which may be null.
        dest.writeString(id);
        dest.writeString(emailAddress);
        dest.writeByte((byte) (isPrimary ? 1 : 0));
        dest.writeByte((byte) (isVerified ? 1 : 0));
        dest.writeSerializable(deactivatedAt);
    }


    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel in) {
            return new Email(in);
        }


        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };


    public Email(@NonNull String id, @NonNull String emailAddress, boolean isPrimary, boolean isVerified, @Nullable Instant deactivatedAt) {
        this.id = id;
        this.emailAddress = emailAddress;
        this.isPrimary = isPrimary;
        this.isVerified = isVerified;
        this.deactivatedAt = deactivatedAt;
    }


    public Email(Parcel in) {
        id = in.readString();
        emailAddress = in.readString();
        isPrimary = in.readByte() != 0;
        isVerified = in.readByte() != 0;
        // The cast depends on writeToParcel having stored an Instant or null in this slot.
        deactivatedAt = (Instant) in.readSerializable();
    }
}
