package com.telvavan.android.scoopandroid.model.singletons;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.locationtracking.LocationServiceUtil;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Cancellation;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Removal;
import com.telvavan.scoopapi.api.RequestError;
import com.telvavan.scoopapi.api.RequestInfo;
import com.telvavan.scoopapi.api.StagingSecondSeatingRequest;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;
import com.telvavan.scoopapi.api.response.SecondSeatingClaimResponse;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;
import com.telvavan.scoopapi.api.secondseating.StagingProspectiveTripClaim;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

import test.mockdata.MockAddress;
import test.mockdata.MockShiftWorkingCardBuilder;

@SuppressWarnings("unused")
public enum CardManager {
    /**
     * The single constant makes this a process-wide singleton; the constructor runs on first
     * access.
     */
    Instance;

    private static final String TAG = CardManager.class.getSimpleName();

    /**
     * Read once when the enum is initialized.
     */
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();

    private final TripsApi tripsApi;

    /**
     * Flat list of loaded Matches. Holds all the unique Matches that have been loaded.
     */
    @NonNull
    private List<Match> matches;

    /**
     * Used to track requests for new and updated cards from the server.
     */
    @Nullable
    RequestInfo mostRecentCardRequestInfo;
    /**
     * A PublishSubject gives late subscribers no earlier status, so current state should be read
     * through isCardRefreshInProgress.
     */
    @NonNull
    private final Subject<RequestInfo> cardRequestStatusSubject;
    /**
     * Set only when a full refresh succeeds; single-card refreshes leave it as it was.
     */
    @Nullable
    private Instant cardsLastRefreshedAt;

    /**
     * Default flat cards.
     */
    @NonNull
    private List<FlatCard> flatCards;

    /**
     * Default ShiftWorking cards
     */
    @NonNull
    private List<ShiftWorkingCard> shiftWorkingCards;

    public enum ScoopMode {
        Classic,  // Default
        ShiftWorking
    }

    /**
     * Classic until account settings enable shift working; clear() resets it to Classic.
     */
    @NonNull
    private ScoopMode scoopMode;

    //region Initialization

    CardManager() {
        matches = new ArrayList<>();
        cardRequestStatusSubject = PublishSubject.create();
        flatCards = Lists.newArrayList();
        shiftWorkingCards = Lists.newArrayList();
        scoopMode = ScoopMode.Classic;

        // Fetched once here, while createShiftWorkingRequest and updateShiftWorkingRequest ask
        // ApiProvider again on every call.
        tripsApi = ApiProvider.Instance.tripsApi();
    }

    //endregion

    //region Card lifecycle

    /**
     * Manual request for all current cards.
     *
     * @param requestVisibility whether its a user facing or background request
     * @return the current cards
     */
    public Single<List<FlatCard>> refreshFlatCards(@NonNull final ApiUtils.RequestVisibility requestVisibility) {
        if (scoopMode == ScoopMode.ShiftWorking) {
            ScoopLog.logError("CardManager ScoopMode is ShiftWorking when trying to refresh FlatCards");
        }
        // The mode check above only logs; the request is still made. map stores the cards before
        // doOnSuccess notifies, so listeners read the new list.
        return tripsApi.getFlatCards(accountManager.getBearerToken(), requestVisibility)
                .map(this::applyFlatCards)
                .doOnSubscribe(disposable -> onCardRefreshStarted(requestVisibility))
                .doOnSuccess(this::notifyFlatCardsRefreshed)
                .doOnError(this::reportFlatCardsRefreshFailure);
    }
    
    /**
     * Returns one flat card determined by the date and timeWindow (ex. 05:00) of the trip requested
     * @param date account local calendar date
     * @param timeWindow one of the time window strings, like 05:00
     * @return card for the trip requested
     */
    public Single<OneWayTrip> refreshFlatCardForDateTime(String date, String timeWindow) {
        if (scoopMode == ScoopMode.ShiftWorking) {
            ScoopLog.logError("Trying to refresh a single FlatCard while in ShiftWorking mode");
        }
        return tripsApi.getFlatCardsForDateAndTimeWindow(accountManager.getBearerToken(), date, timeWindow)
                .map(this::storeFlatCardForDateTime)
                .doOnSuccess(this::notifyFlatCardRefreshed)
                .doOnError(this::reportFlatCardForDateTimeFailure);
    }

    /**
     * Returns the next ShiftWorkingCard requestable
     * @return ShiftWorkingCard that is ready to create a RequestPair for
     */
    @Nullable
    public ShiftWorkingCard getNextSchedulableShiftWorkingCard() {
        // Returns the first card in list order that meets three conditions. It has no request pair
        // yet. Its active opening deadline has not passed, and a card with no active opening also
        // qualifies. Its primary commute has no blackout date.
        for(ShiftWorkingCard shiftWorkingCard: shiftWorkingCards) {
            boolean startSchedulable = shiftWorkingCard.getRequestPair() == null;
            // This is true when the request deadline is already in the past, which excludes the
            // card.
            boolean activeTimeOpeningBeforeDeadline = shiftWorkingCard.getActiveTimeOpening() != null
                    && shiftWorkingCard.getActiveTimeOpening().getRequestDeadline().isBefore(DateUtils.now());
            boolean hasBlackoutDate = shiftWorkingCard.getPrimaryCommute().getBlackoutDate() != null;
            if (startSchedulable && !activeTimeOpeningBeforeDeadline && !hasBlackoutDate) {
                return shiftWorkingCard;
            }
        }
        return null;
    }

    /**
     * Returns the OneWayTrip of the next FlatCard available.
     *
     * @return flat card requestable
     */
    @Nullable
    public OneWayTrip getNextSchedulableOneWayTrip() {
        for (FlatCard flatCard : flatCards) {
            TimeSlotGroup timeSlotGroup = flatCard.getActiveTimeslotGroup();
            boolean startSchedulable = flatCard.getMostRecentRequest() == null;
            // isBefore is strict, so a deadline equal to now still counts as schedulable. Every
            // card must have an active time slot group.
            boolean activeDeadlineBeforeNow = timeSlotGroup.getDeadline().isBefore(DateUtils.now());
            if (startSchedulable && !activeDeadlineBeforeNow) {
                return new OneWayTrip(flatCard);
            }
        }
        return null;
    }

