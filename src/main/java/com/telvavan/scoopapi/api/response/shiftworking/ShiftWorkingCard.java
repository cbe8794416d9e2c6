/*
 * Models one card keyed by a local calendar date string, combining the primary commute, an
 * optional pair of requests and a list of matches kept newest first. The active time opening comes
 * from the pair's going-to-shift request when a pair is set, and from the primary commute
 * otherwise. The time zone and the day label both lean on the primary commute, so primaryCommute
 * is expected to be set. Parceling writes and reads four fields in a fixed order.
 */
package com.telvavan.scoopapi.api.response.shiftworking;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.RequestFeedback;

import java.util.List;

import org.threeten.bp.ZoneId;

public class ShiftWorkingCard implements Parcelable {
    public static final Parcelable.Creator<ShiftWorkingCard> CREATOR = new Creator<ShiftWorkingCard>() {
        @Override
        public ShiftWorkingCard createFromParcel(Parcel in) {
            return new ShiftWorkingCard(in);
        }

        @Override
        public ShiftWorkingCard[] newArray(int size) {
            return new ShiftWorkingCard[size];
        }
    };
    @Nullable
    private RequestFeedback requestFeedback;
    @Expose
    private String localCalendarDate;
    @Expose
    private List<Match> matches;
    @Expose
    @Nullable
    private ShiftWorkingRequestPair shiftWorkingRequestPair;
    @Expose
    private ShiftWorkingPrimaryCommute primaryCommute;

    /**
     * Reads fields in exactly the order writeToParcel writes them; createTypedArrayList gives a
     * fresh ArrayList, so addMatch can insert into it.
     */
    public ShiftWorkingCard(Parcel in) {
        localCalendarDate = in.readString();
        matches = in.createTypedArrayList(Match.CREATOR);
        shiftWorkingRequestPair = in.readParcelable(ShiftWorkingRequestPair.class.getClassLoader());
        primaryCommute = in.readParcelable(ShiftWorkingPrimaryCommute.class.getClassLoader());
    }

    public ShiftWorkingCard(
            String localCalendarDate,
            List<Match> matches,
            ShiftWorkingRequestPair shiftWorkingRequestPair,
            ShiftWorkingPrimaryCommute primaryCommute
    ) {
        this.localCalendarDate = localCalendarDate;
        this.matches = matches;
        this.shiftWorkingRequestPair = shiftWorkingRequestPair;
        this.primaryCommute = primaryCommute;
    }

    /**
     * Inserts at index 0 so that getMostRecentMatch returns this match; the list must be mutable.
     */
    public void addMatch(Match match) {
        matches.add(0, match);
    }

    /**
     * With a request pair set, the pair's going-to-shift opening wins even if the primary commute
     * also has one; with no pair, the primary commute's opening is returned, and it may be null.
     */
    @Nullable
    public ShiftWorkingTimeOpening getActiveTimeOpening() {
        if (getRequestPair() != null) {
            return getRequestPair().getGoingToShiftRequest().getShiftWorkingTimeOpening();
        } else {
            return primaryCommute.getTimeOpening();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Logs an error and returns an empty string when there is no active opening. Otherwise it
     * passes the start of that opening's selected time range and the card's zone to
     * DateUtils.displayDayOfWeekFull.
     */
    public String getDayLabelLowercaseAbbreviated() {
        if (getActiveTimeOpening() == null) {
            ScoopLog.logError("Attempting to get the day and time label of a ShiftWorkingCard where the active time opening is null");
            return "";
        }
        return DateUtils.displayDayOfWeekFull(
                getActiveTimeOpening().getTimeSelectionRange().getStart(),
                getTimeZone()
        );
    }

    public String getLocalCalendarDate() {
        return localCalendarDate;
    }

    public List<Match> getMatches() {
        return matches;
    }

    /**
     * Relies on addMatch keeping the newest match at index 0; an empty list gives null.
     */
    @Nullable
    public Match getMostRecentMatch() {
        if (matches.size() == 0) {
            return null;
        }
        return matches.get(0);
    }

    public ShiftWorkingPrimaryCommute getPrimaryCommute() {
        return primaryCommute;
    }

    @Nullable
    public RequestFeedback getRequestFeedback() {
        return requestFeedback;
    }

    @Nullable
    public ShiftWorkingRequestPair getRequestPair() {
        return shiftWorkingRequestPair;
    }

    /**
     * Delegates to the primary commute, which prefers its blackout date's zone, then its time
     * opening's zone, then the phone's zone.
     */
    public ZoneId getTimeZone() {
        return primaryCommute.getTimeZone();
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public void setRequestFeedback(@NonNull RequestFeedback requestFeedback) {
        this.requestFeedback = requestFeedback;
    }

    public void setShiftWorkingRequestPair(@Nullable ShiftWorkingRequestPair shiftWorkingRequestPair) {
        this.shiftWorkingRequestPair = shiftWorkingRequestPair;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localCalendarDate);
        dest.writeTypedList(matches);
        dest.writeParcelable(shiftWorkingRequestPair, flags);
        dest.writeParcelable(primaryCommute, flags);
    }
}
