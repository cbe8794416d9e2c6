package com.telvavan.android.scoopandroid.model.timelinemodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.RequestFeedback;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption;
import com.telvavan.scoopapi.api.backupcommute.Coverage;
import com.telvavan.scoopapi.api.backupcommute.Service;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;

import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

/**
 * Represents either a flatCard or a single ShiftWorkingDirection (toShift or fromShift).
 * Best practice when modeling an OneWayTrip is to check which mode the user is in first by checking the direction or flatCard.
 */
public class OneWayTrip implements Parcelable {

    @Nullable
    private FlatCard flatCard;

    @Nullable
    private ShiftWorkingCard shiftWorkingCard;

    @Nullable
    private ShiftWorkingDirection direction;

    @Nullable
    private List<BackupCommuteOption> backupCommuteOptions;

    /**
     * Contains the shiftWorkingCard in this trip and the direction of TO/FROM shift
     * where this trip represents either the TO or FROM shift
     *
     * @param shiftWorkingCard
     * @param direction
     */
    public OneWayTrip(ShiftWorkingCard shiftWorkingCard, ShiftWorkingDirection direction) {
        // Shift working mode is set up without a flat card, so every flatCard-first check falls
        // through to the shift working branch.
        this.shiftWorkingCard = shiftWorkingCard;
        this.direction = direction;
    }

    /**
     * Trip backed by a flat card
     *
     * @param flatCard
     */
    public OneWayTrip(FlatCard flatCard) {
        // Classic mode is set up without a shift working card or direction.
        this.flatCard = flatCard;
    }

    // Parcel Support

    public OneWayTrip(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. A null parcelable reads
        // back as null, so only the fields set before parceling come back non-null.
        flatCard = in.readParcelable(FlatCard.class.getClassLoader());
        shiftWorkingCard = in.readParcelable(ShiftWorkingCard.class.getClassLoader());
        direction = in.readParcelable(ShiftWorkingDirection.class.getClassLoader());
        backupCommuteOptions = in.createTypedArrayList(BackupCommuteOption.CREATOR);
    }

