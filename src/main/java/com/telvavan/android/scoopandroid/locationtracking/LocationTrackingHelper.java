/*
 * Drives location tracking for one match at a time. startTracking records the match, persists its
 * id and schedules a two-second tick loop to begin at the match's approaching time. Each tick
 * works out a tracking state, tells the service listener to start or stop device location updates
 * when that state changes, may request the driver's location, and flushes queued points once the
 * state's send interval has passed. Device locations enter through onLocationUpdate, which
 * resolves the account, queues the point and records arrival during a trip. Failed sends put their
 * batch back in the queue, and a lost match is looked up again from the persisted id.
 */
package com.telvavan.android.scoopandroid.locationtracking;

import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.location.LocationRequest;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.TimerHandler;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TrackingLocation;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

/**
 * Handles the logic for interpreting the current tracking state and location data.
 */
public class LocationTrackingHelper {
    /**
     * Implemented by the service that owns device location updates; the helper calls it to switch
     * updates on with request settings or to switch them off.
     */
    public interface OnTrackingEventCallbackListener {
        void stopLocationTracking();
        void startLocationTracking(LocationRequest settings);
    }

    /**
     * Can be null; stopBackgroundLocationTracking checks for null before calling it.
     */
    private final OnTrackingEventCallbackListener serviceListener;

    /**
     * Upper limit on points in one send; when more are queued only the newest go, and the rest are
     * lost when the queue is cleared. With 70 queued, indexes 20 to 69 are sent.
     */
    private static final int MAX_TRACKING_POINTS = 50;
    private static final String HORIZONTAL_ACCURACY = "horizontalAccuracy";
    /**
     * Read once when the class loads; onLocationUpdate uses it to stop tracking as soon as the
     * user is logged out.
     */
    private static AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /**
     * True after the listener is asked to start location updates, false after
     * stopBackgroundLocationTracking or clear.
     */
    boolean isTrackingInBackground;

    /**
     * Checked by the tick loop only for passenger matches; stopTrackingEventLoop and clear reset
     * it to false.
     */
    private boolean isFetchingDriverLocation;

    /**
     * Newest driver location, taken as element 0 of each non-empty list from the repository
     * stream.
     */
    @Nullable
    TrackingLocation lastDriverLocation;
    /**
     * Device points waiting to be sent: each location update appends one, a send empties it, and a
     * failed send adds its batch back.
     */
    private List<TrackingLocation> locationQueue = Lists.newArrayList();
    /**
     * Epoch zero means no driver update yet, so the first interval check sees it as long overdue.
     */
    private Instant lastDriverUpdate = Instant.ofEpochSecond(0);
    /**
     * Time of the last flush; starting at epoch zero makes the first tick that has queued points
     * send them at once.
     */
    Instant lastLocationUpdate = Instant.ofEpochSecond(0);
    /**
     * Time of the last call to onLocationUpdate, reported in error logs.
     */
    Instant lastLocationReceived = Instant.ofEpochSecond(0);

    // We consider tracking 'started' when we have sent one location update to the API.
    private boolean hasLocationBeenSentToAPI = false;

    /**
     * Time of the first point found to be at the destination during a trip; fed to hasTripEnded on
     * each tick and reset by stopTracking and clear.
     */
    private Instant arrivalTime;

    /**
     * The match being tracked; while it is null, location updates trigger match recovery instead
     * of being queued.
     */
    Match currentMatch;

    @Nullable
    public String accountId;

    /**
     * Last state the tick loop applied; setting it to null makes the next tick treat its state as
     * a change and configure location updates again.
     */
    LocationTrackingState.TrackingState trackingState;
    /**
     * The current tick loop; a delayed start only runs if its loop is still the one stored here.
     */
    private TimerHandler handler;

    /**
     * Instantiate the helper class
     * @param listener Listener to callback to service
     */
    public LocationTrackingHelper(OnTrackingEventCallbackListener listener) {
        // Subscribing in the constructor keeps driver locations current for the helper's whole
        // lifetime.
        serviceListener = listener;
        observeTrackingLocation();
    }

