/*
 * Describes a complete trip request by redeclaring the PartialTripRequest getters with stronger
 * nullness. Here the start and end times, request mode and status are promised non-null, and the
 * address ids give way to full Address objects. It also adds an id, a list of matches with a most
 * recent one, and a FormattableString form of the request mode label.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;

import java.util.List;

import org.threeten.bp.Instant;

public interface BaseTripRequest extends PartialTripRequest {
    @NonNull
    Instant getEndTime();

    @NonNull
    Address getFromAddress();

    @NonNull
    String getId();

    @NonNull
    List<ScoopModelIdOnly> getMatches();

    @Nullable
    ScoopModelIdOnly getMostRecentMatch();

    @Nullable
    PartialTripRequest.PreferredMode getPreferredMode();

    @Nullable
    Instant getPreferredPickupTime();

    @NonNull
    PartialTripRequest.RequestMode getRequestMode();


    @NonNull
    FormattableString getRequestModeFormattableString();

    String getRequestModeString(Context context);

    @Nullable
    Integer getRequestModeStringId();

    @NonNull
    PartialTripRequest.RequestStatus getRequestStatus();

    @NonNull
    Instant getStartTime();

    @NonNull
    Address getToAddress();

    void setStatus(PartialTripRequest.RequestStatus status);
}
