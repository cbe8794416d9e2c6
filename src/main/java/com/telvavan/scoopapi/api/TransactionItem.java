package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;

public class TransactionItem {

    // represents what kind of transaction item this is
    @Expose
    private String type;

    // represents a description for this transaction item
    @Expose
    private String title;

    // in Cents
    @Expose
    private int amount;

    public int getAmountCents() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An unrecognized type string maps to unknown instead of throwing.
     */
    public TransactionItemType getType() {
        try {
            return TransactionItemType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return TransactionItemType.unknown;
        }
    }

    /**
     * Represents what kind of transaction item this is.
     */
    public enum TransactionItemType {
        tripPriceAdjustment,

        carpoolCredit,

        passengerPayout,

        baseTripCost,

        /**
         * Unknown type.
         */
        unknown;
    }
}
