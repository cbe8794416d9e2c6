/*
 * Turns timeline refresh events and account lookups into LiveData values that the timeline screen
 * observes. subscribeObservers attaches one observer to the TimelineRepo refresh stream. A SUCCESS
 * event reads the repo's current entries, fetches the account and publishes both together. A
 * FAILURE event fetches the account and publishes the failed request with it, and a user-facing
 * IN_PROGRESS event turns the loading indicator on. refreshUser chains an account refresh into a
 * pricing-quote request, and disposeObservers ends the refresh subscription that
 * subscribeObservers opened.
 */
package com.telvavan.android.scoopandroid.timeline.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.FeedbackActivity;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.repositories.AccountRepository;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.fragment.TimelineFragment;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.RequestInfo;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.SingleSource;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Fields are exposed only as read-only LiveData through the getters and written here with
 * setValue. setValue must run on the Android main thread, and the Rx callbacks below call it with
 * no thread switch, so they rely on their sources emitting there.
 */
public class TimelineFragmentViewModel extends ViewModel {
    private final TimelineRepo timelineRepo;
    private final AccountManager accountManager;
    @NonNull
    private final AccountRepository accountRepository;

    /**
     * Holds the latest entries paired with the account. LiveData keeps this value, so a view that
     * starts observing again gets it at once.
     */
    private MutableLiveData<TimelineEntriesAndAccount> trTimelineEntryPresenters;
    private MutableLiveData<Consumable<RequestInfoAndAccount>> handleErrorLoadingTimeline;
    private MutableLiveData<Consumable<Throwable>> handleErrorGettingAccount;
    private MutableLiveData<Boolean> shouldShowLoadingIndicator;
    private MutableLiveData<Consumable<Integer>> showCheckMarkScoopToastForStringId;
    private MutableLiveData<Consumable<Integer>> showCautionScoopToastForStringId;
    private MutableLiveData<Consumable<Boolean>> showRatingDialog;
    private MutableLiveData<PricingQuoteAndAccount> pricingQuoteAndAccountUpdatedMutableLiveData;
    private MutableLiveData<Consumable<Boolean>> shouldRefreshAdapter;

    /**
     * Id of the last SUCCESS event acted on, or null before the first one. A null value never
     * equals a real id, so the first SUCCESS always goes through.
     */
    @Nullable
    private UUID lastSuccessfulTimelineLoadEventId;

    /**
     * Null until subscribeObservers runs, and replaced on each call to it.
     */
    @Nullable
    private DisposableObserver<RequestInfo> timelineRefreshObserver;

    /**
     * Every LiveData is created empty here, so no getter ever returns null, though each holds no
     * value until its first setValue.
     */
    public TimelineFragmentViewModel() {
        timelineRepo = TimelineRepo.getInstance();
        accountManager = AccountManager.Instance;
        accountRepository = Injector.appContainer.getGlobal().getRepository().getAccountRepository();
        trTimelineEntryPresenters = new MutableLiveData<>();
        handleErrorLoadingTimeline = new MutableLiveData<>();
        handleErrorGettingAccount = new MutableLiveData<>();
        shouldShowLoadingIndicator = new MutableLiveData<>();
        showCheckMarkScoopToastForStringId = new MutableLiveData<>();
        showCautionScoopToastForStringId = new MutableLiveData<>();
        showRatingDialog = new MutableLiveData<>();
        pricingQuoteAndAccountUpdatedMutableLiveData = new MutableLiveData<>();
        shouldRefreshAdapter = new MutableLiveData<>();
    }

    /**
     * Does nothing if subscribeObservers never ran. After dispose, the refresh stream delivers no
     * more onNext calls to this ViewModel.
     */
    public void disposeObservers() {
        if (timelineRefreshObserver != null) {
            timelineRefreshObserver.dispose();
        }
    }

    /**
     * Publishes an empty list rather than null. It still goes through the account lookup, so a
     * lookup failure reaches handleErrorGettingAccount instead.
     */
    public void clearData() {
        getAccountAndSetTimelineEntries(new ArrayList<>());
    }

