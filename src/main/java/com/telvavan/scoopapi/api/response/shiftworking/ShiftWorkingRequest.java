/*
 * Represents one shift-working trip request in either direction and fulfils BaseTripRequest on top
 * of server fields. Status is kept as a raw string and mapped to the RequestStatus enum only when
 * read, while the start and end times come from the selected time range. Matches are held as
 * id-only models with the newest at index 0, and the request mode decides which label resource, if
 * any, is shown. Parceling writes eleven fields in one order, and the reading constructor mirrors
 * it exactly.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.TimeSelectionRange;

import java.util.List;

import org.threeten.bp.Instant;

public class ShiftWorkingRequest implements BaseTripRequest,
        Parcelable {
    public static final Parcelable.Creator<ShiftWorkingRequest> CREATOR = new Creator<ShiftWorkingRequest>() {
        @Override
        public ShiftWorkingRequest createFromParcel(Parcel in) {
            return new ShiftWorkingRequest(in);
        }

        @Override
        public ShiftWorkingRequest[] newArray(int size) {
            return new ShiftWorkingRequest[size];
        }
    };
    @Expose
    private String id;
    /**
     * Raw status name as received; getRequestStatus converts it, and setStatus(RequestStatus)
     * stores the enum's name so the two round-trip.
     */
    @Expose
    private String status;
    @Expose
    private ShiftWorkingDirection direction;
    @Expose
    private PartialTripRequest.PreferredMode preferredMode;
    @Expose
    private Address fromAddress;
    @Expose
    private Address toAddress;
    @Expose
    private PartialTripRequest.RequestMode mode;
    @Expose
    private List<ScoopModelIdOnly> matches;
    @Expose
    private TimeSelectionRange selectedTimeRange;
    @Expose
    private ShiftWorkingTimeOpening shiftWorkingTimeOpening;
    @Expose
    @Nullable
    private Instant preferredPickupTime;

    public ShiftWorkingRequest(
            String id,
            String status,
            ShiftWorkingDirection direction,
            PartialTripRequest.PreferredMode preferredMode,
            Address fromAddress,
            Address toAddress,
            PartialTripRequest.RequestMode mode,
            List<ScoopModelIdOnly> matches,
            TimeSelectionRange selectedTimeRange,
            ShiftWorkingTimeOpening shiftWorkingTimeOpening,
            @Nullable Instant preferredPickupTime
    ) {
        this.id = id;
        this.status = status;
        this.direction = direction;
        this.preferredMode = preferredMode;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.mode = mode;
        this.matches = matches;
        this.selectedTimeRange = selectedTimeRange;
        this.shiftWorkingTimeOpening = shiftWorkingTimeOpening;
        this.preferredPickupTime = preferredPickupTime;
    }

    /**
     * Mirrors writeToParcel field by field; the pickup time is read as a Serializable and cast,
     * matching writeSerializable on the write side.
     */
    public ShiftWorkingRequest(Parcel in) {
        id = in.readString();
        status = in.readString();
        direction = in.readParcelable(ShiftWorkingDirection.class.getClassLoader());
        preferredMode = in.readParcelable(PartialTripRequest.PreferredMode.class.getClassLoader());
        fromAddress = in.readParcelable(Address.class.getClassLoader());
        toAddress = in.readParcelable(Address.class.getClassLoader());
        mode = in.readParcelable(PartialTripRequest.RequestMode.class.getClassLoader());
        matches = in.createTypedArrayList(ScoopModelIdOnly.CREATOR);
        selectedTimeRange = in.readParcelable(TimeSelectionRange.class.getClassLoader());
        shiftWorkingTimeOpening = in.readParcelable(ShiftWorkingTimeOpening.class.getClassLoader());
        preferredPickupTime = (Instant) in.readSerializable();
    }

    /**
     * Keeps only the match's server id and inserts it at index 0, so getMostRecentMatch returns it
     * next.
     */
    public void addMatch(Match match) {
        matches.add(0, new ScoopModelIdOnly(match.getServerId()));
    }

    public ShiftWorkingDirection getDirection() {
        return direction;
    }

    @NonNull
    @Override
    public Instant getEndTime() {
        return selectedTimeRange.getEnd();
    }

    @NonNull
    @Override
    public Address getFromAddress() {
        return fromAddress;
    }

    /**
     * Returns the address's server id, which the PartialTripRequest contract allows to be null.
     */
    @Nullable
    @Override
    public String getFromAddressId() {
        return fromAddress.getServerId();
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @NonNull
    @Override
    public List<ScoopModelIdOnly> getMatches() {
        return matches;
    }

    @Nullable
    @Override
    public ScoopModelIdOnly getMostRecentMatch() {
        if (matches.size() == 0) {
            return null;
        }
        return matches.get(0);
    }

    @Nullable
    @Override
    public PartialTripRequest.PreferredMode getPreferredMode() {
        return preferredMode;
    }

    @Nullable
    @Override
    public Instant getPreferredPickupTime() {
        return preferredPickupTime;
    }

    @NonNull
    @Override
    public PartialTripRequest.RequestMode getRequestMode() {
        return mode;
    }

    /**
     * Wraps the label resource id when there is one; for modes without a label it wraps an empty
     * string rather than returning null.
     */
    @NonNull
    @Override
    public FormattableString getRequestModeFormattableString() {
        if (getRequestModeStringId() == null) {
            return new FormattableString("");
        } else {
            return new FormattableString(getRequestModeStringId().intValue());
        }
    }

    /**
     * Resolves the same resource id through the given Context, or returns an empty string for the
     * either and unknown modes.
     */
    @Override
    public String getRequestModeString(Context context) {
        if (getRequestModeStringId() == null) {
            return "";
        } else {
            return context.getString(getRequestModeStringId().intValue());
        }
    }

    /**
     * Maps driver to R.string.tr_pending_drive and passenger to R.string.tr_pending_ride. Either
     * and unknown fall to default and return null, which both label methods above turn into an
     * empty label.
     */
    @Nullable
    @Override
    public Integer getRequestModeStringId() {
        switch (getRequestMode()) {
            case driver:
                return R.string.tr_pending_drive;
            case passenger:
                return R.string.tr_pending_ride;
            default:
                return null;
        }
    }

    /**
     * Enum valueOf is exact and case-sensitive, so a status of matched maps to matched. Matched,
     * or any unlisted name such as expired, falls back to unknown instead of throwing.
     */
    @NonNull
    @Override
    public PartialTripRequest.RequestStatus getRequestStatus() {
        try {
            return PartialTripRequest.RequestStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return PartialTripRequest.RequestStatus.unknown;
        }
    }

    public ShiftWorkingTimeOpening getShiftWorkingTimeOpening() {
        return shiftWorkingTimeOpening;
    }

    @NonNull
    @Override
    public Instant getStartTime() {
        return selectedTimeRange.getStart();
    }

    @NonNull
    @Override
    public Address getToAddress() {
        return toAddress;
    }

    @Nullable
    @Override
    public String getToAddressId() {
        return toAddress.getServerId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Judges the start instant in the from address's time zone, so the same instant can count as
     * morning for one origin and not for another.
     */
    public boolean isMorning() {
        return DateUtils.isMorning(getStartTime(), fromAddress.getTimeZone());
    }

    public void setMatches(List<ScoopModelIdOnly> matches) {
        this.matches = matches;
    }

    /**
     * Stores the enum's name, for example didNotMatch, so getRequestStatus can read it back with
     * valueOf.
     */
    @Override
    public void setStatus(PartialTripRequest.RequestStatus status) {
        this.status = status.toString();
    }

    /**
     * Accepts any string as is; a name outside RequestStatus reads back as unknown.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This order is the wire format for the reading constructor; adding a field means adding it at
     * the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(status);
        dest.writeParcelable(direction, flags);
        dest.writeParcelable(preferredMode, flags);
        dest.writeParcelable(fromAddress, flags);
        dest.writeParcelable(toAddress, flags);
        dest.writeParcelable(mode, flags);
        // writeTypedList pairs with createTypedArrayList(ScoopModelIdOnly.CREATOR) on the read
        // side.
        dest.writeTypedList(matches);
        dest.writeParcelable(selectedTimeRange, flags);
        dest.writeParcelable(shiftWorkingTimeOpening, flags);
        dest.writeSerializable(preferredPickupTime);
    }
}
