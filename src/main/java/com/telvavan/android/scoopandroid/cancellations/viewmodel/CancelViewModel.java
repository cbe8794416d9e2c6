/*
 * Runs a trip cancellation flow: setArguments builds the CancellationRequest, maps the quote's
 * option to a view state, loads the account, and then either ends the flow through the card menu
 * or posts fragment init args. The view model passes itself in those args as the cancel buttons
 * listener, so a button tap comes back to onCancelTripClicked, which sends cancelMatch and reports
 * progress and errors through LiveData. setArguments must run before onCancelTripClicked, because
 * match, cancellationRequest and cardMenuViewModel stay null until then.
 */
package com.telvavan.android.scoopandroid.cancellations.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsCancelButtonView;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.CancellationQuote;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.response.CancellationRequest;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Implements the button listener so showViewState can hand this instance to the fragment inside
 * CancelFragmentInitArgs.
 */
public class CancelViewModel extends ViewModel implements CancellationsCancelButtonView.CancelButtonsListener {

    @NonNull
    private final AccountManager accountManager;
    @NonNull
    private final TripsApi tripsApi;
    @NonNull
    private final MutableLiveData<Consumable<CancelFragmentInitArgs>> cancelFragmentInitArgs;
    @NonNull
    private final MutableLiveData<Boolean> isLoading;
    @NonNull
    private final MutableLiveData<Consumable<String>> logScoopError;
    @NonNull
    private final MutableLiveData<Consumable<Throwable>> handleErrorGettingAccount;

    /**
     * These four fields are filled only by setArguments. showViewState and onCancelTripClicked
     * dereference match, cancellationRequest and cardMenuViewModel without checks.
     */
    private CancellationRequest cancellationRequest;
    private Match match;
    private CardMenuViewModel cardMenuViewModel;
    private boolean isActionBarInActivityScope;

    /**
     * End and Unknown never reach a fragment: showViewState closes the flow for both.
     * viewStateFromOption returns every value except End.
     */
    public enum CancelViewState {
        CarpoolerMissing,
        CarpoolerNotReady,
        ExpectedDifferentTime,
        ChangeOfPlans,
        GoingEarlyStayingLate,
        Other,
        End,
        Unknown
    }

    /**
     * Dependencies come from the ScoopProvider and ApiProvider singletons. Every LiveData starts
     * with no value, so an isLoading observer sees nothing until the first cancel request.
     */
    public CancelViewModel() {
        this.cardMenuViewModel = null;
        this.cancellationRequest = null;
        this.isActionBarInActivityScope = false;
        this.accountManager = ScoopProvider.Instance.accountManager();
        this.tripsApi = ApiProvider.Instance.tripsApi();
        this.cancelFragmentInitArgs = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.logScoopError = new MutableLiveData<>();
        this.handleErrorGettingAccount = new MutableLiveData<>();
    }

    public void setArguments(@NonNull CancellationQuote cancellationQuote,
                             @NonNull Match match,
                             @NonNull CardMenuViewModel cardMenuViewModel,
                             boolean isActionBarActivityScope,
                             @Nullable String reason) {
        // This fallback is used only when the caller passes a null reason. It is read through
        // AccountManager.Instance, not the accountManager field.
        String defaultReason = AccountShortcuts.currentAssignmentId(AccountManager.Instance, match);
        String cancellationReason = reason != null ? reason : defaultReason;
        this.cancellationRequest = new CancellationRequest(cancellationQuote, cancellationReason);
        this.match = match;
        this.cardMenuViewModel = cardMenuViewModel;
        this.isActionBarInActivityScope = isActionBarActivityScope;
        // The state is fixed here, before the account arrives. The asynchronous account load then
        // decides whether it is shown.
        CancelViewState state = viewStateFromOption(
                cancellationQuote.getCancellationOption());
        getAccountAndShowViewState(state);
    }

    // Loads the account, then shows the given view state with it
    private void getAccountAndShowViewState(@NonNull CancelViewState cancelViewState) {
        Single<Account> getAccountSingle = AccountShortcuts.account(Injector.appContainer, true);

        getAccountSingle.subscribe(new DisposableSingleObserver<Account>() {
            @Override
            public void onError(Throwable e) {
                handleErrorGettingAccount.setValue(new Consumable<>(e));
            }

            @Override
            public void onSuccess(@NonNull Account account) {
                // Guards against a null account despite the annotation. It posts a log event and
                // shows no state, so the flow neither advances nor ends.
                if (account == null) {
                    logScoopError.setValue(new Consumable<>("Account is null."));
                    return;
                }
                showViewState(cancelViewState, account);
            }
        });
    }