    private void logErrorGettingAccount(@NonNull Throwable error) {
        // The tracking key and estimated departure can only be logged when the match, its start
        // waypoint and accountId all exist; otherwise nulls go into the state map.
        if (currentMatch != null && currentMatch.startWaypoint() != null && accountId != null) {
            ScoopLog.logError(
                    "Unable to start tracking because getting Account returned an error.",
                    error,
                    LocationTrackingAnalyticsUtil.getLocationTrackingStateMap(
                            lastLocationUpdate,
                            lastLocationReceived,
                            ScoopApplication.getContext(),
                            currentMatch.getMatchState(
                                    accountId).getTrackingKey(),
                            currentMatch.startWaypoint().getEstimatedDeparture()));
        } else {
            ScoopLog.logError(
                    "Unable to start tracking because getting Account returned an error and currentMatch is null.",
                    error,
                    LocationTrackingAnalyticsUtil.getLocationTrackingStateMap(
                            lastLocationUpdate,
                            lastLocationReceived,
                            ScoopApplication.getContext(),
                            null,
                            null));
        }
    }

    /**
     * Listen for tracking location updates and keep the latest driver location and its update time.
     */
    private void observeTrackingLocation() {
        LocationTrackingRepository.INSTANCE.getTrackingLocationObservable().subscribe(
                new DisposableObserver<List<TrackingLocation>>() {
                    @Override
                    public void onNext(List<TrackingLocation> trackingLocations) {
                        // An empty list leaves the previous driver location and time unchanged.
                        if (trackingLocations.size() == 0) { return; }

                        lastDriverLocation = trackingLocations.get(0);

                        Instant time;
                        // A location without a timestamp is stamped with the current time, so it
                        // counts as fresh for the tick loop's interval check.
                        if (lastDriverLocation.getTime() != null) {
                            time = lastDriverLocation.getTime();
                            lastDriverUpdate = time;
                        } else {
                            time = DateUtils.now();
                            lastDriverUpdate = time;
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        ScoopLog.logError(
                                "Error with tracking location Observable stream.",
                                error);
                    }

                    @Override
                    public void onComplete() { /* no-op */ }
                });
    }

    /**
     * Recover a match if the {@link LocationTrackingHelper#currentMatch} is null. Gets the
     * {@link Account} and refreshes the match.
     */
    private void recoverMatchAndGetAccount() {
        // Each call makes a new subscription; a failure is only logged, while an account goes on
        // to refreshCurrentMatchIfNull.
        Injector.appContainer.getGlobal()
                .getRepository()
                .getAccountRepository()
                .getCurrentAccountObservableWithValue()
                .subscribe(new DisposableObserver<ResultOf<Account, Throwable>>() {
                    @Override
                    public void onNext(
                            ResultOf<Account, Throwable> accountResult) {
                        if (accountResult instanceof ResultOf.Failure) {
                            logErrorGettingAccount(((ResultOf.Failure<Account, Throwable>)
                                    accountResult).getError());
                        } else if (accountResult instanceof ResultOf.Success) {
                            refreshCurrentMatchIfNull(((ResultOf.Success<Account, Throwable>)
                                    accountResult).getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // no-op
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });
    }

    /**
     * On success the refreshed match goes to startTracking, which records it and starts a new tick
     * loop; errors are only logged.
     */
    private void refreshCurrentMatch(
            @Nonnull Account account,
            @Nullable String currentMatchId) {
        LocationTrackingRepository.INSTANCE.refreshCurrentMatch(account, currentMatchId)
                .subscribe(new DisposableSingleObserver<Match>() {
                    @Override
                    public void onSuccess(
                            Match refreshedMatch) {
                        startTracking(refreshedMatch, account);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ScoopLog.logError(
                                "Error refreshing Match during Location "
                                        + "Tracking",
                                error);
                    }
                });
    }

    private void refreshCurrentMatchIfNull(@NonNull Account account) {
        // Recovery only runs while no match is held, so a match already set by startTracking is
        // kept.
        if (currentMatch != null) {
            ScoopLog.logError("Current match should be null");
            return;
        }

        // The old loop and location updates are stopped before the server is asked, so nothing
        // keeps running for the lost match.
        stopTrackingEventLoop(handler);
        stopBackgroundLocationTracking();

        // Attempt to recover the matchId from LocationTrackingUtil
        String currentMatchId =
                LocationTrackingUtil.getCurrentMatchId(ScoopApplication.getContext());
        // stopTracking stores an empty id, so a match that was stopped or ended is not recovered
        // and tracking stays off.
        if (TextUtils.isEmpty(currentMatchId)) {
            return;
        }

        refreshCurrentMatch(account, currentMatchId);
    }

    private void sendTrackingData(
            @Nonnull Account account,
            @Nonnull List<TrackingLocation> userTrackingLocations) {
        // Success marks tracking as started; failure puts the same batch back into the queue for a
        // later send.
        LocationTrackingRepository.INSTANCE.sendTrackingData(account, userTrackingLocations)
                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        onTrackingCallSuccess(userTrackingLocations);
                    }

                    @Override
                    public void onError(Throwable error) {
                        onTrackingInfoCallError(userTrackingLocations);
                    }
                });
    }

    private void sendTrackingDataIfAvailable(Account account) {
        // An empty queue sends nothing and leaves lastLocationUpdate unchanged, so a later tick
        // sends as soon as a point arrives.
        if (locationQueue.size() > 0) {
            List<TrackingLocation> userTrackingLocations;
            /*
            Only take the most recent {MAX_TRACKING_POINTS} from the queue
             */
            if (locationQueue.size() > MAX_TRACKING_POINTS) {
                // subList is only a view of the queue, which is cleared next, so the copy keeps
                // the points.
                userTrackingLocations = ImmutableList.copyOf(locationQueue.subList(
                        locationQueue.size() - MAX_TRACKING_POINTS,
                        locationQueue.size()));
            } else {
                // Copied for the same reason: the queue is cleared before the send runs.
                userTrackingLocations = new ArrayList<>(locationQueue);
            }

            // Clear memory locally
            locationQueue.clear();

            // Stamped before the request finishes, so after a failure the requeued points wait a
            // full send interval.
            lastLocationUpdate = DateUtils.now();

            // Send location data
            sendTrackingData(account, userTrackingLocations);
        }
    }

    private void startTrackingEventLoop(Match match, @NonNull Account account) {
        // A new loop for every call; once started it ticks every 2000 ms.
        TimerHandler trackingEventLoop = new TimerHandler();
        TimerHandler.OnTickListener listener = trackingEventLoopListener(match,
                trackingEventLoop,
                account);
        trackingEventLoop.setMillis(2000, listener);

        // Stored before the delayed start, so if tracking stops or a newer loop replaces it in the
        // meantime, the identity check below skips this loop.
        this.handler = trackingEventLoop;

        // Start the tracking loop when it's time
        Instant timeToStart = match.getApproachingTime(account);
        // Milliseconds until the approaching time, e.g. 90 seconds away gives 90000; a time
        // already past gives a negative delay, which Handler runs without waiting.
        long delayMs =
                Duration.between(DateUtils.now(), timeToStart).toMillis();
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one.
        new Handler().postDelayed(() -> {
            if (handler == trackingEventLoop) {
                trackingEventLoop.start();
            }
        }, delayMs);
    }

    private void stopBackgroundLocationTracking() {
        isTrackingInBackground = false;
        if (serviceListener != null) {
            serviceListener.stopLocationTracking();
        }
    }

    // Stops the Handler that initiates GPS tracking
    private void stopTrackingEventLoop(TimerHandler trackingEventLoop) {
        // The passed loop and the stored one can differ, so both are stopped; the state and driver
        // fetching are then reset for the next loop.
        if (trackingEventLoop != null) {
            trackingEventLoop.stop();
        }

        if (handler != null) {
            handler.stop();
            handler = null;
        }
        this.trackingState = null;
        this.isFetchingDriverLocation = false;
    }

    private TimerHandler.OnTickListener trackingEventLoopListener(
            Match match,
            TimerHandler trackingEventLoop,
            @NonNull Account account) {
        return new TimerHandler.OnTickListener() {
            @Override
            public void onTick() {
                // Computed fresh on each tick from the match, the account and whether the trip has
                // ended, which depends on arrivalTime.
                LocationTrackingState.TrackingState trackingState =
                        LocationTrackingUtil.fromMatch(
                                match,
                                LocationTrackingUtil.hasTripEnded(
                                        match,
                                        account,
                                        arrivalTime),
                                account);

                // Stop tracking if trip is over
                if (trackingState == LocationTrackingState.TrackingState.AfterTrip) {
                    // After the trip, tracking stops and the rest of the tick is skipped.
                    stopTracking(trackingEventLoop);
                    return;
                }

                // On error, tracking stops, the match is dropped and recovery from the persisted
                // id is tried; the tick then goes on with the steps below.
                if (trackingState == LocationTrackingState.TrackingState.Error) {
                    ScoopLog.logWarn("Tracking state == error");
                    stopTracking(trackingEventLoop);
                    currentMatch = null;
                    refreshCurrentMatchIfNull(account);
                }

                // Update the tracking settings on state change
                if (LocationTrackingHelper.this.trackingState != trackingState) {
                    LocationTrackingHelper.this.trackingState = trackingState;

                    if (trackingState.locationAccuracy
                            == LocationTrackingState.LocationAccuracy.None) {
                        stopBackgroundLocationTracking();
                    } else {
                        serviceListener.startLocationTracking(
                                LocationTrackingUtil.locationSettings(
                                        LocationTrackingHelper.this.trackingState.locationAccuracy));
                        isTrackingInBackground = true;
                    }
                }

                // Request the driver's location during pickup or once the send interval has passed
                long millisSinceDriverUpdate =
                        Duration.between(lastDriverUpdate, DateUtils.now())
                                .abs()
                                .toMillis();
                // Driver location is fetched only for passenger matches with fetching turned on:
                // every tick during PassengerPickup, otherwise once the last driver update is
                // older than the send interval, e.g. 30 seconds gives 30000 ms.
                if (match.getMode() == Match.MatchMode.passenger
                        && isFetchingDriverLocation) {
                    if (LocationTrackingHelper.this.trackingState
                            == LocationTrackingState.TrackingState.PassengerPickup
                            || millisSinceDriverUpdate
                            > LocationTrackingHelper.this.trackingState.sendInterval_s
                            * 1000L) {
                        LocationTrackingRepository.INSTANCE.updateDriverLocation(
                                match.getDriver(),
                                account,
                                lastDriverUpdate);
                    }
                }

                // If time since last data send is greater than the send interval - send it
                long millis =
                        Duration.between(lastLocationUpdate, DateUtils.now())
                                .abs()
                                .toMillis();
                // With sendInterval_s of 10, queued points go out once more than 10000 ms have
                // passed since the last flush; abs() means a last flush time in the future is also
                // measured by its distance.
                if (millis
                        > LocationTrackingHelper.this.trackingState.sendInterval_s
                        * 1000L) {
                    sendTrackingDataIfAvailable(account);
                }
            }
        };
    }

    /** Stops tracking and clears all tracking data. */
    public void clear() {
        // Runs while handler still refers to the current loop, so that loop is stopped before the
        // field is cleared below.
        stopTracking();
        this.isTrackingInBackground = false;
        this.isFetchingDriverLocation = false;
        this.locationQueue = Lists.newArrayList();
        this.lastDriverLocation = null;
        this.lastDriverUpdate = Instant.ofEpochSecond(0);
        this.lastLocationUpdate = Instant.ofEpochSecond(0);
        this.lastLocationReceived = Instant.ofEpochSecond(0);
        this.arrivalTime = null;
        this.trackingState = null;
        this.currentMatch = null;
        this.handler = null;
    }

    /** Handles a new device location by fetching the current {@link Account} first. */
    public void onLocationUpdate(Location location) {
        // Stamped before the account lookup, so it is recorded even when getting the account
        // fails.
        lastLocationReceived = DateUtils.now();

        // A successful result sets accountId and passes the location on to the two-argument
        // overload; a failure only logs it.
        Injector.appContainer.getGlobal()
                .getRepository()
                .getAccountRepository()
                .getCurrentAccountObservableWithValue()
                .subscribe(new DisposableObserver<ResultOf<Account, Throwable>>() {
                    @Override
                    public void onNext(ResultOf<Account, Throwable> accountResult) {
                        if (accountResult instanceof ResultOf.Failure) {
                            ScoopLog.logError(
                                    "Error getting Account to save location update.",
                                    ((ResultOf.Failure<Account, Throwable>) accountResult).getError());
                        } else if (accountResult instanceof ResultOf.Success) {
                            accountId = ((ResultOf.Success<Account, Throwable>)
                                    accountResult).getResult().getServerId();
                            onLocationUpdate(location,
                                    ((ResultOf.Success<Account, Throwable>)
                                            accountResult).getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // no-op
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });
    }

    /**
     * Callback for a successful API request saving location data. Records that a location has
     * been sent to the API.
     *
     * @param trackingLocationList the locations that were sent
     */
    public void onTrackingCallSuccess(@NotNull List<TrackingLocation> trackingLocationList) {
        // Check to see if this is our first successful save to the API
        if (!hasLocationBeenSentToAPI) {
            // Set once and not reset here.
            hasLocationBeenSentToAPI = true;
        }
    }

    public void onTrackingInfoCallError(@NotNull List<TrackingLocation> userTrackingLocations) {
        // The failed batch goes behind points queued since, so the next send's newest-50 cut
        // favours it. With 5 new points and 50 failed ones, the 50 failed points are sent and the
        // 5 new ones are dropped.
        locationQueue.addAll(userTrackingLocations);
    }

    /**
     * Sets whether the driver's location should be fetched while tracking as a passenger.
     *
     * @param isFetchingDriverLocation Boolean if currently fetching
     */
    public void setIsFetchingDriverLocation(boolean isFetchingDriverLocation) {
        this.isFetchingDriverLocation = isFetchingDriverLocation;
    }

    /**
     * Starts tracking of the given {@code currentMatch}
     *
     * @param currentMatch {@link Match} that is currently being tracked
     */
    public void startTracking(
            @Nullable Match currentMatch,
            @Nullable Account account) {
        // With no match, an account lookup to recover it starts and any current tracking stops.
        if (currentMatch == null) {
            recoverMatchAndGetAccount();
            stopTracking(handler);
            return;
        }

        // account is dereferenced from here on, so a non-null match needs a non-null account.
        accountId = account.getServerId();

        Instant endTime = currentMatch.getEndTime(account);
        Instant now = DateUtils.now();
        // A match past its end time is not tracked, and any current tracking stops.
        if (now.isAfter(endTime)) {
            stopTracking(handler);
            return;
        }

        // Verify that the match isn't already being tracked
        if (this.currentMatch != null) {
            // The same match with a running loop is left alone; the same match without a loop
            // starts again; a different match stops the old one first.
            if (this.currentMatch
                    .getServerId()
                    .equals(currentMatch.getServerId())) {
                if (this.handler != null) {
                    return;
                }
            } else {
                stopTracking(handler);
            }
        }

        this.currentMatch = currentMatch;
        // Persisting the id lets refreshCurrentMatchIfNull recover the match later if currentMatch
        // is lost.
        LocationTrackingUtil.setCurrentMatchId(
                ScoopApplication.getContext(),
                currentMatch.getServerId());

        startTrackingEventLoop(currentMatch, account);
    }

    /** Stops tracking of any in-progress match. */
    public void stopTracking() {
        stopTracking(this.handler);
    }

    /**
     * The parameter hides the field; stopTrackingEventLoop stops both.
     */
    private void stopTracking(TimerHandler handler) {
        arrivalTime = null;
        // An empty id means there is no match to recover.
        LocationTrackingUtil.setCurrentMatchId(
                ScoopApplication.getContext(),
                "");
        stopTrackingEventLoop(handler);
        stopBackgroundLocationTracking();
    }

    public void onLocationUpdate(Location location, @NonNull Account account) {
        // Stop tracking immediately if the user is logged out
        if (!accountManager.isLoggedIn()) {
            stopTracking(this.handler);
            return;
        }

        // Without a match the point is not queued; match recovery is tried instead.
        if (currentMatch == null) {
            refreshCurrentMatchIfNull(account);
            return;
        }

        TrackingLocation newLocation = TrackingLocation.fromLocation(location);
        // Add the new location to queue to send to backend
        this.locationQueue.add(newLocation);

        // Arrival is recorded once per session, only in DriverDuring or PassengerDuring, using the
        // new point's time; the next tick passes it to hasTripEnded.
        if (arrivalTime == null
                && (trackingState == LocationTrackingState.TrackingState.DriverDuring
                || trackingState == LocationTrackingState.TrackingState.PassengerDuring)
                && LocationTrackingUtil.hasArrived(currentMatch,
                newLocation,
                account)) {
            arrivalTime = newLocation.getTime();
        }
    }
}
