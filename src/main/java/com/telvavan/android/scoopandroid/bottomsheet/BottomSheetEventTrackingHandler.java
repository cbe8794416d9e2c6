/*
 * Turns bottom sheet lifecycle and button interactions into analytics track events sent through
 * ScoopAnalytics, reporting failures through ScoopLog instead of throwing. One shared instance
 * holds the current BottomSheetEntry, the matched-trip view model and a "source" string. Callers
 * push these in with the setters, and the on... methods read them when an event fires.
 * Matched-trip events go through getMatchedTripTrackingDetails, which gathers match state,
 * assignment id, minutes before trip start and whether the trip is active into a
 * MatchedTripTrackingModel; the event is dropped with a logged error when any piece is missing.
 * Because the state is shared, the setters must run before the events they describe, or values
 * left over from an earlier sheet are used.
 */
package com.telvavan.android.scoopandroid.bottomsheet;

import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Match;

import java.util.HashMap;

/**
 * Kept as a process-wide singleton so that the code showing the sheet and the code handling button
 * presses see the same entry, view model and source without passing them around.
 */
public class BottomSheetEventTrackingHandler {
    /**
     * Created lazily by getInstance and kept for the life of the class; nothing resets it, so
     * fields set on it outlive the sheet that set them.
     */
    private static BottomSheetEventTrackingHandler sInstance;

    /**
     * Default source, public so callers can compare against it; restored by clearSource and at the
     * start of every close event.
     */
    public static final String SOURCE_OTHER = "other";
    /**
     * Source value set by setBottomSheetSource while interactions come from the bottom sheet.
     */
    private static final String SOURCE_BOTTOM_SHEET = "bottom_sheet";

    /**
     * Sheet type values sent with open and close events: tutorial for ERICKA, schedule for both
     * scheduling experiences, pending or making from getPendingRequestState, and trip for MATCHED.
     */
    private static final String BOTTOM_SHEET_TYPE_TUTORIAL = "tutorial";
    private static final String BOTTOM_SHEET_TYPE_SCHEDULE = "schedule";
    private static final String BOTTOM_SHEET_TYPE_PENDING = "pending";
    private static final String BOTTOM_SHEET_TYPE_MAKING = "making";
    private static final String BOTTOM_SHEET_TYPE_TRIP = "trip";

    /**
     * Values viewProfile receives for the current user's role and the carpooler's role.
     */
    private static final String MODE_DRIVER = "driver";
    private static final String MODE_PASSENGER = "passenger";

    /**
     * Read by the pending and SECOND_SEATING branches through its entry presenter; when null,
     * pending fields become "n/a" and second seating events are logged and dropped.
     */
    @Nullable private BottomSheetEntry bottomSheetEntry;
    /**
     * Data source for every matched-trip event; when null, getMatchedTripTrackingDetails returns
     * null and the event is logged and dropped.
     */
    @Nullable private MatchedBottomSheetContentViewModel matchedContentViewModel;
    /**
     * Passed as the source property of button and scroll events; it changes between "other" and
     * "bottom_sheet" only through the two setters.
     */
    @NonNull private String source = SOURCE_OTHER;

    /**
     * Private so getInstance is the only way to obtain the handler.
     */
    private BottomSheetEventTrackingHandler() {
    }

    /**
     * Not synchronized; the first call creates the instance and each later call returns that same
     * one.
     */
    public static BottomSheetEventTrackingHandler getInstance() {
        if (sInstance == null) {
            sInstance = new BottomSheetEventTrackingHandler();
        }
        return sInstance;
    }

    /** Used for the "source" field of various button press events */
    public void clearSource() {
        // Called on every close so that a later button press outside the sheet is not attributed
        // to it.
        source = SOURCE_OTHER;
    }

    /** Used for the "source" field of various button press events */
    @NonNull
    public String getSource() {
        // Read by each button and scroll event at the moment it fires, so the value reflects the
        // last setBottomSheetSource or clearSource call.
        return source;
    }

