/*
 * Models one day's commute card: the primary commute, an optional trip request, its matches and
 * any second-seating requests, read from JSON and passed around as a Parcelable. Most lookups
 * depend on ordering requests by creation time. The newest second-seating request wins, and the
 * plain trip request is the fallback when there are none. Matches are stored once in a list and
 * requests refer to them by id, which getMatch resolves. The Parcel code writes and reads the
 * fields in one fixed order that both sides must share.
 */
package com.telvavan.scoopapi.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Iterables;
import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.RequestFeedback;
import com.telvavan.scoopapi.api.TimeSlot;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

public class FlatCard implements Parcelable {

    /**
     * Records why a second seating was offered; each constant also carries an optional preferred
     * mode that travels with it through a Parcel.
     */
    public enum SecondSeatingTrigger implements Parcelable {
        didNotMatch, canceledOn, didNotRequest, canceledByMe;

        /**
         * The mode lives on the enum constant itself, which Java shares process-wide, so setting
         * it for one card changes it for every holder of that constant.
         */
        @Nullable public PartialTripRequest.PreferredMode mode;

        @Nullable public PartialTripRequest.PreferredMode getMode() {
            return mode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
            dest.writeParcelable(this.mode, flags);
        }

        public static final Parcelable.Creator<SecondSeatingTrigger> CREATOR
                = new Parcelable.Creator<SecondSeatingTrigger>() {
            @Override
            public SecondSeatingTrigger createFromParcel(Parcel source) {
                // Rebuilds the constant from its ordinal, so the declaration order of the
                // constants fixes the meaning of each written number. The mode that is read is
                // then stored on that shared constant.
                SecondSeatingTrigger trigger = SecondSeatingTrigger.values()[source.readInt()];
                trigger.mode = source.readParcelable(PartialTripRequest.PreferredMode.class.getClassLoader());
                return trigger;
            }

            @Override
            public SecondSeatingTrigger[] newArray(int size) {
                return new SecondSeatingTrigger[size];
            }
        };
    }

    @Expose
    @NonNull
    private PrimaryCommute primaryCommute;

    @Expose
    @Nullable
    private TripRequest request;

    @Expose
    @NonNull
    private List<Match> matches;

    @Expose
    @NonNull
    private String timeWindow;

    @Expose
    @NonNull
    private String localCalendarDate;

    @Expose
    @NonNull
    private List<SecondSeatingRequest> secondSeatingRequests;

    /**
     * Not exposed to JSON, so these start null after parsing and are filled only by setters or a
     * Parcel.
     */
    @Nullable private SecondSeatingTrigger secondSeatingTrigger;
    @Nullable private SecondSeatingAvailability secondSeatingAvailability;
    /**
     * Not written to the Parcel, so it is null on a card rebuilt from one.
     */
    @Nullable private RequestFeedback requestFeedback;

    public FlatCard(@Nullable TripRequest request,
                    @NonNull PrimaryCommute primaryCommute,
                    @NonNull List<Match> matches,
                    @NonNull String timeWindow,
                    @NonNull String localCalendarDate,
                    @NonNull List<SecondSeatingRequest> secondSeatingRequests) {
        this.request = request;
        this.primaryCommute = primaryCommute;
        this.matches = matches;
        this.timeWindow = timeWindow;
        this.localCalendarDate = localCalendarDate;
        this.secondSeatingRequests = secondSeatingRequests;
    }

    /**
     * Appends to the stored list in place, so the list given to the constructor or setter must be
     * mutable.
     */
    public void addMatch(Match match) {
        matches.add(match);
    }

    /**
     * Picks the time slots of whichever request is newest. That is a second-seating request's own
     * group, else the trip request's group, else the primary commute's group when there is no
     * request or the request is another BaseTripRequest type.
     */
    public TimeSlotGroup getActiveTimeslotGroup() {
        final BaseTripRequest mostRecentRequest = getMostRecentRequest();
        if (mostRecentRequest == null) {
            return primaryCommute.getTimeSlotGroup();
        } else if (mostRecentRequest instanceof SecondSeatingRequest) {
            return ((SecondSeatingRequest) mostRecentRequest).getTimeSlotGroup();
        } else if (mostRecentRequest instanceof TripRequest) {
            return ((TripRequest) mostRecentRequest).getTimeSlotGroup();
        } else {
            return primaryCommute.getTimeSlotGroup();
        }
    }

    @Nullable
    public Instant getDeadline() {
        // Only the first slot's deadline counts; an empty slot list gives null.
        final TimeSlot firstTimeSlot = Iterables.getFirst(primaryCommute.getTimeSlotGroup().getTimeSlots(), null);
        if (firstTimeSlot != null) {
            return firstTimeSlot.getRequestDeadline();
        }
        return null;
    }