    public LiveData<Consumable<Throwable>> getHandleErrorGettingAccount() {
        return handleErrorGettingAccount;
    }

    public LiveData<PricingQuoteAndAccount> getPricingQuoteAndAccountUpdatedMutableLiveData() {
        return pricingQuoteAndAccountUpdatedMutableLiveData;
    }

    public LiveData<Consumable<Boolean>> getShouldRefreshAdapter() {
        return shouldRefreshAdapter;
    }

    public LiveData<Consumable<RequestInfoAndAccount>> getHandleErrorLoadingTimeline() {
        return handleErrorLoadingTimeline;
    }

    public LiveData<TimelineEntriesAndAccount> getTimelineEntryPresenters() {
        return trTimelineEntryPresenters;
    }

    public LiveData<Boolean> getShouldShowLoadingIndicator() {
        return shouldShowLoadingIndicator;
    }

    public LiveData<Consumable<Integer>> getShowCheckMarkScoopToastForStringId() {
        return showCheckMarkScoopToastForStringId;
    }

    public LiveData<Consumable<Integer>> getShowCautionScoopToastForStringId() {
        return showCautionScoopToastForStringId;
    }

    public LiveData<Consumable<Boolean>> getShowRatingDialog() {
        return showRatingDialog;
    }

    /**
     * Any requestCode other than the feedback one is ignored. For feedback results a user-facing
     * timeline refresh always starts first, and an unlisted resultCode gets that refresh but no
     * toast.
     */
    public void handleActivityResult(int requestCode, int resultCode, AccountManager accountManager) {
        // Result of the trip feedback screen
        if (requestCode == TimelineFragment.REQUEST_CODE_FEEDBACK_TIMELINE) {
            refreshCards(ApiUtils.RequestVisibility.UserFacing);
            switch (resultCode) {
                case FeedbackActivity.RESULT_CODE_FEEDBACK_DISMISSED:
                    showCheckMarkScoopToastForStringId.setValue(new Consumable<>(R.string.tr_feedback_post_no_feedback));
                    break;
                case FeedbackActivity.RESULT_CODE_FEEDBACK_COMPLETE_POSITIVE:
                    showCheckMarkScoopToastForStringId.setValue(new Consumable<>(R.string.tr_feedback_post_positive_feedback));
                    break;
                case FeedbackActivity.RESULT_CODE_FEEDBACK_SHOW_RATER:
                    // The rating dialog is offered at most once. After that, this code shows the
                    // same toast as RESULT_CODE_FEEDBACK_COMPLETE_POSITIVE.
                    if (!accountManager.hasSeenRater()) {
                        showRatingDialog.setValue(new Consumable<>(true));
                        // The seen flag is set only on the branch that shows the dialog, so a
                        // later SHOW_RATER result falls through to the toast.
                        accountManager.setHasSeenRater();
                        break;
                    }
                    showCheckMarkScoopToastForStringId.setValue(new Consumable<>(R.string.tr_feedback_post_positive_feedback));
                    break;
                case FeedbackActivity.RESULT_CODE_FEEDBACK_COMPLETE_NEGATIVE:
                    showCheckMarkScoopToastForStringId.setValue(new Consumable<>(R.string.tr_feedback_post_negative_feedback));
                    break;
                case FeedbackActivity.RESULT_CODE_FEEDBACK_ERROR:
                    showCautionScoopToastForStringId.setValue(new Consumable<>(R.string.tr_feedback_post_feedback_error));
                    break;
            }
        }
    }