    /**
     * Sends the close event matching the sheet experience; each experience builds its properties
     * from a different piece of shared state, so the matching setter must have run first.
     */
    public void onBottomSheetClosed(@NonNull BottomSheetEntry.Experience experience) {
        // Done before the switch, so the source resets even when a branch below logs and returns
        // without sending.
        clearSource();

        switch (experience) {
            case ERICKA:
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.closeBottomSheetUnrequested(
                                BOTTOM_SHEET_TYPE_TUTORIAL));
                break;

            case SCHEDULING_CLASSIC:
            case SCHEDULING_SHIFT_WORKING:
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.closeBottomSheetUnrequested(
                                BOTTOM_SHEET_TYPE_SCHEDULE));
                break;

            // Both pending experiences send the same event; state and request id are looked up
            // from bottomSheetEntry and come back as "n/a" when unavailable, so this branch sends
            // an event even with no entry set.
            case PENDING_CLASSIC:
            case PENDING_SHIFT_WORKING:
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.closeBottomSheetRequested(
                                getPendingRequestState(),
                                getPendingTripRequestId()));
                break;

            // Unlike the pending branch, a missing matched model drops the event entirely after
            // logging.
            case MATCHED:
                MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
                if (matchedTripTrackingModel == null) {
                    ScoopLog.logError(
                            "Unable to track matched bottom sheet close event");
                    return;
                }
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.closeBottomSheetMatched(
                                BOTTOM_SHEET_TYPE_TRIP,
                                matchedTripTrackingModel.getMatchState(),
                                matchedTripTrackingModel.getTripMatchAssignmentId(),
                                matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
                break;

            case SECOND_SEATING:
                // The presenter is fetched again below, so this guard relies on getEntryPresenter
                // returning the same non-null value on the second call.
                if (bottomSheetEntry == null || bottomSheetEntry.getEntryPresenter() == null) {
                    ScoopLog.logError(
                            "Unable to track shortlist bottom sheet closed event");
                    return;
                }

                // Triggering request id, request status and mode are derived from the presenter's
                // one-way trip by ScoopAnalytics.
                ScoopAnalytics.SecondSeatingProperties secondSeatingProperties =
                        ScoopAnalytics.getSecondSeatingProperties(
                                bottomSheetEntry.getEntryPresenter().getOneWayTrip());

                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.closeBottomSheetShortlist(
                                secondSeatingProperties.triggeringTripRequestId,
                                secondSeatingProperties.requestStatus,
                                secondSeatingProperties.mode));
                break;

            // Any other experience is not tracked; its enum name goes into the log extras so the
            // unexpected value can be identified.
            default:
                HashMap<String, String> extras = new HashMap<>();
                extras.put("experience", experience.name());
                ScoopLog.logError("Attempted to track a bottom sheet close event for an "
                                + "unexpected bottom sheet experience", extras);
        }
    }

    /**
     * Mirror of onBottomSheetClosed that sends open events; it does not touch source, so a source
     * set before opening still applies to later presses.
     */
    public void onBottomSheetOpened(@NonNull BottomSheetEntry.Experience experience) {
        switch (experience) {
            case ERICKA:
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.openBottomSheetUnrequested(
                                BOTTOM_SHEET_TYPE_TUTORIAL));
                break;

            case SCHEDULING_CLASSIC:
            case SCHEDULING_SHIFT_WORKING:
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.openBottomSheetUnrequested(
                                BOTTOM_SHEET_TYPE_SCHEDULE));
                break;

            case PENDING_CLASSIC:
            case PENDING_SHIFT_WORKING:
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.openBottomSheetRequested(
                                getPendingRequestState(),
                                getPendingTripRequestId()));
                break;

            // As in the close handler, failure to build the model logs an open-specific message
            // and sends nothing.
            case MATCHED:
                MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
                if (matchedTripTrackingModel == null) {
                    ScoopLog.logError(
                            "Unable to track matched bottom sheet open event");
                    return;
                }

                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.openBottomSheetMatched(
                                BOTTOM_SHEET_TYPE_TRIP,
                                matchedTripTrackingModel.getMatchState(),
                                matchedTripTrackingModel.getTripMatchAssignmentId(),
                                matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
                break;

            // Second seating depends on bottomSheetEntry rather than the matched view model, so
            // setBottomSheetEntry must have been called for this sheet.
            case SECOND_SEATING:
                if (bottomSheetEntry == null || bottomSheetEntry.getEntryPresenter() == null) {
                    ScoopLog.logError(
                            "Unable to track shortlist bottom sheet open event");
                    return;
                }

                ScoopAnalytics.SecondSeatingProperties secondSeatingProperties =
                        ScoopAnalytics.getSecondSeatingProperties(
                                bottomSheetEntry.getEntryPresenter().getOneWayTrip());

                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.bottomSheetAction.scrollAction.openBottomSheetShortlist(
                                secondSeatingProperties.triggeringTripRequestId,
                                secondSeatingProperties.requestStatus,
                                secondSeatingProperties.mode));
                break;

            default:
                HashMap<String, String> extras = new HashMap<>();
                extras.put("experience", experience.name());
                ScoopLog.logError("Attempted to track a bottom sheet open event for an "
                        + "unexpected bottom sheet experience", extras);
        }
    }

    /**
     * Like the other matched handlers, this builds a fresh MatchedTripTrackingModel on each call,
     * so the values reflect the view model at the moment of the click; the position value
     * identifies which carpooler was called.
     */
    public void onCallButtonClicked(@NonNull ScoopAnalytics.CarpoolerPosition carpoolerPosition) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track call button clicked");
            return;
        }
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.bottomSheetAction.buttonPress.call(
                        carpoolerPosition.getPosition(),
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * Cancel, credits, route details and text-all events carry source, match state, assignment id
     * and minutes before start under the matched action group.
     */
    public void onCancelCarpoolClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track cancel carpool button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.buttonPress.cancelCarpool(
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    public void onCarpoolCreditsClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track carpool credits clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.buttonPress.carpoolCredits(
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * Sends isActive in place of match state; isActive is derived from the match's waypoints in
     * getMatchedTripTrackingDetails.
     */
    public void onCompleteTripClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track complete trip clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.timelineAction.buttonPress.completeTrip(
                        getSource(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.isActive(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * carpoolerPosition is nullable here, and a null position drops the event the same way a
     * missing matched model does.
     */
    public void onCustomMessageOptionsDisplayed(
            @Nullable ScoopAnalytics.CarpoolerPosition carpoolerPosition) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null || carpoolerPosition == null) {
            ScoopLog.logError("Unable to track custom message options displayed event");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.bottomSheetAction.buttonPress.viewCustomMessageOptions(
                        carpoolerPosition.getPosition(),
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.minutesBeforeAbsoluteTripStart));
    }

    /**
     * detailsType must be non-null because its tracking string is read after the model check; for
     * example VEHICLE_INFO is sent as "vehicle_image".
     */
    public void onDriverDetailsScrolled(DefaultDriverDetailsType detailsType) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track driving details button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.scrollAction.drivingDetails(
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        detailsType.getTrackingString(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * The late-text handlers send source, assignment id and minutes before start but no match
     * state.
     */
    public void onFifteenMinLateTextClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track 15 min late text button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.buttonPress.fifteenMinLate(
                        getSource(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * No special case beyond the shared model; the 5, 10 and 15 minute handlers differ only in the
     * event they build.
     */
    public void onFiveMinLateTextClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track 5 min late text button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.buttonPress.fiveMinLate(
                        getSource(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * Same property set as the call event, but a null carpoolerPosition is accepted and leads to a
     * logged drop.
     */
    public void onMessageButtonClicked(
            @Nullable ScoopAnalytics.CarpoolerPosition carpoolerPosition) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null || carpoolerPosition == null) {
            ScoopLog.logError("Unable to track message button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.bottomSheetAction.buttonPress.message(
                        carpoolerPosition.getPosition(),
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * quickMessageOptionId is a view id that ScoopAnalytics maps to a tracking key; an id it
     * cannot map yields null and is logged as a failure.
     */
    public void onQuickMessageOptionSelected(
            @Nullable ScoopAnalytics.CarpoolerPosition carpoolerPosition,
            @IdRes int quickMessageOptionId) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        String quickMessageOptionTrackingKey = ScoopAnalytics.getQuickMessageTrackingKey(quickMessageOptionId);
        if (matchedTripTrackingModel == null
                || quickMessageOptionTrackingKey == null
                || carpoolerPosition == null) {
            ScoopLog.logError("Unable to track quick message option selected event");
            return;
        }

        // Checked only after the null checks, so an unmappable id is logged while an option mapped
        // to the "untracked_event" key returns silently.
        if (TextUtils.equals(quickMessageOptionTrackingKey, "untracked_event")) {
            // This event is currently untracked
            return;
        }

        // The resolved key is sent as the last property so the selected option can be told apart.
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.bottomSheetAction.buttonPress.selectCustomMessageOption(
                        carpoolerPosition.getPosition(),
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.minutesBeforeAbsoluteTripStart,
                        quickMessageOptionTrackingKey));
    }

    public void onRouteDetailsClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track route details button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.buttonPress.routeDetails(
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    public void onTenMinLateTextClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track 10 min late text button clicked");
            return;
        }
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.buttonPress.tenMinLate(
                        getSource(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    public void onTextAllCarpoolersClicked() {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track text all carpoolers button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.matchedAction.buttonPress.textAllCarpoolers(
                        getSource(),
                        matchedTripTrackingModel.getMatchState(),
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * The caller supplies itinerary key and message type; the event also carries assignment id,
     * isActive and minutes before start.
     */
    public void onTextNewCarpoolerFirstMonthClicked(
            @NonNull String itineraryKey,
            @NonNull String messageType) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track text new carpoolers button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.timelineAction.buttonPress
                        .newUserSendMessageNewAccount(
                                getSource(),
                                itineraryKey,
                                messageType,
                                matchedTripTrackingModel.getTripMatchAssignmentId(),
                                matchedTripTrackingModel.isActive(),
                                matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * Builds the first-trip variant of the new-carpooler message event with the same properties
     * and the same failure handling as the first-month variant.
     */
    public void onTextNewCarpoolerFirstTripClicked(
            @NonNull String itineraryKey,
            @NonNull String messageType) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track text new carpoolers button clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.timelineAction.buttonPress
                        .newUserSendMessageFirstTrip(
                                getSource(),
                                itineraryKey,
                                messageType,
                                matchedTripTrackingModel.getTripMatchAssignmentId(),
                                matchedTripTrackingModel.isActive(),
                                matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * Each boolean becomes a role string; for example a driver opening a passenger's profile sends
     * "driver" and then "passenger".
     */
    public void onUserProfileClicked(boolean currentUserIsDriver, boolean carpoolerIsDriver) {
        MatchedTripTrackingModel matchedTripTrackingModel = getMatchedTripTrackingDetails();
        if (matchedTripTrackingModel == null) {
            ScoopLog.logError("Unable to track user profile clicked");
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.timelineAction.buttonPress.viewProfile(
                        getSource(),
                        currentUserIsDriver ? MODE_DRIVER : MODE_PASSENGER,
                        carpoolerIsDriver ? MODE_DRIVER : MODE_PASSENGER,
                        matchedTripTrackingModel.getTripMatchAssignmentId(),
                        matchedTripTrackingModel.isActive(),
                        matchedTripTrackingModel.getMinutesBeforeAbsoluteTripStart()));
    }

    /**
     * Set when a sheet shows an entry; null is accepted and makes the entry-based branches fall
     * back to "n/a" or log and drop.
     */
    public void setBottomSheetEntry(@Nullable BottomSheetEntry bottomSheetEntry) {
        this.bottomSheetEntry = bottomSheetEntry;
    }

    /** Used for the "source" field of various button press events */
    public void setBottomSheetSource() {
        // Marks later button presses as coming from the sheet until clearSource or a close event
        // resets it.
        source = SOURCE_BOTTOM_SHEET;
    }

    /**
     * The view model is read on demand, so replacing or clearing it changes every later matched
     * event.
     */
    public void setMatchedBottomSheetContentViewModel(
            @Nullable MatchedBottomSheetContentViewModel matchedBottomSheetContentViewModel) {
        matchedContentViewModel = matchedBottomSheetContentViewModel;
    }

    /**
     * Builds the properties shared by matched events, returning null after logging when the view
     * model, match state, assignment id, minutes or match is missing; callers treat null as "log
     * and skip".
     */
    private MatchedTripTrackingModel getMatchedTripTrackingDetails() {
        if (logErrorIfRelevantViewModelIsNull(matchedContentViewModel)) {
            return null;
        }

        // Both values are read once here, so the model holds a single snapshot for the event being
        // sent.
        Match.MatchState matchState = matchedContentViewModel.getMatchState();
        String tripMatchAssignmentId = matchedContentViewModel.getCurrentUserTripMatchAssignmentId();

        if (matchState == null) {
            ScoopLog.logError("Unable to generate event tracking info for matched trip "
                    + "because matchState was null");
            return null;
        } else if (tripMatchAssignmentId == null) {
            ScoopLog.logError("Unable to generate event tracking info for matched trip "
                    + "because assignmentId was null");
            return null;
        }

        // getMinutesBeforeAbsoluteTripStart reports a missing view model or match by throwing
        // IllegalStateException; catching it here turns that into the same null return as the
        // other checks.
        int minutesBeforeAbsoluteTripStart;
        try {
            minutesBeforeAbsoluteTripStart = getMinutesBeforeAbsoluteTripStart();
        } catch (IllegalStateException e) {
            ScoopLog.logError("Unable to generate event tracking info for matched trip "
                    + "because could not determine minutes before trip", e);
            return null;
        }

        // Read again after the minutes step; a null match at this point still logs and returns
        // null.
        Match match = matchedContentViewModel.getMatch();
        if (match == null) {
            ScoopLog.logError("Unable to generate event tracking info for matched trip "
                    + "because match was null");
            return null;
        }

        // isActive comes from the match's waypoints, so it is computed per event and not stored on
        // the handler.
        boolean isActiveTrip = ScoopAnalytics.getActiveEventProperties(match.getWaypoints()).isActive;

        // The match state enum is reduced to its tracking key string here, and that string is what
        // every matched event receives.
        return new MatchedTripTrackingModel(matchState.getTrackingKey(),
                                            tripMatchAssignmentId,
                                            minutesBeforeAbsoluteTripStart,
                                            isActiveTrip);
    }

    /**
     * Throws instead of returning a sentinel so that no int value has to be reserved for failure;
     * the caller in this class catches the exception.
     */
    private int getMinutesBeforeAbsoluteTripStart() {
        if (logErrorIfRelevantViewModelIsNull(matchedContentViewModel)) {
            throw new IllegalStateException(
                    "Could not calculate minutes before trip. Viewmodel was null");
        }

        // A null match is signalled the same way as a null view model, so the caller's single
        // catch handles both.
        Match match = matchedContentViewModel.getMatch();
        if (match == null) {
            throw new IllegalStateException("Could not calculate minutes before trip. Match was null");
        }

        return match.getMinutesBeforeAbsoluteTripStart();
    }

    @NonNull
    private String getPendingRequestState() {
        // A missing entry or presenter is treated as a normal gap and returns "n/a" without
        // logging, unlike an unexpected entry type below.
        if (bottomSheetEntry == null || bottomSheetEntry.getEntryPresenter() == null) {
            // Fall back to n/a value if not available
            return "n/a";
        } else {
            TimelineEntryPresenter.EntryType entryType =
                    bottomSheetEntry.getEntryPresenter().getEntryType();

            // For example a PENDING entry gives "pending" and a MAKING entry gives "making"; any
            // other type logs and gives "n/a".
            if (entryType == TimelineEntryPresenter.EntryType.PENDING) {
                return BOTTOM_SHEET_TYPE_PENDING;
            } else if (entryType == TimelineEntryPresenter.EntryType.MAKING) {
                return BOTTOM_SHEET_TYPE_MAKING;
            } else {
                ScoopLog.logError("Attempted to get pendingRequestState but entry type was "
                        + "neither pending nor making");
                // Fall back to n/a value
                return "n/a";
            }
        }
    }

    @NonNull
    private String getPendingTripRequestId() {
        // Each link of entry, presenter, one-way trip and most recent request is checked in order
        // so the chain on the return line cannot dereference null.
        if (bottomSheetEntry == null
                || bottomSheetEntry.getEntryPresenter() == null
                || bottomSheetEntry.getEntryPresenter().getOneWayTrip() == null
                || bottomSheetEntry.getEntryPresenter().getOneWayTrip().getMostRecentRequest()
                == null) {
            // Fall back to n/a value if not available
            return "n/a";
        }

        // Sends the request id as returned; the only fallback is the "n/a" above.
        return bottomSheetEntry.getEntryPresenter().getOneWayTrip().getMostRecentRequest().getId();
    }

    /** @return true if the viewModel is null */
    private boolean logErrorIfRelevantViewModelIsNull(ViewModel viewModel) {
        // Logs one generic message and returns true when null, so each caller can bail out with a
        // single if and add its own message.
        if (viewModel == null) {
            ScoopLog.logError("Could not track event because the relevant viewmodel was null");
            return true;
        }
        return false;
    }

    /**
     * Immutable snapshot of the matched-trip properties sent with one event; all fields are final
     * and set once in the constructor.
     */
    public static class MatchedTripTrackingModel {
        @NonNull private final String matchState;
        @NonNull private final String tripMatchAssignmentId;
        /**
         * Minutes as returned by the match, sent unchanged.
         */
        private final int minutesBeforeAbsoluteTripStart;
        private final boolean isActive;

        /**
         * This class builds it only after checking both strings for null, matching their NonNull
         * annotations.
         */
        public MatchedTripTrackingModel(
                @NonNull String matchState,
                @NonNull String tripMatchAssignmentId,
                int minutesBeforeAbsoluteTripStart,
                boolean isActive) {
            this.matchState = matchState;
            this.tripMatchAssignmentId = tripMatchAssignmentId;
            this.minutesBeforeAbsoluteTripStart = minutesBeforeAbsoluteTripStart;
            this.isActive = isActive;
        }

        /** @return the tracking key match state */
        @NonNull
        public String getMatchState() {
            return matchState;
        }

        /** @return the number of minutes before the absolute start time of the relevant trip */
        public int getMinutesBeforeAbsoluteTripStart() {
            return minutesBeforeAbsoluteTripStart;
        }

        /** @return the current user's trip match assignment id */
        @NonNull
        public String getTripMatchAssignmentId() {
            return tripMatchAssignmentId;
        }

        /** @return whether the trip was active */
        public boolean isActive() {
            return isActive;
        }
    }

    /**
     * Maps driver detail sections to the strings sent by onDriverDetailsScrolled; the strings, not
     * the constant names, are what analytics receives.
     */
    public enum DefaultDriverDetailsType {
        DRIVER_DETAILS("driver_details"),
        /**
         * The tracking string differs from the constant name; renaming the constant leaves the
         * sent value "vehicle_image" unchanged.
         */
        VEHICLE_INFO("vehicle_image");

        /**
         * Assigned once in the constructor and not changed afterwards.
         */
        private String trackingString;

        DefaultDriverDetailsType(String trackingString) {
            this.trackingString = trackingString;
        }

        @NonNull
        public String getTrackingString() {
            return trackingString;
        }
    }
}
