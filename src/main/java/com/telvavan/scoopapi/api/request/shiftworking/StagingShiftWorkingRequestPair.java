/*
 * Bundles the two staged requests of a shift working round trip, the trip going to the shift and
 * the trip returning from it, as one serialized body. Both fields are exposed to Gson and can be
 * replaced after construction, and neither is checked for null.
 */
package com.telvavan.scoopapi.api.request.shiftworking;

import com.google.gson.annotations.Expose;

public class StagingShiftWorkingRequestPair {

    @Expose
    private StagingShiftWorkingRequest returningFromShiftRequest;

    @Expose
    private StagingShiftWorkingRequest goingToShiftRequest;

    /**
     * The returning request comes first in the argument list, before the going request.
     */
    public StagingShiftWorkingRequestPair(StagingShiftWorkingRequest returningFromShiftRequest,
            StagingShiftWorkingRequest goingToShiftRequest) {
        this.returningFromShiftRequest = returningFromShiftRequest;
        this.goingToShiftRequest = goingToShiftRequest;
    }

    public StagingShiftWorkingRequest getGoingToShiftRequest() {
        return goingToShiftRequest;
    }

    public StagingShiftWorkingRequest getReturningFromShiftRequest() {
        return returningFromShiftRequest;
    }

    public void setGoingToShiftRequest(StagingShiftWorkingRequest goingToShiftRequest) {
        this.goingToShiftRequest = goingToShiftRequest;
    }

    public void setReturningFromShiftRequest(
            StagingShiftWorkingRequest returningFromShiftRequest) {
        this.returningFromShiftRequest = returningFromShiftRequest;
    }
}
