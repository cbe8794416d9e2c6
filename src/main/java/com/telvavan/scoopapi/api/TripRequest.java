/*
 * Holds a trip request for JSON and Android parcels. Mode, preferred mode and status are kept as
 * raw strings and turned into PartialTripRequest enums on read; a string that names no constant
 * gives either, null or unknown. Time slots supply the start and end instants. fromOldRequest
 * builds a copy with a blank id that remembers the old id. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.telvavan.scoopapi.api;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.R;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.support.ExcludeFromSerialization;

import java.util.List;

import org.threeten.bp.Instant;

public class TripRequest
        implements Parcelable, BaseTripRequest {

    private static final String TAG = "TripRequest";

    @Expose @NonNull private Address fromAddress;
    /**
     * Kept newest first: addMatch inserts at index 0, and getMostRecentMatch reads that index.
     */
    @Expose @NonNull private List<ScoopModelIdOnly> matches = Lists.newArrayList();
    @Expose @NonNull private String mode = "";
    @Expose @Nullable private String preferredMode = "";
    @Expose @Nullable private Instant preferredPickupTime;
    @Expose @NonNull private String status = "";
    @Expose @NonNull private List<TimeSlot> timeSlots = Lists.newArrayList();
    @Expose @NonNull private TimeSlotGroup timeSlotGroup;
    @Expose @NonNull private Address toAddress;
    /**
     * Defaults to empty, so a request from the no-argument constructor or fromOldRequest has no id
     * until setServerId runs.
     */
    @Expose @SerializedName("id") @NonNull @ExcludeFromSerialization private String serverId = "";

    /**
     * Has no Expose annotation, unlike the other instance fields. It is filled by fromOldRequest
     * or setOldServerId and is written to the parcel.
     */
    private String oldServerId = "";

    /**
     * Reads in exactly the order writeToParcel writes. Moving a line here without moving its
     * counterpart there shifts every later value.
     */
    public TripRequest(Parcel in) {
        this.serverId = in.readString();
        this.oldServerId = in.readString();
        this.mode = in.readString();
        this.preferredMode = in.readString();
        this.preferredPickupTime = (Instant) in.readSerializable();
        this.status = in.readString();
        this.timeSlots = in.createTypedArrayList(TimeSlot.CREATOR);
        this.timeSlotGroup =
                in.readParcelable(TimeSlotGroup.class.getClassLoader());
        this.fromAddress =
                in.readParcelable(Address.class.getClassLoader());
        this.toAddress =
                in.readParcelable(Address.class.getClassLoader());
        this.matches = in.createTypedArrayList(ScoopModelIdOnly.CREATOR);
    }

    public static final Creator<TripRequest> CREATOR = new Creator<TripRequest>() {
        @Override
        public TripRequest createFromParcel(Parcel in) {
            return new TripRequest(in);
        }

        @Override
        public TripRequest[] newArray(int size) {
            return new TripRequest[size];
        }
    };

    /**
     * Leaves both addresses and the time slot group unset. Until the matching setters run,
     * getFromAddressId and getToAddressId throw NullPointerException.
     */
    public TripRequest() {

    }

    public TripRequest(@NonNull String serverId,
                       @NonNull String mode,
                       @Nullable String preferredMode,
                       @NonNull String status,
                       @NonNull List<TimeSlot> timeSlots,
                       @NonNull TimeSlotGroup timeSlotGroup,
                       @NonNull Address fromAddress,
                       @NonNull Address toAddress,
                       @NonNull List<ScoopModelIdOnly> matches,
                       @Nullable Instant preferredPickupTime) {
        this.serverId = serverId;
        this.mode = mode;
        this.preferredMode = preferredMode;
        this.status = status;
        this.timeSlots = timeSlots;
        this.timeSlotGroup = timeSlotGroup;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.matches = matches;
        this.preferredPickupTime = preferredPickupTime;
    }

    /**
     * Copies every field except serverId, so the new request starts with an empty id and keeps the
     * old one in oldServerId. The match and time slot lists are shared, not copied: addMatch or
     * setTimeSlots(null) on one request also changes the other.
     */
    public static TripRequest fromOldRequest(TripRequest oldRequest) {
        TripRequest request = new TripRequest();
        request.oldServerId = oldRequest.serverId;
        request.matches = oldRequest.matches;
        request.mode = oldRequest.mode;
        request.preferredMode = oldRequest.preferredMode;
        request.preferredPickupTime = oldRequest.preferredPickupTime;
        request.status = oldRequest.status;
        request.timeSlots = oldRequest.timeSlots;
        request.timeSlotGroup = oldRequest.timeSlotGroup;
        request.fromAddress = oldRequest.fromAddress;
        request.toAddress = oldRequest.toAddress;
        return request;
    }

    /**
     * Null or empty arguments are ignored, so this overload can set mode and preferred mode but
     * can never clear them.
     */
    private void setMode(String mode, String preferredMode) {
        if (!Strings.isNullOrEmpty(mode)) {
            this.mode = mode;
        }
        if (!Strings.isNullOrEmpty(preferredMode)) {
            this.preferredMode = preferredMode;
        }
    }

    public void addMatch(ScoopModelIdOnly match) {
        matches.add(0, match);
    }

    public void addTimeSlot(TimeSlot slot) {
        if (slot != null) {
            timeSlots.add(slot);
        }
    }

    /**
     * Returns the anchor time of the last slot in stored list order, not date order;
     * getFirstTimeSlot does sort. With no slots, this and getStartTime both fall back to
     * Instant.now(), so start and end are both the current moment.
     */
    @Override
    @NonNull
    public Instant getEndTime() {
        if (timeSlots.size() == 0) {
            return Instant.now();
        }
        return timeSlots.get(timeSlots.size() - 1).getAnchorTime();
    }

    /**
     * Takes the head of TimeSlot.sortByDate's result, or null when there are no slots. Unlike
     * getStartTime, it does not depend on the stored list order.
     */
    public TimeSlot getFirstTimeSlot() {
        return Iterables.getFirst(TimeSlot.sortByDate(getTimeSlots()), null);
    }

    @NonNull
    @Override
    public Address getFromAddress() {
        return fromAddress;
    }

    @Nullable
    @Override
    public String getFromAddressId() {
        // Dereferences fromAddress directly, so it throws NullPointerException while the address
        // is unset.
        return this.fromAddress.getServerId();
    }

    @NonNull
    @Override
    public String getId() {
        return serverId;
    }

    @NonNull
    @Override
    public List<ScoopModelIdOnly> getMatches() {
        return matches;
    }

    @Nullable
    @Override
    public ScoopModelIdOnly getMostRecentMatch() {
        if (matches.size() > 0) {
            return matches.get(0);
        } else {
            return null;
        }
    }

    public String getOldServerId() {
        return oldServerId;
    }

    @Nullable
    @Override
    public PartialTripRequest.PreferredMode getPreferredMode() {
        // Null and empty both give null. valueOf is case-sensitive, so any string that is not
        // exactly a constant name also ends up as null through the catch.
        if (preferredMode == null || TextUtils.isEmpty(preferredMode)) {
            return null;
        }
        try {
            return PartialTripRequest.PreferredMode.valueOf(preferredMode);
        } catch (IllegalArgumentException e) {
            return null;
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
        // An empty or unrecognised mode, including the no-argument constructor's default "", falls
        // back to either instead of failing.
        try {
            return PartialTripRequest.RequestMode.valueOf(mode);
        } catch (IllegalArgumentException e) {
            return PartialTripRequest.RequestMode.either;
        }
    }

    /**
     * This method and getRequestModeString both turn a null string id into empty text instead of
     * doing a resource lookup with it.
     */
    @Override
    public FormattableString getRequestModeFormattableString() {
        if (getRequestModeStringId() == null) return new FormattableString("");
        return new FormattableString(getRequestModeStringId().intValue());
    }

    @Override
    public String getRequestModeString(Context context) {
        if (getRequestModeStringId() == null) return "";
        return context.getString(getRequestModeStringId().intValue());
    }

    /**
     * Maps mode to a label resource: driver and passenger map directly, and for either the
     * preferred mode picks drive-then-ride or ride-then-drive. Example: mode "either" with
     * preferredMode "passenger" gives tr_pending_ride_then_drive. Either without a usable
     * preferred mode logs an error and returns null. Any constant not named in these switches
     * falls through to the final null.
     */
    @Nullable
    @Override
    public Integer getRequestModeStringId() {
        switch (getRequestMode()) {
            case driver:
                return R.string.tr_pending_drive;
            case passenger:
                return R.string.tr_pending_ride;
            case either:
                if (getPreferredMode() == null) {
                    ScoopLog.logError("No preferred mode on TripRequest for either mode");
                    return null;
                }
                switch (getPreferredMode()) {
                    case driver:
                        return R.string.tr_pending_drive_then_ride;
                    case passenger:
                        return R.string.tr_pending_ride_then_drive;
                }
        }
        return null;
    }

    @NonNull
    @Override
    public PartialTripRequest.RequestStatus getRequestStatus() {
        // An unrecognised or empty status maps to unknown, so the default "" reads back as unknown
        // until setStatus runs.
        try {
            return PartialTripRequest.RequestStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return PartialTripRequest.RequestStatus.unknown;
        }
    }

    @NonNull
    @Override
    public Instant getStartTime() {
        if (timeSlots.size() == 0) {
            return Instant.now();
        }
        return timeSlots.get(0).getAnchorTime();
    }

    @NonNull
    public TimeSlotGroup getTimeSlotGroup() {
        return timeSlotGroup;
    }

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
        return this.toAddress.getServerId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the match list to null. After this, getMatches returns null, and addMatch and
     * getMostRecentMatch throw until setMatches supplies a non-empty list.
     */
    public void prepareForSerialization() {
        matches = null;
    }

    public void setFromAddress(Address address) {
        if (address != null) {
            this.fromAddress = address;
        }
    }

    public void setMatches(List<ScoopModelIdOnly> matches) {
        // Null or empty lists are ignored, so this cannot clear the matches. It does restore them
        // after prepareForSerialization.
        if (matches != null && matches.size() > 0) {
            this.matches = matches;
        }
    }

    public void setOldServerId(String oldServerId) {
        this.oldServerId = oldServerId;
    }

    public void setPreferredPickupTime(@Nullable Instant preferredPickupTime) {
        this.preferredPickupTime = preferredPickupTime;
    }

    public void setServerId(@NonNull String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void setStatus(@NonNull PartialTripRequest.RequestStatus status) {
        this.status = status.toString();
    }

    public void setTimeSlotGroup(TimeSlotGroup timeSlotGroup) {
        if (timeSlotGroup != null) {
            this.timeSlotGroup = timeSlotGroup;
        }
    }

    /**
     * Null clears the current list in place instead of replacing it. This also empties a list
     * shared with a request built by fromOldRequest.
     */
    public void setTimeSlots(List<TimeSlot> timeSlots) {
        if (timeSlots != null) {
            this.timeSlots = timeSlots;
        } else {
            this.timeSlots.clear();
        }
    }

    public void setToAddress(Address address) {
        if (address != null) {
            this.toAddress = address;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serverId);
        dest.writeString(this.oldServerId);
        dest.writeString(this.mode);
        dest.writeString(this.preferredMode);
        dest.writeSerializable(this.preferredPickupTime);
        dest.writeString(this.status);
        dest.writeTypedList(this.timeSlots);
        dest.writeParcelable(this.timeSlotGroup, flags);
        dest.writeParcelable(this.fromAddress, flags);
        dest.writeParcelable(this.toAddress, flags);
        dest.writeTypedList(this.matches);
    }

    /**
     * A null preferred mode passes an empty string, which the private overload ignores. The
     * earlier preferred mode is therefore kept, not cleared.
     */
    public void setMode(PartialTripRequest.RequestMode mode, PartialTripRequest.PreferredMode preferredMode) {
        if (preferredMode == null) {
            setMode(mode.toString(), "");
        } else {
            setMode(mode.toString(), preferredMode.toString());
        }
    }
}
