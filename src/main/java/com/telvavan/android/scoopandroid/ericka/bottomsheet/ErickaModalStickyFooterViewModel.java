package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.CarpoolCredit;
import com.telvavan.scoopapi.api.RequestInfo;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * View model for the bottom sheet sticky footer view.
 */
public class ErickaModalStickyFooterViewModel extends ViewModel {

    private static final int CARD_REFRESH_INTERVAL_MINUTES = 1;

    /**
     * {@link AccountManager} singleton.
     */
    private final AccountManager accountManager;

    /**
     * {@link CardManager} singleton.
     */
    private final CardManager cardManager;

    /**
     * {@link MutableLiveData} for the mode of the main action button of the sticky footer.
     */
    private final MutableLiveData<ErickaModalStickyFooter.MainActionButtonMode> mainActionButtonMode;

    /**
     * {@link MutableLiveData} for the carpool credits.
     */
    private final MutableLiveData<Integer> carpoolCredits;

    /**
     * {@link MutableLiveData} representing an state indicating whether an error occurred while retrieving user carpool
     * credits.
     */
    private final MutableLiveData<Consumable<Boolean>> carpoolCreditsRetrievalFailureEvent;

    /**
     * {@link DisposableObserver} for requests for {@link com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard}s and
     * {@link FlatCard}s. On a failed request or an error, the button mode is recomputed.
     */
    @Nullable
    private DisposableObserver<RequestInfo> cardRefreshObserver;

    /**
     * Constructor.
     */
    public ErickaModalStickyFooterViewModel() {
        super();
        accountManager = AccountManager.Instance;
        cardManager = CardManager.Instance;

        mainActionButtonMode = new MutableLiveData<>();
        carpoolCredits = new MutableLiveData<>();
        carpoolCreditsRetrievalFailureEvent = new MutableLiveData<>();

        // Runs after the LiveData fields are created, since it sets mainActionButtonMode;
        // observers that attach later get this first value at once.
        showScheduleButtonIfApplicable(true);
    }

    /**
     * Returns true if the scoop service is available in the current location.
     *
     * @return
     * The value of {@link AccountManager#isScoopAvailable()}, or false if it's null.
     */
    private boolean isScoopAvailable() {
        Boolean locationIsCovered = accountManager.isScoopAvailable();
        // A null availability counts as unavailable, so the footer falls back to INVITE.
        return locationIsCovered != null && locationIsCovered;
    }

    /**
     * Modifies the {@link #mainActionButtonMode} value for the Classic Scoop mode.
     *
     * If there is no next schedulable one-way trip, disable the button.
     */
    private void setMainActionButtonModeClassic() {
        // Reads only the cards the CardManager holds now; it never fetches.
        if (cardManager.getNextSchedulableOneWayTrip() == null) {
            mainActionButtonMode.setValue(ErickaModalStickyFooter.MainActionButtonMode.DISABLED);
        } else {
            mainActionButtonMode.setValue(ErickaModalStickyFooter.MainActionButtonMode.SCHEDULE);
        }
    }

    /**
     * Modifies the {@link #mainActionButtonMode} value for the Shift-Working Scoop mode.
     *
     * If there is no next schedulable {@link ShiftWorkingCard}, disable the button.
     */
    private void setMainActionButtonModeShiftWorking() {
        if (cardManager.getNextSchedulableShiftWorkingCard() == null) {
            mainActionButtonMode.setValue(ErickaModalStickyFooter.MainActionButtonMode.DISABLED);
        } else {
            mainActionButtonMode.setValue(ErickaModalStickyFooter.MainActionButtonMode.SCHEDULE);
        }
    }


