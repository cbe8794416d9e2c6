package com.telvavan.scoopapi.api.response;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A second seating trip request.
 */
public class SecondSeatingRequest implements BaseTripRequest, Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, so it depends on that constructor reading
     * fields in write order.
     */
    public static final Parcelable.Creator<SecondSeatingRequest> CREATOR = new Parcelable.Creator<SecondSeatingRequest>() {
        @Override
        public SecondSeatingRequest createFromParcel(Parcel source) {
            return new SecondSeatingRequest(source);
        }

        @Override
        public SecondSeatingRequest[] newArray(int size) {
            return new SecondSeatingRequest[size];
        }
    };
    /**
     * ID of the request
     */
    @NonNull
    @Expose
    private String id;
    /**
     * Whether rider wants to drive or ride
     */
    @NonNull
    @Expose
    private PartialTripRequest.RequestMode mode;
    /**
     * When the ride request was entered
     */
    @NonNull
    @Expose
    private Instant createdAt;
    /**
     * Request should automatically expire if it is not successfully matched by this time
     */
    @NonNull
    @Expose
    private Instant expiresAt;
    /**
     * The match attached to the ride request
     */
    @Expose
    @Nullable
    private ScoopModelIdOnly match;
    /**
     * Each time slot represents a time that the user would like to get their ride
     */
    @NonNull
    @Expose
    private List<TimeSlot> timeSlots;
    /**
     * Address requester wants to be picked up at
     */
    @NonNull
    @Expose
    private Address fromAddress;
    /**
     * Address requester wants to be dropped off at
     */
    @NonNull
    @Expose
    private Address toAddress;
    /**
     * If a driver has claimed a second seating request, this should be non-null. If not, null
     */
    @Nullable
    @Expose
    private Instant claimedAt;
    /**
     * Groups the time slots of this request
     */
    @NonNull
    @Expose
    private TimeSlotGroup timeSlotGroup;
    /**
     * Status of the ride request
     */
    @NonNull
    @Expose
    private SecondSeatingRequestStatus status;

    /**
     * Pickup time specifically requested by the user
     */
    @Nullable
    @Expose
    private Instant preferredPickupTime;

    /**
     * Reads fields in exactly the order writeToParcel writes them, with id and preferredPickupTime
     * last rather than in declaration order. Moving, adding or removing a read without the same
     * change in writeToParcel shifts every later field.
     */
    public SecondSeatingRequest(Parcel in) {
        mode = (PartialTripRequest.RequestMode) in.readParcelable(PartialTripRequest.RequestMode.class.getClassLoader());
        createdAt = (Instant) in.readSerializable();
        expiresAt = (Instant) in.readSerializable();
        match = (ScoopModelIdOnly) in.readParcelable(ScoopModelIdOnly.class.getClassLoader());
        timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
        fromAddress = (Address) in.readParcelable(Address.class.getClassLoader());
        toAddress = (Address) in.readParcelable(Address.class.getClassLoader());
        claimedAt = (Instant) in.readSerializable();
        timeSlotGroup = (TimeSlotGroup) in.readParcelable(TimeSlotGroup.class.getClassLoader());
        status = (SecondSeatingRequestStatus) in.readParcelable(SecondSeatingRequestStatus.class.getClassLoader());
        id = in.readString();
        preferredPickupTime = (Instant) in.readSerializable();
    }

    public SecondSeatingRequest(@NonNull PartialTripRequest.RequestMode mode,
                                @NonNull Instant createdAt,
                                @NonNull Instant expiresAt,
                                @Nullable ScoopModelIdOnly match,
                                @NonNull List<TimeSlot> timeSlots,
                                @NonNull Address fromAddress,
                                @NonNull Address toAddress,
                                @Nullable Instant claimedAt,
                                @NonNull TimeSlotGroup timeSlotGroup,
                                @NonNull SecondSeatingRequestStatus status,
                                @NonNull String id,
                                @Nullable Instant preferredPickupTime) {
        this.mode = mode;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.match = match;
        this.timeSlots = timeSlots;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.claimedAt = claimedAt;
        this.timeSlotGroup = timeSlotGroup;
        this.status = status;
        this.id = id;
        this.preferredPickupTime = preferredPickupTime;
    }

    /**
     * Checks if a time slot is after a given instant
     *
     * @param time the time to check
     * @param slot the time slot
     * @return true if the anchor time of the slot is after time
     */
    public static boolean isSlotAfter(Instant time, TimeSlot slot) {
        // Strictly after: a slot anchored exactly at the given time is not kept.
        return isAnchorAfter(time, slot);
    }

    /**
     * Filters out any expired ride slots and returns a new list with the remaining slots
     *
     * @param availability provides the minimum allowed pickup time interval in minutes
     * @param allTimeSlots the slots to filter
     */
    @NonNull
    public static List<TimeSlot> filterOutExpiredSecondSeatingSlots(@NonNull SecondSeatingAvailability availability,
                                                                    List<TimeSlot> allTimeSlots) {
        // The cutoff is pushed forward by the minimum pickup interval. For example, with an
        // interval of 30 at 9:00, only slots anchored after 9:30 survive.
        Instant now = DateUtils.now().plus(availability.getMinAllowedPickupTimeIntervalMinutes(), ChronoUnit.MINUTES);
        // Copies the filtered view into a new list, so the input list is never changed and later
        // changes to it do not affect the result.
        return Lists.newArrayList(Iterables.filter(allTimeSlots, new TimeAfterPredicate(TimeAfterPredicate.FOR_SECOND_SEATING_TRIPS_MODEL, now)));
    }

    public static String getFormattedExpirationString(@NonNull SecondSeatingRequest request) {
        // The zone is picked from both the pickup and drop-off addresses, so the time shown
        // follows those addresses rather than the device zone.
        ScoopTimeZone timeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(request.fromAddress, request.toAddress);
        return ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(request.getExpiresAt(), timeZone));
    }

    // Returns TRUE if the anchor time of the slot is AFTER the time given in the first parameter
    private static boolean isAnchorAfter(Instant anchorTime, TimeSlot timeSlot) {
        // isBefore is strict, so equal instants count as not after.
        return anchorTime.isBefore(timeSlot.getAnchorTime());
    }

    @Nullable
    public Instant getClaimedAt() {
        return claimedAt;
    }

    @NonNull
    public Instant getCreatedAt() {
        return createdAt;
    }

    @Override
    @NonNull
    public Instant getEndTime() {
        // An empty slot list falls back to the current instant, so the value changes between
        // calls. Otherwise the last list element is taken as the end, with list order trusted as
        // given.
        if (timeSlots.size() == 0) {
            return Instant.now();
        } else {
            return timeSlots.get(timeSlots.size() - 1).getAnchorTime();
        }
    }

    @NonNull
    public Instant getExpiresAt() {
        return expiresAt;
    }

    @NonNull
    @Override
    public Address getFromAddress() {
        return fromAddress;
    }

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
        // Wraps the single match in a new list; changing the returned list does not change this
        // request.
        if (match == null) {
            return Lists.newArrayList();
        }
        return Lists.newArrayList(match);
    }

    /**
     * Returns the single match of this request, if any
     */
    @Nullable
    @Override
    public ScoopModelIdOnly getMostRecentMatch() {
        return match;
    }

    /**
     * Get the preferred mode of the request, to show to the user.
     * If we can't determine it, default to passenger since the rider is requesting the ride
     *
     * @return the preferred mode matching the request mode, or passenger
     */
    @Nullable
    @Override
    public PartialTripRequest.PreferredMode getPreferredMode() {
        try {
            // Maps by constant name. Any mode name missing from PreferredMode falls back to
            // passenger instead of throwing.
            return PartialTripRequest.PreferredMode.valueOf(mode.toString());
        } catch (IllegalArgumentException e) {
            return PartialTripRequest.PreferredMode.passenger;
        }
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

    @Override
    public FormattableString getRequestModeFormattableString() {
        // A null string id, as for the either mode, gives an empty string rather than a failure.
        if (getRequestModeStringId() == null) {
            return new FormattableString("");
        } else {
            return new FormattableString(getRequestModeStringId().intValue());
        }
    }

    @Override
    public String getRequestModeString(Context context) {
        if (getRequestModeStringId() == null) {
            return "";
        } else {
            return context.getString(getRequestModeStringId().intValue());
        }
    }

    @Nullable
    @Override
    public Integer getRequestModeStringId() {
        Integer strId = null;
        // The either mode is logged as an error and yields null, as do modes not listed here.
        switch (getRequestMode()) {
            case passenger:
                strId = R.string.tr_pending_ride;
                break;
            case driver:
                strId = R.string.tr_pending_drive;
                break;
            case either:
                ScoopLog.logError("SecondSeatingRequest has mode set to either");
                break;
            default:
                break;
        }
        return strId;
    }

    @Override
    @NonNull
    public PartialTripRequest.RequestStatus getRequestStatus() {
        try {
            // Maps by constant name; status names missing from RequestStatus become unknown.
            return PartialTripRequest.RequestStatus.valueOf(status.toString());
        } catch (IllegalArgumentException e) {
            return PartialTripRequest.RequestStatus.unknown;
        }
    }

    @Override
    @NonNull
    public Instant getStartTime() {
        if (timeSlots.size() == 0) {
            return Instant.now();
        } else {
            return timeSlots.get(0).getAnchorTime();
        }
    }

    /**
     * Current status of the Second Seating request
     */
    @NonNull
    public SecondSeatingRequestStatus getStatus() {
        return status;
    }

    /**
     * Grouped format of the list of time slots the user selected
     */
    @NonNull
    public TimeSlotGroup getTimeSlotGroup() {
        return timeSlotGroup;
    }

    /**
     * Time slots the user selected for the ride
     */
    @NonNull
    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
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

    /**
     * Sets the match and marks the request as matched
     *
     * @param match the match to attach
     */
    public void setMatch(ScoopModelIdOnly match) {
        // Status becomes matched even when the given match is null.
        this.status = SecondSeatingRequestStatus.matched;
        this.match = match;
    }

    @Override
    public void setStatus(PartialTripRequest.RequestStatus status) {
        // Only pending and matched exist here, so any other RequestStatus name makes valueOf throw
        // IllegalArgumentException.
        this.status = SecondSeatingRequestStatus.valueOf(status.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor's read order field for field.
        dest.writeParcelable(mode, flags);
        dest.writeSerializable(createdAt);
        dest.writeSerializable(expiresAt);
        dest.writeParcelable(match, flags);
        dest.writeTypedList(timeSlots);
        dest.writeParcelable(fromAddress, flags);
        dest.writeParcelable(toAddress, flags);
        dest.writeSerializable(claimedAt);
        dest.writeParcelable(timeSlotGroup, flags);
        dest.writeParcelable(status, flags);
        dest.writeString(id);
        dest.writeSerializable(preferredPickupTime);
    }

    /**
     * Parceled as its ordinal, so reordering or inserting constants changes which status a written
     * int decodes to.
     */
    public enum SecondSeatingRequestStatus implements Parcelable{
        pending, matched;

        public static final Parcelable.Creator<SecondSeatingRequestStatus> CREATOR = new Parcelable.Creator<SecondSeatingRequestStatus>() {
            @Override
            public SecondSeatingRequestStatus createFromParcel(Parcel source) {
                // An int outside the constant range throws ArrayIndexOutOfBoundsException.
                return SecondSeatingRequestStatus.values()[source.readInt()];
            }

            @Override
            public SecondSeatingRequestStatus[] newArray(int size) {
                return new SecondSeatingRequestStatus[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }
}
