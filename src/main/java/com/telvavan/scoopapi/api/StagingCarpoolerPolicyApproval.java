/*
 * Carries one non-null carpooler policy id, set at construction, as a Gson-exposed request body.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class StagingCarpoolerPolicyApproval {

    @Expose
    @NonNull
    String carpoolerPolicyId;

    public StagingCarpoolerPolicyApproval(@NonNull String carpoolerPolicyId) {
        this.carpoolerPolicyId = carpoolerPolicyId;
    }
}
