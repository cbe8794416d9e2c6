/*
 * Holds a passenger claim's first pickup time and its origin and destination as ScoopModelIdOnly
 * references, all exposed to Gson and set once in the constructor, with no getters.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;

import org.threeten.bp.Instant;

public class PassengerClaim {
    @Expose
    @NonNull
    private Instant firstPickupTime;
    @Expose
    @NonNull
    private ScoopModelIdOnly fromAddress;
    @Expose
    @NonNull
    private ScoopModelIdOnly toAddress;

    public PassengerClaim(Instant firstPickupTime, ScoopModelIdOnly fromAddress, ScoopModelIdOnly toAddress){
        this.firstPickupTime = firstPickupTime;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
    }
}
