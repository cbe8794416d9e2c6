/*
 * Holds what the bottom sheet shows for a matched carpool, and starts the request that opens the
 * cancellation flow. setData must be called first: it stores the match, trip and account, then
 * derives the header text and end-carpool flag, the other carpoolers' phone numbers, and a list of
 * carpooler builders carrying cancellation info. The builders are finished only after per-account
 * facts are fetched in parallel, so matchedCarpoolers is published later than the other LiveData.
 * retrieveCancellationOptions reuses the stored match and trip to fetch options and emits them
 * wrapped in a Consumable, guarded by a loading flag against duplicate requests.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFactsResponse;
import com.telvavan.scoopapi.api.Cancellation;
import com.telvavan.scoopapi.api.CancellationConsequence;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.ImpactOnBalance;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TripMatchAssignment;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

import static com.telvavan.android.scooputils.ScoopLog.logError;

public class MatchedBottomSheetContentViewModel extends ViewModel {
    /**
     * Null until setData runs; the getters below return null or false in that case.
     */
    @Nullable private Match currentMatch;
    @Nullable private Account currentAccount;
    private final AccountManager accountManager = AccountManager.Instance;

    private final AccountsApi accountsApi = Injector.appContainer.getAccountsApi();
    private final TripsApi tripsApi = ApiProvider.Instance.tripsApi();

    private final MutableLiveData<OneWayTrip> oneWayTrip = new MutableLiveData<>();
    private final MutableLiveData<Boolean> shouldShowEndCarpoolButton = new MutableLiveData<>();
    private final MutableLiveData<FormattableString> headerText = new MutableLiveData<>();
    private final MutableLiveData<List<String>> otherCarpoolerPhoneNumbers = new MutableLiveData<>();
    private final MutableLiveData<List<MatchedCarpoolerInfo>> matchedCarpoolers = new MutableLiveData<>();
    private final MutableLiveData<String> passengerPickupTime = new MutableLiveData<>();
    private final MutableLiveData<Consumable<CardMenuViewModel.CancellationFlowInitArgs>> cancellationFlowInitArgs =
            new MutableLiveData<>();
    private final MutableLiveData<Boolean> areCancellationOptionsLoading = new MutableLiveData<>();

    public void setData(@NonNull Match match,
                        @NonNull OneWayTrip forTrip,
                        @NonNull Account forAccount) {
        // currentAccount must be assigned before the compute calls, because they read it for match
        // state, waypoint lookup and the phone-number filter.
        currentMatch = match;
        oneWayTrip.setValue(forTrip);
        currentAccount = forAccount;
        computeHeaderInfo(match);
        determineOtherCarpoolerPhoneNumbers(match);
        // This call finishes publishing matchedCarpoolers asynchronously, after setData has
        // returned.
        computeCarpoolersInfo(match);
    }

    private void computeHeaderInfo(@NonNull Match match) {
        Instant endTime = match.getFirstDropoffTime();
        long curTimeMillis = DateUtils.now().toEpochMilli();
        long endTimeMillis = endTime.toEpochMilli();
        long timeRemaining = endTimeMillis - curTimeMillis;
        // Example: first dropoff at 12:05 and now 12:00 gives 300000 ms, below 600000, so the end
        // button shows and no header is computed. A dropoff already in the past gives a negative
        // value and takes the same branch.
        if (timeRemaining < Duration.of(10, ChronoUnit.MINUTES).toMillis()) {
            shouldShowEndCarpoolButton.setValue(true);
        } else {
            // The state is computed relative to the current account.
            Match.MatchState matchState = match.getMatchState(currentAccount);
            switch (matchState) {
                case CONFIRMED:
                case APPROACHING:
                case IN_PROGRESS:
                    shouldShowEndCarpoolButton.setValue(false);
                    if (match.isDriver()) {
                        computeDriverHeaderText(match, matchState);
                    } else {
                        computePassengerHeaderText(match, matchState);
                    }
                    break;
                // FINISHING and ENDED only show the button; headerText keeps whatever value it
                // already had.
                case FINISHING:
                    shouldShowEndCarpoolButton.setValue(true);
                    break;
                case ENDED:
                    logError("Found an ENDED match in MatchedBottomSheetContentViewModel");
                    shouldShowEndCarpoolButton.setValue(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void computePassengerHeaderText(Match match,
                                            Match.MatchState matchState) {
        // The driver's first name becomes the first format argument of the passenger header.
        String driverName = match.getDriver().getFirstName();

        Waypoint wpForUserAccount = match.firstWaypointForAccount(currentAccount);
        // Without a waypoint for this account, neither the pickup time nor the header text is
        // updated.
        if (wpForUserAccount == null) {
            Map<String, String> valuesMap = new HashMap<>();
            valuesMap.put("match_id", match.getServerId());
            valuesMap.put("account_id", currentAccount != null ? currentAccount.getServerId() : "null");
            logError("Found no waypoints for account in match", valuesMap);
            return;
        }

        // The pickup time is shown in the zone derived from the active waypoints at the pickup
        // stage.
        ScoopTimeZone zone = ScoopTimeZone.getScoopTimeZoneBasedOnWaypoints(
                match.getActiveWaypoints(), ScoopTimeZone.WaypointStage.PICK_UP);
        passengerPickupTime.setValue(ScoopTimeUtils.displayTimeHHMMA(
                new InstantAndTimeZone(
                        wpForUserAccount.getEstimatedDeparture(),
                        zone)));

        int headerStringResourceId;
        switch (matchState) {
            case CONFIRMED:
                headerStringResourceId = R.string.bottom_sheet_confirmed_header_passenger;
                break;
            case APPROACHING:
            case IN_PROGRESS:
                headerStringResourceId = R.string.bottom_sheet_approaching_header_passenger;
                break;
            // computeHeaderInfo only calls this method for CONFIRMED, APPROACHING or IN_PROGRESS.
            // Any other state reruns it as IN_PROGRESS, which hits a case above and uses the
            // approaching header, so the recursion ends after one step.
            default:
                logError("Attempting to compute header text for a trip that is FINISHING or ENDED");
                computePassengerHeaderText(match, Match.MatchState.IN_PROGRESS);
                return;
        }

        // setValue is synchronous, so getValue here returns the pickup time string set just above.
        headerText.setValue(new FormattableString(
                headerStringResourceId,
                new FormattableString.FormatArgument(driverName),
                new FormattableString.FormatArgument(passengerPickupTime.getValue())));
    }

    /**
     * Maps a state and a passenger count to a header string resource; a count outside 1 to 2
     * throws, and the exception propagates out of setData.
     */
    private int getHeaderStringResourceIdForDriver(@NonNull Match.MatchState matchState, int numPassengers) {
        if (numPassengers < 1 || numPassengers > 2) {
            throw new IllegalStateException("Expected either 1 or 2 passengers",
                    new Throwable("Found " + numPassengers + " passengers when expecting either 1 or 2"));
        }

        // The outer switch picks the wording (confirmed or approaching), and the inner switch
        // picks the one- or two-passenger variant.
        switch (matchState) {
            case CONFIRMED:
                switch (numPassengers) {
                    case 1:
                        return R.string.bottom_sheet_confirmed_header_driver_one_passenger;
                    case 2:
                        return R.string.bottom_sheet_confirmed_header_driver_two_passengers;
                }
                break;

            case APPROACHING:
            case IN_PROGRESS:
                switch (numPassengers) {
                    case 1:
                        return R.string.bottom_sheet_approaching_header_driver_one_passenger;
                    case 2:
                        return R.string.bottom_sheet_approaching_header_driver_two_passengers;
                }
                break;

            // Any other state is treated as IN_PROGRESS, so the approaching wording is returned.
            default:
                logError("Attempting to compute header text for a trip that is FINISHING or ENDED");
                return getHeaderStringResourceIdForDriver(Match.MatchState.IN_PROGRESS, numPassengers);
        }
        // -1 is the sentinel that computeDriverHeaderText checks. Since the count was limited to 1
        // or 2 above, every listed state returns before reaching this line.
        return -1;
    }

    private void computeDriverHeaderText(@NonNull Match match,
                                         @NonNull Match.MatchState matchState) {

        // Only active pickups are counted, so a passenger removed from the match does not change
        // the one- or two-passenger header.
        List<Waypoint> wpsForAllPassengers = match.activePickupWaypoints();
        int headerStringResourceId = getHeaderStringResourceIdForDriver(matchState, wpsForAllPassengers.size());
        if (headerStringResourceId == -1) {
            // No header text applies, so don't show anything
            return;
        }

        // We can assume that all departure times for waypoints in the match have the same
        // time zone. Render the departure time of the first, and then the second if applicable,
        // using that time zone
        ScoopTimeZone zone = ScoopTimeZone.getScoopTimeZoneBasedOnWaypoints(
                match.getActiveWaypoints(), ScoopTimeZone.WaypointStage.PICK_UP);
        // Two arguments per passenger, first name then departure time, in waypoint order.
        List<FormattableString.FormatArgument> formatArguments = new ArrayList<>(wpsForAllPassengers.size() * 2);
        // At most two passengers are rendered. Example with two: arguments are name1, time1,
        // name2, time2, which fill the two-passenger string's placeholders in that order.
        for (int i = 0; i < wpsForAllPassengers.size() && i < 2; i++) {
            formatArguments.add(new FormattableString.FormatArgument(
                    wpsForAllPassengers.get(i).getAccount().getFirstName()));
            formatArguments.add(new FormattableString.FormatArgument(
                    ScoopTimeUtils.displayTimeHHMMA(
                            new InstantAndTimeZone(wpsForAllPassengers.get(i).getEstimatedDeparture(),
                                    zone))));
        }

        headerText.setValue(new FormattableString(
                headerStringResourceId,
                formatArguments.toArray(new FormattableString.FormatArgument[0])));
    }

    /**
     * Collects the phone of every non-removed assignment whose account differs from the current
     * one. This includes the driver when the current user is a passenger.
     */
    private void determineOtherCarpoolerPhoneNumbers(Match match) {
        List<String> driverAndOtherPassengersPhoneNumbers = new ArrayList<>();

        for (TripMatchAssignment t : match.getNonRemovedAssignments()) {
            Account tripAccount = t.getAccount();

            if (!tripAccount.equals(currentAccount)) {
                driverAndOtherPassengersPhoneNumbers.add(tripAccount.getPhone());
            }
        }

        otherCarpoolerPhoneNumbers.setValue(driverAndOtherPassengersPhoneNumbers);
    }

    /**
     * Order matters: the builders are created first, cancellation info is added synchronously, and
     * only then does the asynchronous step build and publish the list.
     */
    private void computeCarpoolersInfo(@NonNull Match match) {
        List<MatchedCarpoolerInfo.Builder> carpoolerInfoBuilders = initMatchedCarpoolersBuilderList(match);
        determineCancellations(match, carpoolerInfoBuilders);
        determineNewToCarpoolingAndSetCarpoolers(match, carpoolerInfoBuilders);
    }

    /**
     * Gets account facts for the other carpoolers and then updates view to display appropriate
     * new to carpooling information
     */
    private void determineNewToCarpoolingAndSetCarpoolers(@NonNull Match match,
                                                          @NonNull List<MatchedCarpoolerInfo.Builder> matchedCarpoolerBuilders
    ) {
        // Publishing the builders unchanged still shows the carpoolers, just without any
        // new-to-carpooling status.
        if (currentAccount == null) {
            logError("Obtained null current account from account manager");
            matchedCarpoolers.setValue(MatchedCarpoolerInfo.Builder.buildList(matchedCarpoolerBuilders));
            return;
        }
        // Index i of this list is paired with index i of the facts response in onSuccess, so the
        // order of this list must match the order of the responses.
        List<Account> otherActiveAccounts = match.otherActiveParticipants(currentAccount);
        // fromArray emits the whole list as one item, and flatMapIterable splits it into accounts.
        // Each account is then mapped to a facts Single. concatMapEager subscribes to all of them
        // at once but emits their results in source order, and toList gathers the results into a
        // single list.
        Observable.fromArray(otherActiveAccounts)
                .flatMapIterable(MatchedBottomSheetContentViewModel::iterableOf)
                .map(this::accountFactsSingle)
                // Forces the above api calls to be dispatched in parallel
                .concatMapEager(MatchedBottomSheetContentViewModel::toComputationObservable)
                .toList()
                .subscribe(new DisposableSingleObserver<List<AccountFactsResponse>>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<AccountFactsResponse> accountFactsListResponse) {
                        // Example: other accounts [A, B] give responses [factsA, factsB], so
                        // factsA updates A's builder and factsB updates B's.
                        for (int i = 0; i < accountFactsListResponse.size(); i++) {
                            AccountFactsResponse curAccountFactsResponse = accountFactsListResponse.get(i);
                            Account curCarpooler = otherActiveAccounts.get(i);
                            // A response without a valid trip count leaves that carpooler's status
                            // as the builder already had it.
                            if (curCarpooler != null && curAccountFactsResponse != null &&
                                    curAccountFactsResponse.getValidTripCount() != null) {
                                int tripCount = curAccountFactsResponse.getValidTripCount();
                                updateNewCarpoolerStatus(curCarpooler, matchedCarpoolerBuilders, tripCount);
                            }
                        }
                        matchedCarpoolers.setValue(MatchedCarpoolerInfo.Builder.buildList(matchedCarpoolerBuilders));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, show the carpoolers without any
                        // new to carpooling-related information.
                        matchedCarpoolers.setValue(MatchedCarpoolerInfo.Builder.buildList(matchedCarpoolerBuilders));
                    }
                });
    }

    // Entry points for AccountHoldResultMapper and DispatchingFunction.
    public static Iterable<Account> asIterable(final List<Account> accounts) {
        // Hands back the same list typed as an Iterable.
        return iterableOf(accounts);
    }

    /**
     * Lets a caller outside this instance obtain the same facts Single the view model builds for
     * itself.
     */
    public static Single<AccountFactsResponse> fetchAccountFacts(MatchedBottomSheetContentViewModel viewModel, Account account) {
        return viewModel.accountFactsSingle(account);
    }

    /**
     * A List is already an Iterable, so this works as the identity mapper for flatMapIterable.
     */
    private static Iterable<Account> iterableOf(final List<Account> accounts) {
        return accounts;
    }

    private Single<AccountFactsResponse> accountFactsSingle(Account account) {
        // The request is authenticated with the current bearer token and keyed by the carpooler's
        // server id.
        return accountsApi.getAccountFactsInBackground(accountManager.getBearerToken(), account.getServerId());
    }

    public static <T> ObservableSource<T> toComputationObservable(Single<T> single) {
        // Subscribing each Single on the computation scheduler lets concatMapEager have all
        // requests running at once instead of one after another.
        return single.toObservable().subscribeOn(Schedulers.computation());
    }

    /**
     * Sets the new to carpooling status on the builder whose account matches the fetched account,
     * based on that account's trip count.
     */
    private void updateNewCarpoolerStatus(@NonNull Account fetchedAccount,
                                          @NonNull List<MatchedCarpoolerInfo.Builder> matchedCarpoolerBuilders,
                                          int tripCount) {
        // Builders are matched by account server id, and only the first matching builder is
        // updated. Example: tripCount 0 gives FIRST_TRIP even in the first month; tripCount 5 in
        // the first month gives FIRST_MONTH; otherwise NONE.
        for (MatchedCarpoolerInfo.Builder carpoolerBuilder : matchedCarpoolerBuilders) {

            // Driver/Passenger we're updating is the same ID as one we just fetched facts
            // for from the server
            if (fetchedAccount.getServerId().equals(carpoolerBuilder.getTripMatchAssignment().getAccount().getServerId())) {
                MatchedCarpoolerInfo.NewCarpoolerStatus newToCarpooling = MatchedCarpoolerInfo.NewCarpoolerStatus.NONE;
                if (tripCount == 0) {
                    // if no trips taken ever
                    newToCarpooling = MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_TRIP;
                } else if (fetchedAccount.isFirstMonthOfCarpooling()) {
                    // if first month of carpooling (as defined by the Account model)
                    newToCarpooling = MatchedCarpoolerInfo.NewCarpoolerStatus.FIRST_MONTH;
                }
                carpoolerBuilder.setNewToCarpoolingStatus(newToCarpooling);
                // Return right away, so the error below is logged only when no builder matched.
                return;
            }
        }
        logError("Could not find account in list of carpooler info builders");
    }

    private void determineCancellations(@NonNull Match match,
                                        @NonNull List<MatchedCarpoolerInfo.Builder> matchCarpoolerInfoBuilders) {
        // Every builder, the driver's included, gets a removal status plus the balance impact on
        // the current user.
        for (MatchedCarpoolerInfo.Builder builder : matchCarpoolerInfoBuilders) {
            ImpactOnBalance impactOnBalance =
                    getImpactOnBalanceForCurrentUserForCancellationThatResultedInRemoval(
                            builder.getTripMatchAssignment().getAccount(), match);
            builder.setCancellationInfo(match.getRemovalStatusForPassengerAccount(
                    builder.getTripMatchAssignment().getAccount().getServerId()), impactOnBalance, match);
        }
    }

    /**
     * Attempts to retrieve the cancellation that removed the provided passenger assignment
     * from the provided match and returns the impact on balance of that cancellation for the
     * current user.
     *
     * @param accountKey the passenger account whose removal we're interested in from the match
     * @param match      the match whose removal consequences we're checking
     * @return if a removal for the given match is found, the impact on balance for the current user,
     * otherwise null
     */
    @Nullable
    private ImpactOnBalance getImpactOnBalanceForCurrentUserForCancellationThatResultedInRemoval(
            @NonNull Account accountKey, @NonNull Match match) {
        // The current user's assignment is found by the cached account id from AccountManager, not
        // by the currentAccount field.
        TripMatchAssignment curUserAssignment = match.getAssignmentForCurrentAccount(accountManager.getCachedCurrentAccountId());
        TripMatchAssignment assignmentForAccount = match.getAssignment(accountKey);
        if (assignmentForAccount == null) {
            logError("Could not find assignment pertaining to removed user in a match");
            return null;
        } else if (curUserAssignment == null) {
            logError("Could not find current account's assignment in a match");
            return null;
        }
        // A null cancellation means no cancellation removed this assignment, so there is no impact
        // to report.
        Cancellation cancellation = match.getCancellationThatRemovedAssignment(assignmentForAccount);
        if (cancellation == null) {
            return null;
        } else {
            // Returns the impact of the first consequence aimed at the current user's assignment;
            // null if none targets it.
            for (CancellationConsequence consequence : cancellation.getConsequences()) {
                if (consequence.getAssignment().getId().equals(curUserAssignment.getServerId())) {
                    return consequence.getImpactOnBalance();
                }
            }
        }
        return null;
    }

    @NonNull
    private List<MatchedCarpoolerInfo.Builder> initMatchedCarpoolersBuilderList(@NonNull Match match) {
        List<MatchedCarpoolerInfo.Builder> matchedCarpoolerBuilders = new ArrayList<>();
        // Initialize carpooler list with builder for driver.
        Account driver = match.getDriver();
        // A missing driver assignment is only logged, and the builder is still created with a null
        // assignment.
        TripMatchAssignment tma = match.getAssignment(driver);
        if (tma == null) {
            logError("Driver assignment is null.");
        }
        MatchedCarpoolerInfo.Builder driverBuilder = new MatchedCarpoolerInfo.Builder(tma)
                .setIsDriver(true)
                .setIsCurrentAccount(accountManager.isCurrentAccount(driver));
        matchedCarpoolerBuilders.add(driverBuilder);

        // Initialize the carpooler list with builders for all the passengers.
        ScoopAnalytics.CarpoolerPosition carpoolerPosition = ScoopAnalytics.CarpoolerPosition.PASSENGER_1;
        // This uses all pickup waypoints, unlike the active-only list used for the driver header,
        // so a builder is made for each passenger the match lists there.
        for (Waypoint pickup : match.getAllPickupWaypoints()) {
            Account passenger = pickup.getAccount();
            // Passenger assignments are looked up by server id, while the driver's was looked up
            // by Account.
            TripMatchAssignment passengerTma = match.getAssignment(passenger.getServerId());
            // As with the driver, a missing assignment is only logged, and the builder still gets
            // a null assignment.
            if (passengerTma == null) {
                logError("Driver assignment is null.");
            }

            // The first passenger is PASSENGER_1, every later one PASSENGER_2.
            MatchedCarpoolerInfo.Builder passengerBuilder = new MatchedCarpoolerInfo.Builder(passengerTma)
                    .setIsDriver(false)
                    .setIsCurrentAccount(accountManager.isCurrentAccount(passenger))
                    .setCarpoolerPosition(carpoolerPosition);
            carpoolerPosition = ScoopAnalytics.CarpoolerPosition.PASSENGER_2;
            matchedCarpoolerBuilders.add(passengerBuilder);
        }
        return matchedCarpoolerBuilders;
    }

    @NonNull
    public LiveData<Boolean> getAreCancellationOptionsLoading() {
        return areCancellationOptionsLoading;
    }

    @NonNull
    public LiveData<Consumable<CardMenuViewModel.CancellationFlowInitArgs>> getCancellationFlowInitArgs() {
        return cancellationFlowInitArgs;
    }

    @NonNull
    public Account getCurrentAccount() {
        return currentAccount;
    }

    @Nullable
    public TripMatchAssignment getCurrentUserTripMatchAssignment() {
        // Null before setData has supplied a match.
        if (currentMatch == null) {
            return null;
        }
        return currentMatch.getAssignmentForCurrentAccount(accountManager.getCachedCurrentAccountId());
    }

    @Nullable
    public String getCurrentUserTripMatchAssignmentId() {
        if (currentMatch == null) {
            return null;
        }
        // Null as well when the cached current account has no assignment in this match.
        TripMatchAssignment cancelTma =
                currentMatch.getAssignmentForCurrentAccount(accountManager.getCachedCurrentAccountId());

        return cancelTma == null ? null : cancelTma.getServerId();
    }

    @NonNull
    public LiveData<FormattableString> getHeaderText() {
        return headerText;
    }

    @Nullable
    public Match getMatch() {
        return currentMatch;
    }

    @Nullable
    public Match.MatchState getMatchState() {
        // Both values come from setData, so the state is unknown until it runs.
        if (currentMatch == null || currentAccount == null) return null;
        return currentMatch.getMatchState(currentAccount);
    }

    @NonNull
    public LiveData<List<MatchedCarpoolerInfo>> getMatchedCarpoolersInfo() {
        return matchedCarpoolers;
    }

    @NonNull
    public LiveData<OneWayTrip> getOneWayTrip() {
        return oneWayTrip;
    }

    @NonNull
    public LiveData<List<String>> getOtherCarpoolerPhoneNumbers() {
        return otherCarpoolerPhoneNumbers;
    }

    @NonNull
    public LiveData<String> getPassengerPickupTime() {
        return passengerPickupTime;
    }

    @NonNull
    public LiveData<Boolean> getShouldShowEndCarpoolButton() {
        // Defaults to false on first access, so observers get a value even before setData runs or
        // when computeHeaderInfo left the flag unset.
        if (shouldShowEndCarpoolButton.getValue() == null) {
            shouldShowEndCarpoolButton.setValue(false);
        }
        return shouldShowEndCarpoolButton;
    }

    public boolean isCurrentUserDriver() {
        if (currentAccount == null) {
            logError("Couldn't determine if current user is driver because current account is null");
            return false;
        }
        if (currentMatch == null) {
            logError("Couldn't determine if current user is driver because current match is null");
            return false;
        }
        // True only when the match's driver equals the account stored by setData.
        return currentMatch.getDriver().equals(currentAccount);
    }


    /**
     * We need to retrieve the valid cancellation options before changing screens to the cancellation flow.
     * While this operation happens, we don't allow any more of the same operations so that we don't get duplicate
     * network requests while one is already loading.
     *
     * @param assignmentForAccountToRemove The assignment for the account to remove
     * @param isRemoveOneRider             Indicates whether or not we're driver and choosing to remove one rider. If we're driver and we want to cancel the
     *                                     whole trip, here, false indicates that.
     */
    public void retrieveCancellationOptions(@NonNull TripMatchAssignment assignmentForAccountToRemove,
                                            boolean isRemoveOneRider) {
        // The trip is captured now and passed to the flow, while currentMatch is a field read
        // again when onSuccess runs.
        OneWayTrip currentTrip = oneWayTrip.getValue();
        // Skip while a request is loading or required data is missing
        if (areCancellationOptionsLoading.getValue() != null && areCancellationOptionsLoading.getValue()) {
            return;
        }

        // Without an account, match or trip there is nothing to build the flow from, so the call
        // does nothing and the loading flag stays as it was.
        if (currentAccount == null || currentMatch == null || currentTrip == null) {
            return;
        }

        // Setting the flag before the request makes repeated calls return early until one of the
        // callbacks below clears it.
        areCancellationOptionsLoading.setValue(true);

        tripsApi.getCancellationOptions(
                accountManager.getBearerToken(),
                currentMatch.getServerId(),
                assignmentForAccountToRemove.getServerId())
                .subscribe(new DisposableSingleObserver<List<CancellationOption>>() {
                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<CancellationOption> cancellationOptions) {
                        // Collecting into an EnumSet drops duplicate options from the response.
                        EnumSet<CancellationOption> availableOptions = EnumSet.noneOf(CancellationOption.class);

                        availableOptions.addAll(cancellationOptions);

                        // The flow arguments carry the options, the match, the captured trip, the
                        // id of the assignment to remove and the remove-one-rider choice.
                        cancellationFlowInitArgs.setValue(new Consumable<>(new CardMenuViewModel.CancellationFlowInitArgs(
                                availableOptions,
                                currentMatch,
                                currentTrip,
                                assignmentForAccountToRemove.getServerId(),
                                isRemoveOneRider)));

                        // Cleared only after the arguments are posted, so a second request cannot
                        // start in between.
                        areCancellationOptionsLoading.setValue(false);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // On error no arguments are emitted; clearing the flag lets the user
                        // retry.
                        areCancellationOptionsLoading.setValue(false);
                    }
                });
    }
}
