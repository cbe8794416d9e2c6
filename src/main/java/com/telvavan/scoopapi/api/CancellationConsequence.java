/*
 * Describes what canceling an assignment will cause: a title, details text, the balance impact and
 * the id-only assignment it applies to. Values reach JSON through @Expose fields and move between
 * Android components as a Parcelable, written and read in the same order. The Parcel constructor
 * rejects any missing value with a NullPointerException, so every field must be set before
 * writeToParcel.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;

import java.util.Objects;

/**
 * Serializable model for an expected cancellation consequence.
 *
 * Example JSON:
 * {
 *      <"title": "Your plans have changed">,
 *      <"details": <"Canceled before carpool window. This carpool will not count against your
 *                  commute balance and the carpooler will be issued a credit">,
 *      <"impactOnBalance": {
 *          "appliesToThisRider": true,
 *          "appliesToThisCarpooler": true,
 *          "explanation": "...",
 *      }>
 * }
 */
public class CancellationConsequence implements Parcelable {

    @Expose
    @SerializedName("title")
    @NonNull
    public String title;
    @Expose
    @SerializedName("details")
    @NonNull
    public String details;
    @Expose
    @SerializedName("impactOnBalance")
    @NonNull
    public ImpactOnBalance impactOnBalance;
    /**
     * Only the assignment's id is carried, and unlike the other three fields it is reachable only
     * through its getter.
     */
    @Expose
    @NonNull
    private ScoopModelIdOnly assignment;

    /**
     * Takes the assignment first, unlike the field and parcel order.
     */
    public CancellationConsequence(
            @NonNull ScoopModelIdOnly assignment,
            @NonNull String title,
            @NonNull String details,
            @NonNull ImpactOnBalance impactOnBalance) {
        this.title = title;
        this.details = details;
        this.impactOnBalance = impactOnBalance;
        this.assignment = assignment;
    }

    @NonNull
    public ScoopModelIdOnly getAssignment() {
        return assignment;
    }

    @NonNull
    public String getDetails() {
        return details;
    }

    @NonNull
    public ImpactOnBalance getImpactOnBalance() {
        return impactOnBalance;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, details, impact, assignment is the layout the Parcel constructor
        // expects.
        dest.writeString(title);
        dest.writeString(details);
        dest.writeParcelable(impactOnBalance, flags);
        dest.writeParcelable(assignment, flags);
    }

    public CancellationConsequence(Parcel source) {
        // Each read is wrapped in requireNonNull, so a parcel holding a null string or object
        // fails here instead of yielding a partial consequence.
        title = Objects.requireNonNull(source.readString());
        details = Objects.requireNonNull(source.readString());
        impactOnBalance = Objects.requireNonNull(source.readParcelable(ImpactOnBalance.class.getClassLoader()));
        assignment = Objects.requireNonNull(source.readParcelable(ScoopModelIdOnly.class.getClassLoader()));
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<CancellationConsequence> CREATOR =
            new Creator<CancellationConsequence>() {
                @Override
                public CancellationConsequence createFromParcel(Parcel source) {
                    return new CancellationConsequence(source);
                }

                @Override
                public CancellationConsequence[] newArray(int size) {
                    return new CancellationConsequence[size];
                }
            };
}
