/*
 * Drives the bottom sheet's loading cycle. invalidateModel starts a user-facing timeline refresh,
 * and the observer registered in subscribeObservers handles each refresh result. Every path that
 * yields an entry first fetches the account, so the UI receives the entry and the account
 * together. The last successful refresh id is kept to drop repeated success events.
 * subscribeObservers must run before results are expected, and disposeObservers, which onCleared
 * also calls, ends the subscription.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.di.AccountFetcher;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.RequestError;
import com.telvavan.scoopapi.api.RequestInfo;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.UUID;

/**
 * ViewModel for the container load screen of the bottom sheet timeline. Handles loading the trip
 * data together with the user's account and tracking whether the user has accepted the health and
 * safety guidelines.
 *
 * This container is also in charge of invalidating the bottom sheet trip data and stopping the
 * loading spinner after the loading of that data completes.
 */
public class TripBottomSheetContainerViewModel extends ViewModel {
    @NonNull
    private final MutableLiveData<Boolean> areHealthAndSafetyGuidelinesAccepted = new MutableLiveData<>();

    /**
     * Written only after a successful account fetch, so every value pairs an entry with an
     * account.
     */
    @NonNull
    private final MutableLiveData<BottomSheetEntryAndAccount> bottomSheetEntry = new MutableLiveData<>();

    /**
     * Account fetch errors reach the UI here, wrapped in a Consumable.
     */
    @NonNull
    private final MutableLiveData<Consumable<Throwable>> handleErrorGettingAccount = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    @NonNull
    private final TimelineRepo timelineRepo = TimelineRepo.getInstance();

    /**
     * Created in subscribeObservers; while it is null, disposeObservers does nothing.
     */
    @Nullable
    private DisposableObserver<RequestInfo> timelineRefreshObserver;

    /**
     * Id of the last SUCCESS event that was handled; a later SUCCESS with the same id only clears
     * the spinner and skips the refetch.
     */
    @Nullable
    private UUID lastSuccessfulTimelineLoadEventId;

    @NonNull
    private final AccountManager accountManager = AccountManager.Instance;

