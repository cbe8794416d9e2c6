/*
 * Pairs an account with an optional feedback under a server id; Gson annotations map it from JSON,
 * and it passes between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the same four values in the same order: id, account, feedback, then
 * one byte for the nullable dismissed flag.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class TripMatchAssignment implements Parcelable {
    @Expose @SerializedName("account") @NonNull private Account account;
    @Expose @SerializedName("feedback") @Nullable private Feedback feedback;
    @Expose @SerializedName("id") @NonNull private String serverId;

    /**
     * Has three states: null, true or false. Neither public constructor sets it and there is no
     * setter, so it stays null unless it is filled from JSON or a parcel.
     */
    @Expose
    @Nullable
    private Boolean isFeedbackDismissed;

    public TripMatchAssignment(Parcel in) {
        // requireNonNull makes a parcel with a null id or account fail with NullPointerException,
        // so no assignment is built that breaks its NonNull contract.
        serverId = Objects.requireNonNull(in.readString());
        account = Objects.requireNonNull(in.readParcelable(Account.class.getClassLoader()));
        feedback = in.readParcelable(Feedback.class.getClassLoader());
        byte tmpFeedbackDismissed = in.readByte();
        // Decodes the byte from writeToParcel: 0 gives null, 1 gives true, and 2 or any other
        // value gives false.
        isFeedbackDismissed = tmpFeedbackDismissed == 0 ? null : tmpFeedbackDismissed == 1;
    }

    public static final Creator<TripMatchAssignment> CREATOR = new Creator<TripMatchAssignment>() {
        @Override
        public TripMatchAssignment createFromParcel(Parcel in) {
            return new TripMatchAssignment(in);
        }

        @Override
        public TripMatchAssignment[] newArray(int size) {
            return new TripMatchAssignment[size];
        }
    };

    public TripMatchAssignment(@NonNull String serverId, @NonNull Account account) {
        this.serverId = serverId;
        this.account = account;
    }

    public TripMatchAssignment(@NonNull String serverId, @NonNull Account account,
                               @Nullable Feedback feedback) {
        this.account = account;
        this.serverId = serverId;
        this.feedback = feedback;
    }

    @NonNull
    public Account getAccount() {
        return account;
    }

    @Nullable
    public Feedback getFeedback() {
        return feedback;
    }

    @Nullable
    public Boolean getFeedbackDismissed() {
        return isFeedbackDismissed;
    }

    @NonNull
    public String getServerId() {
        return serverId;
    }

    public void setAccount(@NonNull Account account) {
        this.account = account;
    }

    public void setFeedback(@Nullable Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverId);
        dest.writeParcelable(account, flags);
        dest.writeParcelable(feedback, flags);
        dest.writeByte((byte) (isFeedbackDismissed == null ? 0 : isFeedbackDismissed ? 1 : 2));
    }
}
