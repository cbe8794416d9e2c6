/*
 * Follows a passenger's second seating request: updateOneWayTrip checks the trip and publishes it
 * along with a backup-commute click listener, and periodicallyCheckForMatchIfNecessary starts a
 * one-minute timer that reloads the flat card through the card manager. Each reload either flags
 * the request as expired, or, once a match appears, publishes the refreshed trip and stops the
 * timer. Match checking reads the trip from oneWayTripLiveData, so updateOneWayTrip has to run
 * first. UI actions such as toasts, tracking events and the backup options screen are sent as
 * one-off LiveData events.
 */
package com.telvavan.android.scoopandroid.secondseating.viewmodels;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.response.SecondSeatingRequest;
import com.telvavan.scoopapi.api.response.shiftworking.BaseTripRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeUnit;

public class SecondSeatingPassengerViewModel extends ViewModel {

    @NonNull
    private static final CardManager cardManager = ScoopProvider.Instance.cardManager();

    @NonNull
    private final MutableLiveData<Consumable<Boolean>> showToastAndExitExperience = new MutableLiveData<>();

    @NonNull
    public LiveData<Consumable<Boolean>> getShowToastAndExitExperience() {
        return showToastAndExitExperience;
    }

    @NonNull
    private final MutableLiveData<OneWayTrip> oneWayTripLiveData = new MutableLiveData<>();

    @NonNull
    public LiveData<OneWayTrip> getOneWayTripLive() {
        return oneWayTripLiveData;
    }

    @NonNull
    private final MutableLiveData<Consumable<Boolean>> showRequestExpired = new MutableLiveData<>();

    @NonNull
    public LiveData<Consumable<Boolean>> getShowRequestExpired() {
        return showRequestExpired;
    }

    /**
     * The running interval subscription; null or disposed means no check is active and a new one
     * may start.
     */
    @Nullable
    private Disposable timer;

    @NonNull
    private final MutableLiveData<Consumable<String>> logError = new MutableLiveData<>();

    @NonNull
    public LiveData<Consumable<String>> getLogError() {
        return logError;
    }

    /**
     * Pairs a trip with the cell manager the backup commute options screen should render it with.
     */
    public class OneWayTripAndTimelineCellManager {
        @NonNull
        private OneWayTrip oneWayTrip;

        @NonNull
        private TimelineCellManager cellManager;

        public OneWayTripAndTimelineCellManager(@NonNull OneWayTrip oneWayTrip,
                @NonNull TimelineCellManager cellManager) {
            this.oneWayTrip = oneWayTrip;
            this.cellManager = cellManager;
        }

        @NonNull
        public TimelineCellManager getCellManager() {
            return cellManager;
        }

        @NonNull
        public OneWayTrip getOneWayTrip() {
            return oneWayTrip;
        }
    }

    /**
     * Holds null when the trip has no backup commute, so the UI can hide or disable that control.
     */
    @NonNull
    private final MutableLiveData<View.OnClickListener> backupCommuteOnClickListener = new MutableLiveData<>();

    @NonNull
    public LiveData<View.OnClickListener> getBackupCommuteOnClickListener() {
        return backupCommuteOnClickListener;
    }

    @NonNull
    private final MutableLiveData<Consumable<OneWayTripAndTimelineCellManager>> showBackupCommuteOptions =
            new MutableLiveData<>();

    @NonNull
    public LiveData<Consumable<OneWayTripAndTimelineCellManager>> getShowBackupCommuteOptions() {
        return showBackupCommuteOptions;
    }

    @NonNull
    private final MutableLiveData<Consumable<TrackEvent>> sendTrackEvent = new MutableLiveData<>();

    @NonNull
    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    /** Entry point for DispatchingConsumer. */
    public static void onMatchCheckTick(SecondSeatingPassengerViewModel viewModel, Long tick) {
        viewModel.handleMatchCheckTick(tick);
    }

    /**
     * Refreshes the flat card on each tick of the match check timer.
     *
     * @param tick the timer's tick count
     */
    private void handleMatchCheckTick(Long tick) {
        // Every tick does a full flat-card reload; the tick number plays no part.
        refreshFlatCard();
    }

    /**
     * Handles a click on the backup commute options.
     *
     * @param view the clicked view
     */
    private void handleBackupCommuteClick(View view) {
        onClickedBackupCommuteTripOptions();
    }

