/*
 * Maps a trip's state to one of the enum constants below. Each constant pairs an optional detail
 * view class with a timeline cell view class, and both are instantiated reflectively from a
 * Context. The main entry, cellModelForTripStatus(OneWayTrip, ...), asks CardManager for a status
 * based on the most recent request and its match. It then picks a get*Cell method that either
 * returns a constant at once or zips asynchronous sources into a resolve*Cell method, through
 * TimelineCellFunction or an inline BiFunction. Each resolver writes second-seating availability,
 * and in some paths backup options and a second-seating trigger, onto the OneWayTrip. Any
 * Throwable thrown during resolution is logged and turned into Error.
 */
package com.telvavan.android.scoopandroid.timeline.cell.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.RequestFeedback;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

/**
 * Defines the state of the timelinemodel results + how to render itself (which cell to create)
 */
public enum TimelineCellManager {
    /** Different possible outcomes states that the timeline can display */
    DeadlinePassed(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Unscheduled(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Pending(com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewClassic.class,
        com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    PendingShiftWorking(
        com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewShiftWorking.class,
        com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Matching(com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewClassic.class,
        com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    MatchingShiftWorking(
        com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewShiftWorking.class,
        com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Itinerary(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Active(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    InProgress(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Feedback(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    DidNotMatch(com.telvavan.android.scoopandroid.timeline.detail.view.DidNotMatchDetailView.class,
        com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    SecondSeating(com.telvavan.android.scoopandroid.timeline.detail.view.SecondSeatingMissingDriverInfoView.class,
        com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Cancelled(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    BlackoutDate(null, com.telvavan.android.scoopandroid.timeline.cell.view.TimelineCell.class),
    Error(null, com.telvavan.android.scoopandroid.timeline.cell.view.ErrorCardView.class);

    /**
     * These are read once, when the enum class initializes, so both providers must be usable
     * before any constant or static method here is first touched.
     */
    private static final TripsApi tripsApi = ApiProvider.Instance.tripsApi();
    private static final AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private static com.telvavan.android.scoopandroid.model.singletons.CardManager cardManager =
        com.telvavan.android.scoopandroid.model.singletons.CardManager.Instance;
    /**
     * Null for constants that have no full-screen view; getDetailView then returns null instead of
     * building a view.
     */
    @Nullable
    private final Class fullScreenViewClass;
    /**
     * Every constant declared above passes TimelineCellCell or ErrorCardView here, and
     * getTimelineCellView instantiates it with a Context.
     */
    private final Class cellClass;

    /**
     * Construct an instance of {@link TimelineCellManager} for the specified item type.
     *
     * @param fullScreenViewClass depending on the type of item in the timelinemodel, this is the contents of the
     * full-screen view
     * @param cellClass the type of cell representing the item in the timelinemodel
     */
    TimelineCellManager(@Nullable Class fullScreenViewClass, Class cellClass) {
        this.fullScreenViewClass = fullScreenViewClass;
        this.cellClass = cellClass;
    }


    /**
     * The public cellFor* wrappers expose the private resolvers so that zip combiners outside this
     * enum, such as TimelineCellFunction, can call them once all sources have emitted.
     */
    public static TimelineCellManager cellForUnscheduled(OneWayTrip oneWayTrip, Account account,
            SecondSeatingAvailability secondSeatingAvailability, AccountSettings accountSettings) {
        return resolveUnscheduledCell(oneWayTrip, account, secondSeatingAvailability, accountSettings);
    }

    public static TimelineCellManager cellForCancelledOn(OneWayTrip oneWayTrip, List backupCommuteOption,
            SecondSeatingAvailability secondSeatingAvailability, AccountSettings accountSettings) {
        return resolveCancelledOnCell(oneWayTrip, backupCommuteOption, secondSeatingAvailability, accountSettings);
    }

    public static TimelineCellManager cellForDidNotMatch(OneWayTrip oneWayTrip,
            List commute, SecondSeatingAvailability secondSeatingAvailability,
            AccountSettings accountSettings) {
        return resolveDidNotMatchCell(oneWayTrip, commute, secondSeatingAvailability, accountSettings);
    }

    /**
     * Returns an already-completed Single and checks conditions in priority order: a blackout date
     * on the primary commute wins over the deadline. For example, a request deadline of 9:00 with
     * the time now 10:00 gives DeadlinePassed, unless a blackout date is set.
     */
    public static Single<TimelineCellManager> cellModelForTripStatus(ShiftWorkingCard shiftworkingcard){
        if(shiftworkingcard.getPrimaryCommute().getBlackoutDate() != null){
            return Single.just(BlackoutDate);
        }
        if(shiftworkingcard.getActiveTimeOpening().getRequestDeadline().isBefore(DateUtils.now())){
            return Single.just(DeadlinePassed);
        }
        return Single.just(Unscheduled);
    }

    public static TimelineCellManager cellForPending(OneWayTrip oneWayTrip,
            List backupCommuteOption,
            SecondSeatingAvailability secondSeatingAvailability) {
        return resolvePendingCell(oneWayTrip, backupCommuteOption, secondSeatingAvailability);
    }

    public static TimelineCellManager cellForCancelledByMe(OneWayTrip oneWayTrip,
            List backupCommuteOptions,
            SecondSeatingAvailability secondSeatingAvailability) {
        return resolveCancelledByMeCell(oneWayTrip, backupCommuteOptions, secondSeatingAvailability);
    }

    /**
     * Backup options and availability are fetched together. If either source signals an error, the
     * zipped Single errors and the resolver never runs, so its try/catch only covers failures
     * during resolution.
     */
    private static Single<TimelineCellManager> getCancelledByMeCell(OneWayTrip oneWayTrip) {
        /* Will show either SecondSeating card or Cancelled card depending on if second seating is available */
        return Single.zip(
                OneWayTripHelper.getBackupCommuteOptionsForOneWayTrip(oneWayTrip),
                OneWayTripHelper.getSecondSeatingAvailabilityForOneWayTrip(tripsApi, oneWayTrip),
                new TimelineCellFunction(oneWayTrip, TimelineCellFunction.CANCELLED_BY_ME));
    }

    /**
     * Three sources feed the three-argument apply. CANCELLED_ON reaches resolveCancelledOnCell
     * through that method's default branch.
     */
    private static Single<TimelineCellManager> getCancelledOnCell(OneWayTrip oneWayTrip) {
        return Single.zip(
                OneWayTripHelper.getBackupCommuteOptionsForOneWayTrip(oneWayTrip),
                OneWayTripHelper.getSecondSeatingAvailabilityForOneWayTrip(tripsApi, oneWayTrip),
                accountManager.getAccountSettings(),
                new TimelineCellFunction(oneWayTrip, TimelineCellFunction.CANCELLED_ON));
    }

    private static Single<TimelineCellManager> getDidNotMatchCell(OneWayTrip oneWayTrip) {
        /* Will show either SecondSeating card or Did Not Match card depending on if second seating is available */
        return Single.zip(
                OneWayTripHelper.getBackupCommuteOptionsForOneWayTrip(oneWayTrip),
                OneWayTripHelper.getSecondSeatingAvailabilityForOneWayTrip(tripsApi, oneWayTrip),
                accountManager.getAccountSettings(),
                new TimelineCellFunction(oneWayTrip, TimelineCellFunction.DID_NOT_MATCH));
    }

    /**
     * Builds its own TripsApi and looks up the feedback request with the most recent match as it
     * stands when this method runs, before the zip emits.
     */
    private static Single<TimelineCellManager> getMatchedCell(final OneWayTrip oneWayTrip,
            @NonNull final Account account) {
        /* Will show Active/InProgress/Feedback cell depending on match state of the match */
        TripsApi tripsApi = ApiProvider.Instance.tripsApi();
        // Availability and request feedback must both arrive. The inline combiner then stores them
        // on the trip before reading the match state.
        return Single.zip(
            OneWayTripHelper.getSecondSeatingAvailabilityForOneWayTrip(tripsApi, oneWayTrip),
            tripsApi.getRequestFeedback(
                AccountManager.Instance.getBearerToken(),
                oneWayTrip.getMostRecentMatchIncludingSecondSeating()),
            new BiFunction<SecondSeatingAvailability, RequestFeedback, TimelineCellManager>() {
                @Override
                public TimelineCellManager apply(SecondSeatingAvailability secondSeatingAvailability,
                                  RequestFeedback requestFeedback) {

                    try {
                        oneWayTrip.setRequestFeedback(requestFeedback);
                        oneWayTrip.setSecondSeatingAvailability(secondSeatingAvailability);
                        Match match = oneWayTrip.getMostRecentMatchIncludingSecondSeating();

                        // APPROACHING maps to Active, IN_PROGRESS and FINISHING map to InProgress,
                        // ENDED maps to Feedback, and any other state maps to Itinerary. A null
                        // match throws here and is reported as Error by the catch.
                        switch (match.getMatchState(account)) {
                            case APPROACHING:
                                return Active;
                            case IN_PROGRESS:
                            case FINISHING:
                                return InProgress;
                            case ENDED:
                                return Feedback;
                            default:
                                return Itinerary;
                        }
                    } catch (Throwable e) {
                        ScoopLog.logError("Error getting matchedCell on timelineCellModel", e);
                        return Error;
                    }
                }
            }
        );
    }

    /**
     * PENDING is not matched explicitly in the two-argument apply. It reaches resolvePendingCell
     * through the default branch.
     */
    private static Single<TimelineCellManager> getPendingCell(OneWayTrip oneWayTrip) {
        /* Will show either second seating card if trip is pending second seating or will show regular pending card */
        return Single.zip(
                OneWayTripHelper.getBackupCommuteOptionsForOneWayTrip(oneWayTrip),
                OneWayTripHelper.getSecondSeatingAvailabilityForOneWayTrip(tripsApi, oneWayTrip),
                new TimelineCellFunction(oneWayTrip, TimelineCellFunction.PENDING));
    }

    /**
     * Account settings come from the accountManager parameter, not the static field. The account
     * is handed to UnscheduledCellFunction together with the two zipped values.
     */
    private static Single<TimelineCellManager> getUnscheduledCell(AccountManager accountManager,
            OneWayTrip oneWayTrip, @NonNull final Account account) {
        /* Will show either second seating card if trip is unscheduled and required 2nd seating card or will show regular unscheduled card */
        return Single.zip(
                OneWayTripHelper.getSecondSeatingAvailabilityForOneWayTrip(tripsApi, oneWayTrip),
                accountManager.getAccountSettings(),
                new UnscheduledCellFunction(oneWayTrip, account));
    }

    private static TimelineCellManager resolveCancelledByMeCell(OneWayTrip oneWayTrip,
            List backupCommuteOptions,
            SecondSeatingAvailability secondSeatingAvailability) {
        /* Will show either SecondSeating card or Cancelled card depending on if second seating is available */
        try {
            // Availability and backup options are stored before any check, so they stay on the
            // trip whether the result is SecondSeating or Cancelled.
            oneWayTrip.setSecondSeatingAvailability(secondSeatingAvailability);
            oneWayTrip.setBackupCommuteOptions(backupCommuteOptions);
            boolean canceledOnRouteBlock;
            TimelineCellManager cancelledOnCell;

            // True when the most recent matched request was itself a second-seating request. In
            // that case a second-seating card is not offered again.
            boolean usersSecondSeatingRequestWasCanceledByMe = oneWayTrip.getMostRecentMatchedRequestIncludingSecondSeating() != null &&
                    oneWayTrip.getMostRecentMatchedRequestIncludingSecondSeating() instanceof SecondSeatingRequest;

            Match match = oneWayTrip.getMostRecentMatchIncludingSecondSeating();

            // Three conditions must all hold to reach the route-block test: a match exists, the
            // current account has an assignment in it, and a cancellation removed that assignment.
            // Failing any of them yields Cancelled.
            if (match != null &&
                    match.getAssignmentForCurrentAccount(AccountManager.Instance.getCachedCurrentAccountId()) != null &&
                    match.getCancellationThatRemovedAssignment(
                            match.getAssignmentForCurrentAccount(
                                    AccountManager.Instance.getCachedCurrentAccountId())) != null) {
                // Only a cancellation whose option is RouteBlock can lead to a second-seating
                // offer.
                canceledOnRouteBlock =
                    match.getCancellationThatRemovedAssignment(
                            match.getAssignmentForCurrentAccount(
                                    AccountManager.Instance.getCachedCurrentAccountId()))
                            .getCancellationOption() == CancellationOption.RouteBlock;

                // For example, with availability true, a RouteBlock cancellation and an ordinary
                // previous request, the result is SecondSeating with a canceledByMe trigger and
                // driver mode. Changing any one of these three conditions gives Cancelled.
                if (oneWayTrip.isSecondSeatingAvailable() && canceledOnRouteBlock && !usersSecondSeatingRequestWasCanceledByMe) {
                    cancelledOnCell = SecondSeating;
                    oneWayTrip.setSecondSeatingTrigger(FlatCard.SecondSeatingTrigger.canceledByMe, PartialTripRequest.PreferredMode.driver);
                } else {
                    cancelledOnCell = Cancelled;
                }
            } else {
                cancelledOnCell = Cancelled;
            }

            return cancelledOnCell;
        } catch (Throwable e) {
            ScoopLog.logError("Error getting canceled on timelineCellModel", e);
            return Error;
        }

    }

    private static TimelineCellManager resolveCancelledOnCell(OneWayTrip oneWayTrip,
            List backupCommuteOption,
            SecondSeatingAvailability secondSeatingAvailability , AccountSettings accountSettings) {

        TimelineCellManager cancelledOnCell;

        try {
            oneWayTrip.setSecondSeatingAvailability(secondSeatingAvailability);

            // A driver is anyone whose scheduling settings do not say they lack a car. Null
            // settings throw and are caught as Error.
            boolean isDriver = !accountSettings.getScheduling().getDoesNotHaveCar();
            // A null request counts as not a rider, rather than failing.
            boolean isRider = oneWayTrip.getRequest() != null ? oneWayTrip.getRequest().getPreferredMode() == PartialTripRequest.PreferredMode.passenger : false;

            // The rider path needs availability, an existing second-seating request, and an
            // experience end time still in the future. For example, if the experience ends at
            // 20:00 and it is now 19:00, the result is SecondSeating with a passenger trigger.
            if (isRider && isRider && oneWayTrip.isSecondSeatingAvailable() && oneWayTrip.getMostRecentSecondSeatingRequest() != null
                    && secondSeatingAvailability.getExperienceEndsAt().isAfter(DateUtils.now())) {
                cancelledOnCell = SecondSeating;
                oneWayTrip.setSecondSeatingTrigger(FlatCard.SecondSeatingTrigger.canceledOn, PartialTripRequest.PreferredMode.passenger);
            } else if(backupCommuteOption.size() > 0){
                cancelledOnCell = Cancelled;
                oneWayTrip.setBackupCommuteOptions(backupCommuteOption);
            } else {
                // With no backup options, only a driver who is not a rider is offered second
                // seating, with a driver trigger. Everyone else gets Cancelled.
                if (isDriver && !isRider && oneWayTrip.isSecondSeatingAvailable()) {
                    cancelledOnCell = SecondSeating;
                    oneWayTrip.setSecondSeatingTrigger(FlatCard.SecondSeatingTrigger.canceledOn, PartialTripRequest.PreferredMode.driver);
                } else {
                    cancelledOnCell = Cancelled;
                }
            }

        } catch (Throwable e) {
            ScoopLog.logError("Error getting canceled on timelineCellModel", e);
            return Error;
        }

        // Runs on every non-error outcome, because the catch returns Error before reaching this
        // line.
        oneWayTrip.setBackupCommuteOptions(backupCommuteOption);

        return cancelledOnCell;
    }

    private static TimelineCellManager resolveDidNotMatchCell(OneWayTrip oneWayTrip,
            List commute, SecondSeatingAvailability secondSeatingAvailability
    , AccountSettings accountSettings){
        TimelineCellManager didNotMatchCell;

        try{
            oneWayTrip.setSecondSeatingAvailability(secondSeatingAvailability);

            // Resolved before the null-request check, so missing scheduling settings also end in
            // Error.
            boolean isDriver = !accountSettings.getScheduling().getDoesNotHaveCar();

            // The thrown exception is caught by this method's own catch. A missing request
            // therefore yields Error, with both log calls recorded.
            if(oneWayTrip.getRequest() == null){
                ScoopLog.logError("TripRequest is null on a Did Not Match timelineCellModel");
                throw new IllegalStateException("TripRequest is null on a DidNotMatch timelineCellModel");
            }

            boolean isRider = oneWayTrip.getRequest().getPreferredMode() == PartialTripRequest.PreferredMode.passenger;

            // The driver path requires availability and a car. The rider path below checks only
            // for an existing second-seating request, not availability. A rider with no such
            // request, or a driver without availability, gets DidNotMatch.
            if(!isRider && oneWayTrip.isSecondSeatingAvailable() && isDriver){
                didNotMatchCell = SecondSeating;
                oneWayTrip.setSecondSeatingTrigger(FlatCard.SecondSeatingTrigger.didNotMatch, PartialTripRequest.PreferredMode.driver);
            } else if(isRider && oneWayTrip.getMostRecentSecondSeatingRequest() != null){
                didNotMatchCell = SecondSeating;
                oneWayTrip.setSecondSeatingTrigger(FlatCard.SecondSeatingTrigger.didNotMatch, PartialTripRequest.PreferredMode.passenger);
            } else {
                didNotMatchCell = DidNotMatch;
            }

        } catch (Throwable e) {
            ScoopLog.logError("Error getting did not match timelineCellModel", e);
            return Error;
        }

        // Backup options are stored only when resolution did not fail.
        oneWayTrip.setBackupCommuteOptions(commute);

        return didNotMatchCell;
    }

    private static TimelineCellManager resolvePendingCell(OneWayTrip oneWayTrip,
            List commute, SecondSeatingAvailability secondSeatingAvailability) {
        TimelineCellManager pendingCell;

        try {
            BaseTripRequest baseTripRequest = oneWayTrip.getMostRecentRequest();
            oneWayTrip.setSecondSeatingAvailability(secondSeatingAvailability);

            // A pending second-seating request is shown as SecondSeating only while availability
            // holds. Otherwise it falls through to the deadline-based Pending or Matching choice.
            if(baseTripRequest instanceof SecondSeatingRequest && oneWayTrip.isSecondSeatingAvailable()) {
                BaseTripRequest secondMostRecentRequest;
                Match mostRecentMatch;
                TimeSlotGroup.TripStatus tripStatus;

                // The trigger comes from the status of the request made before the second-seating
                // one, looked up the same way cellModelForTripStatus looks up the latest request.
                secondMostRecentRequest = oneWayTrip.getSecondMostRecentRequest();
                if (secondMostRecentRequest == null) {
                    tripStatus = cardManager.getTripStatus(null, null);
                } else {
                    ScoopModelIdOnly scoopModelIdOnly = secondMostRecentRequest.getMostRecentMatch();
                    mostRecentMatch = scoopModelIdOnly != null ? oneWayTrip.getMatch(scoopModelIdOnly.getId()) : null;
                    tripStatus = cardManager.getTripStatus(secondMostRecentRequest, mostRecentMatch);
                }

                FlatCard.SecondSeatingTrigger trigger;
                // A failed match gives didNotMatch and a cancellation by the other party gives
                // canceledOn. Any other status is logged and falls back to didNotRequest.
                switch (tripStatus) {
                    case MatchFailed:
                        trigger = FlatCard.SecondSeatingTrigger.didNotMatch;
                        break;
                    case TripCancelledByThem:
                        trigger = FlatCard.SecondSeatingTrigger.canceledOn;
                        break;
                    default:
                        ScoopLog.logError("User has pending SecondSeating card but previous request did not fail match and was not canceled");
                        trigger = FlatCard.SecondSeatingTrigger.didNotRequest;
                }

                // Request mode passenger maps to preferred mode passenger. Every other request
                // mode maps to driver.
                oneWayTrip.setSecondSeatingTrigger(trigger, ((SecondSeatingRequest)baseTripRequest).getRequestMode() == PartialTripRequest.RequestMode.passenger ?
                        PartialTripRequest.PreferredMode.passenger : PartialTripRequest.PreferredMode.driver);
                pendingCell = SecondSeating;
                // Backup options are stored only on this second-seating path. The Pending and
                // Matching outcomes leave them untouched.
                oneWayTrip.setBackupCommuteOptions(commute);
            } else if (oneWayTrip.getDeadline().isAfter(DateUtils.now())) {
                switch (oneWayTrip.getScoopMode()) {
                    case Classic:
                        pendingCell = Pending;
                        break;
                    case ShiftWorking:
                        pendingCell = PendingShiftWorking;
                        break;
                    default:
                        pendingCell = Pending;
                }
            } else {
                switch (oneWayTrip.getScoopMode()) {
                    case Classic:
                        pendingCell = Matching;
                        break;
                    case ShiftWorking:
                        pendingCell = MatchingShiftWorking;
                        break;
                    default:
                        pendingCell = Matching;
                }
            }
        } catch (Throwable e) {
            ScoopLog.logError("Error getting pending timelineCellModel", e);
            return Error;
        }

        return pendingCell;
    }

    private static TimelineCellManager resolveUnscheduledCell(OneWayTrip oneWayTrip,
            Account account, SecondSeatingAvailability secondSeatingAvailability, AccountSettings accountSettings) {
        TimelineCellManager cell;
        boolean isDriver;

        try {
            oneWayTrip.setSecondSeatingAvailability(secondSeatingAvailability);
            // True when the deadline lies earlier than now, meaning it has already passed.
            boolean isBeforeDeadline = oneWayTrip.getDeadline().isBefore(DateUtils.now());
            // Counting as a driver requires having a car and a Checkr status other than consider.
            isDriver = !accountSettings.getScheduling().getDoesNotHaveCar() && account.getCheckrStatus() != Account.CheckrStatus.consider;

            // The trigger is didNotRequest with no preferred mode, because no request exists to
            // take a mode from.
            if (isBeforeDeadline && oneWayTrip.isSecondSeatingAvailable() && isDriver) {
                cell = SecondSeating;
                oneWayTrip.setSecondSeatingTrigger(FlatCard.SecondSeatingTrigger.didNotRequest, null);
            } else if (oneWayTrip.getDeadline().isAfter(DateUtils.now())) {
                cell = Unscheduled;
            } else {
                cell = DeadlinePassed;
            }
        } catch (Throwable e) {
            ScoopLog.logError("Error getting unscheduled timelineCellModel", e);
            return Error;
        }

        return cell;
    }

    /**
     * Get the associated cell class for this timelinemodel item.
     *
     * @return a cell class
     */
    public Class getCellClass() {
        return cellClass;
    }

    /**
     * Create and return a new instance of {@link View} to use for the detail view of this item.
     *
     * @param context context to use when creating the detail view
     *
     * @return an instance of the detail view
     */
    @Nullable
    public View getDetailView(Context context) {
        // Constants declared with a null detail class, such as Active or Cancelled, have no detail
        // view.
        if (fullScreenViewClass == null) {
            return null;
        }

        try {
            // The class must declare a constructor taking only a Context. A missing or
            // inaccessible constructor, or one that throws, lands in the catch.
            Constructor<?> cons =
                    fullScreenViewClass.getDeclaredConstructor(new Class[]{Context.class});
            return (View) cons.newInstance(context);
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("fullScreenViewClass", fullScreenViewClass.getSimpleName());
            ScoopLog.logError("Couldn't create timelineCellModel view for class", e, params);

            // On failure a blank View is returned, so callers still get a non-null view after the
            // error is logged.
            return new View(context);
        }
    }

    /**
     * Create and return a new instance of {@link View} to use for the cell contents of this item.
     *
     * @param context context to use when creating the cell contents view
     *
     * @return an instance of the cell view
     */
    @Nullable
    public View getTimelineCellView(Context context) {
        if (cellClass == null) {
            return null;
        }

        try {
            // Uses the same reflective construction as getDetailView, so every cell class also
            // needs a constructor taking only a Context.
            Constructor<?> cons = cellClass.getDeclaredConstructor(new Class[]{Context.class});
            return (View) cons.newInstance(context);
        } catch (Exception e) {
            HashMap<String, String> params = new HashMap<>();
            params.put("fullScreenViewClass", cellClass.getSimpleName());
            ScoopLog.logError("Couldn't create timelineCellModel view for class", e, params);

            // A blank View stands in for a cell that could not be built, so the timeline still
            // gets a view.
            return new View(context);
        }
    }

    public static Single<TimelineCellManager> cellModelForTripStatus(OneWayTrip oneWayTrip,
            AccountManager accountManager, @NonNull final Account account) {
        Single<TimelineCellManager> observable;
        // The status is derived from the latest request and the trip's match whose id that request
        // references. With no request, both arguments are null.
        BaseTripRequest baseTripRequest = oneWayTrip.getMostRecentRequest();

        TimeSlotGroup.TripStatus tripStatus;
        Match mostRecentMatch;

        if (baseTripRequest == null) {
            tripStatus = cardManager.getTripStatus(null, null);
        } else {
            ScoopModelIdOnly scoopModelIdOnly = baseTripRequest.getMostRecentMatch();
            mostRecentMatch = scoopModelIdOnly != null ? oneWayTrip.getMatch(scoopModelIdOnly.getId()) : null;
            tripStatus = cardManager.getTripStatus(baseTripRequest, mostRecentMatch);
        }

        switch (tripStatus) {
            case Unscheduled:
                /* No Request was ever made set it to Unscheduled */
                observable = getUnscheduledCell(accountManager, oneWayTrip, account);
                break;
            case RequestPending:
                /* The initial Request to Ride or Request to Drive was made, and is currently pending */
                observable = getPendingCell(oneWayTrip);
                break;
            case RequestCancelled:
                /* Request was made but it was cancelled. Timeline should look similar to unscheduled */
                observable = Single.just(Unscheduled);
                break;
            case MatchFailed:
                /* A trip Request was made but the trip did not find a match before the deadline */
                observable = getDidNotMatchCell(oneWayTrip);
                break;
            case TripMatched:
                /* A match was made on the route do ActiveCard/InProgressCard/FeedbackCard logic */
                observable = getMatchedCell(oneWayTrip, account);
                break;
            case TripCancelledByMe:
                /* A match was made but then removed by manual cancellation */
                observable = getCancelledByMeCell(oneWayTrip);
                break;
            case TripCancelledByThem:
                /* A match was made but then removed by some other factor (driver cancelled) */
                observable = getCancelledOnCell(oneWayTrip);
                break;
            default:
                ScoopLog.logError("Trip status not supported");
                // Any unrecognized status is logged and shown as Unscheduled rather than Error.
                observable = Single.just(Unscheduled);
                break;
        }

        return observable;
    }
}
