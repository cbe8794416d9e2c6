/*
 * Keeps location tracking running as a foreground service for the match and account delivered in
 * its start intent. Those values are passed to LocationTrackingHelper, which was built with this
 * service as its listener for starting and stopping tracking; fused location results flow back
 * into the helper. A partial wake lock is held from onCreate to onDestroy. Once a tracking start
 * is handled, a check every five minutes stops the service when tracking is no longer needed.
 * Bound clients reach the instance through LocalBinder. Permission errors are pushed into a
 * rate-limited subject.
 */
package com.telvavan.android.scoopandroid.locationtracking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.telvavan.android.scoopandroid.utility.NotificationUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TrackingLocation;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BackgroundLocationService extends Service implements LocationTrackingHelper.OnTrackingEventCallbackListener {

    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
     */
    private static final int LIFECYCLE_CHECK_INTERVAL_ms = 1000 * 60 * 5;
    private static final int LOCATION_SERVICE_ID = 1;
    public static final String ACCOUNT_KEY = "ACCOUNT_KEY";
    public static final String MATCH_KEY = "MATCH_KEY";
    private final LocationTrackingHelper locationTrackingHelper = new LocationTrackingHelper(this);
    /**
     * Static, so it is shared by every instance in the process and readable without binding. It is
     * set when a non-null request starts tracking and cleared in stopLocationUpdates.
     */
    public static boolean isTracking = false;
    @Nullable
    PowerManager.WakeLock wakelock;
    @Nullable
    private Match currentMatch;
    @Nullable
    private Account account;
    private IBinder binder = new LocalBinder();
    @Nullable
    private FusedLocationProviderClient fusedLocationClient;
    @Nullable
    private LocationCallback locationCallback;
    private PublishSubject<String> errorTrackingAnalyticsSubject = PublishSubject.create();


    /**
     * Rate limit the observable based on the latest item
     * @param obs The observable
     * @return Takes the first item and then debounces so the latest is used
     */
    public static ObservableSource takeFirstThenDebounce(Observable obs) {
        // The first item passes at once and take(1) completes. concatWith then subscribes to the
        // debounced stream, which emits an item only after 10 s with no newer one. Example: errors
        // at 0 s, 1 s and 3 s yield the 0 s item immediately and the 3 s item at 13 s.
        return obs.take(1)
                .concatWith(obs.debounce(10, TimeUnit.SECONDS));
    }

    @SuppressLint("CheckResult")
    private void initErrorEventTrackingAnalyticsSubject() {
        // publish shares one subscription to the subject between both branches of the selector, so
        // the first item is not delivered again to the debounced branch.
        errorTrackingAnalyticsSubject.publish(BackgroundLocationService::takeFirstThenDebounce)
                .subscribe();
    }

    private void lifecycleCheckTimer() {
        // The no-argument Handler uses the calling thread's looper, so the check runs on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked every five minutes; the check either stops everything or schedules
                // itself again. Each start begins a separate chain of checks.
                if (!LocationTrackingUtil.shouldBeTracking(locationTrackingHelper.currentMatch,
                        locationTrackingHelper.isTrackingInBackground,
                        locationTrackingHelper.trackingState)) {
                    stopLocationUpdates();
                    stopSelf();
                } else { // Continue to check
                    lifecycleCheckTimer();
                }
            }
        }, LIFECYCLE_CHECK_INTERVAL_ms);
    }


    private void releaseWakelockIfNecessary() {
        // Releasing a wake lock that is not held throws, so isHeld is checked first.
        if (wakelock != null) {
            if (wakelock.isHeld()) {
                wakelock.release();
            }
        }
    }


    public TrackingLocation getLastDriverLocation() {
        return locationTrackingHelper.lastDriverLocation;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    @SuppressLint("WakelockTimeout")
    public void onCreate() {
        super.onCreate();
        PowerManager powerManager = ((PowerManager) getSystemService(POWER_SERVICE));
        // A partial wake lock keeps the CPU running with the screen off; it is held with no
        // timeout until onDestroy.
        wakelock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
        wakelock.acquire();
        initErrorEventTrackingAnalyticsSubject();
    }

    @Override
    public void onDestroy() {
        stopLocationUpdates();
        releaseWakelockIfNecessary();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent,
                              int flags,
                              int startId) {
        if (intent != null) {
            // On a sticky restart the intent is null, and the fields keep their current values,
            // which are null on a new instance; startTracking then receives those.
            currentMatch = intent.getParcelableExtra(MATCH_KEY);
            account = intent.getParcelableExtra(ACCOUNT_KEY);
        }
        locationTrackingHelper.startTracking(currentMatch, account);
        startInForeground();
        // Asks the system to recreate the service if it is killed, passing a null intent when no
        // start is pending.
        return START_STICKY;
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(@NonNull LocationRequest locationRequest) {
        try {
            // Callbacks are delivered on the calling thread's looper.
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    Looper.myLooper());
        } catch (SecurityException ex) {
            // Permission can be revoked after the check in startLocationUpdates, and that surfaces
            // here as a SecurityException.
            errorTrackingAnalyticsSubject.onNext("Location Permission Changed to Denied");
        }
    }

    /**
     * Start this service in the foreground
     */
    public void startInForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(LOCATION_SERVICE_ID,
                    NotificationUtils.getLocationNotification(this));
        }
    }


    @Override
    public void startLocationTracking(@NonNull LocationRequest locationRequest) {
        startLocationUpdates(locationRequest);
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates(@Nullable LocationRequest locationRequest) {
        if (locationRequest == null) {
            // A null request is handled as a full stop.
            stopLocationUpdates();
        } else {
            // Turn on our "currently tracking flag"
            isTracking = true;
            if (!LocationTrackingUtil.isLocationPermissionGranted(this)) {
                HashMap<String, String> extras = new HashMap<>();
                // checkSelfPermission returns an int code, which is appended to an empty string to
                // fit the string map.
                extras.put("accessFineLocation",
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.ACCESS_FINE_LOCATION) + "");
                ScoopLog.logInfo("Location not enabled", extras);
                errorTrackingAnalyticsSubject.onNext("Location Permission Denied");
            } else {
                startFusedLocationClient(locationRequest);
            }
            // Scheduled on a denied start too, so the service still stops once tracking is no
            // longer needed.
            lifecycleCheckTimer();
        }
    }

    private void startFusedLocationClient(@NonNull LocationRequest locationRequest) {
        // A new client and callback are created on each start; each result's last location goes to
        // the helper.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                locationTrackingHelper.onLocationUpdate(locationResult.getLastLocation());
            }
        };
        requestLocationUpdates(locationRequest);
    }

    @Override
    public void stopLocationTracking() {
        // Acts only while the process-wide flag says tracking is on.
        if (isTracking) {
            stopLocationUpdates();
        }
    }


    public void stopLocationUpdates() {
        isTracking = false;
        // Leaves the foreground state and removes the notification posted by startInForeground.
        stopForeground(true);
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationTrackingHelper.stopTracking();
    }

    public void updateDriverLocationTracking(@NonNull Boolean isFetchingDriverLocation) {
        locationTrackingHelper.setIsFetchingDriverLocation(isFetchingDriverLocation);
    }

    /**
     * Lets a client in the same process call the service's public methods directly, without IPC.
     */
    public class LocalBinder extends Binder {
        public BackgroundLocationService getService() {
            // Return this service instance so clients can call its public methods
            return BackgroundLocationService.this;
        }
    }
}