    /**
     * Update shift working cards.
     *
     * @param shiftWorkingCards shift working cards
     */
    public void setShiftWorkingCards(List<ShiftWorkingCard> shiftWorkingCards) {
        // A null list is ignored and the previous cards stay. A non-null list is stored as is, so
        // later in-place replacements also write into the caller's list.
        if (shiftWorkingCards != null) {
            this.shiftWorkingCards = shiftWorkingCards;
        }
    }

    /**
     * Is the set of cards currently being loaded?
     *
     * @return true if cards are still being loaded from the server
     */
    public boolean isCardRefreshInProgress() {
        // Only IN_PROGRESS blocks a new refresh; after success or failure a new one may start.
        return mostRecentCardRequestInfo != null && mostRecentCardRequestInfo.getStatus() == RequestInfo.Status.IN_PROGRESS;
    }

    /**
     * Refresh the cards for the current account if necessary, based on the account's ShiftWorking status.
     */
    public void refreshCards(@NonNull ApiUtils.RequestVisibility requestVisibility) {
        // if card refresh is in progress don't trigger another call
        // unless this one is user facing and the previous one was background
        if (isCardRefreshInProgress()
                && (requestVisibility == ApiUtils.RequestVisibility.Background
                || mostRecentCardRequestInfo.getVisibility() == ApiUtils.RequestVisibility.UserFacing)) {
            // A background call never joins a running refresh. A user facing call does nothing
            // more when the running refresh is already user facing.
            return;
        }
        // a user facing request while a background one is in progress
        // marks the current refresh as user facing.
        if (isCardRefreshInProgress()
                && requestVisibility == ApiUtils.RequestVisibility.UserFacing
                && mostRecentCardRequestInfo.getVisibility() != ApiUtils.RequestVisibility.UserFacing) {
            // this sets the cached request visibility status to be user facing
            // and notifies any listeners that the card refresh has started
            // without retriggering a second network call.
            onCardRefreshStarted(ApiUtils.RequestVisibility.UserFacing);
            // Only state and listeners change here; the running network call continues and its
            // result is reported as UserFacing.
            return;
        }

        Single<AccountSettings> accountSettings = accountManager.getAccountSettings();
        // flatMap waits for the account settings, so the kind of cards fetched is decided on every
        // refresh. doOnSubscribe fires at subscription, before the settings arrive, so a second
        // refreshCards call made during that wait already sees a refresh in progress and returns
        // or elevates instead of starting another request.
        accountSettings.doOnError(this::onCardRefreshFailed)
                .<List<?>>flatMap(settings -> refreshCardsForSettings(requestVisibility, settings))
                .doOnSubscribe(disposable -> markCardRefreshInProgress(requestVisibility, disposable))
                .subscribe();
    }

    /**
     * Handles updating internal state for cards (primarily call location-tracking if necessary).
     *
     * @return the current cards
     */
    @NonNull
    private List<FlatCard> applyFlatCards(List<FlatCard> flatCards) {
        List<Match> cardMatches = Lists.newArrayList();

        for (FlatCard card : flatCards) {
            cardMatches.addAll(card.getMatches());
        }

        LocationServiceUtil.startTrackingIfMatchExists(cardMatches);

        setCards(flatCards);
        // The cache is replaced, not merged. Matches added by earlier single-card refreshes are
        // dropped unless the new cards still contain them.
        this.matches = cardMatches;
        return getFlatCards();
    }

    /**
     * Update internal state for shift working cards, primarily start tracking if necessary.
     *
     * @param shiftWorkingCards the cards from the server
     * @return latest list of cards
     */
    private List<ShiftWorkingCard> applyShiftWorkingCards(List<ShiftWorkingCard> shiftWorkingCards) {
        List<Match> cardMatches = Lists.newArrayList();
        for (ShiftWorkingCard card : shiftWorkingCards) {
            cardMatches.addAll(card.getMatches());
        }
        LocationServiceUtil.startTrackingIfMatchExists(cardMatches);
        setShiftWorkingCards(shiftWorkingCards);
        // The cache is replaced here as well, so it holds only the matches of the new shift
        // working cards.
        this.matches = cardMatches;
        return getShiftWorkingCards();
    }

    /**
     * Notify internal subscribers that the cards are loaded.
     */
    private void notifyFlatCardsRefreshed(List<FlatCard> flatCards) {
        onCardRefreshSucceeded();
    }

    /**
     * Report failure to load cards.
     */
    private void reportFlatCardsRefreshFailure(Throwable throwable) {
        onCardRefreshFailed(throwable);
    }

    /**
     * Notify internal subscribers that the cards are loaded.
     */
    private void notifyShiftWorkingCardsRefreshed(List<ShiftWorkingCard> shiftWorkingCards) {
        onCardRefreshSucceeded();
    }

    /**
     * Report failure to load cards.
     */
    private void reportShiftWorkingCardsRefreshFailure(Throwable throwable) {
        onCardRefreshFailed(throwable);
    }

    /**
     * Refreshes the FlatCard for the date and time window of the given trip.
     *
     * @param oneWayTrip source
     * @return single that emits the refreshed oneWayTrip
     */
    private SingleSource<OneWayTrip> refreshFlatCardAfterUpdate(OneWayTrip oneWayTrip, TripRequest savedTripRequest) {
        return refreshFlatCardForDateTime(oneWayTrip.getLocalCalendarDate(), oneWayTrip.getTimeWindow());
    }

