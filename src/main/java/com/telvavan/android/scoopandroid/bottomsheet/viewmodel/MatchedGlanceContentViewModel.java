/*
 * Builds the glance view of a matched trip: a long date, a status line, a main info line, and the
 * list of other active participants, each exposed as LiveData. setData is the single entry point.
 * It stores the current account, derives a display state with computeMatchState, and passes that
 * state to determineMatchStatusText and determineMainInfoText, which read the stored account. The
 * display state differs from the match's own state only for drivers, whose confirmed or
 * approaching match becomes in progress once the departure time is reached. Both text builders
 * render ended matches exactly like finishing ones.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;

/**
 * ViewModel for the glance content of the matched bottom sheet.
 */
public class MatchedGlanceContentViewModel extends ViewModel {

    @NonNull
    private final MutableLiveData<FormattableString> dateText = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<FormattableString> matchStatusText = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<FormattableString> mainInfoText = new MutableLiveData<>();

    /**
     * Seeded with an empty list on first read by getOtherCarpoolers, then replaced by setData.
     */
    @NonNull
    private final MutableLiveData<List<Account>> otherCarpoolers = new MutableLiveData<>();

    // Set in setData.
    @Nullable
    private Account currentAccount;

    public MatchedGlanceContentViewModel() {
    }

    /**
     * Treats a driver's confirmed or approaching match as in progress once the departure time has been reached.
     */
    private Match.MatchState computeMatchState(Match match, Account currentAccount) {
        Match.MatchState matchState = match.getMatchState(currentAccount);
        if ((matchState == Match.MatchState.CONFIRMED || matchState == Match.MatchState.APPROACHING)
                && match.isDriver()) {
            Instant now = DateUtils.now();
            Instant startTime = match.getDepartureTime(currentAccount);
            // Because the check is !isBefore, the exact departure instant already counts, so a
            // driver is in progress from departure time onward; passengers always keep the state
            // from getMatchState.
            if (!now.isBefore(startTime)) {
                return Match.MatchState.IN_PROGRESS;
            }
        }

        return matchState;
    }

    private FormattableString determineMainInfoText(Match.MatchState matchState, Match match) {
        // The zone is derived from all of the match's waypoints at the pickup stage and is used
        // for every clock time formatted below.
        ScoopTimeZone scoopTimeZone =
                ScoopTimeZone.getScoopTimeZoneBasedOnWaypoints(match.getWaypoints(),
                        ScoopTimeZone.WaypointStage.PICK_UP);

        switch (matchState) {
            case CONFIRMED:
                if (match.isDriver()) {
                    // Drivers see their first pickup time rather than their own departure. A
                    // missing pickup is logged with the match id and yields an empty string
                    // instead of an exception.
                    Instant firstPickupTime = match.getFirstPickupTime();
                    if (firstPickupTime == null) {
                        HashMap<String, String> logData = new HashMap<>();
                        logData.put("match_id", match.getServerId());
                        ScoopLog.logError("No pickup waypoint found in match", logData);
                        return new FormattableString("");
                    }
                    String timeString = ScoopTimeUtils.displayTimeHHMMA(
                            new InstantAndTimeZone(
                                    firstPickupTime,
                                    scoopTimeZone
                            )
                    );
                    return new FormattableString(
                            R.string.bottom_sheet_picking_up_at,
                            new FormattableString.FormatArgument(timeString)
                    );
                } else {
                    // Passengers see the departure time reported for their own account.
                    Instant myEstimatedDeparture = match.getDepartureTime(currentAccount);
                    String timeString = ScoopTimeUtils.displayTimeHHMMA(
                            new InstantAndTimeZone(
                                    myEstimatedDeparture,
                                    scoopTimeZone
                            )
                    );
                    return new FormattableString(
                            R.string.bottom_sheet_be_ready_at,
                            new FormattableString.FormatArgument(timeString)
                    );
                }
            case APPROACHING:
                if (match.isDriver()) {
                    // Only drivers get a countdown. A negative value is logged but still falls
                    // into the below-one branch and shows as less than 1 minute; for example, 7
                    // minutes gives the minutes plural with quantity 7.
                    int minutesToGo = (int) match.minutesTilDeparture(currentAccount);
                    if (minutesToGo < 0) {
                        ScoopLog.logError("Calculated negative minutes to go for a match in APPROACHING state");
                    }
                    if (minutesToGo < 1) {
                        FormattableString.FormattablePlural minutes =
                                new FormattableString.FormattablePlural(R.plurals.minutes, 1);
                        return new FormattableString(R.string.less_than_x,
                                new FormattableString.FormatArgument(minutes));
                    } else {
                        return new FormattableString(new FormattableString.FormattablePlural(R.plurals.minutes,
                                minutesToGo));
                    }
                } else {
                    // Passengers get a bare clock time with no surrounding sentence.
                    String timeString = ScoopTimeUtils.displayTimeHHMMA(
                            new InstantAndTimeZone(
                                    match.getDepartureTime(currentAccount),
                                    scoopTimeZone
                            )
                    );
                    return new FormattableString(timeString);
                }
            case IN_PROGRESS:
            case FINISHING:
                // Exactly one other participant shows just that first name. Otherwise the first
                // two names fill the two-name string, so this branch expects at least two others,
                // and any beyond the second are not named.
                List<Account> carpoolers = match.otherActiveParticipants(currentAccount);
                if (carpoolers.size() == 1) {
                    return new FormattableString(carpoolers.get(0).getFirstName());
                } else {
                    return new FormattableString(
                            R.string.bottom_sheet_carpooler_and_carpooler,
                            new FormattableString.FormatArgument(carpoolers.get(0).getFirstName()),
                            new FormattableString.FormatArgument(carpoolers.get(1).getFirstName())
                    );
                }
            case ENDED:
                // Ended matches are shown as finishing.
                return determineMainInfoText(Match.MatchState.FINISHING, match);
        }
        // Reached only when the state matches none of the cases above.
        throw new IllegalStateException("Unexpected matchState: " + matchState);
    }

