package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable model for an expected cancellation quote.
 *
 * Example JSON:
 * {
 *      <"title": "Your plans have changed">,
 *      <"details": <"Canceled before carpool window. This carpool will not count against your
 *                  commute balance and the carpooler will be issued a credit">,
 *      <"explanationType": "plansHaveChanged">,
 *      <"impactOnBalance": {
 *          "appliesToThisRider": true,
 *          "appliesToThisCarpooler": true,
 *          "explanation": "...",
 *      }>
 * }
 */
public class CancellationQuote {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("details")
    private String details;
    @Expose
    @SerializedName("explanationType")
    private String explanationType;
    @Expose
    @SerializedName("impactOnBalance")
    private ImpactOnBalance impactOnBalance;

    /**
     * An unmatched or null explanationType maps to Unknown.
     */
    public CancellationOption getCancellationOption() {
        return CancellationOption.fromApiType(this.explanationType);
    }

    public String getDetails() {
        return details;
    }

    public String getExplanationType() {
        return explanationType;
    }

    public ImpactOnBalance getImpactOnBalance() {
        return impactOnBalance;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the option's api string; Unknown is stored as "unknown".
     */
    public void setExplanationType(CancellationOption cancellationOption) {
        this.explanationType = cancellationOption.getApiType();
    }
}