    /**
     * Stores the first of the returned FlatCards in place of the loaded card with the same date and time window.
     *
     * @param flatCards cards returned by the server
     * @return OneWayTrip for the stored card
     * @throws Exception if no card was returned
     */
    private OneWayTrip storeFlatCardForDateTime(List<FlatCard> flatCards) throws Exception {
        List<Match> cardMatches = Lists.newArrayList();

        if (flatCards == null || flatCards.size() == 0) {
            // Thrown inside map, this reaches subscribers as onError and runs
            // reportFlatCardForDateTimeFailure.
            throw new Exception("No card exists for the provided time window and date");
        }

        // Only the first returned card is used; any others are ignored.
        FlatCard newCard = flatCards.get(0);
        // The new card's matches join the cache without dropping others, deduplicated by server
        // id.
        addNewMatchesIfNecessary(newCard.getMatches());
        cardMatches.addAll(newCard.getMatches());
        // Every loaded card with the same date and time window is replaced. When none matches, the
        // card is still returned but not added to flatCards. set(i) writes into the stored list
        // that getFlatCards hands out, so callers holding that list see the change.
        for (int i = 0; i < this.flatCards.size(); i++) {
            if (this.flatCards.get(i).getLocalCalendarDate().equals(newCard.getLocalCalendarDate())
                    && this.flatCards.get(i).getTimeWindow().equals(newCard.getTimeWindow())) {
                this.flatCards.set(i, newCard);
            }
        }

        LocationServiceUtil.startTrackingIfMatchExists(cardMatches);
        return new OneWayTrip(newCard);
    }

    /**
     * Notify any listeners that flatCards has refreshed
     */
    private void notifyFlatCardRefreshed(OneWayTrip oneWayTrip) {
        // Emits a Background success without touching mostRecentCardRequestInfo or
        // cardsLastRefreshedAt, so a single-card refresh never shows up as a full refresh.
        cardRequestStatusSubject.onNext(RequestInfo.success(ApiUtils.RequestVisibility.Background));
    }

    /**
     * Report failure to refresh a flat card.
     * @param throwable the error
     */
    private void reportFlatCardForDateTimeFailure(Throwable throwable) {
        RequestError requestError = new RequestError(throwable);
        if (TextUtils.equals(requestError.getScoopError().getErrorId(), "NOT_AVAILABLE_IN_YOUR_AREA")) {
            // Scoop is not available for this user
            accountManager.setIsScoopAvailable(false);
        }
        // Unlike onCardRefreshFailed, this keeps the loaded cards and leaves
        // mostRecentCardRequestInfo as it was.
        cardRequestStatusSubject.onNext(RequestInfo.failure(ApiUtils.RequestVisibility.Background, requestError));
    }

    /**
     * Refreshes the ShiftWorkingCard for the given date after a request pair was replaced.
     *
     * @param date local calendar date of the card
     * @return single that emits the refreshed card
     */
    private SingleSource<ShiftWorkingCard> refreshShiftWorkingCardAfterUpdate(String date, ShiftWorkingRequestPair shiftWorkingRequestPair) {
        return refreshShiftWorkingCardForDate(date);
    }

    /**
     * Refreshes the ShiftWorkingCard for the given date after a request pair was created.
     *
     * @param date local calendar date of the card
     * @return single that emits the refreshed card
     */
    private SingleSource<ShiftWorkingCard> refreshShiftWorkingCardAfterCreate(String date, ShiftWorkingRequestPair shiftWorkingRequestPair) {
        return refreshShiftWorkingCardForDate(date);
    }

    @NonNull
    private Single<ShiftWorkingCard> getMockShiftWorkingCardWithRequestPair(@NonNull StagingShiftWorkingRequestPair shiftWorkingRequestPair) {
        ShiftWorkingCard card = MockShiftWorkingCardBuilder.buildInitialShiftWorkingCard(
                "label",
                Instant.now().plus(10, ChronoUnit.MINUTES),
                Instant.now(),
                MockAddress.addressHome1(),
                MockAddress.addressWork1());
        MockShiftWorkingCardBuilder.addRequestToCard(card,
                shiftWorkingRequestPair.getGoingToShiftRequest().getRequestMode(),
                shiftWorkingRequestPair.getGoingToShiftRequest().getPreferredMode(),
                shiftWorkingRequestPair.getGoingToShiftRequest().getRequestStatus(),
                shiftWorkingRequestPair.getReturningFromShiftRequest().getRequestStatus());
        return Single.just(card);
    }

    /**
     * Notify subscribers that shift working card has refreshed
     *
     * @param shiftWorkingCard card matching this trip
     */
    private void notifyShiftWorkingCardRefreshed(ShiftWorkingCard shiftWorkingCard) {
        cardRequestStatusSubject.onNext(RequestInfo.success(ApiUtils.RequestVisibility.Background));
    }

    /**
     * Report failure to refresh ShiftWorkingCard for a date.
     * @param throwable the error
     */
    private void reportShiftWorkingCardDateFailure(Throwable throwable) {
        RequestError requestError = new RequestError(throwable);
        if (TextUtils.equals(requestError.getScoopError().getErrorId(), "NOT_AVAILABLE_IN_YOUR_AREA")) {
            // Scoop is not available for this user
            accountManager.setIsScoopAvailable(false);
        }
        cardRequestStatusSubject.onNext(RequestInfo.failure(ApiUtils.RequestVisibility.Background, requestError));
    }

    /**
     * Stores the first of the returned ShiftWorkingCards in place of the loaded card with the same date.
     *
     * @param cards given list of shift working cards
     * @return the stored ShiftWorkingCard
     * @throws Exception if no card was returned
     */
    private ShiftWorkingCard extractShiftWorkingCard(List<ShiftWorkingCard> cards) throws Exception {
        List<Match> cardMatches = Lists.newArrayList();

        if (cards == null || cards.size() == 0) {
            throw new Exception("No card exists for the provided time window and date");
        }

        // Only the first returned card is used.
        ShiftWorkingCard shiftWorkingCard = cards.get(0);
        addNewMatchesIfNecessary(shiftWorkingCard.getMatches());
        cardMatches.addAll(shiftWorkingCard.getMatches());
        // Cards are matched by date alone, and every loaded card with that date is replaced. When
        // none matches, the card is returned but not added.
        for (int i = 0; i < shiftWorkingCards.size(); i++) {
            if (shiftWorkingCards.get(i).getLocalCalendarDate().equals(shiftWorkingCard.getLocalCalendarDate())) {
                shiftWorkingCards.set(i, shiftWorkingCard);
            }
        }

        LocationServiceUtil.startTrackingIfMatchExists(cardMatches);

        return shiftWorkingCard;
    }