    public static final Creator<OneWayTrip> CREATOR = new Creator<OneWayTrip>() {
        @Override
        public OneWayTrip createFromParcel(Parcel in) {
            return new OneWayTrip(in);
        }

        @Override
        public OneWayTrip[] newArray(int size) {
            return new OneWayTrip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in OneWayTrip(Parcel): flat card, shift working
        // card, direction, then backup options. Reordering either side silently misassigns fields.
        dest.writeParcelable(flatCard, flags);
        dest.writeParcelable(shiftWorkingCard, flags);
        dest.writeParcelable(direction, flags);
        dest.writeTypedList(backupCommuteOptions);
    }

    /**
     * Factory function for getting a static String label to be used for different types of requests.
     *
     * @param context
     * @param oneWayTrip
     * @return
     */
    @Nullable
    public static String getLabelTextForMostRecentRequest(Context context, OneWayTrip oneWayTrip) {
        if(oneWayTrip.getMostRecentRequest() == null && oneWayTrip.getActiveTimeslotGroup() == null) {
            // No timeslot group; cannot use primary request
            return null;
        }

        // Shift working labels fill the direction's header format string with the request mode.
        // Classic labels are the time window followed by the mode.
        if(oneWayTrip.getShiftWorkingCard() != null && oneWayTrip.getShiftWorkingDirection() != null) {
            return StringUtils.capitalizeFirstLetter(String.format(
                    context.getString
                            (getHeaderTextId(oneWayTrip.getShiftWorkingDirection())),
                    oneWayTrip.getMostRecentRequest().getRequestModeString(context)));
        } else {
            return StringUtils.capitalizeFirstLetter(oneWayTrip.getTimeWindow())
                        + " " + oneWayTrip.getMostRecentRequestModeString(context);
        }
    }

    public static int getHeaderTextId(ShiftWorkingDirection direction) {
        switch (direction) {
            case goingToShift:
                return R.string.tr_details_sw_pending_address_header_to;
            case returningFromShift:
                return R.string.tr_details_sw_pending_address_header_from;
            // Any direction other than returningFromShift uses the "to shift" header.
            default:
                return R.string.tr_details_sw_pending_address_header_to;
        }
    }

    @Nullable
    private Match getMostRecentMatchWithoutConsideringSecondSeating() {
        if(getRequest() == null || getRequest().getMostRecentMatch() == null) {
            return null;
        }

        // Looks up the full Match for the primary request's id-only match reference. Second
        // seating requests are ignored here.
        return getMatch(getRequest().getMostRecentMatch().getId());
    }

    /**
     * Returns the match of this trip's card with the given server id
     *
     * @param matchServerId
     * @return
     */
    @Nullable
    public Match getMatch(String matchServerId) {

        if(flatCard != null) {
            // Returns the first match whose server id equals the given id, comparing with equals()
            // on the match's id. A card with no such match gives null.
            for(Match match : flatCard.getMatches()) {
                if(match.getServerId().equals(matchServerId)) {
                    return match;
                }
            }
            return null;
        } else if(shiftWorkingCard != null) {
            for(Match match : shiftWorkingCard.getMatches()) {
                if(match.getServerId().equals(matchServerId)) {
                    return match;
                }
            }
        }

        return null;
    }

    /**
     * Returns the latest created second seating request other than the provided one, returns null if none or on error
     *
     * @param secondSeatingRequest
     * @return
     */
    @Nullable
    private SecondSeatingRequest getRequestPreceding(@NonNull SecondSeatingRequest secondSeatingRequest) {
        SecondSeatingRequest latest = null;

        if(flatCard == null) {
            ScoopLog.logError("Trying to get the request before a SecondSeatingRequest in OneWayTrip but flatCard is null");
            return null;
        }

        for(SecondSeatingRequest request : flatCard.getSecondSeatingRequests()) {
            // Skips the given request by reference identity, not equals(). A later createdAt wins,
            // and on equal createdAt the one met first in the list is kept. Example: requests
            // created at 9:00, 9:05 and 9:10 with the 9:10 one passed in gives 9:05. Returns null
            // if the list holds only the given request.
            if((latest == null && request != secondSeatingRequest) ||
                    (latest != null)
                            && latest.getCreatedAt().isBefore(request.getCreatedAt())
                            && request != secondSeatingRequest) {
                latest = request;
            }
        }

        return latest;
    }

    /**
     * Static factory for determining if a **second-seating** request is active, i.e. the most recent
     * second seating request is still before its expiration time.
     *
     * @param oneWayTrip
     * @return
     */
    public static boolean hasActiveSecondSeatingRequest(@NonNull OneWayTrip oneWayTrip) {
        SecondSeatingRequest secondSeatingRequest = oneWayTrip.getMostRecentSecondSeatingRequest();

        // A request expiring exactly now is neither active here nor expired in
        // hasExpiredSecondSeatingRequest.
        return secondSeatingRequest != null
                && secondSeatingRequest.getExpiresAt().isAfter(DateUtils.now());
    }

    /**
     * Returns if the most recent second seating request is expired.
     *
     * @param oneWayTrip
     * @return
     */
    public static boolean hasExpiredSecondSeatingRequest(@NonNull OneWayTrip oneWayTrip) {
        SecondSeatingRequest secondSeatingRequest = oneWayTrip.getMostRecentSecondSeatingRequest();

        return secondSeatingRequest != null
                && secondSeatingRequest.getExpiresAt().isBefore(DateUtils.now());
    }

    /**
     * Returns if the user has an active SecondSeatingRequest for a trip and the second seating flow is open
     *
     * @return
     */
    @Nullable
    public static boolean isActiveOnSecondSeating(@NonNull OneWayTrip oneWayTrip) {
        return oneWayTrip.isSecondSeatingOpen() && OneWayTrip.hasActiveSecondSeatingRequest(oneWayTrip);
    }


    /**
     * Returns if the most recent second seating request has no match yet and neither that request
     * nor the second seating availability has expired.
     *
     * @return
     */
    @NonNull
    public boolean doesHavePendingSecondSeatingRequest() {
        // Each expiry counts only when its object exists. A missing availability does not block a
        // pending request, but a missing request makes the result false.
        boolean isSecondSeatingRequestExpired = getMostRecentSecondSeatingRequest() != null
                && getMostRecentSecondSeatingRequest().getExpiresAt().isBefore(DateUtils.now());

        boolean isSecondSeatingAvailabilityExpired = getSecondSeatingAvailability() != null
                && getSecondSeatingAvailability().getExperienceEndsAt().isBefore(DateUtils.now());

        return getMostRecentSecondSeatingRequest() != null
                && getMostRecentSecondSeatingRequest().getMostRecentMatch() == null
                && !isSecondSeatingRequestExpired
                && !isSecondSeatingAvailabilityExpired;
    }

    /**
     * @return fromAddress of the most recent request, or of the primary commute if there is no request
     */
    public Address getActiveFromAddress() {

        BaseTripRequest request = getMostRecentRequest();

        // With no request, the primary commute supplies the address. A trip with neither card
        // throws here.
        if(request == null) {
            if (flatCard != null) {
                return flatCard.getPrimaryCommute().getFromAddress();
            } else {
                return shiftWorkingCard.getPrimaryCommute().getFromAddress();
            }
        } else {
            return request.getFromAddress();
        }
    }

    /**
     * Returns the timeslot group of the most recent request, null for shift working trips
     *
     * @return
     */
    @Nullable
    public TimeSlotGroup getActiveTimeslotGroup() {
        // Shift working trips have no time slot group. Classic trips use the newest request's
        // group, falling back to the primary commute's group.
        if(flatCard == null) {
            return null;
        }

        BaseTripRequest request = getMostRecentRequest();

        if(request == null) {
            return flatCard.getPrimaryCommute().getTimeSlotGroup();
        } else if(request instanceof SecondSeatingRequest) {
            return ((SecondSeatingRequest) request).getTimeSlotGroup();
        } else if(request instanceof TripRequest) {
            return ((TripRequest) request).getTimeSlotGroup();
        } else {
            return flatCard.getPrimaryCommute().getTimeSlotGroup();
        }
    }

    /**
     * @return toAddress of the most recent request, or of the primary commute if there is no request
     */
    public Address getActiveToAddress() {

        BaseTripRequest request = getMostRecentRequest();

        if(request == null) {
            if (flatCard != null) {
                return flatCard.getPrimaryCommute().getToAddress();
            } else {
                return shiftWorkingCard.getPrimaryCommute().getToAddress();
            }
        } else {
            return request.getToAddress();
        }
    }

    /**
     * For shift working, returns the start of the active time opening's selection range.
     * For classic, returns the anchorTime
     *
     * @return
     */
    public Instant getAnchorTime() {
        // The flat card is checked first, so classic mode wins whenever a flat card is present.
        if (flatCard != null) {
            return flatCard.getPrimaryCommute().getTimeSlotGroup().getAnchorTime();
        } else if(shiftWorkingCard != null && shiftWorkingCard.getActiveTimeOpening() == null) {
            return null;
        } else if (shiftWorkingCard != null) {
            return shiftWorkingCard.getActiveTimeOpening().getTimeSelectionRange().getStart();
        }

        return null;
    }

    /**
     * Returns the backup commutes available
     *
     * @return
     */
    @Nullable
    public List<BackupCommuteOption> getBackupCommuteOptions() {
        return backupCommuteOptions;
    }

    /**
     * Shorthand to get "day [morning/evening]"
     *
     * @return day of week followed by morning or evening
     */
    public String getDayAndTimeLabelLowercaseDayOfWeek(Context context) {

        String localWeekDayAndTimeWindowLabel = DateUtils.displayDayOfWeekFull(
                getOneWayTripInstant(),
                getTimeZone());

        // Morning or evening cannot be determined
        if (isMorning() == null) {
            return localWeekDayAndTimeWindowLabel;
        }

        if(isMorning()) {
            return new StringBuilder().append(localWeekDayAndTimeWindowLabel).append(" ")
                    .append(context.getString(R.string.timeslot_group_morning_lower))
                    .toString();
        } else {
            return new StringBuilder().append(localWeekDayAndTimeWindowLabel).append(" ")
                    .append(context.getString(R.string.timeslot_group_evening_lower))
                    .toString();
        }
    }

    /**
     * Returns the request deadline of the trip.
     */
    @Nullable
    public Instant getDeadline() {

        if (flatCard != null) {
            return flatCard.getPrimaryCommute().getTimeSlotGroup().getDeadline();
        } else if (shiftWorkingCard != null && shiftWorkingCard.getActiveTimeOpening() != null) {
            return shiftWorkingCard.getActiveTimeOpening().getRequestDeadline();
        }
        return null;
    }

    /**
     * Represents flatCard if the OneWayTrip is in classic mode.
     */
    @Nullable
    public FlatCard getFlatCard() {
        return flatCard;
    }

    /**
     * @return returns the date in LocalCalendar format of the flat card or shift working card,
     * empty if there is neither
     */
    @NonNull
    public String getLocalCalendarDate() {
        // Returns an empty string, never null, when the trip has neither card.
        if (flatCard != null) {
            return flatCard.getLocalCalendarDate();
        } else if(shiftWorkingCard != null) {
            return shiftWorkingCard.getLocalCalendarDate();
        }
        return "";
    }

    /**
     *
     * @return String of LocalCalendarDate and timeWindow
     */
    @NonNull
    public String getLocalCalendarDateAndTimeWindow() {
        return getLocalCalendarDate() + " " + getTimeWindow();
    }

    /**
     * Helper method for analytics purposes that returns the credit amount of the Lyft backup option, 0 if none
     *
     * @return
     */
    public int getLyftCreditAmount() {
        // Only the first Lyft option counts. It returns 0 when there are no options or none is
        // Lyft.
        if(backupCommuteOptions != null && backupCommuteOptions.size() != 0) {
            for (BackupCommuteOption backupCommuteOption : backupCommuteOptions) {
                if(backupCommuteOption.getServiceEnum() == Service.lyft) {
                    return backupCommuteOption.getCreditAmountAnalyticsInt();
                }
            }
        }

        return 0;
    }


    @Nullable
    public Match getMostRecentMatchIncludingSecondSeating() {
        if(getMostRecentMatchedRequestIncludingSecondSeating() == null) {
            return null;
        }
        ScoopModelIdOnly matchIdOnly = getMostRecentMatchedRequestIncludingSecondSeating().
                getMostRecentMatch();

        return matchIdOnly != null ? getMatch(matchIdOnly.getId()) : null;
    }

    /**
     * @return Driver or Passenger role of the most resent match.
     */
    @NonNull
    public Match.MatchMode getMostRecentMatchMode() {
        return getMostRecentMatchIncludingSecondSeating() == null ? Match.MatchMode.unknown
                : getMostRecentMatchIncludingSecondSeating().getMode();
    }

    @NonNull
    public String getMostRecentMatchModeString(Context context) {
        if(getMostRecentMatchIncludingSecondSeating() == null) {
            return "";
        }

        switch (getMostRecentMatchIncludingSecondSeating().getMode()) {
            case driver:
                return context.getString(R.string.drive);
            case passenger:
                return context.getString(R.string.ride);
            case unknown:
            default:
                return "";
        }
    }

    @NonNull
    public FormattableString getMostRecentMatchModeFormattableString() {
        if(getMostRecentMatchIncludingSecondSeating() == null) {
            return new FormattableString("");
        }

        switch (getMostRecentMatchIncludingSecondSeating().getMode()) {
            case driver:
                return new FormattableString(R.string.tr_pending_drive);
            case passenger:
                return new FormattableString(R.string.tr_pending_ride);
            case unknown:
            default:
                return new FormattableString("");
        }
    }

    @NonNull
    public String getMatchModeStringForAnalytics() {
        // Any mode other than driver, unknown included, reports "passenger".
        if(getMostRecentMatchIncludingSecondSeating() == null) {
            return "";
        } else if(getMostRecentMatchIncludingSecondSeating().getMode() ==
                Match.MatchMode.driver) {
            return "driver";
        } else {
            return "passenger";

        }
    }

    @NonNull
    public List<Match> getMatches() {
        // Classic trips return every match on the card unfiltered. Shift working trips keep only
        // the matches of this direction's request.
        if(flatCard != null) {
            return flatCard.getMatches();
        }

        List<ScoopModelIdOnly> matchIdsOnly = Lists.newArrayList();

        if (shiftWorkingCard.getRequestPair() == null) {
            return Lists.newArrayList();
        }

        // Note these are name uniquely by TO/FROM shift
        switch (direction) {
            case goingToShift:
                matchIdsOnly = shiftWorkingCard.getRequestPair().getGoingToShiftRequest().getMatches();
                break;
            case returningFromShift:
                matchIdsOnly = shiftWorkingCard.getRequestPair().getReturningFromShiftRequest().getMatches();
                break;
            default:
                break;
        }

        // Of the above maps of ID-only, find the matches for that request

        List<Match> matches = Lists.newArrayList();

        // The result follows the order of the request's match ids. Ids with no match on the card
        // are dropped, and a match listed twice on the card is added twice.
        for(ScoopModelIdOnly idOnly : matchIdsOnly) {
            // Linear search
            for(Match match : shiftWorkingCard.getMatches()) {
                if(idOnly.getId().equals(match.getServerId())) {
                    matches.add(match);
                }

            }
        }

        return matches;
    }

    /**
     * Gets the most recent request if it has a match, otherwise the second most recent request
     * @return
     */
    @Nullable
    public BaseTripRequest getMostRecentMatchedRequestIncludingSecondSeating() {
        // Falls back to the previous request only when the newest one has no match. For shift
        // working trips getSecondMostRecentRequest always returns null, because they carry no
        // second seating requests.
        if(getMostRecentRequest() == null) {
            return null;
        } else if(getMostRecentRequest().getMostRecentMatch() != null) {
            return getMostRecentRequest();
        } else {
            return getSecondMostRecentRequest();
        }
    }

    /**
     * Returns most recent available BaseTripRequest for a trip.
     * If SecondSeatingRequest, returns that
     * Otherwise returns primary request of OneWayTrip if exists.
     * Null otherwise.
     *
     * @return
     */
    @Nullable
    public BaseTripRequest getMostRecentRequest() {

        if(flatCard == null) {
            // Shift working trips have no second seating, so the request matching this trip's
            // direction is the most recent one.
            if(shiftWorkingCard != null && shiftWorkingCard.getRequestPair() != null) {
                // Don't ever worry about second seating
                switch (direction) {
                    case goingToShift:
                        return shiftWorkingCard.getRequestPair().getGoingToShiftRequest();
                    case returningFromShift:
                        return shiftWorkingCard.getRequestPair().getReturningFromShiftRequest();
                    default:
                        return null;
                }
            } else {
                return null;
            }
        } else {
            // For a flat card, the newest second seating request takes precedence over the card's
            // primary request. The primary request is returned only when no second seating request
            // exists.
            BaseTripRequest mostRecentSecondSeatingRequest = getMostRecentSecondSeatingRequest();

            if(mostRecentSecondSeatingRequest == null) {
                return flatCard.getRequest();
            } else {
                return mostRecentSecondSeatingRequest;
            }
        }
    }

    @NonNull
    public PartialTripRequest.RequestMode getMostRecentRequestMode() {
        return getMostRecentRequest() == null ? PartialTripRequest.RequestMode.unknown
                : getMostRecentRequest().getRequestMode();
    }

    @NonNull
    public String getMostRecentRequestModeString(Context context) {
        if(getMostRecentRequest() == null) {
            return "";
        }

        return getMostRecentRequest().getRequestModeString(context);
    }

    @NonNull
    public FormattableString getMostRecentRequestModeFormattableString() {
        if(getMostRecentRequest() == null) {
            return new FormattableString("");
        }

        return getMostRecentRequest().getRequestModeFormattableString();
    }

    /**
     * Returns the latest created second seating request of the flat card.
     * <p>
     * Returns null if none exist
     */
    @Nullable
    public SecondSeatingRequest getMostRecentSecondSeatingRequest() {
        if (flatCard == null) {
            return null;
        }

        SecondSeatingRequest result = null;

        for (SecondSeatingRequest request : flatCard.getSecondSeatingRequests()) {
            // Strict isBefore means a request with the same createdAt as the current pick does not
            // replace it, so ties keep the earlier list entry. An empty list yields null.
            if (result == null || result.getCreatedAt().isBefore(request.getCreatedAt())) {
                result = request;
            }
        }

        return result;
    }

    /**
     * Get the time of a OneWayTrip.
     * For shift working, returns the start time of the TO or FROM shift request
     * Otherwise returns the anchorTime
     *
     * @return
     */
    public Instant getOneWayTripInstant() {

        if(shiftWorkingCard != null && shiftWorkingCard.getRequestPair() != null) {
            // Shift working trips use the start time of the request for their direction. Other
            // directions fall back to the anchor time.
            switch (direction) {
                case goingToShift:
                    return shiftWorkingCard.getRequestPair().getGoingToShiftRequest().getStartTime();
                case returningFromShift:
                    return shiftWorkingCard.getRequestPair().getReturningFromShiftRequest().getStartTime();
                default:
                    break;
            }
        }

        return getAnchorTime();
    }

    /**
     * Returns the originalRequestFromAddress
     *
     * @return
     */
    @Nullable
    public Address getOriginalRequestFromAddress() {
        BaseTripRequest baseTripRequest = getRequest();

        return baseTripRequest == null ? null : baseTripRequest.getFromAddress();
    }

    /**
     * Returns the toAddress of the primary or FROM/TO request for a OneWayTrip
     * @return
     */
    @Nullable
    public Address getOriginalRequestToAddress() {
        BaseTripRequest baseTripRequest = getRequest();

        return baseTripRequest == null ? null : baseTripRequest.getToAddress();
    }

    /**
     * @return User-specified mode of primary request (aka original request).
     */
    @NonNull
    public String getPendingModeStringForAnalytics() {
        // Reads the primary request (or the direction's request) and never a second seating
        // request. Modes other than either and driver report "passenger".
        if(getRequest() == null) {
            return "";
        } else if(getRequest().getRequestMode() ==
                PartialTripRequest.RequestMode.either) {
            return "either";
        } else if(getRequest().getRequestMode() ==
                PartialTripRequest.RequestMode.driver) {
            return "driver";
        } else {
            return "passenger";
        }
    }

    /**
     * Gets the from address of the primary commute.
     *
     * @return fromAddress of the primary commute of the flat card or shift working card
     */
    public Address getPrimaryFromAddress() {
        switch (getScoopMode()) {
            case Classic:
                return getFlatCard().getPrimaryCommute().getFromAddress();
            case ShiftWorking:
                return getShiftWorkingCard().getPrimaryCommute().getFromAddress();
            default:
                return getFlatCard().getPrimaryCommute().getFromAddress();
        }
    }

    /**
     * Gets the to address of the primary commute.
     *
     * @return toAddress of the primary commute of the flat card or shift working card
     */
    public Address getPrimaryToAddress() {
        switch (getScoopMode()) {
            case Classic:
                return getFlatCard().getPrimaryCommute().getToAddress();
            case ShiftWorking:
                return getShiftWorkingCard().getPrimaryCommute().getToAddress();
            default:
                return getFlatCard().getPrimaryCommute().getToAddress();
        }
    }

    /**
     * Returns the first backup commute option that has been redeemed
     *
     * @return
     */
    @Nullable
    public BackupCommuteOption getRedeemedBackupOption() {
        if (backupCommuteOptions == null) {
            return null;
        }
        // Returns the first option in list order that has a redeemedAt, even if several were
        // redeemed.
        for (BackupCommuteOption backupCommuteOption : backupCommuteOptions) {
            if (backupCommuteOption.getRedeemedAt() != null) {
                return backupCommuteOption;
            }
        }

        return null;
    }

    /**
     * For flatCard: returns primary request
     * For shift: Returns either the TO or FROM shift that matches this trip object.
     *
     * @return
     */
    @Nullable
    public BaseTripRequest getRequest() {
        if (flatCard != null) {
            return flatCard.getRequest();
        }

        // Shift working trips need a card, a direction and a request pair. A missing one yields
        // null rather than an exception.
        if (shiftWorkingCard == null || direction == null || shiftWorkingCard.getRequestPair() == null) {
            return null;
        }

        // Don't ever worry about second seating
        switch (direction) {
            case goingToShift:
                return shiftWorkingCard.getRequestPair().getGoingToShiftRequest();
            case returningFromShift:
                return shiftWorkingCard.getRequestPair().getReturningFromShiftRequest();
            default:
                return null;
        }
    }

    @Nullable
    public RequestFeedback getRequestFeedback() {
        if(flatCard != null) {
            return flatCard.getRequestFeedback();
        } else if(shiftWorkingCard != null) {
            return shiftWorkingCard.getRequestFeedback();
        } else {
            return null;
        }
    }

    @Nullable
    public PartialTripRequest.RequestMode getRequestModeFromOriginalRequest() {
        BaseTripRequest baseTripRequest = getRequest();

        return baseTripRequest == null ? null : baseTripRequest.getRequestMode();
    }

    /**
     * @return Classic if this trip has a flat card, ShiftWorking otherwise
     */
    public CardManager.ScoopMode getScoopMode() {
        // Any trip without a flat card reports ShiftWorking, even when it has no shift working
        // card either.
        return flatCard != null ? CardManager.ScoopMode.Classic : CardManager.ScoopMode.ShiftWorking;
    }

    /**
     * For a OneWayTrip, returns second most recent request if exists.
     * If a SecondSeatingRequest is most recent, get the preceding request,
     * or the primary request of the flatCard if there is no preceding second seating request.
     * Returns null otherwise.
     *
     * @return
     */
    @Nullable
    public BaseTripRequest getSecondMostRecentRequest() {
        SecondSeatingRequest secondSeatingRequest = getMostRecentSecondSeatingRequest();

        // Without a second seating request there is nothing to step back from, so the primary
        // request is not returned here.
        if(secondSeatingRequest == null) {
            return null;
        }

        if(flatCard == null) {
            ScoopLog.logError("There is a SecondSeatingRequest on a OneWayTrip with no FlatCard");
            return null;
        }

        BaseTripRequest baseTripRequest =
                getRequestPreceding(secondSeatingRequest);

        // If the newest second seating request is the only one, the primary request of the flat
        // card counts as the one before it.
        if(baseTripRequest == null) {
            return flatCard.getRequest();
        } else {
            return baseTripRequest;
        }
    }

    @Nullable
    public SecondSeatingAvailability getSecondSeatingAvailability() {
        if (flatCard == null) {
            return null;
        }

        return flatCard.getSecondSeatingAvailability();
    }

    @NonNull
    public String getSecondSeatingModeStringForAnalytics() {
        // Without any second seating request the analytics mode defaults to "driver". Any existing
        // request reports "passenger".
        if(getMostRecentSecondSeatingRequest() == null) {
            // Default to driver
            return "driver";
        }

        return "passenger";
    }

    /**
     * Returns the SecondSeatingTrigger state for a OneWayTrip
     *
     * @return
     */
    @Nullable
    public FlatCard.SecondSeatingTrigger getSecondSeatingTrigger() {
        if(flatCard == null) {
            return null;
        }

        return flatCard.getSecondSeatingTrigger();
    }

    public String getSecondSeatingTriggerStringForAnalytics() {
        // Analytics values differ from the enum names: didNotRequest maps to "did_not_schedule"
        // and canceledOn to "cancelled_on".
        if(flatCard == null || flatCard.getSecondSeatingTrigger() == null) {
            // No second seating trigger yet, so return nothing
            return "";
        }

        switch (flatCard.getSecondSeatingTrigger()) {
            case didNotMatch:
                return "did_not_match";
            case canceledOn:
                return "cancelled_on";
            case didNotRequest:
                return "did_not_schedule";
            default:
                return "";
        }
    }

    @Nullable
    public ShiftWorkingCard getShiftWorkingCard() {
        return shiftWorkingCard;
    }

    @Nullable
    public ShiftWorkingDirection getShiftWorkingDirection() {
        return direction;
    }

    /**
     * Factory for getting the user-specified time Window
     *
     * @return Morning or evening time Window
     */
    @Nullable
    public String getTimeWindow() {
        // Classic trips return the card's stored time window as is. Shift trips derive the
        // lowercase "morning" or "evening", the same literal isMorningTimeWindow compares against.
        if(flatCard != null) {
            return flatCard.getTimeWindow();
        }

        if(isMorning() == null) {
            return null;
        }

        if(isMorning()) {
            return "morning";
        } else {
            return "evening";
        }
    }

    public String getTimeWindowStringForAnalytics() {
        if(isMorning() == null) {
            return "";
        }

        // Maps morning to "AM" and evening to "PM". It returns an empty string when isMorning
        // cannot decide.
        return isMorning() == true ? "AM" : "PM";
    }

    /**
     * Method to return the timezone for a trip. Returns null if the trip object is not flat card or shift working card
     *
     * @return
     */
    @Nullable
    public ZoneId getTimeZone() {

        if (shiftWorkingCard == null && flatCard == null) {
            return null;
        }

        // Classic trips use the time slot group's zone, with the system default as fallback. Shift
        // trips use the zone of the direction's time opening when a request pair exists, and
        // otherwise the card's own zone.
        if (flatCard != null) {
            return flatCard.getPrimaryCommute().getTimeSlotGroup().getTimeZoneOrSystemDefault();
        } else if(direction != null && shiftWorkingCard.getRequestPair() != null) {
            // Note these are name uniquely by TO/FROM shift
            switch (direction) {
                case goingToShift:
                    return shiftWorkingCard.getRequestPair().getGoingToShiftRequest().getShiftWorkingTimeOpening().getTimeZone();
                case returningFromShift:
                    return shiftWorkingCard.getRequestPair().getReturningFromShiftRequest().getShiftWorkingTimeOpening().getTimeZone();
                default:
                    return null;
            }
        } else {
            return shiftWorkingCard.getTimeZone();
        }
    }

    public boolean isBackupCommuteAvailable() {
        return backupCommuteOptions != null && backupCommuteOptions.size() > 0;
    }

    /**
     * Returns if any backup commute option is no longer usable
     *
     * @return
     */
    public boolean isBackupCommuteExpired() {
        if (backupCommuteOptions == null) {
            return false;
        }

        for (BackupCommuteOption backupCommuteOption : backupCommuteOptions) {
            if (backupCommuteOption.getUsableEndingAt() != null
                    && !backupCommuteOption.getUsableEndingAt().isAfter(Instant.now())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns if any backup commute option is covered by a benefit amount or a full ride benefit
     *
     * @return
     */
    public boolean isBackupCommuteReimbursable() {
        if(backupCommuteOptions != null && backupCommuteOptions.size() != 0) {
            for (BackupCommuteOption backupCommuteOption : backupCommuteOptions) {
                // Both benefitAmount and benefitFullRide count as reimbursable, and the first such
                // option found returns true.
                if(backupCommuteOption.getCoverageEnum() == Coverage.benefitAmount
                        || backupCommuteOption.getCoverageEnum() == Coverage.benefitFullRide) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Stores the caller's list by reference, so later changes to that list show up here and in the
     * parcel.
     */
    public void setBackupCommuteOptions(@NonNull List<BackupCommuteOption> backupCommuteOptions) {
        this.backupCommuteOptions = backupCommuteOptions;
    }

    /**
     * Sets the feedback on either the flat card or shift working card
     *
     * @param requestFeedback
     */
    public void setRequestFeedback(@NonNull RequestFeedback requestFeedback) {
        // Both checks are independent, so feedback goes to every card this trip holds.
        if(flatCard != null) {
            flatCard.setRequestFeedback(requestFeedback);
        }

        if(shiftWorkingCard != null) {
            shiftWorkingCard.setRequestFeedback(requestFeedback);
        }
    }

    public void setSecondSeatingAvailability(SecondSeatingAvailability secondSeatingAvailability) {
        // Has no effect for shift working trips, which carry no second seating availability.
        if(flatCard != null) {
            flatCard.setSecondSeatingAvailability(secondSeatingAvailability);
        }
    }

    /**
     * Sets the SecondSeatingTrigger on the flat card and sets the trigger's mode.
     *
     * @param secondSeatingTrigger
     * @param preferredMode
     */
    public void setSecondSeatingTrigger(FlatCard.SecondSeatingTrigger secondSeatingTrigger,
                                        PartialTripRequest.PreferredMode preferredMode) {
        flatCard.setSecondSeatingTrigger(secondSeatingTrigger);
        // SecondSeatingTrigger is an enum, so this mode field belongs to the shared constant.
        // Every card holding the same trigger value sees the change. The trigger is stored on the
        // card first, and a null flat card throws here.
        secondSeatingTrigger.mode = preferredMode;
    }

    /**
     * Returns if this is in the morning.
     * For shift working, looks at the start time of the TO or FROM shift request.
     * Otherwise looks at the anchor time.
     *
     * @return if this trip is in the morning, null if isMorning cannot be determined
     */
    @Nullable
    public Boolean isMorning() {

        // The start time of the direction's request decides morning for shift working. Without a
        // request pair, or for another direction, it falls back to the anchor time below.
        if (shiftWorkingCard != null && shiftWorkingCard.getRequestPair() != null) {
            // Note these are name uniquely by TO/FROM shift
            switch (direction) {
                case goingToShift:
                    return DateUtils.isMorning(
                            shiftWorkingCard.getRequestPair().getGoingToShiftRequest().getStartTime(),
                            getTimeZone());
                case returningFromShift:
                    return DateUtils.isMorning(
                            shiftWorkingCard.getRequestPair().getReturningFromShiftRequest().getStartTime(),
                            getTimeZone());
                default:
                    break;
            }
        }

        if (getAnchorTime() == null) {
            return null;
        }

        return DateUtils.isMorning(getAnchorTime(), getTimeZone());
    }

    public boolean isMorningTimeWindow() {
        return getTimeWindow() != null && getTimeWindow().equals("morning");
    }

    public boolean isSecondSeatingAvailable() {

        // Shift working trips never offer second seating, whatever the card reports.
        if (shiftWorkingCard != null) {
            return false;
        }

        return getSecondSeatingAvailability() != null;
    }

    /**
     * Returns if second seating is open, i.e. the current time is before experienceEndsAt of the
     * second seating availability
     *
     * @return
     */
    public boolean isSecondSeatingOpen() {

        if(shiftWorkingCard != null) {
            // TODO: Add second seating for shift working
            return false;
        }

        SecondSeatingAvailability secondSeatingAvailability = getSecondSeatingAvailability();

        // A missing availability means closed. An availability whose experienceEndsAt equals now
        // also counts as closed.
        if(secondSeatingAvailability != null && secondSeatingAvailability.getExperienceEndsAt().isAfter(DateUtils.now())) {
            return true;
        }

        return false;
    }

    /**
     * Times until the deadline (acceptance) of receiving a match.
     * Essentially, tells you how long somebody has to figure out the right commute
     *
     * @return negative minutes if past the deadline, positive minutes otherwise.
     */
    public long minutesUntilDeadline() {
        // toMinutes truncates toward zero. 90 seconds left gives 1, and 90 seconds past gives -1,
        // so anything under a minute on either side reads as 0.
        return Duration.between(DateUtils.now(), getDeadline()).toMinutes();
    }

}
