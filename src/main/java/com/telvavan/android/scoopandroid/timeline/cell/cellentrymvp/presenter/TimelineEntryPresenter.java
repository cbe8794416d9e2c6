/*
 * Turns one timeline entry into what its card view shows: the left icon, title, subtitle, buttons
 * and backup commute banner. The entry is backed by a one-way trip, by a shift-working card, or by
 * neither. getEntryType maps the TimelineCellManager state to an EntryType, refining some states
 * from the trip's backup commute and second seating data and from the current time. displayView
 * switches on that type and pushes formatted strings and drawables to the view. Card and banner
 * clicks send an analytics event chosen from the same entry type, then go to the registered
 * listener. setView must come before displayView or setOneWayTrip, which redraws at once.
 */
package com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.TimelineEntryContract;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Feedback;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption;
import com.telvavan.scoopapi.api.backupcommute.BackupOptionType;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.observers.DisposableSingleObserver;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Presenter for a single timeline entry card.
 */
public class TimelineEntryPresenter implements TimelineEntryContract.Presenter, TimelineEntryContract.OnBackupCommuteBannerClickedListener {
    /**
     * Width, in minutes, of the window before a deadline in which isDeadlineClose reports true. At
     * 60, a deadline 45 minutes away counts as close and one 90 minutes away does not.
     */
    private static final int DEADLINE_CLOSE_INTERVAL_min = 60;
    /**
     * Receives card and banner clicks and is set only through setListener. While it is null,
     * displayView treats the entry as shown in the timeline and onBackupCommuteBannerClicked
     * returns before sending analytics.
     */
    @Nullable
    private TRTimelineEntryViewListener entryViewListener;

    /**
     * The entry is backed by a OneWayTrip OR a ShiftWorkingCard.
     */
    @Nullable
    private OneWayTrip oneWayTrip;

    /**
     * Set only by the shift-working constructor. When it is non-null, getScheduleByString,
     * getLocalCalendarDate, getRequestDeadline, getPreferredMode, getStartTime, getReturnTime and
     * getTimeZone read from it in preference to the trip.
     */
    @Nullable
    private ShiftWorkingCard shiftWorkingCard;

    /**
     * This user's account. It selects the user's own TripMatchAssignment from a match when
     * feedback state is worked out in getEntryType and getFeedbackCellType.
     */
    @NonNull
    Account account;

    /**
     * Assigned through setView. Only the button block at the top of displayView checks it for
     * null; every case of the entry-type switch writes to it directly, so it must be set before
     * that switch runs.
     */
    private TimelineEntryContract.View view;

    /**
     * Cell state (for example Pending, Feedback, SecondSeating or Cancelled) that getEntryType
     * translates into an EntryType. It is final, so an entry never changes state category; only
     * the trip behind it can be replaced.
     */
    private final TimelineCellManager timelineCellModel;

    /**
     * Stops getSecondSeatingCauseString from requesting the driver pricing quote again once one
     * request has succeeded. It becomes true only inside the success callback, so a failed request
     * leaves it false and the next display asks again.
     */
    private boolean hasSetSubtitleForDriverShortlist = false;

    /**
     * Constructor. Saves the given oneWayTrip as the oneWayTrip to display
     */
    public TimelineEntryPresenter(TimelineCellManager timelineCellModel,
                                  OneWayTrip oneWayTrip,
                                  @NonNull Account account) {
        // The shift-working card stays null here, so every branch that prefers the card falls
        // through to this trip.
        this.timelineCellModel = timelineCellModel;
        this.oneWayTrip = oneWayTrip;
        this.account =  account;
    }

    /**
     * Constructor. Saves the given shiftWorkingCard as the card to display
     *
     * @param timelineCellModel Timeline cell model representing the type of card being created
     * @param shiftWorkingCard the ShiftWorkingCard to display
     */
    public TimelineEntryPresenter(TimelineCellManager timelineCellModel,
                                  ShiftWorkingCard shiftWorkingCard,
                                  @NonNull Account account) {
        // The trip stays null here, so displayView's UNSCHEDULED case takes the shift-working
        // layout, and getMatch falls back to the card's most recent match.
        this.timelineCellModel = timelineCellModel;
        this.shiftWorkingCard = shiftWorkingCard;
        this.account = account;
    }

    /**
     * Constructor without a OneWayTrip or ShiftWorkingCard.
     *
     * @param timelineCellModel Timeline cell model representing the type of card being created
     */
    public TimelineEntryPresenter(TimelineCellManager timelineCellModel,
                                  @NonNull Account account) {
        // Both backing objects stay null. Getters that check for this case log an error and return
        // null; getMatch returns null without logging.
        this.timelineCellModel = timelineCellModel;
        this.account = account;
    }

    /**
     * The entry type, which describes the possible states of the card
     */
    public enum EntryType {
        // Unscheduled trip
        UNSCHEDULED,

        // Scheduled but unmatched trip
        PENDING,

        // Trip currently being matched
        MAKING,

        // Matched trip
        CONFIRMED,

        // Trip in progress
        IN_PROGRESS,

        // Give feedback cell
        FEEDBACK,

        // Already gave feedback cell
        FEEDBACK_COMPLETED,

        // Already dismissed feedback cell
        FEEDBACK_DISMISSED,

        // Canceled trip
        CANCELED,

        // The trip did not match
        DID_NOT_MATCH,

        // The trip is available as a second seating match
        SHORTLIST,

        // The trip was canceled and a backup commute is available
        CANCELED_BACKUP_COMMUTE,

        // The trip did not match and a backup commute is available
        DID_NOT_MATCH_BACKUP_COMMUTE,

        // The second seating time or request has expired and a backup commute is available
        SHORTLIST_CLOSED_BACKUP_COMMUTE,

        // The second seating time or request has expired
        SHORTLIST_CLOSED,

        // can no longer be scheduled for this day
        UNSCHEDULED_CLOSED,

        // Blackout date
        BLACKOUT_DATE,

        // The backup commute was redeemed
        BACKUP_COMMUTE_REDEEMED,

        // The trip was canceled and the backup commute has expired
        CANCELED_BACKUP_COMMUTE_EXPIRED,

        // The trip did not match and the backup commute has expired
        DID_NOT_MATCH_BACKUP_COMMUTE_EXPIRED
    }

    /**
     * The type of cell to be shown when the user is presented with a feedback entry.
     */
    public enum FeedbackCellType {
        /**
         * No Feedback object exists yet on this user's assignment, so getEntryType shows the
         * FEEDBACK type unless the dismissed flag is set.
         */
        LEAVE_FEEDBACK,
        /**
         * Feedback exists and isAllFeedbackPositive returned true.
         */
        THANKS,
        /**
         * Feedback exists but isAllFeedbackPositive returned false.
         */
        SORRY,
        /**
         * Either the trip has no recent match or the match has no assignment for the account.
         * getEntryType then skips the dismissed check and falls through to FEEDBACK_COMPLETED.
         */
        ERROR
    }

    /**
     * Listener for user interaction with a timeline entry
     */
    public interface TRTimelineEntryViewListener {
        /**
         * Called by buttonClicked after the card-tap analytics event, for every entry type except
         * the six that buttonClicked ignores.
         */
        void onTimelineEntryButtonClicked(@NonNull TimelineEntryPresenter timelineEntryPresenter);

        /**
         * Called by onBackupCommuteBannerClicked after the banner analytics event has been sent.
         */
        void onViewBackupCommute(@NonNull TimelineEntryPresenter timelineEntryPresenter);

        /**
         * Determines if this entry is currently shown in a bottom sheet. This occurs when viewing the
         * details of the timeline entry.
         *
         * @param timelineEntryPresenter the entry to check if it is showing in a bottom sheet.
         * @return if the entry is showing in a bottom sheet.
         */
        boolean isEntryShowingInBottomSheet(@NonNull TimelineEntryPresenter timelineEntryPresenter);
    }

