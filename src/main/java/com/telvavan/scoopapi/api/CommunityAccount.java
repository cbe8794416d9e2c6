/*
 * Models another member's account as Gson deserializes it. The creation time is kept as the raw
 * string and only turned into an Instant when a caller asks. getCompany picks the first non-null
 * company and getCreatedAtInstant parses on request; each returns null when its data is absent.
 * The nested DrivingStatus holds a single permission flag and crosses an Android Parcel as one
 * byte.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;

import java.util.List;

import org.threeten.bp.Instant;

public class CommunityAccount {

    @Expose
    private List<Company> companies;

    @Expose
    private String createdAt;

    @Expose
    private DrivingStatus drivingStatus;

    @Expose
    private String firstName;

    @Expose
    private String id;

    @Expose
    private boolean isEmailVerified;

    @Nullable
    @Expose
    private ProfilePhoto profilePhoto;


    public List<Company> getCompanies() {
        return companies;
    }


    /**
     * Returns only the first company. It gives null when the list is null, empty or has a null
     * first slot, even if later entries exist.
     */
    public Company getCompany() {
        if (companies != null && companies.size() > 0 && companies.get(0) != null) {
            return companies.get(0);
        }
        return null;
    }


    public Instant getCreatedAtInstant() {
        if (createdAt == null) {
            return null;
        }
        // The string is parsed again on every call and never cached. Instant.parse expects
        // ISO-8601 text such as 2020-01-01T00:00:00Z and throws DateTimeParseException on anything
        // else.
        return Instant.parse(createdAt);
    }


    public String getCreatedAtString() {
        return createdAt;
    }


    public DrivingStatus getDrivingStatus() {
        return drivingStatus;
    }


    public String getFirstName() {
        return firstName;
    }


    public String getId() {
        return id;
    }


    @Nullable
    public ProfilePhoto getProfilePhoto() {
        return profilePhoto;
    }


    /**
     * The primitive field is boxed here, so the result is never null despite the Boolean return
     * type.
     */
    public Boolean isEmailVerified() {
        return isEmailVerified;
    }


    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }


    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public void setDrivingStatus(DrivingStatus drivingStatus) {
        this.drivingStatus = drivingStatus;
    }


    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }


    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setProfilePhoto(ProfilePhoto profilePhoto) {
        this.profilePhoto = profilePhoto;
    }


    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", createdAt = " + createdAt + ", companies = " + companies + ", isEmailVerified = "
                + isEmailVerified + ", profilePhoto = " + profilePhoto + ", firstName = " + firstName + ", drivingStatus = "
                + drivingStatus + "]";
    }

    public static class DrivingStatus implements Parcelable {
        @Expose
        private boolean allowed;


        /**
         * Reads exactly one byte, matching writeToParcel, and treats any nonzero byte as allowed.
         */
        public DrivingStatus(Parcel in) {
            allowed = in.readByte() != 0;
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
            dest.writeByte((byte) (allowed ? 1 : 0));
        }

        /**
         * Android uses this to rebuild single instances and typed arrays from a Parcel.
         */
        public static final Creator<DrivingStatus> CREATOR = new Creator<DrivingStatus>() {
            @Override
            public DrivingStatus createFromParcel(Parcel in) {
                return new DrivingStatus(in);
            }


            @Override
            public DrivingStatus[] newArray(int size) {
                return new DrivingStatus[size];
            }
        };
    }
}
