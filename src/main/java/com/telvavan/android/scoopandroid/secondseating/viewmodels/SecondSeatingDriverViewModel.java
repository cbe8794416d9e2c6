/*
 * Runs the driver side of second seating: it holds the signed-in account, the current one way trip
 * and the last loaded prospect list, and publishes one screen state at a time plus progress-dialog
 * events through LiveData. The constructor starts an asynchronous account load, and the methods
 * that read the account depend on that load having succeeded first. updateProspects picks the
 * addresses and time slot group, fetches prospective trips, a pricing quote and favorites
 * together, and caches the result. The navigation methods re-publish the cached list or the stored
 * trip with isBackNav set so the screen can be restored without a reload.
 */
package com.telvavan.android.scoopandroid.secondseating.viewmodels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.secondseating.model.SecondSeatingProspectiveTripClaim;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.TimeSlotGroup;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import org.threeten.bp.Instant;

public class SecondSeatingDriverViewModel extends ViewModel {
    /**
     * Receives true when updateProspects starts loading and false on each path that ends that
     * load: missing driver info, no time slot group, request failure or success.
     */
    @NonNull
    private final MutableLiveData<Consumable<Boolean>> showProgressDialog = new MutableLiveData<>();

    @NonNull
    public LiveData<Consumable<Boolean>> getShowProgressDialog() {
        return showProgressDialog;
    }

    /**
     * Immutable pair of a screen state and its payload; the factories fix the payload type per
     * state: ProspectListData for PROSPECTS, SecondSeatingProspectiveTrip for
     * PROSPECTIVE_TRIP_DETAILS, SecondSeatingProspectiveTripClaim for HEALTH_AND_SAFETY, and null
     * for ERROR and MISSING_DRIVER_INFO. Observers must cast getViewData according to
     * getViewState.
     */
    public static class ViewStateAndData {
        @NonNull
        private final ViewState viewState;
        @Nullable
        private final Object viewData;
        /**
         * True when the state was re-published by one of the navBack methods rather than produced
         * by a fresh action.
         */
        private final boolean isBackNav;
        /**
         * Carries the isManualRefresh flag passed to refreshProspects or updateProspects; only
         * prospect states can have it set.
         */
        private final boolean isManualRefresh;

        /**
         * Private so every instance comes from a factory, which keeps each state paired with the
         * right payload type.
         */
        private ViewStateAndData(@NonNull ViewState viewState, @Nullable Object viewData, boolean isBackNav,
                boolean isManualRefresh) {
            this.viewState = viewState;
            this.viewData = viewData;
            this.isBackNav = isBackNav;
            this.isManualRefresh = isManualRefresh;
        }

        public static ViewStateAndData prospectState(@NonNull ProspectListData prospectListData, boolean isBackNav,
                boolean isManualRefresh) {
            return new ViewStateAndData(ViewState.PROSPECTS, prospectListData, isBackNav, isManualRefresh);
        }

        public static ViewStateAndData errorState() {
            return new ViewStateAndData(ViewState.ERROR, null, false, false);
        }

        public static ViewStateAndData missingDriverInfoState() {
            return new ViewStateAndData(ViewState.MISSING_DRIVER_INFO, null, false, false);
        }

        /**
         * A trip details state is never a manual refresh, so that flag is always false here.
         */
        public static ViewStateAndData prospectiveTripDetails(@NonNull SecondSeatingProspectiveTrip prospectiveTrip,
                boolean isBackNav) {
            return new ViewStateAndData(ViewState.PROSPECTIVE_TRIP_DETAILS, prospectiveTrip, isBackNav, false);
        }

        public static ViewStateAndData healthAndSafetyGuidelines(@NonNull SecondSeatingProspectiveTripClaim claim) {
            return new ViewStateAndData(ViewState.HEALTH_AND_SAFETY, claim, false, false);
        }

        @NonNull
        public ViewState getViewState() {
            return viewState;
        }

        @Nullable
        public Object getViewData() {
            return viewData;
        }

        public boolean isBackNav() {
            return isBackNav;
        }

        public boolean isManualRefresh() {
            return isManualRefresh;
        }

        public enum ViewState {
            ERROR,
            PROSPECTS,
            MISSING_DRIVER_INFO,
            PROSPECTIVE_TRIP_DETAILS,
            HEALTH_AND_SAFETY
        }
    }

