package com.telvavan.android.scoopandroid.locationtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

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

import java.time.Instant;

/**
 * Job 16: when a rider's carpool is about to start, the app starts its live-location service for
 * that match, in the foreground with its notice. (The locations themselves come from the Play
 * services location provider, which delivers none under Robolectric.)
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
        // A driver and a rider of one company who live and work near each other, away from the
        // other tests' commuters, matched by the server.
        ServerAccount driver = commuter("Jordan");
        JsonObject car = new JsonObject();
        car.addProperty("make", "Toyota");
        car.addProperty("model", "Prius");
        ServerAccount.call("POST", "accounts/me/vehicles", driver.token, null, car);
        ServerAccount rider = commuter("Pat").saveInApp();
        driver.requestFirstOpenTrip("driver");
        String matchId = rider.requestFirstOpenTrip("passenger").getAsJsonArray("matches")
                .get(0).getAsJsonObject().get("id").getAsString();
        Instant pickup = null;
        for (JsonElement waypoint : rider.get("trips/matches/" + matchId).getAsJsonObject().getAsJsonArray("waypoints")) {
            if (waypoint.getAsJsonObject().get("action").getAsString().equals("pickup")) {
                pickup = Instant.parse(waypoint.getAsJsonObject().get("estimatedTime").getAsString());
            }
        }
        // The person allowed the app to use the device's location.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Route details"), 10_000));
        // Five minutes before the pickup, on the app's clock as its debug console sets it; the
        // console reloads the cards.
        DevDataTime.INSTANCE.setMockTime(org.threeten.bp.Instant.ofEpochMilli(pickup.toEpochMilli() - 5 * 60_000));
        ((DrawerLayout) timeline.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END, false);
        AppHost.click(timeline, R.id.dev_console_use_mock_time);

        // The app starts the live-location service for this carpool ...
        Intent[] start = new Intent[1];
        assertTrue(AppHost.waitFor(() -> {
            Intent started = shadowOf(AppHost.app()).getNextStartedService();
            if (started != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(BackgroundLocationService.class.getName())) {
                start[0] = started;
            }
            return start[0] != null;
        }, 10_000));
        Match match = start[0].getParcelableExtra("MATCH_KEY");
        assertEquals(matchId, match.getServerId());
        // ... which, run as the system runs it, stays in the foreground with its notice.
        ServiceController<BackgroundLocationService> service =
                Robolectric.buildService(BackgroundLocationService.class, start[0]).create().startCommand(0, 1);
        AppHost.idle();
        Notification notice = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notice);
        assertEquals("Sharing your location with your carpool",
                notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.destroy();
    }

    private static ServerAccount commuter(String firstName) {
        return ServerAccount.signUp(firstName, "sample.org")
                .addAddress("home", "200 Castro St", "Mountain View", "CA", 37.3931, -122.0790)
                .addAddress("work", "25 Spear St", "San Francisco", "CA", 37.7930, -122.3940);
    }
}
