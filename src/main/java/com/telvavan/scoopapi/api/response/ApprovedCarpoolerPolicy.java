/*
 * Pairs an id with a CarpoolerPolicy as a Gson-exposed value that is set once in the constructor
 * and read only through getters.
 */
package com.telvavan.scoopapi.api.response;

import com.google.gson.annotations.Expose;

import io.reactivex.annotations.NonNull;

public class ApprovedCarpoolerPolicy {
    @Expose
    @NonNull
    private String id;

    @Expose
    @NonNull
    private CarpoolerPolicy carpoolerPolicy;

    /**
     * The id argument becomes this object's own id field.
     */
    public ApprovedCarpoolerPolicy(String carpoolerPolicyId, CarpoolerPolicy carpoolerPolicy) {
        id = carpoolerPolicyId;
        this.carpoolerPolicy = carpoolerPolicy;
    }

    @NonNull
    public CarpoolerPolicy getCarpoolerPolicy() {
        return carpoolerPolicy;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