    /**
     * The single stream the UI observes to decide which screen to show.
     */
    @NonNull
    private MutableLiveData<ViewStateAndData> viewStateAndData = new MutableLiveData<>();

    @NonNull
    public LiveData<ViewStateAndData> getViewStateAndData() {
        return viewStateAndData;
    }

    @NonNull
    private MutableLiveData<Consumable<Boolean>> showHealthAndSafetyDialog = new MutableLiveData<>();

    @NonNull
    private final static TripsApi tripsApi = ApiProvider.Instance.tripsApi();
    @NonNull
    private final static AccountManager accountManager = AccountManager.Instance;

    @NonNull
    private final static CommuteRelationshipRepository relationshipRepository = Injector.appContainer.getGlobal()
            .getRepository().getCommuteRelationshipRepository();

    @NonNull
    private final MutableLiveData<Consumable<Throwable>> errorGettingAccount = new MutableLiveData<>();

    /**
     * Assigned only in initWithAccount after the account load succeeds; updateProspects and
     * isCurrentAccountAllowedToDrive read it.
     */
    @NonNull
    private Account account;

    /**
     * Kept by updateProspects so refreshProspects and onResume can reload the same trip later.
     */
    @Nullable
    private OneWayTrip oneWayTrip;
    @Nullable
    private Instant prospectsLastLoadedAt;

    /**
     * The trip last opened through onTripDetailsClicked, used to return to its details from the
     * health and safety screen.
     */
    @Nullable
    private SecondSeatingProspectiveTrip prospectiveTrip;

    /**
     * Set on each updateProspects call that passes the driver check, from the trip's primary
     * addresses or, when valid, from its request; toAddress follows the same rule.
     */
    @NonNull
    private Address fromAddress;

    @NonNull
    private Address toAddress;

    /**
     * The most recent successful load, reused by the navBack methods so returning to the list
     * needs no network call.
     */
    @Nullable
    private ProspectListData lastProspectListData;

    /**
     * The prospective trips split into four groups, plus the pricing quote and the two addresses
     * the lists were fetched for.
     */
    public class ProspectListData {
        @NonNull
        List<SecondSeatingProspectiveTrip> onePersonTrips;

        @NonNull
        List<SecondSeatingProspectiveTrip> twoPersonTrips;

        @NonNull
        List<SecondSeatingProspectiveTrip> claimedTrips;

        @NonNull
        List<SecondSeatingProspectiveTrip> expiredTrips;

        @NonNull
        PricingQuote pricingQuote;

        @NonNull
        Address fromAddress;

        @NonNull
        Address toAddress;

        public ProspectListData(@NonNull List<SecondSeatingProspectiveTrip> onePersonTrips,
                @NonNull List<SecondSeatingProspectiveTrip> twoPersonTrips,
                @NonNull List<SecondSeatingProspectiveTrip> claimedTrips,
                @NonNull List<SecondSeatingProspectiveTrip> expiredTrips, @NonNull PricingQuote pricingQuote,
                @NonNull Address fromAddress, @NonNull Address toAddress) {
            this.onePersonTrips = onePersonTrips;
            this.twoPersonTrips = twoPersonTrips;
            this.claimedTrips = claimedTrips;
            this.expiredTrips = expiredTrips;
            this.pricingQuote = pricingQuote;
            this.fromAddress = fromAddress;
            this.toAddress = toAddress;
        }

        @NonNull
        public List<SecondSeatingProspectiveTrip> getClaimedTrips() {
            return claimedTrips;
        }

        @NonNull
        public List<SecondSeatingProspectiveTrip> getExpiredTrips() {
            return expiredTrips;
        }

        @NonNull
        public Address getFromAddress() {
            return fromAddress;
        }

        @NonNull
        public List<SecondSeatingProspectiveTrip> getOnePersonTrips() {
            return onePersonTrips;
        }

        @NonNull
        public PricingQuote getPricingQuote() {
            return pricingQuote;
        }

        @NonNull
        public Address getToAddress() {
            return toAddress;
        }

        @NonNull
        public List<SecondSeatingProspectiveTrip> getTwoPersonTrips() {
            return twoPersonTrips;
        }
    }

    public SecondSeatingDriverViewModel() {
        getAccountAndInit();
    }