    /**
     * Returns R.string resource id.
     */
    private int determineMatchStatusText(Match.MatchState matchState, Match match, OneWayTrip oneWayTrip) {
        // Reads the currentAccount field, so setData must assign it first. A missing waypoint logs
        // the match and account ids and falls back to the generic error string.
        Waypoint thisUsersFirstWaypoint = match.firstWaypointForAccount(currentAccount);
        if (thisUsersFirstWaypoint == null) {
            HashMap<String, String> logData = new HashMap<>();
            logData.put("match_id", match.getServerId());
            logData.put("account_id", currentAccount != null ? currentAccount.getServerId() : "null");
            ScoopLog.logError("Found no waypoints for account in match", logData);
            return R.string.error_generic;
        }

        // Classic scoop mode counts as a commute, and morning versus evening is judged from this
        // account's first waypoint departure in the match's time zone.
        boolean isCommute = CardManager.Instance.getScoopMode() == CardManager.ScoopMode.Classic;
        boolean isMorningCommute = DateUtils.isMorning(thisUsersFirstWaypoint.getEstimatedDeparture(),
                match.getTimeZone());

        switch (matchState) {
            case CONFIRMED:
                if (isCommute && isMorningCommute) {
                    return match.isDriver() ?
                            R.string.bottom_sheet_status_confirmed_morning_drive :
                            R.string.bottom_sheet_status_confirmed_morning_ride;
                } else if (isCommute) {
                    return match.isDriver() ?
                            R.string.bottom_sheet_status_confirmed_evening_drive :
                            R.string.bottom_sheet_status_confirmed_evening_ride;
                } else {
                    // Outside commute mode the trip's shift direction decides: going to the shift
                    // gives the to-work strings, and any other direction gives the return strings.
                    if (oneWayTrip.getShiftWorkingDirection() == ShiftWorkingDirection.goingToShift) {
                        return match.isDriver() ?
                                R.string.bottom_sheet_status_confirmed_drive_to_work :
                                R.string.bottom_sheet_status_confirmed_ride_to_work;
                    } else {
                        return match.isDriver() ?
                                R.string.bottom_sheet_status_confirmed_return_drive :
                                R.string.bottom_sheet_status_confirmed_return_ride;
                    }
                }
            case APPROACHING:
                return match.isDriver() ?
                        R.string.bottom_sheet_status_approaching_drive :
                        R.string.bottom_sheet_status_approaching_ride;
            // Drivers past their departure reach this case through computeMatchState, so they get
            // the in-progress string.
            case IN_PROGRESS:
            case FINISHING:
                return R.string.bottom_sheet_status_in_progress;
            case ENDED:
                // Ended matches are shown as finishing.
                return determineMatchStatusText(Match.MatchState.FINISHING, match, oneWayTrip);
        }
        throw new IllegalStateException("Unexpected matchState: " + matchState);
    }

    @NonNull
    public LiveData<FormattableString> getDateText() {
        return dateText;
    }

    @NonNull
    public LiveData<FormattableString> getMainInfoText() {
        return mainInfoText;
    }

    @NonNull
    public LiveData<FormattableString> getMatchStatusText() {
        return matchStatusText;
    }

    @NonNull
    public LiveData<List<Account>> getOtherCarpoolers() {
        // Replacing a null value with an empty list means observers that attach before setData
        // receive an empty list rather than null.
        if (otherCarpoolers.getValue() == null) {
            otherCarpoolers.setValue(new ArrayList<Account>());
        }
        return otherCarpoolers;
    }

    public void setData(@NonNull Match match, @NonNull OneWayTrip oneWayTrip, @NonNull Account currentAccount) {
        // Stored before the text builders run, because determineMatchStatusText reads this field.
        this.currentAccount = currentAccount;

        // The date comes from the match's anchor time, converted to a local date-time in the
        // match's time zone.
        dateText.setValue(new FormattableString(
                DateUtils.displayDateLongDayMMDD(
                        LocalDateTime.ofInstant(
                                match.getAnchorTime(),
                                match.getTimeZone()
                        )
                )
        ));

        // The derived state, not the raw match state, feeds both text builders, so the status line
        // and the main info agree.
        Match.MatchState matchState = computeMatchState(match, currentAccount);
        matchStatusText.setValue(
                new FormattableString(
                        determineMatchStatusText(
                                matchState,
                                match,
                                oneWayTrip
                        )
                )
        );

        mainInfoText.setValue(determineMainInfoText(matchState, match));

        // Replaces the empty placeholder that getOtherCarpoolers may have seeded.
        otherCarpoolers.setValue(match.otherActiveParticipants(currentAccount));
    }
}