    /**
     * Pair each call with disposeObservers, because the subscription lives until it is disposed.
     */
    public void subscribeObservers(@NonNull CardManager cardManager) {
        timelineRefreshObserver = new DisposableObserver<RequestInfo>() {
            @Override
            public void onNext(@NonNull RequestInfo requestInfo) {
                switch (requestInfo.getStatus()) {
                    case FAILURE:
                        getAccountAndHandeErrorLoadingTimeline(requestInfo);
                        break;
                    case IN_PROGRESS:
                        // Background refreshes never show the indicator, but SUCCESS below hides
                        // it whatever the visibility was.
                        if (requestInfo.getVisibility() == ApiUtils.RequestVisibility.UserFacing) {
                            shouldShowLoadingIndicator.setValue(true);
                        }
                        break;
                    case SUCCESS:
                        // Ignore multiple events with the same id
                        if (requestInfo.getId().equals(lastSuccessfulTimelineLoadEventId)) {
                            break;
                        }
                        // The id is recorded before the account fetch starts, so a repeat of the
                        // same SUCCESS that arrives while the fetch is pending is still skipped.
                        // For ids A, A, B, two fetches run.
                        lastSuccessfulTimelineLoadEventId = requestInfo.getId();
                        // The event carries only status, id and visibility, so the entries are
                        // read from the repo at the moment the event is handled.
                        getAccountAndSetTimelineEntries(timelineRepo.getTimelineEntries());
                        shouldShowLoadingIndicator.setValue(false);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the Rx contract no more events follow onError, so the timeline stops
                // updating until subscribeObservers is called again.
                ScoopLog.logError("Error thrown in CardManager.cardRequestCompleted stream", e);
            }

            @Override
            public void onComplete() {
            }
        };
        timelineRepo.getTimelineRefreshObservable()
                .subscribe(timelineRefreshObserver);
    }

    /**
     * Publishes presenters the caller already holds without starting a network refresh, but it
     * still waits for the account lookup.
     */
    public void setCachedPresenters(List<TimelineEntryPresenter> cachedPresenters) {
        getAccountAndSetTimelineEntries(cachedPresenters);
    }

    public void refreshCards(ApiUtils.RequestVisibility requestVisibility) {
        timelineRepo.refreshTimeline(requestVisibility);
    }

    /**
     * The loading indicator is turned off only once the account arrives. If the lookup fails, only
     * handleErrorGettingAccount is set and the indicator keeps its last value.
     */
    private void getAccountAndHandeErrorLoadingTimeline(@NonNull final RequestInfo requestInfo) {
        // This observer is not stored, so disposeObservers does not cancel a lookup still in
        // flight.
        accountRepository.getAccountSingle(true).subscribe(new DisposableSingleObserver<Account>() {
            @Override
            public void onSuccess(Account account) {
                shouldShowLoadingIndicator.setValue(false);
                handleErrorLoadingTimeline.setValue(new Consumable<>(new RequestInfoAndAccount(requestInfo, account)));
            }

            @Override
            public void onError(Throwable e) {
                handleErrorGettingAccount.setValue(new Consumable<>(e));
            }
        });
    }

    /**
     * The list is published only together with an account. If the lookup fails, the entries are
     * dropped and only the error is published.
     */
    private void getAccountAndSetTimelineEntries(@NonNull final List<TimelineEntryPresenter> timelineEntryPresenters) {
        accountRepository.getAccountSingle(true).subscribe(new DisposableSingleObserver<Account>() {
            @Override
            public void onSuccess(Account account) {
                trTimelineEntryPresenters.setValue(new TimelineEntriesAndAccount(timelineEntryPresenters, account));
            }

            @Override
            public void onError(Throwable e) {
                handleErrorGettingAccount.setValue(new Consumable<>(e));
            }
        });
    }

    /**
     * The account is refreshed in the background first, and its result feeds the pricing-quote
     * request. On success the quote/account pair is published, then an adapter refresh is
     * signalled. An error from either step is swallowed, so nothing is published.
     */
    public void refreshUser(final TripsApi tripsApiService, AccountManager accountManager) {
        accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.Background)
                .flatMap(currentAccount -> requestPricingQuote(tripsApiService, currentAccount))
                .subscribe(new DisposableSingleObserver<PricingQuoteAndAccount>() {
                    @Override
                    public void onSuccess(PricingQuoteAndAccount pricingQuote) {
                        pricingQuoteAndAccountUpdatedMutableLiveData.setValue(pricingQuote);
                        shouldRefreshAdapter.setValue(new Consumable<>(true));
                    }

                    @Override
                    public void onError(Throwable e) { }
                });
        // These invalidations run as soon as subscribe returns and do not wait for the
        // account/quote chain to finish.
        accountManager.invalidateCarpoolCreditEstimate();
        accountManager.invalidateCarpoolCredits();
    }