    /**
     * On success, publishes the entry together with the fetched account. On error, it posts the
     * error for the UI and then routes it through handleCardRequestFailed as a background failure.
     * Because of the Background visibility, that handler only acts when the error id is
     * NOT_AVAILABLE_IN_YOUR_AREA. isLoading is cleared on both paths.
     */
    private void getAccountAndSetBottomSheetEntry(@NonNull BottomSheetEntry bottomSheetEntry) {
        AccountFetcher.fetchAccount(Injector.appContainer, true)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onError(Throwable e) {
                        handleErrorGettingAccount.setValue(new Consumable<>(e));
                        RequestError requestError = new RequestError(e);
                        handleCardRequestFailed(
                                RequestInfo.failure(ApiUtils.RequestVisibility.Background, requestError)
                        );
                        isLoading.setValue(false);
                    }

                    @Override
                    public void onSuccess(Account account) {
                        isLoading.setValue(false);
                        TripBottomSheetContainerViewModel.this.bottomSheetEntry.setValue(
                                new BottomSheetEntryAndAccount(bottomSheetEntry, account)
                        );
                    }
                });
    }

    /**
     * Chooses a fallback after a failed request. NOT_AVAILABLE_IN_YOUR_AREA reloads the entry the
     * repo currently holds. Any other error on a user-facing request publishes an entry with
     * experience NONE and no presenter. Any other error on a background request, and a result with
     * no error, leaves everything unchanged. Either fallback still goes through the account fetch.
     */
    private void handleCardRequestFailed(@NonNull RequestInfo requestInfo) {
        RequestError requestError = requestInfo.getRequestError();
        boolean triggeredNotAvailableInYourArea = requestError != null
                && TextUtils.equals(requestError.getScoopError().getErrorId(), "NOT_AVAILABLE_IN_YOUR_AREA");
        if (triggeredNotAvailableInYourArea) {
            BottomSheetEntry bottomSheetEntry = timelineRepo.getBottomSheetEntry();
            getAccountAndSetBottomSheetEntry(bottomSheetEntry);
        } else if (requestError != null && requestInfo.getVisibility() == ApiUtils.RequestVisibility.UserFacing) {
            getAccountAndSetBottomSheetEntry(new BottomSheetEntry(BottomSheetEntry.Experience.NONE, null));
        }
    }

    private void setAreHealthAndSafetyGuidelinesAccepted(boolean areHealthAndSafetyGuidelinesAccepted) {
        this.areHealthAndSafetyGuidelinesAccepted.setValue(areHealthAndSafetyGuidelinesAccepted);
    }

    public void disposeObservers() {
        if (timelineRefreshObserver != null) {
            timelineRefreshObserver.dispose();
        }
    }

    /**
     * Exposed as MutableLiveData, so callers can write the acceptance flag as well as observe it.
     */
    @NonNull
    public MutableLiveData<Boolean> getAreHealthAndSafetyGuidelinesAccepted() {
        return areHealthAndSafetyGuidelinesAccepted;
    }

    @NonNull
    public LiveData<BottomSheetEntryAndAccount> getBottomSheetEntry() {
        return bottomSheetEntry;
    }

    @NonNull
    public LiveData<Consumable<Throwable>> getHandleErrorGettingAccount() {
        return handleErrorGettingAccount;
    }

    @NonNull
    public MutableLiveData<Boolean> getIsLoading() {
        // Also mutable for callers, like the acceptance flag.
        return isLoading;
    }

    /**
     * Seeds the acceptance flag from the account manager. Until this runs the flag is null, and
     * the refresh observer never changes a null flag.
     */
    public void initialize() {
        setAreHealthAndSafetyGuidelinesAccepted(accountManager.hasAcceptedHealthAndSafetyGuidelines());
    }

    /**
     * Starts the spinner. The refresh observer's completion or error turns it off, as does its
     * FAILURE handling or the account fetch that follows a SUCCESS.
     */
    public void invalidateModel() {
        isLoading.setValue(true);
        timelineRepo.refreshTimeline(ApiUtils.RequestVisibility.UserFacing);
    }

    @Override
    public void onCleared() {
        disposeObservers();
        super.onCleared();
    }

    /**
     * Recalculates the current BottomSheetEntry experience.
     */
    public void recalculateExperience() {
        // Publishes a recalculated entry after the account fetch; isLoading is not set to true
        // here, although the fetch callback sets it to false.
        BottomSheetEntry newBottomSheetEntry = timelineRepo.recalculateBottomSheetEntry();
        getAccountAndSetBottomSheetEntry(newBottomSheetEntry);
    }

    public void subscribeObservers() {
        // The field holds only the newest observer, so call this at most once between
        // disposeObservers calls for every subscription to stay disposable.
        timelineRefreshObserver = new DisposableObserver<RequestInfo>() {
            @Override
            public void onComplete() {
                isLoading.setValue(false);
            }

            @Override
            public void onError(Throwable throwable) {
                isLoading.setValue(false);
            }

            @Override
            public void onNext(@NonNull RequestInfo requestInfo) {
                // Statuses other than SUCCESS and FAILURE are ignored.
                switch (requestInfo.getStatus()) {
                    case SUCCESS:
                        // Example: two SUCCESS events arrive with the same id. The first fetches
                        // the account and publishes the entry; the second only stops the spinner.
                        if (requestInfo.getId().equals(lastSuccessfulTimelineLoadEventId)) {
                            isLoading.setValue(false);
                            return;
                        }

                        lastSuccessfulTimelineLoadEventId = requestInfo.getId();

                        BottomSheetEntry bottomSheetEntry = timelineRepo.getBottomSheetEntry();
                        getAccountAndSetBottomSheetEntry(bottomSheetEntry);

                        // acceptance status has likely changed
                        boolean acceptanceStatusHasChanged =
                                areHealthAndSafetyGuidelinesAccepted.getValue() != null
                                        && !areHealthAndSafetyGuidelinesAccepted.getValue()
                                        && accountManager.hasAcceptedHealthAndSafetyGuidelines();
                        // Only moves the flag from false to true. A true flag is never reset here,
                        // and a null flag (initialize not yet run) is left alone.
                        if (acceptanceStatusHasChanged) {
                            setAreHealthAndSafetyGuidelinesAccepted(true);
                        }

                        break;
                    case FAILURE:
                        // The spinner stops before the fallback; any account fetch the fallback
                        // starts sets it to false again when it finishes.
                        isLoading.setValue(false);
                        handleCardRequestFailed(requestInfo);
                        break;
                }
            }
        };

        timelineRepo.getTimelineRefreshObservable().subscribe(timelineRefreshObserver);
    }

    /**
     * Pairs an entry with the account fetched for it, so observers get both in a single update.
     */
    public class BottomSheetEntryAndAccount {
        @NonNull
        private Account account;

        @NonNull
        private BottomSheetEntry bottomSheetEntry;

        public BottomSheetEntryAndAccount(
                @NonNull BottomSheetEntry bottomSheetEntry,
                @NonNull Account account
        ) {
            this.bottomSheetEntry = bottomSheetEntry;
            this.account = account;
        }

        @NonNull
        public Account getAccount() {
            return account;
        }

        @NonNull
        public BottomSheetEntry getBottomSheetEntry() {
            return bottomSheetEntry;
        }
    }
}
