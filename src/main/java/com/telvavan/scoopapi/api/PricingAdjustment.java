package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

/**
 * An object representing a pricing adjustment.
 */
public class PricingAdjustment {

    @Expose
    private Company company;

    @Expose
    private String description;

    /**
     * Serialized as "credit". The constructor and getter treat it as a value in cents.
     */
    @Expose
    private Integer credit;

    /**
     * Leaves every field null until filled from JSON.
     */
    public PricingAdjustment() {
    }

    public PricingAdjustment(Company company, String description, Integer creditInCents) {
        this.company = company;
        this.description = description;
        this.credit = creditInCents;
    }

    /**
     * @return the company offering the benefit this adjustment represents.
     */
    public Company getCompany() {
        return company;
    }

    /**
     * @return the credit, in cents, this adjustment represents.
     */
    public Integer getCreditInCents() {
        return credit;
    }

    /**
     * @return the description of this adjustment.
     */
    public String getDescription() {
        return description;
    }

}