    /**
     * Sets the ScoopMode from the account settings and refreshes the matching kind of cards.
     *
     * @return the refreshed cards
     */
    private Single<? extends List<?>> refreshCardsForSettings(ApiUtils.RequestVisibility requestVisibility, AccountSettings accountSettings) {
        // Any other status, including null, selects Classic. The mode is set before the refresh,
        // so the mode check inside it does not log.
        if (accountSettings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled) {
            setScoopMode(ScoopMode.ShiftWorking);
            return refreshShiftWorkingCards(requestVisibility);
        }
        setScoopMode(ScoopMode.Classic);
        return refreshFlatCards(requestVisibility);
    }

    /**
     * Manual request updated shift working cards
     *
     * @param requestVisibility user facing or background
     * @return the current shift working cards
     */
    public Single<List<ShiftWorkingCard>> refreshShiftWorkingCards(@NonNull final ApiUtils.RequestVisibility requestVisibility) {
        if (scoopMode == ScoopMode.Classic) {
            ScoopLog.logError("CardManager ScoopMode is Classic when trying to refresh ShiftWorkingCards");
        }
        // The mode check above only logs. The cards are stored before listeners are notified.
        return tripsApi.getShiftWorkingCards(accountManager.getBearerToken(), requestVisibility)
                .map(this::applyShiftWorkingCards)
                .doOnSubscribe(disposable -> onCardRefreshStarted(requestVisibility))
                .doOnSuccess(this::notifyShiftWorkingCardsRefreshed)
                .doOnError(this::reportShiftWorkingCardsRefreshFailure);
    }

    /**
     * Refreshes the ShiftWorkingCard of the given trip's date.
     *
     * @param oneWayTrip source trip
     * @return OneWayTrip from the refreshed card in the trip's direction
     */
    public Single<OneWayTrip> refreshShiftWorkingCardForDate(OneWayTrip oneWayTrip) {
        if (scoopMode == ScoopMode.Classic) {
            ScoopLog.logError("Trying to refresh a single ShiftWorkingCard while in Classic mode");
        }
        // The card is refreshed by date only, and the direction of the source trip is kept. Both
        // overloads check the mode, so a mismatch logs twice.
        return refreshShiftWorkingCardForDate(oneWayTrip.getLocalCalendarDate())
                .map(shiftWorkingCard -> combineShiftWorkingTrip(oneWayTrip, shiftWorkingCard));
    }

    /**
     * Manual request to load ShiftWorkingCard for a date
     *
     * @param date local trip date to match to card local calendar
     * @return card for the given date
     */
    public Single<ShiftWorkingCard> refreshShiftWorkingCardForDate(String date) {
        if (scoopMode == ScoopMode.Classic) {
            ScoopLog.logError("Trying to refresh a single ShiftWorkingCard while in Classic mode");
        }
        return tripsApi.getShiftWorkingCardsForDate(accountManager.getBearerToken(), date)
                .map(this::extractShiftWorkingCard)
                .doOnSuccess(this::notifyShiftWorkingCardRefreshed)
                .doOnError(this::reportShiftWorkingCardDateFailure);
    }


    /**
     * Creates or edits a TripRequest, then refreshes the flat card of the given trip.
     *
     * @param oneWayTrip trip whose card is refreshed
     * @param staging request to create or edit
     * @return the refreshed trip
     */
    public Single<OneWayTrip> updateRequest(OneWayTrip oneWayTrip, TripRequest staging) {
        // The card is refreshed only after the request is saved; a failed save reaches the caller
        // with no refresh. The trip's own date and time window select the card, not the saved
        // request.
        return tripsApi.createOrEditRequest(accountManager.getBearerToken(), staging)
                .flatMap(savedTripRequest -> refreshFlatCardAfterUpdate(oneWayTrip, savedTripRequest));
    }

    /**
     * Cancel a second seating request.
     * Updates flat card for the oneWayTrip given
     *
     * @param oneWayTrip trip whose card is refreshed
     * @param secondSeatingRequest request to delete
     * @return flat card from the one way trip
     */
    public Single<OneWayTrip> deleteSecondSeatingRequest(OneWayTrip oneWayTrip, SecondSeatingRequest secondSeatingRequest) {
        // The returned object is not used; success alone triggers the refresh of the trip's card.
        return tripsApi.deleteSecondSeatingRequest(accountManager.getBearerToken(), secondSeatingRequest.getId())
                .flatMap(new Function<Object, SingleSource<OneWayTrip>>() {
                    @Override
                    public SingleSource<OneWayTrip> apply(@NonNull Object o) {
                        return refreshFlatCardForDateTime(oneWayTrip.getLocalCalendarDate(), oneWayTrip.getTimeWindow());
                    }
                });
    }

    /**
     * Replace a Second Seating Request
     *
     * @param oneWayTrip parent one way trip trigger
     * @param secondSeatingRequest updated request
     * @param secondSeatingRequestServerId id for request to be replaced
     * @return Single<OneWayTrip> for parent oneWayTrip again
     */
    public Single<OneWayTrip> updateSecondSeatingRequest(OneWayTrip oneWayTrip,
                                                         StagingSecondSeatingRequest secondSeatingRequest,
                                                         String secondSeatingRequestServerId) {
        return tripsApi.replaceSecondSeatingRequest(accountManager.getBearerToken(),
                secondSeatingRequest,
                secondSeatingRequestServerId)
                .flatMap(new Function<SecondSeatingRequest, SingleSource<OneWayTrip>>() {
                    @Override
                    public SingleSource<OneWayTrip> apply(@NonNull SecondSeatingRequest secondSeatingRequest) {
                        return refreshFlatCardForDateTime(oneWayTrip.getLocalCalendarDate(), oneWayTrip.getTimeWindow());
                    }
                });
    }