    private void onClickedBackupCommuteTripOptions() {
        // Does nothing when no trip has been published yet.
        OneWayTrip oneWayTrip = oneWayTripLiveData.getValue();

        if (oneWayTrip == null) {
            return;
        }

        // The tracking event carries the bottom sheet source and the trip's second seating request
        // id, status and mode.
        sendTrackEvent.setValue(new Consumable<>(
                TrackEvent.shortlistAction.buttonPress.viewBackupCommuteOptions(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        ScoopAnalytics.getSecondSeatingProperties(oneWayTrip).triggeringTripRequestId,
                        ScoopAnalytics.getSecondSeatingProperties(oneWayTrip).requestStatus,
                        ScoopAnalytics.getSecondSeatingProperties(oneWayTrip).mode)));

        OneWayTripAndTimelineCellManager data = new OneWayTripAndTimelineCellManager(oneWayTrip,
                TimelineCellManager.SecondSeating);

        showBackupCommuteOptions.setValue(
                new Consumable<>(data));
    }

    /**
     * Accepts a trip only if its most recent request is a SecondSeatingRequest; otherwise it logs,
     * asks the screen to exit, and keeps whatever trip was published before.
     */
    public void updateOneWayTrip(@NonNull OneWayTrip oneWayTrip) {
        if (oneWayTrip == null) {
            logError.setValue(new Consumable<>("Flat card is null"));
            showToastAndExitExperience.setValue(new Consumable<>(true));
            return;
        }

        BaseTripRequest lastRequest = oneWayTrip.getMostRecentRequest();

        if (oneWayTrip.getMostRecentRequest() == null || !(lastRequest instanceof SecondSeatingRequest)) {
            logError.setValue(new Consumable<>("Flat card request is null"));
            showToastAndExitExperience.setValue(new Consumable<>(true));
            return;
        }

        oneWayTripLiveData.setValue(oneWayTrip);

        // The listener is set on every update, so a trip that loses its backup commute clears a
        // previously set listener.
        if (oneWayTrip.isBackupCommuteAvailable()) {
            backupCommuteOnClickListener.setValue(this::handleBackupCommuteClick);
        } else {
            backupCommuteOnClickListener.setValue(null);
        }
    }

    /**
     * Starts refreshing the flat card every minute while the second seating request has no match yet.
     */
    public void periodicallyCheckForMatchIfNecessary() {
        // Nothing to check without a request or once the request has been matched.
        OneWayTrip oneWayTrip = oneWayTripLiveData.getValue();
        // Returns early when there is no trip, no second seating request, or the request already
        // has a match.
        if (oneWayTrip == null || oneWayTrip.getMostRecentSecondSeatingRequest() == null
                || oneWayTrip.getMostRecentSecondSeatingRequest().getMostRecentMatch() != null) {
            return;
        }

        // Check every minute unless a timer is already running.
        if (timer == null || timer.isDisposed()) {
            // The first tick comes after a one-minute delay, then one every minute until disposed.
            timer = Observable.interval(1, 1, TimeUnit.MINUTES)
                    .doOnNext(this::handleMatchCheckTick)
                    .subscribe();
        }
    }

    /**
     * Stops the periodic match check.
     */
    public void stopCheckingForMatch() {
        // Disposing stops further ticks; the timer field keeps the disposed subscription, which
        // the start guard treats like none.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    /**
     * Refreshes the flat card. If the second seating request is missing or has expired, the request is shown as
     * expired; if it has been matched, the trip is updated and the match check stops.
     */
    private void refreshFlatCard() {
        OneWayTrip oneWayTrip = oneWayTripLiveData.getValue();
        // Reloads by the trip's calendar date and time window; errors are ignored, so the next
        // tick simply tries again.
        cardManager.refreshFlatCardForDateTime(oneWayTrip.getLocalCalendarDate(), oneWayTrip.getTimeWindow())
                .subscribe(new DisposableSingleObserver<OneWayTrip>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Do nothing
                    }

                    @Override
                    public void onSuccess(@NonNull OneWayTrip flatCard) {
                        SecondSeatingRequest mostRecentRequest = flatCard.getMostRecentSecondSeatingRequest();

                        // Expiry is checked before the match, so an expired request is shown as
                        // expired even if it has a match; if none of the branches applies, nothing
                        // changes and checking continues.
                        if (mostRecentRequest == null) {
                            showRequestExpired.setValue(new Consumable<>(true));
                            logError.setValue(new Consumable<>("Most recent second seating request is null " +
                                    "after refreshing the flat card"));
                        } else if (mostRecentRequest.getExpiresAt().isBefore(DateUtils.now())) {
                            showRequestExpired.setValue(new Consumable<>(true));
                        } else if (mostRecentRequest.getMostRecentMatch() != null) {
                            oneWayTripLiveData.setValue(flatCard);
                            stopCheckingForMatch();
                        }
                    }
                });

    }
}