    @NonNull
    public String getLocalCalendarDate() {
        return localCalendarDate;
    }

    /**
     * A linear scan by server id that returns the first hit, or null when no match has that id;
     * every stored match must have a non-null server id.
     */
    @Nullable
    public Match getMatch(String id) {
        for (Match m : matches) {
            if (m.getServerId().equals(id)) {
                return m;
            }
        }
        return null;
    }

    @NonNull
    public List<Match> getMatches() {
        return this.matches;
    }

    /**
     * Tries the newest request's latest match, then the second-newest request's. Example: a trip
     * request pointing at match M plus one second-seating request with no match makes the trip
     * request the second-newest, so M is returned if it is in the list. A referenced id that is
     * absent from matches also yields null.
     */
    @Nullable
    public Match getMostRecentMatchIncludingSecondSeating() {
        if (getMostRecentRequest() == null) {
            return null;
        }
        ScoopModelIdOnly matchIdRef = getMostRecentRequest().getMostRecentMatch();
        if (matchIdRef != null) {
            return getMatch(matchIdRef.getId());
        }
        if (getSecondMostRecentRequest() == null) {
            return null;
        }
        matchIdRef = getSecondMostRecentRequest().getMostRecentMatch();
        if (matchIdRef != null) {
            return getMatch(matchIdRef.getId());
        }
        return null;
    }

    @Nullable
    public BaseTripRequest getMostRecentRequest() {
        // A second-seating request always outranks the trip request, whatever their times.
        SecondSeatingRequest s = getMostRecentSecondSeatingRequest();
        return (s == null) ? request : s;
    }

    @Nullable
    public SecondSeatingRequest getMostRecentSecondSeatingRequest() {
        SecondSeatingRequest s = null;
        // Keeps the latest createdAt; because isBefore is strict, on a tie the earlier entry in
        // the list stays. An empty list gives null, and each request must have a non-null
        // createdAt.
        for (SecondSeatingRequest r : secondSeatingRequests) {
            if (s == null || s.getCreatedAt().isBefore(r.getCreatedAt())) {
                s = r;
            }
        }
        return s;
    }

    /**
     * Returns the newest request other than currentRequest, compared by reference rather than
     * equals. When currentRequest is the newest, this is the second-newest; ties again keep the
     * earlier list entry, and a one-element list gives null.
     */
    @Nullable
    private SecondSeatingRequest getRequestPreceding(@NonNull SecondSeatingRequest currentRequest) {
        SecondSeatingRequest s = null;
        for (SecondSeatingRequest r : secondSeatingRequests) {
            if ((s == null && r != currentRequest)
                    || (s != null
                    && s.getCreatedAt().isBefore(r.getCreatedAt())
                    && r != currentRequest)) {
                s = r;
            }
        }
        return s;
    }

    @NonNull
    public PrimaryCommute getPrimaryCommute() {
        return primaryCommute;
    }

    @Nullable
    public TripRequest getRequest() {
        return request;
    }

    @Nullable
    public RequestFeedback getRequestFeedback() {
        return requestFeedback;
    }

    /**
     * Returns null when there are no second-seating requests, even if a trip request exists.
     * Example: with a single second-seating request nothing precedes it, so the trip request,
     * possibly null, is returned.
     */
    @Nullable
    public BaseTripRequest getSecondMostRecentRequest() {
        SecondSeatingRequest mostRecentSeatingRequest = getMostRecentSecondSeatingRequest();
        if (mostRecentSeatingRequest == null) return null;
        BaseTripRequest r = getRequestPreceding(mostRecentSeatingRequest);
        return (r == null) ? request : r;
    }

    public SecondSeatingAvailability getSecondSeatingAvailability() {
        return this.secondSeatingAvailability;
    }

    public List<SecondSeatingRequest> getSecondSeatingRequests() {
        return this.secondSeatingRequests;
    }

    @Nullable
    public SecondSeatingTrigger getSecondSeatingTrigger() {
        return secondSeatingTrigger;
    }

    @NonNull
    public String getTimeWindow() {
        return timeWindow;
    }

    /**
     * Uses the primary commute's zone, with the system-default fallback that the time slot group
     * applies.
     */
    public ZoneId getTimeZone() {
        return primaryCommute.getTimeSlotGroup().getTimeZoneOrSystemDefault();
    }