    /**
     * Claim a prospective trip
     *
     * @param existingTrip parent trip
     * @param claimedAt time of this claim
     * @param toClaim the prospective trip to claim
     * @param originAddress start address
     * @param destinationAddress destination addres
     * @return the refreshed parent trip
     */
    public Single<OneWayTrip> claimSecondSeatingProspectiveTrip(OneWayTrip existingTrip, Instant claimedAt,
                                                                SecondSeatingProspectiveTrip toClaim,
                                                                @NonNull Address originAddress,
                                                                @NonNull Address destinationAddress) {
        // Only the server ids of the two addresses are sent.
        StagingProspectiveTripClaim claim = new StagingProspectiveTripClaim(claimedAt,
                new ScoopModelIdOnly(originAddress.getServerId()),
                new ScoopModelIdOnly(destinationAddress.getServerId()),
                toClaim);

        return tripsApi.claimSecondSeatingProspectiveTrip(accountManager.getBearerToken(), claim)
                .flatMap((Function<SecondSeatingClaimResponse, SingleSource<OneWayTrip>>) secondSeatingClaim ->
                        refreshAfterSecondSeatingClaim(existingTrip, secondSeatingClaim));
    }

    /**
     * Refreshes the FlatCard of the given trip and keeps its second seating trigger.
     *
     * @param oneWayTrip source
     * @return single that emits the refreshed oneWayTrip
     */
    private SingleSource<OneWayTrip> refreshAfterSecondSeatingClaim(OneWayTrip oneWayTrip,
                                                                    SecondSeatingClaimResponse claimResponse) {
        return this.refreshFlatCardForDateTime(oneWayTrip.getLocalCalendarDate(), oneWayTrip.getTimeWindow())
                .map(refreshedTrip -> copySecondSeatingTrigger(oneWayTrip, refreshedTrip));
    }

    /**
     * Copies the second seating trigger of the source trip onto the refreshed trip.
     */
    private static OneWayTrip copySecondSeatingTrigger(OneWayTrip sourceTrip, OneWayTrip refreshedTrip) {
        // Keeps the source trip's trigger and mode on the refreshed trip. The source trip must
        // have a trigger, since its mode is read here.
        refreshedTrip.setSecondSeatingTrigger(sourceTrip.getSecondSeatingTrigger(),
                sourceTrip.getSecondSeatingTrigger().getMode());
        return refreshedTrip;
    }

    /**
     * Creation method for a shift working trip request.
     *
     * @param accountId user to create request on behalf of
     * @param shiftWorkingRequestPair pair - to or from shift and back home request
     * @param deadlineDate local calendar date of the card to refresh
     * @return the card w/ updated status from this request
     */
    public Single<ShiftWorkingCard> createShiftWorkingRequest(String accountId,
                                                               StagingShiftWorkingRequestPair shiftWorkingRequestPair,
                                                               String deadlineDate) {
        // deadlineDate, not the saved pair, chooses which card is refreshed.
        return ApiProvider.Instance.tripsApi().createShiftWorkingRequestPair(accountId, shiftWorkingRequestPair)
                .flatMap(savedRequestPair -> refreshShiftWorkingCardAfterCreate(deadlineDate, savedRequestPair));
    }

    /**
     * Update method for TripRequest for a given account
     *
     * @param accountId user to create request on behalf of
     * @param shiftWorkingRequestPair pair - to or from shift and back home request
     * @param existingRequestId existing RequestPair to replace
     * @param deadlineDate local calendar date of the card to refresh
     * @return the card w/ updated status from this request
     */
    public Single<ShiftWorkingCard> updateShiftWorkingRequest(String accountId,
                                                               StagingShiftWorkingRequestPair shiftWorkingRequestPair,
                                                               String existingRequestId, String deadlineDate) {
        // The request pair with existingRequestId is replaced, then the card for deadlineDate is
        // refreshed.
        return ApiProvider.Instance.tripsApi().replaceShiftWorkingRequestPair(
                accountId,
                shiftWorkingRequestPair,
                existingRequestId)
                .flatMap(savedRequestPair -> refreshShiftWorkingCardAfterUpdate(deadlineDate, savedRequestPair));
    }

    /**
     * Returns the OneWayTrip of the FlatCard associated with the timeSlotGroupId
     *
     * @param timeSlotGroupServerId serverId of TimeSlotGroup to search for corresponding FlatCard
     * @return OneWayTrip from the relevant FlatCard
     */
    @Nullable
    public OneWayTrip getOneWayTripForTimeslotGroupId(String timeSlotGroupServerId) {
        for (FlatCard flatCard : flatCards) {
            // The first card whose active time slot group has this id wins; every card must have
            // an active group.
            if (flatCard.getActiveTimeslotGroup().getServerId().equals(timeSlotGroupServerId)) {
                return new OneWayTrip(flatCard);
            }
        }
        return null;
    }

    /**
     * Update flat cards.
     *
     * @param flatCards flat cards
     */
    public void setCards(List<FlatCard> flatCards) {
        // A null list is ignored; otherwise the given list itself becomes the stored list.
        if (flatCards != null) {
            this.flatCards = flatCards;
        }
    }

    /**
     * @return an Observable that emits every time the card request status has changed
     */
    @NonNull
    public Observable<RequestInfo> getCardRequestStatusObservable() {
        return cardRequestStatusSubject;
    }

