/*
 * Builds the body for a newly submitted shift working trip request. The full Address and time
 * opening objects are reduced to id-only references. The mode string is stored both as mode and as
 * preferredMode, so the two serialized fields agree. An instance is built directly or copied from
 * an existing ShiftWorkingRequest, and setters can edit it before it is sent. The
 * PartialTripRequest getters answer from this stored state and derive the request mode, its string
 * resource and a fixed unknown status.
 */
package com.telvavan.scoopapi.api.request.shiftworking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;

import org.threeten.bp.Instant;

/**
 * A newly submitted shift working trip request.
 *
 * Contains the minimal fields necessary to fulfil the PartialTripRequest interface.
 */
public class StagingShiftWorkingRequest
        implements PartialTripRequest {

    /**
     * Name of a RequestMode or PreferredMode constant. The enum getters parse it with valueOf, so
     * it must match a constant name exactly.
     */
    @Expose
    private String mode;

    @Expose
    private TimeSelectionRange selectedTimeRange;
    @Expose
    private ScoopModelIdOnly fromAddress;
    @Expose
    private ScoopModelIdOnly toAddress;
    @Expose
    private String preferredMode;
    @Expose
    private ScoopModelIdOnly shiftWorkingTimeOpening;
    /**
     * Stays null when no preferred pickup time is given.
     */
    @Nullable
    @Expose
    private Instant preferredPickupTime;

    /**
     * Only the server ids of both addresses and the opening's id are kept; the Address and opening
     * objects themselves are not stored.
     */
    public StagingShiftWorkingRequest(TimeSelectionRange selectedTimeRange, Address fromAddress,
            Address toAddress, String mode, ShiftWorkingTimeOpening selectedTimeOpening,
            @Nullable Instant preferredPickupTime) {
        this.selectedTimeRange = selectedTimeRange;
        this.fromAddress = new ScoopModelIdOnly(fromAddress.getServerId());
        this.toAddress = new ScoopModelIdOnly(toAddress.getServerId());
        this.mode = mode;
        // preferredMode mirrors mode, and setMode updates both so they stay equal.
        this.preferredMode = mode;
        this.shiftWorkingTimeOpening = new ScoopModelIdOnly(selectedTimeOpening.getId());
        this.preferredPickupTime = preferredPickupTime;
    }

    public static StagingShiftWorkingRequest fromShiftWorkingRequest(
            ShiftWorkingRequest request) {
        // The request mode is passed as its toString text, which getRequestMode and
        // getPreferredMode later parse back with valueOf.
        return new StagingShiftWorkingRequest(new TimeSelectionRange(request.getStartTime(),
                request.getEndTime()), request.getFromAddress(), request.getToAddress(),
                request.getRequestMode().toString(), request.getShiftWorkingTimeOpening(),
                request.getPreferredPickupTime());
    }

    @Override
    @Nullable
    public Instant getEndTime() {
        return selectedTimeRange.getEnd();
    }

    @Override
    @Nullable
    public String getFromAddressId() {
        return fromAddress.getId();
    }

    @Override
    @Nullable
    public PreferredMode getPreferredMode() {
        // Enum.valueOf throws IllegalArgumentException when mode is not exactly a PreferredMode
        // constant name, and NullPointerException when mode is null.
        return PreferredMode.valueOf(mode);
    }

    @Nullable
    @Override
    public Instant getPreferredPickupTime() {
        return preferredPickupTime;
    }

    @NonNull
    @Override
    public RequestMode getRequestMode() {
        // A null mode maps to unknown instead of reaching valueOf, which would throw on null.
        if (mode == null) {
            return RequestMode.unknown;
        }
        return RequestMode.valueOf(mode);
    }

    @Override
    public String getRequestModeString(Context context) {
        // Returns an empty string when no resource id applies, so callers always get a String.
        return getRequestModeStringId() == null ? "" : context.getString(getRequestModeStringId());
    }

    @Nullable
    @Override
    public Integer getRequestModeStringId() {
        // Example: mode "passenger" parses to passenger and yields the pending ride string; a null
        // mode yields unknown and the pending trip string.
        switch (getRequestMode()) {
            case driver:
                return R.string.tr_pending_drive;
            case passenger:
                return R.string.tr_pending_ride;
            case unknown:
                return R.string.tr_pending_trip;
            default:
                // Any other request mode has no string resource, and getRequestModeString then
                // returns an empty string.
                return null;
        }
    }

    @Nullable
    @Override
    public RequestStatus getRequestStatus() {
        // Always unknown whatever the stored state is, and setStatus leaves it unchanged.
        return RequestStatus.unknown;
    }

    @Nullable
    @Override
    public Instant getStartTime() {
        return selectedTimeRange.getStart();
    }

    @Nullable
    public String getTimeOpeningId() {
        // Returns null instead of throwing when the opening reference is absent.
        return shiftWorkingTimeOpening == null ? null : shiftWorkingTimeOpening.getId();
    }

    @Nullable
    @Override
    public String getToAddressId() {
        return toAddress.getId();
    }

    @Override
    public void setStatus(RequestStatus status) {
        // intentionally a no-op
    }

    public void setFromAddress(Address address) {
        // Replaces the reference with one holding the new address's server id.
        fromAddress = new ScoopModelIdOnly(address.getServerId());
    }

    public void setMode(String mode) {
        this.mode = mode;
        this.preferredMode = mode;
    }

    public void setPreferredPickupTime(Instant pickupTime) {
        preferredPickupTime = pickupTime;
    }

    public void setSelectedTimeRange(TimeSelectionRange timeRange) {
        this.selectedTimeRange = timeRange;
    }

    public void setToAddress(Address address) {
        toAddress = new ScoopModelIdOnly(address.getServerId());
    }
}