    /**
     * Returns the selected timeline cell type if there is no backup commute and the type if there is backup commute.
     */
    @NonNull
    private EntryType getBackupCommuteEntryTypeIfApplicable(@NonNull EntryType entryType,
                                                                   @NonNull OneWayTrip oneWayTrip) {
        // If no backup commute is available, the incoming type is returned unchanged, whatever it
        // is.
        if (oneWayTrip.isBackupCommuteAvailable()) {
            // A redeemed option of either of the two benefit types wins over every other outcome,
            // including expiry. For example, a cancelled trip whose benefit-amount option has a
            // redeemedAt time becomes BACKUP_COMMUTE_REDEEMED. Redeemed options of any other type
            // are ignored here.
            for (BackupCommuteOption option : oneWayTrip.getBackupCommuteOptions()) {
                if (option.getRedeemedAt() != null &&
                        (option.getTypeEnum() == BackupOptionType.lyftBenefitAmount
                                || option.getTypeEnum() == BackupOptionType.lyftBenefitFullRide)) {
                    return EntryType.BACKUP_COMMUTE_REDEEMED;
                }
            }

            // The expired variants apply only to trips tied to a shift-working card. A classic
            // trip whose backup commute has expired falls through to the plain backup commute
            // types below.
            if (oneWayTrip.isBackupCommuteExpired() &&
                    oneWayTrip.getShiftWorkingCard() != null) {
                if (entryType == EntryType.CANCELED) {
                    return EntryType.CANCELED_BACKUP_COMMUTE_EXPIRED;
                }
                else if (entryType == EntryType.DID_NOT_MATCH) {
                    return EntryType.DID_NOT_MATCH_BACKUP_COMMUTE_EXPIRED;
                }
            }

            // Only CANCELED and DID_NOT_MATCH have backup variants. Any other type passed in, such
            // as PENDING, reaches the final return unchanged even when a backup commute is
            // available.
            if (entryType == EntryType.CANCELED) {
                return EntryType.CANCELED_BACKUP_COMMUTE;
            }
            else if (entryType == EntryType.DID_NOT_MATCH) {
                return EntryType.DID_NOT_MATCH_BACKUP_COMMUTE;
            }
        }
        return entryType;
    }


    /**
     * Builds the deadline phrase used inside the schedule-by subtitles. showMinutes chooses the
     * hour-and-minute formatter over the hour-only one. Today and tomorrow are judged in the time
     * zone carried by scoopTimeZone. Any other date, including a past one or one several days
     * ahead, gets the time plus an abbreviated weekday.
     */
    private FormattableString getDeadlineDateText(Instant deadline, @NonNull ScoopTimeZone scoopTimeZone, boolean showMinutes) {
        FormattableString.FormatArgument time;
        if (showMinutes) {
            time = new FormattableString.FormatArgument(ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(deadline, scoopTimeZone)));
        }
        else {
            time = new FormattableString.FormatArgument(ScoopTimeUtils.displayTimeHHA(new InstantAndTimeZone(deadline, scoopTimeZone)));
        }

        if (DateUtils.isToday(deadline, scoopTimeZone.getTimeZone())) {
            return new FormattableString(R.string.tr_unscheduled_today, time);
        }