    /**
     * @param matchId server id of a match
     * @return the card containing that match, or null if there isn't one
     */
    @Nullable
    public FlatCard getFlatCardForMatchId(String matchId) {
        // Scans every match of every card, and the first card containing the id wins.
        for (FlatCard card : flatCards) {
            for (Match currentMatch : card.getMatches()) {
                if (currentMatch.getServerId().equals(matchId)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * @param serverId the serverId of the active TimeSlotGroup of the card to retrieve
     * @return the card with that id or null if there isn't one
     */
    @Nullable
    public FlatCard getCard(String serverId) {
        for (FlatCard currCard : flatCards) {
            if (currCard.getActiveTimeslotGroup().getServerId().equals(serverId)) {
                return currCard;
            }
        }
        return null;
    }

    /**
     * Returns the corresponding ShiftWorkingCard
     *
     * @param matchServerId server id of a given match of interest
     * @return ShiftWorkingCard for the given matchServerId
     */
    @Nullable
    public ShiftWorkingCard getShiftworkingCardForMatchId(String matchServerId) {
        for (ShiftWorkingCard card : shiftWorkingCards) {
            for (Match currentMatch : card.getMatches()) {
                if (currentMatch.getServerId().equals(matchServerId)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * @return the currently loaded cards
     */
    @NonNull
    public List<FlatCard> getFlatCards() {
        return flatCards;
    }

    /**
     * Returns the trip of the next active match for the given account.
     *
     * @return the trip of that match, or null if there is none
     */
    @Nullable
    public OneWayTrip getNextMatchedOneWayTrip(@NonNull Account currentAccountCached) {
        Match nextActiveMatch = getCurrentMatch(currentAccountCached);
        if (nextActiveMatch == null) {
            return null;
        }

        // The mode picks which list is searched, while the matches cache is shared. After a mode
        // change the next match may be in neither list, and then null is returned.
        switch (getScoopMode()) {
            case Classic:
                for (FlatCard card : flatCards) {
                    for (Match currentMatch : card.getMatches()) {
                        if (currentMatch.getServerId().equals(nextActiveMatch.getServerId())) {
                            return new OneWayTrip(card);
                        }
                    }
                }
                break;
            case ShiftWorking:
                for (ShiftWorkingCard card : shiftWorkingCards) {
                    for (Match currentMatch : card.getMatches()) {
                        if (currentMatch.getServerId().equals(nextActiveMatch.getServerId())) {
                            // once the trip to the shift has ended, the return trip is next
                            if (card.getRequestPair().getGoingToShiftRequest().getEndTime().isBefore(Instant.now())) {
                                return new OneWayTrip(card, ShiftWorkingDirection.returningFromShift);
                            } else {
                                return new OneWayTrip(card, ShiftWorkingDirection.goingToShift);
                            }
                        }
                    }
                }
        }

        return null;
    }

    /**
     * Based on the given ShiftWorkingCard and partial request matchServerId, find the corresponding direction
     *
     * @param swCard shift working card to lookup direction
     * @param matchId match to determine direction for
     * @return ShiftWorkingDirection
     */
    public ShiftWorkingDirection getDirectionFromShiftworkingCardAndMatchId(ShiftWorkingCard swCard,
                                                                             String matchId) {
        ShiftWorkingRequestPair swCardRequestPair = swCard.getRequestPair();
        if (swCardRequestPair == null) {
            throw new IllegalStateException("No request pair found for ShiftWorking card.");
        }

        // Going-to-shift is checked first, so an id found in both lists yields goingToShift.
        for (ScoopModelIdOnly rideMatchId: swCardRequestPair.getGoingToShiftRequest().getMatches()) {
            if (rideMatchId.getId().equals(matchId)) return ShiftWorkingDirection.goingToShift;
        }

        for (ScoopModelIdOnly returnMatchId: swCardRequestPair.getReturningFromShiftRequest().getMatches()) {
            if (returnMatchId.getId().equals(matchId)) return ShiftWorkingDirection.returningFromShift;
        }

        // Each call either returns a direction or throws; it never returns null.
        throw new IllegalStateException("Could not determine direction for ShiftWorking card and matchId");
    }

    /**
     * Builds a OneWayTrip from the updated shift working card in the direction of the source trip.
     * @param sourceTrip oneWayTrip source for which trip the shift working card was updated
     * @param shiftWorkingCard the updated card pair
     * @return oneWayTrip with the new card pair side
     */
    private static OneWayTrip combineShiftWorkingTrip(OneWayTrip sourceTrip,
                                                      ShiftWorkingCard shiftWorkingCard) {
        return new OneWayTrip(shiftWorkingCard, sourceTrip.getShiftWorkingDirection());
    }

    /**
     * Returns the next active match for the given account.
     *
     * @return the match that is the closest in time
     */
    @Nullable
    private Match getCurrentMatch(@NonNull final Account currentAccount) {
        // The cache is shared by both modes and holds whatever the last full refresh and later
        // single-card refreshes stored.
        return Match.nextActiveMatch(matches, currentAccount);
    }

    /**
     * Adds any matches from the given list that we don't have locally.
     */
    private void addNewMatchesIfNecessary(@NonNull List<Match> newCardMatches) {
        for (Match newMatch : newCardMatches) {
            addMatchIfNecessary(newMatch);
        }
    }

    /**
     * Adds a Match to the local cache of Matches if it doesn't already exist.
     */
    private void addMatchIfNecessary(Match newMatch) {
        for (Match currentMatch : matches) {
            // TextUtils.equals treats two null ids as equal, so only the first match with a null
            // id is kept.
            if (TextUtils.equals(currentMatch.getServerId(), newMatch.getServerId())) {
                return;
            }
        }
        matches.add(newMatch);
    }

    private void onCardRefreshSucceeded() {
        accountManager.setIsScoopAvailable(true);

        cardsLastRefreshedAt = DateUtils.now();
        // The visibility must be read before this assignment replaces the in-progress info.
        // Afterwards isCardRefreshInProgress is false and the getter would fall back to
        // UserFacing.
        mostRecentCardRequestInfo = RequestInfo.success(getVisibilityForCurrentCardRefresh());
        cardRequestStatusSubject.onNext(mostRecentCardRequestInfo);
    }

    private void onCardRefreshStarted(@NonNull final ApiUtils.RequestVisibility apiVisibility) {
        // A background start never lowers a user facing refresh that is already in progress. For
        // example, a user facing call made while settings load marks the refresh UserFacing. When
        // the inner refresh then subscribes with Background, the status emitted stays UserFacing.
        ApiUtils.RequestVisibility finalVisibilityToReturn = apiVisibility;
        if (apiVisibility != ApiUtils.RequestVisibility.UserFacing
                && isCardRefreshInProgress()
                && mostRecentCardRequestInfo.getVisibility() == ApiUtils.RequestVisibility.UserFacing) {
            // elevate request if necessary
            finalVisibilityToReturn = ApiUtils.RequestVisibility.UserFacing;
        }
        mostRecentCardRequestInfo = RequestInfo.inProgress(finalVisibilityToReturn);
        cardRequestStatusSubject.onNext(mostRecentCardRequestInfo);
    }

    private void onCardRefreshFailed(@NonNull final Throwable throwable) {
        RequestError requestError = new RequestError(throwable);
        if (TextUtils.equals(requestError.getScoopError().getErrorId(), "NOT_AVAILABLE_IN_YOUR_AREA")) {
            // Scoop is not available for this user
            accountManager.setIsScoopAvailable(false);
            clear();
        }
        // The visibility is read from the in-progress state before it is overwritten, as on
        // success. clear() above runs first, so listeners receiving this failure already see empty
        // cards and Classic mode.
        mostRecentCardRequestInfo = RequestInfo.failure(getVisibilityForCurrentCardRefresh(), requestError);
        cardRequestStatusSubject.onNext(mostRecentCardRequestInfo);
    }

    @NonNull
    private ApiUtils.RequestVisibility getVisibilityForCurrentCardRefresh() {
        // When nothing is in progress, results are reported as UserFacing.
        if (isCardRefreshInProgress()) {
            return mostRecentCardRequestInfo.getVisibility();
        } else {
            return ApiUtils.RequestVisibility.UserFacing;
        }
    }

    /**
     * This only records the in-progress state and emits nothing. The first in-progress event
     * reaches listeners from the inner card refresh, once the settings have loaded.
     */
    private void markCardRefreshInProgress(ApiUtils.RequestVisibility requestVisibility, Disposable disposable) {
        mostRecentCardRequestInfo = RequestInfo.inProgress(requestVisibility);
    }

    public TimeSlotGroup.TripStatus getTripStatus(@Nullable BaseTripRequest baseTripRequest, @Nullable Match match) {
        if (!accountManager.isLoggedIn()) {
            return TimeSlotGroup.TripStatus.ErrorNotLoggedIn;
        }

        // The order matters. Login comes first, then a missing request. A second seating request
        // is detected by type before any requestStatus check, because it is judged by its own
        // getStatus. A matched request with a null match falls to the last branch and reports
        // ErrorUnknown.
        if (baseTripRequest == null) {
            return TimeSlotGroup.TripStatus.Unscheduled;
        } else if (baseTripRequest instanceof SecondSeatingRequest) {
            return getTripStatusForSecondSeating((SecondSeatingRequest) baseTripRequest, match);
        } else if (baseTripRequest.getRequestStatus() == PartialTripRequest.RequestStatus.pending) {
            return TimeSlotGroup.TripStatus.RequestPending;
        } else if (baseTripRequest.getRequestStatus() == PartialTripRequest.RequestStatus.didNotMatch) {
            return TimeSlotGroup.TripStatus.MatchFailed;
        } else if (baseTripRequest.getRequestStatus() == PartialTripRequest.RequestStatus.cancelled) {
            return TimeSlotGroup.TripStatus.RequestCancelled;
        } else if (baseTripRequest.getRequestStatus() == PartialTripRequest.RequestStatus.matched && match != null) {
            return getStatusForCurrentAccount(match);
        } else {
            HashMap<String, String> debugProperties = new HashMap<>();
            debugProperties.put("tripRequestStatus", baseTripRequest.getRequestStatus().toString());
            ScoopLog.logError("Unknown Trip status", debugProperties);
            return TimeSlotGroup.TripStatus.ErrorUnknown;
        }
    }

    private TimeSlotGroup.TripStatus getTripStatusForSecondSeating(SecondSeatingRequest baseTripRequest, Match match) {
        if (!accountManager.isLoggedIn()) {
            return TimeSlotGroup.TripStatus.ErrorNotLoggedIn;
        }

        if (baseTripRequest == null) {
            return TimeSlotGroup.TripStatus.Unscheduled;
        }

        // Only pending and matched map to regular statuses; every other status is logged and
        // reported as ErrorUnknown.
        switch (baseTripRequest.getStatus()) {
            case pending:
                return TimeSlotGroup.TripStatus.RequestPending;
            case matched:
                if (match == null) {
                    ScoopLog.logError("Unknown Trip status. Null match for matched SecondSeatingRequest");
                    return TimeSlotGroup.TripStatus.ErrorUnknown;
                } else {
                    return getStatusForCurrentAccount(match);
                }
            default:
                HashMap<String, String> debugProperties = new HashMap<>();
                debugProperties.put("shortlistRequestStatus", baseTripRequest.getStatus().toString());
                ScoopLog.logError("Unknown Trip status: ", debugProperties);
                return TimeSlotGroup.TripStatus.ErrorUnknown;
        }
    }

    @NonNull
    private TimeSlotGroup.TripStatus getStatusForCurrentAccount(@NonNull Match match) {
        String currentAccountId = accountManager.getCachedCurrentAccountId();
        TripMatchAssignment accountAssignment = match.getAssignment(currentAccountId);

        List<Cancellation> cancellations = match.getCancellations();
        // The first cancellation that removed the current account's assignment decides between
        // cancelled by me and cancelled by them. This runs before the carpool validity check.
        for (Cancellation cancellation : cancellations) {
            for (Removal removal : cancellation.getRemovals()) {
                // The current account must have an assignment in this match, since its server id
                // is read for every removal.
                boolean isMyAssignmentRemoved = removal.getRemovedAssignment().getId().equals(accountAssignment.getServerId());
                boolean didICancelThisTrip = cancellation.getInitiatorAssignment().getId().equals(accountAssignment.getServerId());
                if (isMyAssignmentRemoved) {
                    if (didICancelThisTrip) {
                        // current user initiated the cancellation
                        return TimeSlotGroup.TripStatus.TripCancelledByMe;
                    } else {
                        return TimeSlotGroup.TripStatus.TripCancelledByThem;
                    }
                }
            }
        }

        // a match that is not a valid carpool counts as cancelled by the others
        if (!match.isValidCarpool()) {
            return TimeSlotGroup.TripStatus.TripCancelledByThem;
        }

        return TimeSlotGroup.TripStatus.TripMatched;
    }

    @NonNull
    public ScoopMode getScoopMode() {
        return scoopMode;
    }

    public void setScoopMode(@NonNull ScoopMode mode) {
        this.scoopMode = mode;
    }

    @NonNull
    public List<ShiftWorkingCard> getShiftWorkingCards() {
        return shiftWorkingCards;
    }

    @Nullable
    public Instant getCardsLastRefreshedAt() {
        return cardsLastRefreshedAt;
    }

    public void clearFlatCards() {
        // Replaces only the flat card list; matches and shift working cards stay.
        flatCards = Lists.newArrayList();
    }

    /**
     * Resets the cards, the matches cache and the mode, and clears TimelineRepo.
     * mostRecentCardRequestInfo, cardsLastRefreshedAt and the status subscribers are kept.
     */
    public void clear() {
        matches = Lists.newArrayList();
        flatCards = Lists.newArrayList();
        shiftWorkingCards = Lists.newArrayList();
        scoopMode = ScoopMode.Classic;
        TimelineRepo.getInstance().clear();
    }

    public void deleteCard(FlatCard card) {
        // Removes by equals from the stored list and does nothing when the card is absent.
        this.flatCards.remove(card);
    }

    //region Stream steps called by CardManagerConsumer, CardManagerListFunction,
    // CardManagerPairFunction, CardManagerTripFunction, CardManagerVisibilityConsumer,
    // OneWayTripFunction and MultiTargetFunction

    public static void onShiftWorkingCardForDateRefreshed(CardManager cardManager, ShiftWorkingCard shiftWorkingCard) {
        cardManager.notifyShiftWorkingCardRefreshed(shiftWorkingCard);
    }

    public static void onShiftWorkingCardForDateRefreshError(CardManager cardManager, Throwable throwable) {
        cardManager.reportShiftWorkingCardDateFailure(throwable);
    }

    public static void onShiftWorkingCardRefreshed(CardManager cardManager, List<ShiftWorkingCard> shiftWorkingCards) {
        cardManager.notifyShiftWorkingCardsRefreshed(shiftWorkingCards);
    }

    public static void onShiftWorkingCardRefreshError(CardManager cardManager, Throwable throwable) {
        cardManager.reportShiftWorkingCardsRefreshFailure(throwable);
    }

    public static void onFlatCardsRefreshed(CardManager cardManager, List<FlatCard> flatCards) {
        cardManager.notifyFlatCardsRefreshed(flatCards);
    }

    public static void onFlatCardsRefreshError(CardManager cardManager, Throwable throwable) {
        cardManager.reportFlatCardsRefreshFailure(throwable);
    }

    public static void onFlatCardForDateTimeRefreshed(CardManager cardManager, OneWayTrip oneWayTrip) {
        cardManager.notifyFlatCardRefreshed(oneWayTrip);
    }

    public static void onFlatCardForDateTimeRefreshError(CardManager cardManager, Throwable throwable) {
        cardManager.reportFlatCardForDateTimeFailure(throwable);
    }

    public static List<FlatCard> onReportFlatCardsRefreshFailure(CardManager cardManager, List<FlatCard> flatCards) {
        return cardManager.applyFlatCards(flatCards);
    }

    public static OneWayTrip findFlatCardForDateTime(CardManager cardManager, List<FlatCard> flatCards) throws Exception {
        return cardManager.storeFlatCardForDateTime(flatCards);
    }

    public static ShiftWorkingCard getShiftWorkingCardForDate(CardManager cardManager, List<ShiftWorkingCard> cards) throws Exception {
        return cardManager.extractShiftWorkingCard(cards);
    }

    public static List<ShiftWorkingCard> findShiftWorkingCard(CardManager cardManager, List<ShiftWorkingCard> shiftWorkingCards) {
        return cardManager.applyShiftWorkingCards(shiftWorkingCards);
    }

    public static SingleSource<ShiftWorkingCard> onShiftWorkingCardUpdated(CardManager cardManager, String date,
                                                                           ShiftWorkingRequestPair shiftWorkingRequestPair) {
        return cardManager.refreshShiftWorkingCardAfterUpdate(date, shiftWorkingRequestPair);
    }

    public static SingleSource<ShiftWorkingCard> onShiftWorkingCardUpdatedWithPopup(CardManager cardManager, String date,
                                                                                    ShiftWorkingRequestPair shiftWorkingRequestPair) {
        return cardManager.refreshShiftWorkingCardAfterCreate(date, shiftWorkingRequestPair);
    }

    public static SingleSource<OneWayTrip> onSecondSeatingClaimed(CardManager cardManager, OneWayTrip oneWayTrip,
                                                                  SecondSeatingClaimResponse claimResponse) {
        return cardManager.refreshAfterSecondSeatingClaim(oneWayTrip, claimResponse);
    }

    public static SingleSource<OneWayTrip> onTripUpdatedWithPopup(CardManager cardManager, OneWayTrip oneWayTrip,
                                                                  TripRequest savedTripRequest) {
        return cardManager.refreshFlatCardAfterUpdate(oneWayTrip, savedTripRequest);
    }

    public static void onShiftWorkingCardRefreshStarted(CardManager cardManager,
                                                        ApiUtils.RequestVisibility requestVisibility, Disposable disposable) {
        cardManager.onCardRefreshStarted(requestVisibility);
    }

    public static void onFlatCardsRefreshStarted(CardManager cardManager,
                                                 ApiUtils.RequestVisibility requestVisibility, Disposable disposable) {
        cardManager.onCardRefreshStarted(requestVisibility);
    }

    public static void onMarkCardRefreshInProgress(CardManager cardManager,
                                                   ApiUtils.RequestVisibility requestVisibility, Disposable disposable) {
        cardManager.markCardRefreshInProgress(requestVisibility, disposable);
    }

    public static OneWayTrip copySecondSeatingTriggerTo(OneWayTrip sourceTrip, OneWayTrip refreshedTrip) {
        return copySecondSeatingTrigger(sourceTrip, refreshedTrip);
    }

    public static OneWayTrip matchShiftWorkingCard(OneWayTrip sourceTrip, ShiftWorkingCard shiftWorkingCard) {
        return combineShiftWorkingTrip(sourceTrip, shiftWorkingCard);
    }

    public static Single<? extends List<?>> onRefreshCardsForAccount(CardManager cardManager,
                                                                     ApiUtils.RequestVisibility requestVisibility,
                                                                     AccountSettings accountSettings) {
        return cardManager.refreshCardsForSettings(requestVisibility, accountSettings);
    }

    //endregion
}