    /**
     * Updates {@link #mainActionButtonMode} based on the scoop availability and the current scoop mode, refreshing
     * the {@link ShiftWorkingCard}s or {@link FlatCard}s in the background if none are loaded and
     * fetchIfNoneLoaded is set.
     */
    private void showScheduleButtonIfApplicable(boolean fetchIfNoneLoaded) {
        // Availability is checked before the scoop mode, so INVITE takes precedence over any
        // mode-specific state.
        if (!isScoopAvailable()) {
            mainActionButtonMode.setValue(ErickaModalStickyFooter.MainActionButtonMode.INVITE);
            return;
        }

        switch (cardManager.getScoopMode()) {
            case Classic:
                // Only an empty list starts a background fetch; onSuccess then recomputes the mode
                // from the fetched cards.
                if (fetchIfNoneLoaded && cardManager.getFlatCards().size() < 1) {
                    cardManager
                            .refreshFlatCards(ApiUtils.RequestVisibility.Background)
                            .subscribe(new DisposableSingleObserver<List<FlatCard>>() {
                                @Override
                                public void onSuccess(List<FlatCard> flatCards) {
                                    setMainActionButtonModeClassic();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                }

                // Set at once from the cards held now, without waiting for the fetch above; a
                // later onSuccess may overwrite it.
                setMainActionButtonModeClassic();
                break;
            case ShiftWorking:
                // Same pattern as Classic: fetch in the background only when nothing is loaded,
                // then set the mode right away.
                if (fetchIfNoneLoaded && cardManager.getShiftWorkingCards().size() < 1) {
                    cardManager
                            .refreshShiftWorkingCards(ApiUtils.RequestVisibility.Background)
                            .subscribe(new DisposableSingleObserver<List<ShiftWorkingCard>>() {
                                @Override
                                public void onSuccess(List<ShiftWorkingCard> shiftWorkingCards) {
                                    setMainActionButtonModeShiftWorking();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                }

                setMainActionButtonModeShiftWorking();
                break;
            // Any other scoop mode disables the button.
            default:
                mainActionButtonMode.setValue(ErickaModalStickyFooter.MainActionButtonMode.DISABLED);
                break;
        }
    }

    /**
     * Updates the value of {@link #carpoolCredits} by querying the API for updated carpool credits.
     */
    private void updateCarpoolCredits() {
        // This subscription is not kept in cardRefreshObserver, so disposeObservers does not stop
        // it.
        accountManager.getCarpoolCredits(false).subscribe(new DisposableSingleObserver<List<CarpoolCredit>>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // The count is cleared to null before the one-shot failure event is posted, so
                // observers never see a stale count next to the error.
                carpoolCredits.setValue(null);
                carpoolCreditsRetrievalFailureEvent.setValue(new Consumable<>(true));
            }

            @Override
            public void onSuccess(@NonNull List<CarpoolCredit> carpoolCreditsList) {
                // The credit count is the list size, so an empty list gives 0.
                carpoolCredits.setValue(carpoolCreditsList.size());
            }
        });
    }

    /**
     * Disposes all observers.
     */
    public void disposeObservers() {
        // Null until subscribeObservers has run. Disposing an already disposed observer has no
        // further effect, so repeated calls are harmless.
        if(cardRefreshObserver != null) {
            cardRefreshObserver.dispose();
        }
    }

    /**
     * Returns a {@link LiveData} representing the number of carpool credits the currently logged in
     * {@link com.telvavan.scoopapi.api.Account} has.
     *
     * @return
     * A {@link LiveData} representing the number of carpool credits the currently logged in user has.
     */
    @NonNull
    public LiveData<Integer> getCarpoolCredits() {
        return carpoolCredits;
    }

    /**
     * Returns a {@link LiveData} representing an state indicating whether an error occurred while retrieving user
     * carpool credits.
     *
     * @return
     * A {@link LiveData} representing an state indicating whether an error occurred while retrieving user carpool
     * credits.
     */
    @NonNull
    public LiveData<Consumable<Boolean>> getCarpoolCreditsRetrievalFailureEvent() {
        return carpoolCreditsRetrievalFailureEvent;
    }

    /**
     * Returns the value for the current mode of the main action button.
     *
     * @return
     * The current main action button mode.
     */
    @NonNull
    public LiveData<ErickaModalStickyFooter.MainActionButtonMode> getMainActionButtonMode() {
        return mainActionButtonMode;
    }

    @Override
    public void onCleared() {
        // Stops the card status subscription before the view model is torn down.
        disposeObservers();
        super.onCleared();
    }

    /**
     * Calls API to refresh relevant information on carpool credits.
     * Refreshes the cards if they were last refreshed more than a minute ago.
     */
    public void refreshContent() {
        // When the service is unavailable, cards are never refreshed, but credits are still
        // fetched below.
        if (!isScoopAvailable()) {
            mainActionButtonMode.setValue(ErickaModalStickyFooter.MainActionButtonMode.INVITE);
        } else {
            Instant lastRefresh = cardManager.getCardsLastRefreshedAt();
            // Refreshes only when there has never been a refresh or the last one is over a minute
            // old. For example, a refresh at 10:00:30 and now 10:01:10 gives a cutoff of 10:00:10,
            // so there is no refresh.
            if (lastRefresh == null || lastRefresh.isBefore(DateUtils.now().minus(CARD_REFRESH_INTERVAL_MINUTES, ChronoUnit.MINUTES))) {
                cardManager.refreshCards(ApiUtils.RequestVisibility.Background);
            }
        }

        // Runs whatever the availability.
        updateCarpoolCredits();
    }

    /**
     * Subscribes to the card request status observable, unless an active subscription already exists.
     */
    public void subscribeObservers() {
        // A new observer is created only when none exists or the last one was disposed, so
        // repeated calls do not stack subscriptions.
        if(cardRefreshObserver == null || cardRefreshObserver.isDisposed()) {
            cardRefreshObserver = new DisposableObserver<RequestInfo>() {
                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    // A terminal stream error recomputes the button mode from the current state,
                    // the same as a FAILURE status.
                    showScheduleButtonIfApplicable(true);
                }

                @Override
                public void onComplete() {
                    // ignored
                }

                @Override
                public void onNext(@io.reactivex.annotations.NonNull RequestInfo requestInfo) {
                    switch (requestInfo.getStatus()) {
                        // FAILURE recomputes the mode with a fetch if needed; every other status
                        // recomputes it from the cards held now.
                        case FAILURE:
                            showScheduleButtonIfApplicable(true);
                            break;
                        default:
                            showScheduleButtonIfApplicable(false);
                            break;
                    }
                }
            };

            cardManager.getCardRequestStatusObservable().subscribe(cardRefreshObserver);
        }
    }
}
