/*
 * Converts a second-seating request into a payload of id-only references. The request mode is
 * copied as is, time slots go through a shared helper, and both addresses are reduced to their
 * server ids.
 */
package com.telvavan.scoopapi.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.utils.TimeSlotUtilsKt;

import java.util.List;

public class StagingSecondSeatingRequest {

    @Expose
    @NonNull
    private ScoopModelIdOnly fromAddress;

    @Expose
    @NonNull
    private PartialTripRequest.RequestMode mode;

    @Expose
    @NonNull
    private List<ScoopModelIdOnly> timeSlots;

    @Expose
    @NonNull
    private ScoopModelIdOnly toAddress;

    /**
     * Each field is read straight from the source with no null checks, so a missing from or to
     * address throws before anything is returned.
     */
    public static StagingSecondSeatingRequest fromSecondSeatingRequest(SecondSeatingRequest secondSeatingRequest) {
        StagingSecondSeatingRequest stagingSecondSeatingRequest = new StagingSecondSeatingRequest();
        stagingSecondSeatingRequest.mode = secondSeatingRequest.getRequestMode();
        stagingSecondSeatingRequest.timeSlots = TimeSlotUtilsKt.timeSlotsToScoopModelIdOnly(secondSeatingRequest.getTimeSlots());
        stagingSecondSeatingRequest.fromAddress = new ScoopModelIdOnly(secondSeatingRequest.getFromAddress().getServerId());
        stagingSecondSeatingRequest.toAddress = new ScoopModelIdOnly(secondSeatingRequest.getToAddress().getServerId());
        return stagingSecondSeatingRequest;
    }

    /**
     * Replaces the slot references using the same helper as the factory method.
     */
    public void setTimeSlots(List<TimeSlot> timeSlots) {
        this.timeSlots = TimeSlotUtilsKt.timeSlotsToScoopModelIdOnly(timeSlots);
    }
}