    /**
     * Two cards describe the same trip when date and time window match exactly (TextUtils.equals
     * treats two nulls as equal) and both endpoints are similar as Address.isSimilar decides.
     * Matches and requests are ignored.
     */
    public boolean isForSameTrip(@NonNull FlatCard otherCard) {
        return TextUtils.equals(otherCard.localCalendarDate, this.localCalendarDate)
                && TextUtils.equals(otherCard.timeWindow, this.timeWindow)
                && otherCard.primaryCommute.fromAddress.isSimilar(this.primaryCommute.fromAddress)
                && otherCard.primaryCommute.toAddress.isSimilar(this.primaryCommute.toAddress);
    }

    /**
     * A null argument is ignored, so this cannot clear an existing request.
     */
    public void setRequest(TripRequest request) {
        if (request != null) {
            this.request = request;
        }
    }

    public void setRequestFeedback(@NonNull RequestFeedback requestFeedback) {
        this.requestFeedback = requestFeedback;
    }

    public void setSecondSeatingAvailability(SecondSeatingAvailability secondSeatingAvailability) {
        this.secondSeatingAvailability = secondSeatingAvailability;
    }

    public void setSecondSeatingRequests(List<SecondSeatingRequest> secondSeatingRequests) {
        this.secondSeatingRequests = secondSeatingRequests;
    }

    public void setSecondSeatingTrigger(@Nullable SecondSeatingTrigger trigger) {
        this.secondSeatingTrigger = trigger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must mirror the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.primaryCommute, flags);
        dest.writeParcelable(this.request, flags);
        dest.writeTypedList(this.matches);
        dest.writeString(this.timeWindow);
        dest.writeString(this.localCalendarDate);
        dest.writeTypedList(this.secondSeatingRequests);
        dest.writeParcelable(this.secondSeatingTrigger, flags);
        dest.writeParcelable(this.secondSeatingAvailability, flags);
    }

    public FlatCard(Parcel in) {
        this.primaryCommute = in.readParcelable(PrimaryCommute.class.getClassLoader());
        this.request = in.readParcelable(TripRequest.class.getClassLoader());
        // Rebuilds each list as a new ArrayList through the element type's CREATOR, so addMatch
        // works on a card rebuilt from a Parcel.
        this.matches = in.createTypedArrayList(Match.CREATOR);
        this.timeWindow = in.readString();
        this.localCalendarDate = in.readString();
        this.secondSeatingRequests = in.createTypedArrayList(SecondSeatingRequest.CREATOR);
        this.secondSeatingTrigger = in.readParcelable(SecondSeatingTrigger.class.getClassLoader());
        this.secondSeatingAvailability = in.readParcelable(SecondSeatingAvailability.class.getClassLoader());
    }

    public static final Parcelable.Creator<FlatCard> CREATOR = new Parcelable.Creator<FlatCard>() {
        @Override
        public FlatCard createFromParcel(Parcel source) {
            return new FlatCard(source);
        }

        @Override
        public FlatCard[] newArray(int size) {
            return new FlatCard[size];
        }
    };

    /**
     * Holds the origin, destination and time slot group of the regular commute; isForSameTrip
     * reads its addresses directly. The Parcel order is from, to, then the group.
     */
    public static class PrimaryCommute implements Parcelable {

        @Expose
        @NonNull
        private Address fromAddress;
        @Expose
        @NonNull
        private Address toAddress;

        @Expose
        @NonNull
        private TimeSlotGroup timeSlotGroup;

        public PrimaryCommute(@NonNull Address fromAddress,
                              @NonNull Address toAddress,
                              @NonNull TimeSlotGroup timeSlotGroup) {
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
            this.timeSlotGroup = timeSlotGroup;
        }

        @NonNull
        public Address getFromAddress() {
            return fromAddress;
        }

        @NonNull
        public TimeSlotGroup getTimeSlotGroup() {
            return timeSlotGroup;
        }

        @NonNull
        public Address getToAddress() {
            return toAddress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.fromAddress, flags);
            dest.writeParcelable(this.toAddress, flags);
            dest.writeParcelable(this.timeSlotGroup, flags);
        }

        public PrimaryCommute(Parcel in) {
            this.fromAddress = in.readParcelable(Address.class.getClassLoader());
            this.toAddress = in.readParcelable(Address.class.getClassLoader());
            this.timeSlotGroup = in.readParcelable(TimeSlotGroup.class.getClassLoader());
        }

        public static final Parcelable.Creator<PrimaryCommute> CREATOR
                = new Parcelable.Creator<PrimaryCommute>() {
            @Override
            public PrimaryCommute createFromParcel(Parcel source) {
                return new PrimaryCommute(source);
            }

            @Override
            public PrimaryCommute[] newArray(int size) {
                return new PrimaryCommute[size];
            }
        };
    }
}
