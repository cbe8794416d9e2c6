/*
 * Pairs a second-seating request with a match, both read from JSON through exposed fields.
 */
package com.telvavan.scoopapi.api.response;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.Match;

public class SecondSeatingClaimResponse {
    @Expose
    @NonNull
    private SecondSeatingRequest secondSeatingRequest;
    @Expose
    @NonNull
    private Match match;
}