    public void refreshCommPreferences(AccountManager accountManager) {
        // With no cached settings, the adapter refresh is signalled straight away and no request
        // is made. Otherwise the signal waits for the settings refresh and never comes if it
        // fails.
        if (accountManager.getCachedAccountSettings() == null) {
            shouldRefreshAdapter.setValue(new Consumable<>(true));
        } else {
            accountManager.refreshAccountSettings()
                    .subscribe(new DisposableSingleObserver<AccountSettings>() {
                        @Override
                        public void onSuccess(AccountSettings accountSettings) {
                            shouldRefreshAdapter.setValue(new Consumable<>(true));
                        }

                        @Override
                        public void onError(Throwable e) { }
                    });
        }
    }

    private SingleSource<PricingQuoteAndAccount> requestPricingQuote(TripsApi tripsApiService, Account currentAccount) {
        // The account's bearer token is passed along with three null arguments. The map step pairs
        // the quote with the same account used to request it.
        return tripsApiService
                .getPricingQuoteClassic(currentAccount.getBearerToken(), null, null, null)
                .map(pricingQuote -> createPricingQuoteAndAccount(pricingQuote, currentAccount));
    }

    // Entry points for MultiTargetFunction.
    public static SingleSource<PricingQuoteAndAccount> requestWithAccount(TimelineFragmentViewModel viewModel,
                                                                          TripsApi tripsApiService, Account currentAccount) {
        // Lets code outside the class run the private quote request against an explicit instance.
        return viewModel.requestPricingQuote(tripsApiService, currentAccount);
    }

    public static PricingQuoteAndAccount onPricingQuoteReceived(TimelineFragmentViewModel viewModel,
                                                                PricingQuote pricingQuote, Account currentAccount) {
        // Wraps the received quote with the account through the same private factory used by
        // requestPricingQuote.
        return viewModel.createPricingQuoteAndAccount(pricingQuote, currentAccount);
    }

    private PricingQuoteAndAccount createPricingQuoteAndAccount(PricingQuote pricingQuote, Account currentAccount) {
        return new PricingQuoteAndAccount(pricingQuote, currentAccount);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its ViewModel and needs an
     * enclosing instance to be built. It carries a quote and the account it was fetched for as one
     * LiveData value.
     */
    public class PricingQuoteAndAccount {
        @NonNull
        private PricingQuote pricingQuote;

        @NonNull
        private Account account;

        public PricingQuoteAndAccount(@NonNull PricingQuote pricingQuote, @NonNull Account account) {
            this.pricingQuote = pricingQuote;
            this.account = account;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        @NonNull
        public PricingQuote getPricingQuote() {
            return pricingQuote;
        }
    }

    /**
     * Pairs a failed request's info with the account, so the error handler gets both from one
     * LiveData emission.
     */
    public class RequestInfoAndAccount {
        @NonNull
        private RequestInfo requestInfo;

        @NonNull
        private Account account;

        public RequestInfoAndAccount(@NonNull RequestInfo requestInfo, @NonNull Account account) {
            this.requestInfo = requestInfo;
            this.account = account;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        @NonNull
        public RequestInfo getRequestInfo() {
            return requestInfo;
        }
    }

    /**
     * Pairs the presenters to show with the account fetched for them.
     */
    public class TimelineEntriesAndAccount {
        @NonNull
        private List<TimelineEntryPresenter> timelineEntryPresenters;

        @NonNull
        private Account account;

        public TimelineEntriesAndAccount(@NonNull List<TimelineEntryPresenter> timelineEntryPresenters, @NonNull Account account) {
            // The list reference is stored as passed in, so it is the same list instance the repo
            // or caller supplied.
            this.timelineEntryPresenters = timelineEntryPresenters;
            this.account = account;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        @NonNull
        public List<TimelineEntryPresenter> getTimelineEntryPresenters() {
            return timelineEntryPresenters;
        }
    }
}
