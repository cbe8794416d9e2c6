/*
 * Models a user transaction as Gson reads it. Amounts are in cents, the linked time slot, match,
 * items and URL are optional, and the raw type string is turned into an enum when read.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

/**
 * A transaction a user has made.
 */
public class Transaction {
    private static final String TAG = "Transaction";

    // represents the parts of the transaction
    @Expose
    private List<TransactionItem> items;

    // date of the transaction creation
    @Expose
    private Instant createdAt;

    // a title describing the transaction
    @Expose
    private String title;

    // a subtitle describing the transaction
    @Expose
    private String subtitle;

    // Amount of this transaction, in cents
    @Expose
    private int amount;

    @Expose
    private String type;

    @Expose
    private TimeSlot timeSlot;

    @Expose
    private Match match;

    @Expose
    private String url;

    @Expose
    @SerializedName("id")
    private String serverId = "";

    /**
     * Constant names must match the server's type strings exactly, because getType looks them up
     * by name.
     */
    public enum TransactionType {
        drive,

        manualTransaction,

        payment,

        promoCredit,

        referralCredit,

        ride,

        withdrawal,

        cancellationTransaction,

        didNotMatchGuarantee,

        grhReimbursement,

        /**
         * Unknown type.
         */
        unknown
    }

    public int getAmountCents() {
        return amount;
    }

    /**
     * Divides cents by 100 in float and rounds half up to whole dollars. For example, 1250 gives
     * 12.5 and then 13, while 1249 gives 12.49 and then 12.
     */
    public int getAmountUSD() {
        return Math.round(amount / 100f);
    }

    public Instant getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public List<TransactionItem> getItems() {
        return items;
    }

    @Nullable
    public Match getMatch() {
        return match;
    }

    public String getServerId() {
        return serverId;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public TimeSlot getTimeSlot() {
        return timeSlot;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Unrecognized strings make valueOf throw IllegalArgumentException, which maps to unknown. A
     * null type throws NullPointerException, which is not caught.
     */
    public TransactionType getType() {
        try {
            return TransactionType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return TransactionType.unknown;
        }
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
