package com.telvavan.android.scoopandroid.locationtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scooputils.DevDataTime;
import com.telvavan.scoopapi.api.Match;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;

/**
 * When a rider's carpool is about to start, the app starts its live-location service for
 * that match, in the foreground with its notice, and sends the device's locations to the server,
 * where the driver sees them. (Play services' location provider delivers nothing under
 * Robolectric: the test hands the service's registered callback a fix, as the provider would.)
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLocationTest {
    @After
    public void tearDown() {
        // The app's clock runs on the device's time again, and no location service is running.
        DevDataTime.INSTANCE.setShouldUseMockTime(false);
        BackgroundLocationService.isTracking = false;
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aRiderWhoseCarpoolStartsSoonSharesTheirLocationInTheForeground() {
        // A driver and a rider of one company who live and work near each other, matched by the server.
        ServerAccount driver = ServerAccount.signUp("Jordan", "sample.org").withHomeAndWork();
        ServerAccount rider = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork().saveInApp();
        String matchId = ServerAccount.carpoolOnFirstOpenTrip(driver, rider);
        Instant pickup = pickup(rider, matchId);
        // The person allowed the app to use the device's location.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Route details"), 10_000));
        // Five minutes before the pickup the app starts the live-location service for this carpool ...
        Intent start = serviceStartedFiveMinutesBefore(pickup, timeline);
        Match match = start.getParcelableExtra("MATCH_KEY");
        assertEquals(matchId, match.getServerId());
        // ... which, run as the system runs it, stays in the foreground with its notice.
        ServiceController<BackgroundLocationService> service =
                Robolectric.buildService(BackgroundLocationService.class, start).create().startCommand(0, 1);
        AppHost.idle();
        Notification notice = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notice);
        assertEquals("Sharing your location with your carpool",
                notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The device's location provider hands the service a fix through the callback it
        // registered; the service sends it on, and the driver can see where the rider is.
        assertTrue(AppHost.waitFor(() -> field(service.get(), "locationCallback") != null, 10_000));
        Location here = new Location("fused");
        here.setLatitude(37.7980);
        here.setLongitude(-122.2755);
        here.setTime(DevDataTime.INSTANCE.getMockTime().toEpochMilli());
        ((LocationCallback) field(service.get(), "locationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(here)));
        AppHost.idle();
        // The service's next tick, two seconds on, sends what it holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String riderId = rider.id();
        assertTrue(AppHost.waitFor(() -> driver.get("track/" + riderId).getAsJsonArray().size() == 1, 15_000));
        assertEquals(37.7980, driver.get("track/" + riderId).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("coordinates").get("latitude").getAsDouble(), 1e-6);
        service.destroy();
    }

    @Test
    public void theLiveLocationServiceStopsAfterTheTripWithoutLocationPermission() {
        // A matched rider, as above, who has not allowed the app to use the device's location.
        ServerAccount driver = ServerAccount.signUp("Jordan", "sample.org").withHomeAndWork();
        ServerAccount rider = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork().saveInApp();
        String matchId = ServerAccount.carpoolOnFirstOpenTrip(driver, rider);
        Instant pickup = pickup(rider, matchId);
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Route details"), 10_000));
        // Five minutes before the pickup the app starts its live-location service, run as the system runs it.
        Intent start = serviceStartedFiveMinutesBefore(pickup, timeline);
        ServiceController<BackgroundLocationService> service =
                Robolectric.buildService(BackgroundLocationService.class, start).create().startCommand(0, 1);
        // The pickup's tracking starts, with no location to be had.
        assertTrue(AppHost.waitFor(() -> BackgroundLocationService.isTracking, 10_000));

        // Two hours after the pickup the trip is over; the service's five-minute check runs and stops it.
        DevDataTime.INSTANCE.setMockTime(org.threeten.bp.Instant.ofEpochMilli(pickup.toEpochMilli() + 2 * 3600_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** The rider's pickup time in the match, as the server estimates it. */
    private static Instant pickup(ServerAccount rider, String matchId) {
        Instant pickup = null;
        for (JsonElement waypoint : rider.get("trips/matches/" + matchId).getAsJsonObject().getAsJsonArray("waypoints")) {
            if (waypoint.getAsJsonObject().get("action").getAsString().equals("pickup")) {
                pickup = Instant.parse(waypoint.getAsJsonObject().get("estimatedTime").getAsString());
            }
        }
        return pickup;
    }

    /**
     * Sets the app's clock five minutes before the pickup, as its debug console does (the console
     * reloads the cards), and returns the intent with which the app then starts its live-location service.
     */
    private static Intent serviceStartedFiveMinutesBefore(Instant pickup, Activity timeline) {
        DevDataTime.INSTANCE.setMockTime(org.threeten.bp.Instant.ofEpochMilli(pickup.toEpochMilli() - 5 * 60_000));
        ((DrawerLayout) timeline.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END, false);
        AppHost.click(timeline, R.id.dev_console_use_mock_time);
        Intent[] start = new Intent[1];
        assertTrue(AppHost.waitFor(() -> {
            Intent started = shadowOf(AppHost.app()).getNextStartedService();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(BackgroundLocationService.class.getName())) {
                start[0] = started;
            }
            return start[0] != null;
        }, 10_000));
        return start[0];
    }

    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
