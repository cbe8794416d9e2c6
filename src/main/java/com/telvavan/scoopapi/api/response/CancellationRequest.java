/*
 * Request body for cancelling an assignment. It carries a cancellation quote, the explanation type
 * copied from that quote, a comment, and an id-only reference to the removed assignment.
 */
package com.telvavan.scoopapi.api.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.scoopapi.api.CancellationQuote;

/**
 * This class represents a cancellation request
 */
public class CancellationRequest {

    @Expose
    @SerializedName("explanationType")
    private String explanationType;
    
    @Expose
    @SerializedName("comment")
    private String comment;
    
    @Expose
    @SerializedName("quote")
    private CancellationQuote quote;
    
    @Expose
    @NonNull
    private ScoopModelIdOnly removedAssignment;
    
    public CancellationRequest(@NonNull CancellationQuote quote,
                               @NonNull String removedAssignmentId) {
        // The explanation type is read from the quote once, at construction.
        this.explanationType = quote.getExplanationType();
        // This shorter form sends an empty comment rather than null.
        this.comment = "";
        this.quote = quote;
        this.removedAssignment = new ScoopModelIdOnly(removedAssignmentId);
    }

    public CancellationRequest(@Nullable String comment, @NonNull CancellationQuote quote,
            @NonNull String removedAssignmentId) {
        this.explanationType = quote.getExplanationType();
        // In this form the comment may be null and is stored as given.
        this.comment = comment;
        this.quote = quote;
        this.removedAssignment = new ScoopModelIdOnly(removedAssignmentId);
    }

    public CancellationQuote getQuote() {
        return quote;
    }

    @NonNull
    public ScoopModelIdOnly getRemovedAssignment() {
        return removedAssignment;
    }

    /**
     * Only the comment can change after construction; the explanation type stays as copied from
     * the quote.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