    /**
     * Failure is published once through errorGettingAccount; success stores the account via
     * initWithAccount.
     */
    private void getAccountAndInit() {
        AccountShortcuts.account(Injector.appContainer, true)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onError(Throwable e) {
                        errorGettingAccount.setValue(new Consumable<>(e));
                    }

                    @Override
                    public void onSuccess(Account account) {
                        initWithAccount(account);
                    }
                });

    }

    private void initWithAccount(@NonNull Account account) {
        this.account = account;
    }

    @NonNull
    public LiveData<Consumable<Throwable>> getErrorGettingAccount() {
        return errorGettingAccount;
    }

    @NonNull
    public Address getFromAddress() {
        return fromAddress;
    }

    @Nullable
    public ProspectListData getLastProspectListData() {
        return lastProspectListData;
    }

    @Nullable
    public OneWayTrip getOneWayTrip() {
        return oneWayTrip;
    }

    @Nullable
    public Instant getProspectsLastLoadedAt() {
        return prospectsLastLoadedAt;
    }

    @NonNull
    public Address getToAddress() {
        return toAddress;
    }

    public boolean isCurrentAccountAllowedToDrive() {
        return account.isAllowedToDrive();
    }

    /**
     * Picks the previous screen from the back stack; for example with two entries where the lower
     * one is named "SecondSeatingTripDetailsFragment" and a trip is stored, it shows that trip's
     * details. A single entry with a cached list shows the list. Returns false when neither case
     * applies, leaving the back press to the caller.
     */
    public boolean navBackFromHealthAndSafety(@Nullable FragmentManager manager) {
        if (manager == null) {
            ScoopLog.logError("Attempted to navigate back from Health and Safety fragment but fragment manager was null");
            return false;
        }

        // Go back to the prospect list screen
        if (manager != null && manager.getBackStackEntryCount() == 1 && lastProspectListData != null) {
            viewStateAndData.setValue(ViewStateAndData.prospectState(lastProspectListData, true, false));
            return true;
        }

        // Go back to the trip details screen
        if (manager != null && manager.getBackStackEntryCount() > 1) {
            // Index count - 2 is the entry just below the current top, i.e. the screen that opened
            // health and safety.
            String fragmentName = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 2).getName();
            if (fragmentName != null && fragmentName.equals("SecondSeatingTripDetailsFragment")
                    && prospectiveTrip != null) {
                viewStateAndData.setValue(ViewStateAndData.prospectiveTripDetails(prospectiveTrip, true));
                return true;
            }
        }

        return false;
    }

    /**
     * Returns false when no prospect list has loaded yet, so there is nothing to go back to.
     */
    public boolean navBackFromTripDetails() {
        // Go back to the prospect list screen
        if (lastProspectListData != null) {
            viewStateAndData.setValue(ViewStateAndData.prospectState(lastProspectListData, true, false));
            return true;
        }

        return false;
    }

    /**
     * The claim travels as the HEALTH_AND_SAFETY payload so the guidelines screen can continue
     * with it.
     */
    public void onMatchUsClickedWhenHealthAndSafetyNotAccepted(@NonNull SecondSeatingProspectiveTripClaim claim) {
        viewStateAndData.setValue(ViewStateAndData.healthAndSafetyGuidelines(claim));
    }

    /**
     * Reloads only when the screen is showing missing driver info, so the driver check in
     * updateProspects runs again; other states are left as they are.
     */
    public void onResume() {
        if (viewStateAndData.getValue() != null
                && viewStateAndData.getValue().getViewState() == ViewStateAndData.ViewState.MISSING_DRIVER_INFO) {
            refreshProspects(false);
        }
    }

    public void onTripDetailsClicked(@NonNull SecondSeatingProspectiveTrip prospectiveTrip) {
        // Stored so navBackFromHealthAndSafety can return to these details later.
        this.prospectiveTrip = prospectiveTrip;
        viewStateAndData.setValue(ViewStateAndData.prospectiveTripDetails(prospectiveTrip, false));
    }

    /**
     * Refreshes the prospects indicated by the current one way trip. If one way trip data has not yet been set,
     * logs an error and does nothing else.
     */
    public void refreshProspects(boolean isManualRefresh) {
        if (oneWayTrip == null) {
            ScoopLog.logError("Attempted to refresh prospects but one way trip was null");
            return;
        }

        updateProspects(oneWayTrip, isManualRefresh);
    }

    /**
     * Loads the prospective trips and pricing quote for the given one way trip and publishes them as view state.
     */
    public void updateProspects(@NonNull OneWayTrip oneWayTrip, boolean isManualRefresh) {
        // Stored before any check so refreshProspects can retry this trip even if this call stops
        // at missing driver info or error.
        this.oneWayTrip = oneWayTrip;
        showProgressDialog.setValue(new Consumable<>(true));

        // Both conditions must hold: driver info complete and the user allowed to schedule as a
        // driver.
        boolean readyToDriver = !account.needsDriverInfo() && account.isUserAllowedToScheduleAsDriver();
        if (!readyToDriver) {
            // Set state to missing driver info and return.
            viewStateAndData.setValue(ViewStateAndData.missingDriverInfoState());
            showProgressDialog.setValue(new Consumable<>(false));
            return;
        }

        fromAddress = oneWayTrip.getPrimaryFromAddress();
        toAddress = oneWayTrip.getPrimaryToAddress();
        // The time slot group defaults to the flat card's primary commute and is null when there
        // is no flat card.
        TimeSlotGroup timeSlotGroup = oneWayTrip.getFlatCard() != null
                ? oneWayTrip.getFlatCard().getPrimaryCommute().getTimeSlotGroup() : null;

        // If the trip request exists and both of its address ids are known to the account, use the request's
        // addresses and time slot group.
        if (oneWayTrip.getFlatCard() != null && oneWayTrip.getFlatCard().getRequest() != null) {
            TripRequest request = oneWayTrip.getFlatCard().getRequest();
            // The request's addresses and time slot group replace the defaults only when both of
            // its address ids resolve on the account; otherwise the primary addresses and the
            // flat-card time slot group stay.
            if (account.getAddressForId(request.getFromAddressId()) != null
                    && account.getAddressForId(request.getToAddressId()) != null) {
                fromAddress = request.getFromAddress();
                toAddress = request.getToAddress();
                timeSlotGroup = request.getTimeSlotGroup();
            }
        }

        // Without a time slot group the server queries cannot be built, so the error state is
        // shown instead.
        if (timeSlotGroup == null) {
            showProgressDialog.setValue(new Consumable<>(false));
            viewStateAndData.setValue(ViewStateAndData.errorState());
            return;
        }

        // zip emits once all three sources succeed; if any one fails, onError runs a single time
        // and no partial data is published.
        Single.zip(
                tripsApi.getSecondSeatingProspectiveTrips(accountManager.getBearerToken(), fromAddress.getServerId(),
                        toAddress.getServerId(), timeSlotGroup.getServerId()),
                tripsApi.getPricingQuoteSecondSeating(account.getBearerToken(), fromAddress.getServerId(),
                        toAddress.getServerId(), timeSlotGroup.getServerId()),
                relationshipRepository.getFavorites(false), this::buildProspectListData)
                .subscribe(new DisposableSingleObserver<ProspectListData>() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showProgressDialog.setValue(new Consumable<>(false));
                        viewStateAndData.setValue(ViewStateAndData.errorState());
                    }

                    @Override
                    public void onSuccess(@NonNull ProspectListData prospectListData) {
                        // Cached before publishing so later back navigation shows exactly this
                        // list.
                        lastProspectListData = prospectListData;
                        showProgressDialog.setValue(new Consumable<>(false));
                        viewStateAndData
                                .setValue(ViewStateAndData.prospectState(lastProspectListData, false, isManualRefresh));

                        // The load time is recorded only on success, so a failed load keeps the
                        // previous timestamp.
                        prospectsLastLoadedAt = DateUtils.now();
                    }
                });
    }

    /**
     * fromAddress and toAddress are read from the fields, which updateProspects set before
     * starting the requests.
     */
    private ProspectListData buildProspectListData(List<SecondSeatingProspectiveTrip> prospectiveTrips,
            PricingQuote pricingQuote, List<?> favorites) {
        SecondSeatingProspectiveTrip.FilteredProspectiveTrips filteredProspectiveTrips =
                new SecondSeatingProspectiveTrip.FilteredProspectiveTrips(prospectiveTrips);
        return new ProspectListData(
                filteredProspectiveTrips.getOnePersonTrips(),
                filteredProspectiveTrips.getTwoPersonTrips(),
                filteredProspectiveTrips.getClaimedTrips(),
                filteredProspectiveTrips.getExpiredTrips(),
                pricingQuote, fromAddress, toAddress);
    }
}