    /**
     * Packs the state together with the fields stored by setArguments. Example: a quote with
     * GoingInEarly maps to GoingEarlyStayingLate, so init args are posted. An unmatched option
     * maps to Unknown, so onFinishCancelFlow runs instead and no fragment args are emitted.
     */
    private void showViewState(CancelViewState nextViewState, @NonNull Account account) {
        if (nextViewState == CancelViewState.End
                || nextViewState == CancelViewState.Unknown) {
            cardMenuViewModel.onFinishCancelFlow();
        } else {
            CancelFragmentInitArgs initArgs = new CancelFragmentInitArgs(nextViewState,
                    isActionBarInActivityScope, match, this, cancellationRequest, account);
            cancelFragmentInitArgs.setValue(new Consumable<>(initArgs));
        }
    }

    /**
     * Uses reference comparisons and falls back to Unknown for any option not listed, including
     * null. GoingInEarly and StayingLate both collapse into the single GoingEarlyStayingLate
     * state.
     */
    private CancelViewState viewStateFromOption(CancellationOption option) {
        CancelViewState newState = CancelViewState.Unknown;

        if (option == CancellationOption.ExpectedDifferentTime) {
            newState = CancelViewState.ExpectedDifferentTime;
        } else if (option == CancellationOption.CarpoolerMissing) {
            newState = CancelViewState.CarpoolerMissing;
        } else if (option == CancellationOption.CarpoolerNotReady) {
            newState = CancelViewState.CarpoolerNotReady;
        } else if (option == CancellationOption.ChangeOfPlans) {
            newState = CancelViewState.ChangeOfPlans;
        } else if (option == CancellationOption.GoingInEarly
                || option == CancellationOption.StayingLate) {
            newState = CancelViewState.GoingEarlyStayingLate;
        } else if (option == CancellationOption.Other) {
            newState = CancelViewState.Other;
        }
        return newState;
    }

    @NonNull
    public LiveData<Consumable<CancelFragmentInitArgs>> getCancelFragmentInitArgs() {
        return cancelFragmentInitArgs;
    }

    @NonNull
    public LiveData<Consumable<Throwable>> getHandleErrorGettingAccount() {
        return handleErrorGettingAccount;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    @NonNull
    public LiveData<Consumable<String>> getLogScoopError() {
        return logScoopError;
    }

    @Override
    public void onCancelTripClicked(boolean isRemoveRiderFlow) {
        // The spinner goes on before the request. Both callbacks set it back to false, so it is
        // cleared whether the call succeeds or fails.
        isLoading.setValue(true);
        // Sends the request built in setArguments for this match's server id, with the bearer
        // token from the injected account manager.
        Single<Object> apiRequest = tripsApi.cancelMatch(
                accountManager.getBearerToken(), match.getServerId(), cancellationRequest);
        apiRequest.subscribe(new DisposableSingleObserver<Object>() {
            @Override
            public void onSuccess(@NonNull Object object) {
                isLoading.setValue(false);
                // The flag from the button decides which card menu callback closes the flow. A
                // failure reaches neither callback.
                if (isRemoveRiderFlow) {
                    cardMenuViewModel.onFinishRemoveRiderFlow();
                } else {
                    cardMenuViewModel.onFinishCancelFlow();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Clears the spinner and emits an error event. The card menu stays open.
                isLoading.setValue(false);
                logScoopError.setValue(new Consumable<>("Cancel trip request failed: " + e.getMessage()));
            }
        });
    }

    /**
     * Non-static inner class, so each instance also holds an implicit reference to the enclosing
     * CancelViewModel besides the listener field.
     */
    public class CancelFragmentInitArgs {

        @NonNull
        private final CancelViewState cancelViewState;
        private final boolean isActionBarActivityScope;
        @NonNull
        private final Match match;
        @NonNull
        private final CancellationsCancelButtonView.CancelButtonsListener cancelButtonsListener;
        @NonNull
        private final CancellationRequest cancellationRequest;
        @NonNull
        private final Account account;

        /**
         * Only stores its arguments. showViewState passes the view model itself as the listener
         * and reuses the same cancellationRequest that onCancelTripClicked later sends.
         */
        public CancelFragmentInitArgs(@NonNull CancelViewState cancelViewState,
                                      boolean isActionBarActivityScope,
                                      @NonNull Match match,
                                      @NonNull CancellationsCancelButtonView.CancelButtonsListener cancelButtonsListener,
                                      @NonNull CancellationRequest cancellationRequest,
                                      @NonNull Account account) {
            this.cancelViewState = cancelViewState;
            this.isActionBarActivityScope = isActionBarActivityScope;
            this.match = match;
            this.cancelButtonsListener = cancelButtonsListener;
            this.cancellationRequest = cancellationRequest;
            this.account = account;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        @NonNull
        public CancellationsCancelButtonView.CancelButtonsListener getCancelButtonsListener() {
            return cancelButtonsListener;
        }

        @NonNull
        public CancelViewState getCancelViewState() {
            return cancelViewState;
        }

        @NonNull
        public CancellationRequest getCancellationRequest() {
            return cancellationRequest;
        }

        @NonNull
        public Match getMatch() {
            return match;
        }

        public boolean isActionBarActivityScope() {
            return isActionBarActivityScope;
        }
    }
}
