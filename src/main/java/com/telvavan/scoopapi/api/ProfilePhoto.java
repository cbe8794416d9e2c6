/*
 * Holds a profile photo's server id and base URL, read from JSON with the id under the key "id".
 * It is Java-serializable and can be passed through Android Parcels. The Parcel path writes and
 * reads the two strings in the same order, so both sides must change together.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePhoto implements Serializable, Parcelable {

    @Expose
    @SerializedName("id")
    @Nullable
    private String serverId;

    @Expose
    private String baseUrl;

    public ProfilePhoto(@NonNull String serverId, @NonNull String baseUrl){
        this.serverId = serverId;
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Nullable
    public String getServerId(){
        return serverId;
    }

    public void setBaseUrl(String baseUrl){
        this.baseUrl = baseUrl;
    }

    public void setServerId(String serverId){
        this.serverId = serverId;
    }

    /**
     * Builds instances through the Parcel constructor; newArray supplies typed arrays to the
     * framework.
     */
    public static final Creator<ProfilePhoto> CREATOR =
            new Creator<ProfilePhoto>() {
                @Override
                public ProfilePhoto createFromParcel(Parcel in) {
                    return new ProfilePhoto(in);
                }

                @Override
                public ProfilePhoto[] newArray(final int size) {
                    return new ProfilePhoto[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reads in the Parcel constructor: serverId first, then baseUrl.
        parcel.writeString(serverId);
        parcel.writeString(baseUrl);
    }

    /**
     * Starts both fields as empty strings rather than null.
     */
    public ProfilePhoto() {
        serverId = "";
        baseUrl = "";
    }

    public ProfilePhoto(Parcel in) {
        serverId = in.readString();
        baseUrl = in.readString();
    }

}