        else if (DateUtils.isTomorrow(deadline, scoopTimeZone.getTimeZone())) {
            return new FormattableString(R.string.tr_unscheduled_tomorrow, time);
        }
        else {
            // Display the day of the week
            FormattableString.FormatArgument dayOfWeek = new FormattableString.FormatArgument(DateUtils.displayDayOfWeekAbbreviation(deadline, scoopTimeZone.getTimeZone()));
            // Two format arguments here (time, then weekday) against one for the today and
            // tomorrow strings. The string resource must take its arguments in that order.
            return new FormattableString(R.string.tr_time_and_day_of_week_deadline, time, dayOfWeek);
        }
    }

    /**
     * Builds the subtitle telling the user by when the entry has to be scheduled.
     */
    private FormattableString getScheduleByString() {
        // The shift-working card takes precedence, and the trip is read only when the card is
        // null. In that trip branch the trip is assumed non-null.
        if (shiftWorkingCard != null) {
            ZoneId timeZone = shiftWorkingCard.getTimeZone();
            // Without an active time opening there is no request deadline, so an empty subtitle is
            // returned after logging.
            if (shiftWorkingCard.getActiveTimeOpening() == null) {
                ScoopLog.logError("ShiftWorkingCard has no time opening when getting the request deadline.");
                return new FormattableString("");
            }
            // The second argument is true when the primary commute's origin and destination
            // addresses report different time zones. The same test is made from the trip's primary
            // addresses in the trip branch below.
            ScoopTimeZone scoopTimeZone = ScoopTimeZone.getScoopTimeCustom(timeZone,
                    !shiftWorkingCard.getPrimaryCommute().getFromAddress().getTimeZone().equals(shiftWorkingCard.getPrimaryCommute().getToAddress().getTimeZone()));
            Instant deadline = shiftWorkingCard.getActiveTimeOpening().getRequestDeadline();
            // The shift-working subtitle always passes true and so shows minutes. The trip branch
            // below passes false.
            FormattableString deadlineDateText = getDeadlineDateText(deadline, scoopTimeZone, true);
            if (!deadlineDateText.isEmpty()) {
                return new FormattableString(R.string.tr_timeline_sw_unscheduled_subtitle, new FormattableString.FormatArgument(deadlineDateText));
            }
            else {
                return new FormattableString("");
            }
        }
        else {
            Instant deadline = oneWayTrip.getDeadline();
            ZoneId oneWayTripTimeZone = oneWayTrip.getTimeZone();
            // Inside the 60-minute window the subtitle becomes a countdown instead of a date. A
            // deadline already in the past is also before now plus 60 minutes, so it takes this
            // branch too.
            if (isDeadlineClose(deadline)) {
                long minutesUntilDeadline = oneWayTrip.minutesUntilDeadline();

                // There is 1 minute remaining
                if (minutesUntilDeadline == 1) {
                    // The singular string is used only for exactly 1 minute. Every other count,
                    // such as 45, goes to tr_schedule_deadline_close with the number as its
                    // argument.
                    return new FormattableString(R.string.tr_schedule_deadline_close_singular, new FormattableString.FormatArgument(Long.toString(minutesUntilDeadline)));
                }

                // There are several minutes remaining
                else {
                    return new FormattableString(R.string.tr_schedule_deadline_close, new FormattableString.FormatArgument(Long.toString(minutesUntilDeadline)));
                }
            }
            else {
                // Deadlines at least an hour away reach this point and get the day-and-hour phrase
                // without minutes, wrapped in tr_unscheduled_deadline.
                if (deadline.isAfter(DateUtils.now())) {
                    ScoopTimeZone scoopTimeZone = ScoopTimeZone.getScoopTimeCustom(oneWayTripTimeZone,
                            !oneWayTrip.getPrimaryFromAddress().getTimeZone().equals(oneWayTrip.getPrimaryToAddress().getTimeZone()));
                    FormattableString deadlineDateText = getDeadlineDateText(deadline, scoopTimeZone, false);
                    if (!deadlineDateText.isEmpty()) {
                        return new FormattableString(R.string.tr_unscheduled_deadline, new FormattableString.FormatArgument(deadlineDateText));
                    }
                }
                // If the deadline is not after now, or the phrase comes back empty, the subtitle
                // is blank.
                return new FormattableString("");
            }
        }
    }

    @NonNull
    private FormattableString getSubtitleFormattableStringBackupRideCanceled() {
        // Trips not tied to a shift-working card get an empty subtitle, so a classic cancelled
        // entry shows none from this method.
        if (oneWayTrip == null || oneWayTrip.getShiftWorkingCard() == null) {
            return new FormattableString("");
        }

        // Only goingToShift uses the ride-to-work wording. Any other direction uses the return
        // wording.
        if (oneWayTrip.getShiftWorkingDirection() == ShiftWorkingDirection.goingToShift) {
            return new FormattableString(R.string.tr_timeline_card_backup_commute_canceled_subtitle_ride_to_work);
        }
        else {
            return new FormattableString(R.string.tr_timeline_card_backup_commute_canceled_subtitle_return_to_work);
        }
    }

    @NonNull
    private FormattableString getSubtitleFormattableStringBackupRideDNM() {
        // Mirrors the cancelled subtitle with the did-not-match strings. A trip without a
        // shift-working card again gets an empty subtitle.
        if (oneWayTrip == null || oneWayTrip.getShiftWorkingCard() == null) {
            return new FormattableString("");
        }

        if (oneWayTrip.getShiftWorkingDirection() == ShiftWorkingDirection.goingToShift) {
            return new FormattableString(R.string.tr_timeline_card_backup_commute_dnm_subtitle_ride_to_work);
        }
        else {
            return new FormattableString(R.string.tr_timeline_card_backup_commute_dnm_subtitle_return_to_work);
        }
    }

    @NonNull
    private FormattableString getTitleFormattableStringBackupExpired() {
        // Used only for the two backup-expired entry types.
        if (oneWayTrip == null) {
            ScoopLog.logError("Attempted to getTitleFormattableStringBackupExpired but oneWayTrip is null");
            return new FormattableString("");
        }

        // getBackupCommuteEntryTypeIfApplicable produces the expired types only when the trip has
        // a shift-working card, so in practice the empty branch below serves only direct calls.
        if (oneWayTrip.getShiftWorkingCard() != null) {
            return new FormattableString(R.string.tr_timeline_card_backup_commute_closed_title);
        }
        else {
            return new FormattableString("");
        }
    }

    @NonNull
    private FormattableString getTitleFormattableStringMatched() {
        if (oneWayTrip == null) {
            ScoopLog.logError("Attempted to getTitleFormattableStringMatched but oneWayTrip is null");
            return new FormattableString("");
        }

        // The mode comes from the most recent match, not from the request, because a matched trip
        // has a match to read.
        Match.MatchMode matchMode = oneWayTrip.getMostRecentMatchMode();

        FormattableString.FormatArgument matchModeTitleCase;
        // Only the driver mode produces the drive wording; every other match mode produces ride.
        if (matchMode.equals(Match.MatchMode.driver)) {
            matchModeTitleCase = new FormattableString.FormatArgument(R.string.drive_lowercase);
        } else {
            matchModeTitleCase = new FormattableString.FormatArgument(R.string.ride_lowercase);
        }

        // Shift-working trips are titled by direction. Going to a shift uses the capitalised drive
        // or ride resource, and returning uses the lowercase one. A direction outside these two
        // cases falls through to the time-window title.
        if (oneWayTrip.getScoopMode() == CardManager.ScoopMode.ShiftWorking) {
            ShiftWorkingDirection shiftWorkingDirection = oneWayTrip.getShiftWorkingDirection();
            switch (shiftWorkingDirection) {
                case returningFromShift:
                    return new FormattableString(R.string.tr_timeline_sw_return, matchModeTitleCase);
                case goingToShift:
                    FormattableString.FormatArgument matchModeUpper = matchMode.equals(Match.MatchMode.driver)
                            ? new FormattableString.FormatArgument(R.string.drive) : new FormattableString.FormatArgument(R.string.ride);
                    return new FormattableString(R.string.tr_timeline_sw_to_work, matchModeUpper);
            }
        }

        // Fall back to the time window title
        FormattableString.FormatArgument timeSlot = new FormattableString.FormatArgument(StringUtils.capitalizeFirstLetter(oneWayTrip.getTimeWindow()));
        // For example, a time window of "morning" becomes "Morning" and is combined with the
        // lowercase mode into tr_time_window_and_mode.
        return new FormattableString(R.string.tr_time_window_and_mode, timeSlot, matchModeTitleCase);
    }

    @NonNull
    private FormattableString getTitleFormattableStringPending() {
        // Used for pending, making and did-not-match entries. These have no match yet, so the
        // title is built from the most recent request mode.
        if (oneWayTrip == null) {
            ScoopLog.logError("Attempted to getTitleFormattableStringPending but oneWayTrip is null");
            return new FormattableString("");
        }

        // Same direction split as the matched title. Here, a driver request mode gives drive and
        // every other mode gives ride.
        if (oneWayTrip.getScoopMode() == CardManager.ScoopMode.ShiftWorking) {

            PartialTripRequest.RequestMode mostRecentRequestMode = oneWayTrip.getMostRecentRequestMode();

            ShiftWorkingDirection shiftWorkingDirection = oneWayTrip.getShiftWorkingDirection();
            switch (shiftWorkingDirection) {
                case returningFromShift:
                    FormattableString.FormatArgument requestModeTitleCase = mostRecentRequestMode.equals(PartialTripRequest.RequestMode.driver)
                            ? new FormattableString.FormatArgument(R.string.drive_lowercase) : new FormattableString.FormatArgument(R.string.ride_lowercase);
                    return new FormattableString(R.string.tr_timeline_sw_return, requestModeTitleCase);

                case goingToShift:
                    FormattableString.FormatArgument requestModeUpper = mostRecentRequestMode.equals(PartialTripRequest.RequestMode.driver)
                            ? new FormattableString.FormatArgument(R.string.drive) : new FormattableString.FormatArgument(R.string.ride);
                    return new FormattableString(R.string.tr_timeline_sw_to_work, requestModeUpper);
            }
        }

        // Fall back to the time window title
        FormattableString.FormatArgument requestMode = new FormattableString.FormatArgument(oneWayTrip.getMostRecentRequestModeFormattableString());
        // Outside shift working, the mode text comes from the trip's own formattable request mode
        // string instead of the drive and ride resources.
        FormattableString.FormatArgument timeSlot = new FormattableString.FormatArgument(StringUtils.capitalizeFirstLetter(oneWayTrip.getTimeWindow()));
        return new FormattableString(R.string.tr_time_window_and_mode, timeSlot, requestMode);
    }

    /**
     * Determines if the provided timestamp is within a threshold minutes of the current time.
     *
     * @param deadline the time to check against the current time
     * @return if the time provided is close to the current time, determined by DEADLINE_CLOSE_INTERVAL_min
     */
    private boolean isDeadlineClose(Instant deadline) {
        // The comparison is strict. A deadline exactly 60 minutes away is not close, one 59
        // minutes away is, and any deadline in the past is as well.
        return deadline.isBefore(DateUtils.now().plus(DEADLINE_CLOSE_INTERVAL_min, ChronoUnit.MINUTES));
    }

    /**
     * Creates and sends an analytics event for the tapping of the backup banner on the timeline
     * card with the trip's information.
     */
    private void sendAnalyticsForBackupBannerTapped() {
        // Entries without a trip send no banner event, so a card-only entry sends nothing.
        if (oneWayTrip == null) {
            return;
        }

        // The event is sent only while a backup commute is available. The request id falls back to
        // an empty string when the trip has no request.
        if (oneWayTrip.isBackupCommuteAvailable()) {
            String requestId = oneWayTrip.getRequest() == null ? "" : oneWayTrip.getRequest().getId();

            ScoopAnalytics
                    .getInstance()
                    .sendTrackEvent(
                            TrackEvent
                                    .timelineAction
                                    .buttonPress
                                    .backupCommuteOptionsCardBanner(
                                            requestId,
                                            oneWayTrip.isBackupCommuteReimbursable(),
                                            oneWayTrip.getLyftCreditAmount(),
                                            oneWayTrip.getTimeWindowStringForAnalytics()
                                    )
                    );
        }

    }

    /**
     * Creates and sends an analytics event for the selection of the card on the timeline
     * with the trip's information.
     */
    private void sendAnalyticsForCardTapped() {
        // At most one event per tap, chosen by entry type. Types with no case here, such as
        // UNSCHEDULED, BLACKOUT_DATE or the expired backup types, send nothing. Every listed case
        // reads oneWayTrip.
        switch (getEntryType()) {
            case PENDING:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .timelineAction
                                        .buttonPress
                                        .viewPendingRequest(
                                                ScoopAnalytics.getMostRecentTripRequestId(oneWayTrip),
                                                oneWayTrip.getPendingModeStringForAnalytics(),
                                                oneWayTrip.getTimeWindowStringForAnalytics()
                                        )
                        );
                break;
            // Making a match sends the same viewPendingRequest event as a pending request.
            case MAKING:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .timelineAction
                                        .buttonPress
                                        .viewPendingRequest(
                                                ScoopAnalytics.getMostRecentTripRequestId(oneWayTrip),
                                                oneWayTrip.getPendingModeStringForAnalytics(),
                                                oneWayTrip.getTimeWindowStringForAnalytics()
                                        )
                        );
                break;
            // Confirmed and in-progress trips share viewConfirmedTrip and differ only in the final
            // flag: false here, true for IN_PROGRESS.
            case CONFIRMED:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .timelineAction
                                        .buttonPress
                                        .viewConfirmedTrip(
                                                ScoopAnalytics.getCurrentUserTripMatchAssignmentId(oneWayTrip),
                                                oneWayTrip.getMatchModeStringForAnalytics(),
                                                oneWayTrip.getTimeWindowStringForAnalytics(),
                                                false
                                        )
                        );
                break;
            case IN_PROGRESS:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .timelineAction
                                        .buttonPress
                                        .viewConfirmedTrip(
                                                ScoopAnalytics.getCurrentUserTripMatchAssignmentId(oneWayTrip),
                                                oneWayTrip.getMatchModeStringForAnalytics(),
                                                oneWayTrip.getTimeWindowStringForAnalytics(),
                                                true
                                        )
                        );
                break;
            // The feedback event carries no trip data.
            case FEEDBACK:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .feedbackAction
                                        .buttonPress
                                        .feedbackLeaveFeedback
                        );
                break;
            // Plain and backup cancelled entries share one event; the backup availability flag
            // inside it tells them apart.
            case CANCELED:
            case CANCELED_BACKUP_COMMUTE:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .cancellationAction
                                        .buttonPress
                                        .viewCancelledTrip(
                                                ScoopAnalytics.getCurrentUserTripMatchAssignmentId(oneWayTrip),
                                                oneWayTrip.getMatchModeStringForAnalytics(),
                                                false,
                                                oneWayTrip.isBackupCommuteAvailable(),
                                                oneWayTrip.isBackupCommuteReimbursable(),
                                                oneWayTrip.getLyftCreditAmount(),
                                                oneWayTrip.getTimeWindowStringForAnalytics()
                                        )
                        );
                break;
            // Did-not-match events use the unmatched request id and the pending mode, since no
            // assignment exists.
            case DID_NOT_MATCH:
            case DID_NOT_MATCH_BACKUP_COMMUTE:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .dnmAction
                                        .buttonPress
                                        .viewDnmTrip(
                                                ScoopAnalytics.getUnmatchedTripRequestId(oneWayTrip),
                                                oneWayTrip.getPendingModeStringForAnalytics(),
                                                false,
                                                oneWayTrip.isBackupCommuteAvailable(),
                                                oneWayTrip.isBackupCommuteReimbursable(),
                                                oneWayTrip.getLyftCreditAmount(),
                                                oneWayTrip.getTimeWindowStringForAnalytics()
                                        )
                        );
                break;
            // Shortlist views are keyed by the request that triggered second seating, along with
            // its trigger and mode strings.
            case SHORTLIST:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .shortlistAction
                                        .buttonPress
                                        .viewShortlistFromCard(
                                                ScoopAnalytics.getSecondSeatingTriggeringTripRequestId(oneWayTrip),
                                                oneWayTrip.getSecondSeatingTriggerStringForAnalytics(),
                                                oneWayTrip.getSecondSeatingModeStringForAnalytics(),
                                                false,
                                                oneWayTrip.isBackupCommuteAvailable(),
                                                oneWayTrip.isBackupCommuteReimbursable(),
                                                oneWayTrip.getLyftCreditAmount(),
                                                oneWayTrip.getTimeWindowStringForAnalytics()
                                        )
                        );
                break;
            // The coverage and sponsor strings become empty when the trip has no redeemed backup
            // option.
            case BACKUP_COMMUTE_REDEEMED:
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent
                                .timelineAction
                                .buttonPress
                                .viewCreditClaimedCard(
                                        ScoopAnalytics.getUnmatchedTripRequestId(oneWayTrip),
                                        oneWayTrip.getRedeemedBackupOption() == null ? "" : oneWayTrip.getRedeemedBackupOption().getCoverageAnalyticsString(),
                                        oneWayTrip.getLyftCreditAmount(),
                                        oneWayTrip.getRedeemedBackupOption() != null ? oneWayTrip.getRedeemedBackupOption().getSponsorAnalyticsString() : ""
                        )
                );
                break;
            // Both closed-shortlist types share one event, and it carries no request id.
            case SHORTLIST_CLOSED_BACKUP_COMMUTE:
            case SHORTLIST_CLOSED:
                ScoopAnalytics
                        .getInstance()
                        .sendTrackEvent(
                                TrackEvent
                                        .shortlistAction
                                        .buttonPress
                                        .viewShortlistClosed(
                                                oneWayTrip.getSecondSeatingTriggerStringForAnalytics(),
                                                oneWayTrip.getSecondSeatingModeStringForAnalytics(),
                                                false,
                                                oneWayTrip.isBackupCommuteAvailable(),
                                                oneWayTrip.isBackupCommuteReimbursable(),
                                                oneWayTrip.getLyftCreditAmount(),
                                                oneWayTrip.getTimeWindowStringForAnalytics()
                                        )
                        );
                break;
        }
    }

    /**
     * Shows unscheduled cell content for a OneWayTrip
     */
    private void showUnscheduledCellClassic() {

        // With no deadline, the error is logged and the view is left exactly as it was, including
        // the title and subtitle.
        if (oneWayTrip.getDeadline() == null) {
            ScoopLog.logError("Deadline is null for unscheduled timelineCellModel");
            return;
        }

        // A close deadline shows the warning icon even when this is the next schedulable slot.
        if (isDeadlineClose(oneWayTrip.getDeadline())) {
            view.showLeftIcon(R.drawable.ic_add_circle_warning_on_24);
        }

        // The next schedulable oneway trip is the same as this one
        else {
            // Being next schedulable is judged by matching time window and local calendar date,
            // not by object identity, so a different trip object for the same slot still counts.
            if (CardManager.Instance.getNextSchedulableOneWayTrip() != null
                    && CardManager.Instance.getNextSchedulableOneWayTrip().getTimeWindow().equals(oneWayTrip.getTimeWindow())
                    && CardManager.Instance.getNextSchedulableOneWayTrip().getLocalCalendarDate().equals(oneWayTrip.getLocalCalendarDate())
            ) {
                view.showLeftIcon(R.drawable.ic_add_circle_primary_24);
            }
            else {
                view.showLeftIcon(R.drawable.ic_add_circle_dark_off_24);
            }
        }

        // The importance marker uses the same slot test but ignores the deadline. The next slot
        // with a close deadline therefore shows both the warning icon and the marker.
        if (CardManager.Instance.getNextSchedulableOneWayTrip() != null
                && CardManager.Instance.getNextSchedulableOneWayTrip().getTimeWindow().equals(oneWayTrip.getTimeWindow())
                && CardManager.Instance.getNextSchedulableOneWayTrip().getLocalCalendarDate().equals(oneWayTrip.getLocalCalendarDate())
        ) {
            view.showImportanceMarker();
        }
        else {
            view.hideImportanceMarker();
        }

        // The subtitle is either a countdown, a day-and-hour deadline or blank, as decided in
        // getScheduleByString.
        view.showSubtitle(getScheduleByString());

        // The title is the capitalised time window, for example "evening" becomes "Evening".
        FormattableString formattableString = new FormattableString(StringUtils.capitalizeFirstLetter(oneWayTrip.getTimeWindow()));
        view.showTitle(formattableString);
    }

    /**
     * Shows unscheduled cell content for a ShiftWorkingCard
     */
    private void showUnscheduledCellShiftWorking() {
        // Both guards log and return without touching the view, so any earlier content stays on
        // screen.
        if (shiftWorkingCard == null) {
            ScoopLog.logError("ShiftWorkingCard null for unscheduled ShiftWorkingCard");
            return;
        }

        if (shiftWorkingCard.getActiveTimeOpening() == null) {
            ScoopLog.logError("ShiftWorkingTimeOpening null for unscheduled ShiftWorkingCard");
            return;
        }

        // Deadline is close, show warning
        if (isDeadlineClose(shiftWorkingCard.getActiveTimeOpening().getRequestDeadline())) {
            view.showLeftIcon(R.drawable.ic_add_circle_warning_on_24);
        }

        else {
            // Unlike the classic layout, the primary icon requires the next schedulable card to be
            // this very object, compared by reference.
            if (CardManager.Instance.getNextSchedulableShiftWorkingCard() == shiftWorkingCard) {
                view.showLeftIcon(R.drawable.ic_add_circle_primary_24);
            }
            else {
                view.showLeftIcon(R.drawable.ic_add_circle_dark_off_24);
            }
        }

        // Show importance marker
        if (CardManager.Instance.getNextSchedulableShiftWorkingCard() != null
                && CardManager.Instance.getNextSchedulableShiftWorkingCard().getLocalCalendarDate().equals(shiftWorkingCard.getLocalCalendarDate())
        ) {
            // The marker, by contrast, compares only the local calendar date. It can therefore
            // appear for a card whose icon above was not the primary one.
            view.showImportanceMarker();
        }
        else {
            view.hideImportanceMarker();
        }

        // Set Deadline
        view.showSubtitle(getScheduleByString());

        // The subtitle is always built with minutes by the shift-working branch of
        // getScheduleByString.
        view.showTitle(new FormattableString(R.string.tr_timeline_sw_unscheduled_title));
    }

    @Override
    public void buttonClicked() {
        // The types listed first are inert: the entry type is recomputed on each tap and nothing
        // is sent for them. These match the types displayView gives no next button, except
        // BLACKOUT_DATE, which also hides it.
        switch (getEntryType()) {
            case FEEDBACK_DISMISSED:
            case FEEDBACK_COMPLETED:
            case CANCELED_BACKUP_COMMUTE_EXPIRED:
            case DID_NOT_MATCH_BACKUP_COMMUTE_EXPIRED:
            case UNSCHEDULED_CLOSED:
            case BLACKOUT_DATE:
                // Do nothing
                break;
            // Analytics is sent before the listener is told, and both use the entry type as
            // computed at this tap.
            default:
                sendAnalyticsForCardTapped();
                entryViewListener.onTimelineEntryButtonClicked(this);
                break;
        }
    }

    @Override
    public void displayView() {
        // Button visibility is set before the entry-type switch. Several cases below hide the next
        // button again, and BACKUP_COMMUTE_REDEEMED shows it even inside the bottom sheet.
        if (view != null) {
            // With no listener, the entry is treated as showing in the timeline.
            if (entryViewListener != null && entryViewListener.isEntryShowingInBottomSheet(this)) {
                // This entry is currently showing in the bottom sheet
                view.showViewButton();
                view.hideNextButton();
            } else {
                // This entry is showing in the timeline
                view.hideViewButton();
                view.showNextButton();
            }
        }

        // getEntryType compares second seating expiry times with the current time, so the same
        // entry can lay out differently on a later call.
        switch (getEntryType()) {
            case UNSCHEDULED:
                // An unscheduled entry with no trip takes the shift-working layout, which logs and
                // returns if the card is null too.
                if (oneWayTrip == null) {
                    // ShiftWorking Unscheduled
                    showUnscheduledCellShiftWorking();
                }
                else {
                    // OneWayTrip Unscheduled
                    showUnscheduledCellClassic();
                }
                break;

            // Pending and making differ only in the left element (icon versus loader) and the
            // subtitle string. Both use the request-mode title.
            case PENDING:
                view.showLeftIcon(R.drawable.ic_pending_dark_on_24);
                view.showTitle(getTitleFormattableStringPending());
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_pending));
                break;

            case MAKING:
                // A loader takes the place of the left icon while a match is being made.
                view.showCellLoader();
                view.showTitle(getTitleFormattableStringPending());
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_making));
                break;

            case CONFIRMED:
                view.showLeftIcon(R.drawable.ic_confirm_circle_brand_on_24);
                view.showTitle(getTitleFormattableStringMatched());
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_confirmed));
                break;

            case IN_PROGRESS:
                view.showLeftIcon(R.drawable.ic_confirm_circle_brand_on_24);
                view.showTitle(getTitleFormattableStringMatched());
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_active));
                break;

            case FEEDBACK:
                view.showLeftIcon(R.drawable.ic_text_primary_on_24);
                view.showTitle(getTitleFormattableStringMatched());
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_give_feedback));
                break;

            // Completed and dismissed feedback cells lose the next button and switch to the
            // surface background. buttonClicked likewise ignores them.
            case FEEDBACK_COMPLETED:
                view.showLeftIcon(R.drawable.ic_text_primary_on_24);
                view.showTitle(getTitleFormattableStringMatched());
                view.hideNextButton();
                view.setBackgroundColorResourceId(R.attr.colorSurface);
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_feedback_submitted));
                break;

            case FEEDBACK_DISMISSED:
                view.showLeftIcon(R.drawable.ic_confirm_circle_disabled_24);
                view.showTitle(getTitleFormattableStringMatched());
                view.hideNextButton();
                view.setBackgroundColorResourceId(R.attr.colorSurface);
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_feedback_dismissed));
                break;

            case CANCELED:
                view.showLeftIcon(R.drawable.ic_cancel_circle_filled);
                view.showTitle(getTitleFormattableStringMatched());
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_canceled));
                break;

            // The did-not-match title comes from the request mode, because there is no match to
            // name.
            case DID_NOT_MATCH:
                // The rider did not match
                view.showLeftIcon(R.drawable.ic_cancel_circle_filled);
                view.showTitle(getTitleFormattableStringPending());
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_no_carpools));
                break;

            case SHORTLIST:
                // With missing data the error is logged and the title, subtitle and icon are not
                // set.
                if (oneWayTrip == null || oneWayTrip.getSecondSeatingAvailability() == null) {
                    ScoopLog.logError("Null OneWayTrip or SecondSeatingAvailability for SecondSeating timeline timelineCellModel");
                }
                else {
                    view.showTitle(getSecondSeatingActionFormattableString());
                    view.showSubtitle(getSecondSeatingCauseString());
                    view.showLeftIcon(R.drawable.ic_shortlist_primary_on_24);

                    // If backup commute is available, show it here too
                    if (oneWayTrip.isBackupCommuteAvailable()) {
                        // The banner text follows the trip's time window: morning wording for a
                        // morning window, evening wording for any other.
                        if (oneWayTrip.isMorningTimeWindow()) {
                            view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_morning), this);
                        }
                        else {
                            view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_evening), this);
                        }
                    }
                }
                break;

            // Expired backup entries show no banner and hide the next button, so the card cannot
            // be opened.
            case CANCELED_BACKUP_COMMUTE_EXPIRED:
                view.showLeftIcon(R.drawable.ic_ride_unavailable_24);
                view.showTitle(getTitleFormattableStringBackupExpired());
                view.showSubtitle(getSubtitleFormattableStringBackupRideCanceled());
                view.hideNextButton();
                break;

            case DID_NOT_MATCH_BACKUP_COMMUTE_EXPIRED:
                view.showLeftIcon(R.drawable.ic_ride_unavailable_24);
                view.showTitle(getTitleFormattableStringBackupExpired());
                view.showSubtitle(getSubtitleFormattableStringBackupRideDNM());
                view.hideNextButton();
                break;

            case BACKUP_COMMUTE_REDEEMED:
                view.showLeftIcon(R.drawable.ic_confirm_circle_brand_on_24);
                view.showTitle(new FormattableString(R.string.tr_timeline_card_backup_commute_redeemed));
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_backup_commute_redeemed_subtitle));
                // The next button is forced on here, overriding the bottom sheet choice made
                // above.
                view.showNextButton();
                break;

            // The subtitle is cleared before the null check, so even the error path leaves no
            // stale subtitle.
            case CANCELED_BACKUP_COMMUTE:
            case DID_NOT_MATCH_BACKUP_COMMUTE:
                view.showLeftIcon(R.drawable.ic_backup_commute_primary_on_24);

                // Hide the subtitle label
                view.showSubtitle(null);

                if (oneWayTrip == null) {
                    ScoopLog.logError("OneWayTrip null in TimelineEntryPresenter");
                    break;
                }

                // Classic trips keep the cleared subtitle. Only shift-working ones get a
                // direction-specific subtitle below.
                view.showTitle(new FormattableString(R.string.tr_timeline_card_backup_commute));

                // isShiftWorkingCard also counts a trip that carries its own shift-working card,
                // which is how trip-backed entries reach this branch.
                if (isShiftWorkingCard()) {
                    // The entry type is recomputed to choose between the cancelled and
                    // did-not-match subtitles, since both cases share this block.
                    if (getEntryType() == EntryType.CANCELED_BACKUP_COMMUTE) {
                        view.showSubtitle(getSubtitleFormattableStringBackupRideCanceled());
                    }
                    else if (getEntryType() == EntryType.DID_NOT_MATCH_BACKUP_COMMUTE) {
                        view.showSubtitle(getSubtitleFormattableStringBackupRideDNM());
                    }

                    // The banner follows the direction: outbound wording for goingToShift, return
                    // wording for any other direction.
                    if (oneWayTrip.getShiftWorkingDirection() == ShiftWorkingDirection.goingToShift) {
                        view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_outbound_trip), this);
                    }
                    else {
                        view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_return_trip), this);
                    }
                }
                // OneWayTrip is cancelled or DNM
                else {
                    if (oneWayTrip.isMorningTimeWindow()) {
                        view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_morning), this);
                    }
                    else {
                        view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_evening), this);
                    }
                }
                break;

            // A closed shortlist with a backup commute gets the backup icon, the expired-request
            // subtitle and the time-window banner.
            case SHORTLIST_CLOSED_BACKUP_COMMUTE:
                if (oneWayTrip == null) {
                    ScoopLog.logError("OneWayTrip null in TimelineEntryPresenter");
                    break;
                }

                view.showTitle(new FormattableString(R.string.tr_second_seating_backup_commute));

                if (oneWayTrip.isMorningTimeWindow()) {
                    view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_morning), this);
                }
                else {
                    view.showBackupCommuteBanner(new FormattableString(R.string.tr_timeline_card_backup_commute_available_evening), this);
                }
                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_shortlist_request_expired));
                view.showLeftIcon(R.drawable.ic_backup_commute_primary_on_24);
                break;

            case SHORTLIST_CLOSED:
                // isSecondSeatingRequestForPassenger throws IllegalStateException when the trip is
                // null. A passenger request gives the ride mode, and anything else, including no
                // request, gives drive.
                boolean isForPassenger = isSecondSeatingRequestForPassenger();
                FormattableString.FormatArgument desc = new FormattableString.FormatArgument(StringUtils.capitalizeFirstLetter(oneWayTrip.getTimeWindow()));
                FormattableString.FormatArgument mode = new FormattableString.FormatArgument(isForPassenger ? R.string.ride_lowercase : R.string.drive_lowercase);

                view.showTitle(new FormattableString(R.string.tr_second_seating_title, desc, mode));

                // Because isForPassenger already requires a second seating request, the expiry
                // lookup runs only when one exists. A closed shortlist whose request has not
                // expired shows the closed wording instead.
                boolean expired = isForPassenger
                        && oneWayTrip.getMostRecentSecondSeatingRequest().getExpiresAt().isBefore(DateUtils.now());

                if (expired) {
                    view.showSubtitle(new FormattableString(R.string.tr_timeline_card_shortlist_request_expired));
                }
                else {
                    view.showSubtitle(new FormattableString(R.string.tr_timeline_card_shortlist_closed));
                }

                view.showLeftIcon(R.drawable.ic_shortlist_danger_on_24);
                break;

            // Scheduling has closed: next button hidden, surface background, and the cancel icon.
            // buttonClicked ignores this type.
            case UNSCHEDULED_CLOSED:
                view.showLeftIcon(R.drawable.ic_cancel_circle_filled);

                view.showSubtitle(new FormattableString(R.string.tr_timeline_card_scheduling_closed));
                view.hideNextButton();
                view.setBackgroundColorResourceId(R.attr.colorSurface);

                // A ShiftWorkingCard shows the SW title, a OneWayTrip shows its time window
                if (shiftWorkingCard != null) {
                    // If both a card and a trip are present, the trip's time-window title is shown
                    // second and so replaces this one.
                    view.showTitle(new FormattableString(R.string.tr_timeline_sw_unscheduled_title));
                }
                if (oneWayTrip != null) {
                    view.showTitle(new FormattableString(StringUtils.capitalizeFirstLetter(oneWayTrip.getTimeWindow())));
                }
                break;

            case BLACKOUT_DATE:
                view.setBackgroundColorResourceId(R.attr.colorSurface);
                view.hideLeftIcon();
                view.hideNextButton();
                // The title is the reason text of the shift-working card's primary commute
                // blackout date. It reads the card directly, so this type expects a card-backed
                // entry.
                view.showTitle(new FormattableString(shiftWorkingCard.getPrimaryCommute().getBlackoutDate().getReason()));
                view.showSubtitle(new FormattableString(R.string.tr_timeline_sw_blackout_subtitle));
                break;
        }
    }

    /**
     * Returns what flavor of cell to show in this entry
     *
     * @return The entry type
     */
    @NonNull
    public EntryType getEntryType() {
        // Pending and PendingShiftWorking map to PENDING, Matching and MatchingShiftWorking to
        // MAKING, and Itinerary and Active both to CONFIRMED. Any state not listed falls to
        // UNSCHEDULED.
        switch (getTimelineCellModel()) {
            case DeadlinePassed:
                return EntryType.UNSCHEDULED_CLOSED;
            case Unscheduled:
                return EntryType.UNSCHEDULED;
            case Pending:
                return EntryType.PENDING;
            case PendingShiftWorking:
                return EntryType.PENDING;
            case Matching:
                return EntryType.MAKING;
            case MatchingShiftWorking:
                return EntryType.MAKING;
            case Itinerary:
                return EntryType.CONFIRMED;
            case Active:
                return EntryType.CONFIRMED;
            case InProgress:
                return EntryType.IN_PROGRESS;
            case Feedback:
                // The dismissed flag is checked first, and only when feedback state is not ERROR.
                // The flag must be non-null and true. Tracing: no feedback and dismissed null
                // gives FEEDBACK; no feedback and dismissed true gives FEEDBACK_DISMISSED; no
                // assignment gives ERROR and so FEEDBACK_COMPLETED.
                if(getFeedbackCellType(oneWayTrip) != FeedbackCellType.ERROR &&
                        oneWayTrip.getMostRecentMatchIncludingSecondSeating().getAssignment(account).getFeedbackDismissed() != null &&
                        oneWayTrip.getMostRecentMatchIncludingSecondSeating().getAssignment(account).getFeedbackDismissed()) {
                    return EntryType.FEEDBACK_DISMISSED;
                } else if (getFeedbackCellType(oneWayTrip) == FeedbackCellType.LEAVE_FEEDBACK) {
                    return EntryType.FEEDBACK;
                } else {
                    return EntryType.FEEDBACK_COMPLETED;
                }
            // Did-not-match and cancelled entries are refined by the trip's backup commute options
            // into redeemed, expired or backup variants.
            case DidNotMatch:
                return getBackupCommuteEntryTypeIfApplicable(EntryType.DID_NOT_MATCH, oneWayTrip);
            case SecondSeating:
                // A second seating entry is expired if its most recent request has expired or the
                // availability's experience has ended. A missing request or a missing availability
                // counts as not expired.
                boolean requestExpired = oneWayTrip.getMostRecentSecondSeatingRequest() != null &&
                        oneWayTrip.getMostRecentSecondSeatingRequest().getExpiresAt().isBefore(DateUtils.now());
                boolean secondSeatingExperienceFinished =
                        oneWayTrip.getSecondSeatingAvailability() != null &&
                        oneWayTrip.getSecondSeatingAvailability().getExperienceEndsAt().isBefore(DateUtils.now());

                boolean expired = secondSeatingExperienceFinished || requestExpired;

                // For example, an expired request on a trip with a backup commute available gives
                // SHORTLIST_CLOSED_BACKUP_COMMUTE. The same expiry without a backup gives
                // SHORTLIST_CLOSED.
                if (expired && oneWayTrip.isBackupCommuteAvailable()) {
                    return EntryType.SHORTLIST_CLOSED_BACKUP_COMMUTE;
                }
                else if (expired) {
                    return EntryType.SHORTLIST_CLOSED;
                }
                else {
                    return EntryType.SHORTLIST;
                }
            case Cancelled:
                return getBackupCommuteEntryTypeIfApplicable(EntryType.CANCELED, oneWayTrip);
            case BlackoutDate:
                return EntryType.BLACKOUT_DATE;
            default:
                return EntryType.UNSCHEDULED;
        }
    }

    /**
     * Get the state of the feedback.
     *
     * @param oneWayTrip the trip to determine feedback type for.
     * @return the type of feedback to display
     */
    @NonNull
    public FeedbackCellType getFeedbackCellType(OneWayTrip oneWayTrip) {
        // Works from the trip passed in, not the field, and counts second seating matches as the
        // most recent match.
        Match match = oneWayTrip.getMostRecentMatchIncludingSecondSeating();

        if (match == null) {
            return FeedbackCellType.ERROR;
        }

        // A match without an assignment for this account yields ERROR, the same as having no match
        // at all.
        TripMatchAssignment matchAssignment = match.getAssignment(account);

        if (matchAssignment == null) {
            return FeedbackCellType.ERROR;
        }

        Feedback feedback = matchAssignment.getFeedback();
        // Only the presence of a Feedback object matters here. Its content decides between THANKS
        // and SORRY.
        if (feedback == null) {
            return FeedbackCellType.LEAVE_FEEDBACK;
        } else if (feedback.isAllFeedbackPositive()) {
            return FeedbackCellType.THANKS;
        } else {
            return FeedbackCellType.SORRY;
        }
    }

    /**
     * When both objects are set, the card's date wins. When both are null, the error is logged
     * before the trip branch runs.
     */
    public String getLocalCalendarDate() {
        if (shiftWorkingCard == null && oneWayTrip == null) {
            ScoopLog.logError("ShiftWorkingCard and OneWayTrip are both null");
        }
        if (shiftWorkingCard != null) {
            return shiftWorkingCard.getLocalCalendarDate();
        }
        else {
            return oneWayTrip.getLocalCalendarDate();
        }
    }

    @Nullable
    public Match getMatch() {
        // Unlike the other getters, the trip is checked first here, and its lookup includes second
        // seating matches.
        if (oneWayTrip != null) {
            return oneWayTrip.getMostRecentMatchIncludingSecondSeating();
        }
        else if (shiftWorkingCard != null) {
            return shiftWorkingCard.getMostRecentMatch();
        }
        return null;
    }

    @Nullable
    public OneWayTrip getOneWayTrip() {
        return oneWayTrip;
    }

    /**
     * For a card, the preferred mode comes from the going-to-shift request of its request pair; a
     * missing pair gives null.
     */
    @Nullable
    public PartialTripRequest.PreferredMode getPreferredMode() {
        if (shiftWorkingCard == null && oneWayTrip == null) {
            ScoopLog.logError("ShiftWorkingCard and OneWayTrip are both null");
            return null;
        }
        else if (shiftWorkingCard != null) {
            if (shiftWorkingCard.getRequestPair() == null) {
                ScoopLog.logError("RequestPair is null on ShiftWorking Card");
                return null;
            }
            return shiftWorkingCard.getRequestPair().getGoingToShiftRequest().getPreferredMode();
        }
        else {
            if (oneWayTrip.getRequest() == null) {
                ScoopLog.logError("Request is null on OneWayTrip");
                return null;
            }
            return oneWayTrip.getRequest().getPreferredMode();
        }
    }

    /**
     * The card's deadline comes from its active time opening and the trip's from getDeadline. A
     * card without an active opening gives null rather than falling back to the trip.
     */
    @Nullable
    public Instant getRequestDeadline() {
        if (shiftWorkingCard != null) {
            if (shiftWorkingCard.getActiveTimeOpening() == null) {
                ScoopLog.logError("ShiftWorking ActiveTimeOpening is null");
                return null;
            }
            return shiftWorkingCard.getActiveTimeOpening().getRequestDeadline();
        }
        else if (oneWayTrip != null) {
            return oneWayTrip.getDeadline();
        }
        ScoopLog.logError("ShiftWorkingCard and OneWayTrip are both null");
        return null;
    }

    /**
     * For a card, the return time is the end time of the returning-from-shift request. For a trip,
     * it is the end time of its own request.
     */
    @Nullable
    public Instant getReturnTime() {
        // When both are null, the error is logged and control reaches the final return null.
        if (shiftWorkingCard == null && oneWayTrip == null) {
            ScoopLog.logError("ShiftWorkingCard and OneWayTrip are both null");
        }
        else if (shiftWorkingCard != null) {
            if (shiftWorkingCard.getRequestPair() == null) {
                ScoopLog.logError("ShiftWorkingCard request pair is null");
                return null;
            }
            return shiftWorkingCard.getRequestPair().getReturningFromShiftRequest().getEndTime();
        }
        else {
            if (oneWayTrip.getRequest() == null) {
                ScoopLog.logError("OneWayTrip request is null");
                return null;
            }
            return oneWayTrip.getRequest().getEndTime();
        }
        return null;
    }

    /**
     * Used as the SHORTLIST title. It returns null when the trip or its trigger is missing, and
     * displayView passes that null straight to showTitle.
     */
    @Nullable
    public FormattableString getSecondSeatingActionFormattableString() {
        if (oneWayTrip == null || oneWayTrip.getSecondSeatingTrigger() == null) {
            ScoopLog.logError("Attempted to get second seating action string but oneWayTrip or its second seating trigger was null");
            return null;
        }

        // A passenger trigger mode reads as added to the shortlist. Every other mode reads as view
        // the shortlist.
        if (oneWayTrip.getSecondSeatingTrigger().getMode() == PartialTripRequest.PreferredMode.passenger) {
            return new FormattableString(R.string.tr_timeline_card_added_to_shortlist);
        }
        else {
            return new FormattableString(R.string.tr_timeline_card_view_shortlist);
        }
    }

    /**
     * Builds the shortlist cause string.
     *
     * @return null if no OneWayTrip or second seating trigger, else the cause shortlist string
     */
    @Nullable
    public FormattableString getSecondSeatingCauseString() {
        // Each of the three guards logs its own message and returns null, which displayView then
        // passes to showSubtitle.
        if (oneWayTrip == null) {
            ScoopLog.logError("Attempted to get shortlist cause string but one way trip was null");
            return null;
        }

        if (oneWayTrip.getSecondSeatingTrigger() == null) {
            ScoopLog.logError("Attempted to get shortlist cause string but second seating trigger was null");
            return null;
        }

        if (oneWayTrip.getTimeWindow() == null) {
            ScoopLog.logError("Attempted to get shortlist cause string but OneWayTrip timeWindow " +
                    "was null");
            return null;
        }

        FormattableString.FormatArgument timeSlot;
        // Only the exact string "morning" selects the morning label. Any other window, such as
        // "evening", selects the evening label.
        if (oneWayTrip.getTimeWindow() != null && oneWayTrip.getTimeWindow().equals("morning")) {
            timeSlot = new FormattableString.FormatArgument(R.string.timeslot_group_morning_upper);
        }
        else {
            timeSlot = new FormattableString.FormatArgument(R.string.timeslot_group_evening_upper);
        }

        FormattableString.FormatArgument mode = new FormattableString.FormatArgument(oneWayTrip.getMostRecentRequestModeFormattableString());

        // Both cancellation triggers share one string, filled with the time slot and the request
        // mode.
        switch (oneWayTrip.getSecondSeatingTrigger()) {
            case canceledByMe:
                return new FormattableString(R.string.tr_second_seating_cause_x_y_canceled, timeSlot, mode);
            case canceledOn:
                return new FormattableString(R.string.tr_second_seating_cause_x_y_canceled, timeSlot, mode);
            case didNotMatch:

                // If you didn't match make sure there is the price after the subtitle
                if (!isSecondSeatingRequestForPassenger() && !hasSetSubtitleForDriverShortlist) {
                    // For driver requests, a pricing quote is fetched while this method returns
                    // the cause string at once. The price then arrives later on the second
                    // subtitle line. Errors are dropped and the flag stays false, so the fetch
                    // repeats on the next display until one succeeds.
                    OneWayTripHelper.getPricingQuoteSingleForOneWayTrip(ApiProvider.Instance.tripsApi(),
                            getOneWayTrip())
                            .subscribe(new DisposableSingleObserver<PricingQuote>() {
                                @Override
                                public void onSuccess(PricingQuote pricingQuote) {
                                    // The total read from the driver's did-not-match guarantee is
                                    // turned into text by a formatter that takes a cent amount.
                                    String formattedPrice = CurrencyFormat.centsToDecimalTextWithDollarSign(
                                            pricingQuote.getDriver().getDidNotMatchGuarantee().getTotal());
                                    FormattableString.FormatArgument priceFormattableStringArgument =
                                            new FormattableString.FormatArgument(formattedPrice);
                                    view.showSubtitleLine2(new FormattableString(R.string.tr_timeline_dnm_subtitle, priceFormattableStringArgument));
                                    // Set only after the second line has been shown, so later
                                    // displays skip the fetch.
                                    hasSetSubtitleForDriverShortlist = true;
                                }
                                @Override
                                public void onError(Throwable e) { }
                            });
                }

                return new FormattableString(R.string.tr_second_seating_cause_x_y_not_matched, timeSlot, mode);
            case didNotRequest:
                // The did-not-schedule cause takes no time slot or mode arguments.
                return new FormattableString(R.string.tr_second_seating_cause_did_not_schedule);
            default:
                // Any other trigger value is logged, and the subtitle becomes null.
                ScoopLog.logError("Unexpected second seating trigger: " + oneWayTrip.getSecondSeatingTrigger());
                return null;
        }
    }

    @Nullable
    public ShiftWorkingCard getShiftWorkingCard() {
        return shiftWorkingCard;
    }

    /**
     * ShiftWorking: If RequestPair is null, the start time is not calculated
     */
    @Nullable
    public Instant getStartTime() {
        // For a card, the start time is the going-to-shift request's start time. When both objects
        // are null, the error is logged and the final return gives null.
        if (shiftWorkingCard == null && oneWayTrip == null) {
            ScoopLog.logError("ShiftWorkingCard and OneWayTrip are both null");
        }
        else if (shiftWorkingCard != null) {
            if (shiftWorkingCard.getRequestPair() == null) {
                ScoopLog.logError("ShiftWorkingCard request pair is null");
                return null;
            }
            return shiftWorkingCard.getRequestPair().getGoingToShiftRequest().getStartTime();
        }
        else {
            if (oneWayTrip.getRequest() == null) {
                ScoopLog.logError("OneWayTrip request is null");
                return null;
            }
            return oneWayTrip.getRequest().getStartTime();
        }
        return null;
    }

    /**
     * The card's zone is preferred. When both objects are null, the error is logged and null is
     * returned.
     */
    public @Nullable ZoneId getTimeZone() {
        if (shiftWorkingCard == null && oneWayTrip == null) {
            ScoopLog.logError("ShiftWorkingCard and OneWayTrip are both null");
        }
        else if (shiftWorkingCard != null) {
            return  shiftWorkingCard.getTimeZone();
        }
        else {
            return oneWayTrip.getTimeZone();
        }
        return null;
    }

    /**
     * Read by getEntryType on each call, so it drives every display and analytics decision.
     */
    public TimelineCellManager getTimelineCellModel() {
        return timelineCellModel;
    }

    public TimelineEntryContract.View getView() {
        return view;
    }

    /**
     * Returns true if the one way trip is set and is a second seating request for a passenger.
     *
     * @return true if the one way trip is set and is a second seating request for a passenger.
     * @throws IllegalStateException if one way trip is null.
     */
    public boolean isSecondSeatingRequestForPassenger() {
        // Unlike the other accessors, a null trip throws instead of logging. Callers reach this
        // only on second seating paths that expect a trip.
        if (oneWayTrip == null) {
            throw new IllegalStateException("One way trip was null when attempting to check on second seating request");
        }

        // False both when there is no second seating request and when the request mode is not
        // passenger.
        return oneWayTrip.getMostRecentSecondSeatingRequest() != null &&
                oneWayTrip.getMostRecentSecondSeatingRequest().getRequestMode() == PartialTripRequest.RequestMode.passenger;
    }

    /**
     * Returns if the Timeline Entry is a ShiftWorking Card
     *
     * @return If it is an SW card or not
     */
    public boolean isShiftWorkingCard() {
        // True for a presenter built from a card, or for a trip that carries a shift-working card.
        if (getShiftWorkingCard() != null) {
            return true;
        }
        else if (oneWayTrip != null && oneWayTrip.getShiftWorkingCard() != null) {
            return true;
        }
        return false;
    }

    /**
     * Handles a click to the backup commute banner. Sends analytics then forwards this event along to the
     * cell's listener.
     */
    @Override
    public void onBackupCommuteBannerClicked() {
        // With no listener, the banner click is dropped before analytics, so no event is sent.
        if (entryViewListener == null) {
            return;
        }
        sendAnalyticsForBackupBannerTapped();
        entryViewListener.onViewBackupCommute(this);
    }

    @Override
    public void setListener(TRTimelineEntryViewListener trTimelineEntryViewListener) {
        // Also read by displayView to tell whether the entry sits in the bottom sheet, so setting
        // it before displayView affects the buttons.
        entryViewListener = trTimelineEntryViewListener;
    }

    /**
     * Replacing the trip redraws at once, so setView must already have been called. Passing null
     * routes an UNSCHEDULED entry to the shift-working layout.
     */
    public void setOneWayTrip(@Nullable OneWayTrip oneWayTrip) {
        this.oneWayTrip = oneWayTrip;
        displayView();
    }

    @Override
    public void setView(TimelineEntryContract.View view) {
        this.view = view;
    }

    /**
     * Determines if the deadline for this entry is close or not, by checking against
     * the isDeadlineClose(Instant) method.
     *
     * @return if the deadline for this entry is close or not
     */
    public boolean isDeadlineClose() {
        // The card's request deadline is used only when the card and its active time opening both
        // exist. Otherwise the trip's deadline is checked against the same 60-minute window.
        return isDeadlineClose(shiftWorkingCard != null && shiftWorkingCard.getActiveTimeOpening() != null ?
                shiftWorkingCard.getActiveTimeOpening().getRequestDeadline() : oneWayTrip.getDeadline());
    }
}
