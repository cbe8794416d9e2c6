/*
 * Holds one period of account activity read from JSON: its from and to instants, the transactions
 * in it and the balance at its end.
 */
package com.telvavan.scoopapi.api.response;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.Transaction;

import java.util.List;

import org.threeten.bp.Instant;

public class TransactionGroup {

    @Expose
    private int endingBalance;
    @Expose
    private Instant from;
    @Expose
    private Instant to;
    @Expose
    private List<Transaction> transactions;

    private static final String TAG = "TransactionGroup";

    /**
     * Returns the stored endingBalance unchanged; the name treats that value as cents.
     */
    public int getEndingBalanceCents() {
        return endingBalance;
    }

    public Instant getFrom() {
        return from;
    }

    public Instant getTo() {
        return to;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
