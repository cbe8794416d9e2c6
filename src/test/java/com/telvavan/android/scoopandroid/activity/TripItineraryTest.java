package com.telvavan.android.scoopandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.locationtracking.BackgroundLocationService;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * A rider whose request the server matched with a driver sees the carpool on the timeline
 * sheet (driver, car, pickup time), can call the driver, and opens the trip's itinerary.
 */
@RunWith(RobolectricTestRunner.class)
public class TripItineraryTest {
    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aMatchedRiderSeesTheCarpoolCallsTheDriverAndOpensTheItinerary() {
        // A driver and a rider of one company who live and work near each other.
        ServerAccount driver = ServerAccount.signUp("Jordan", "sample.org").withHomeAndWork();
        ServerAccount rider = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork().saveInApp();
        String matchId = ServerAccount.carpoolOnFirstOpenTrip(driver, rider);
        // The pickup time the server planned for the rider, as the rider's clock shows it.
        String pickup = null;
        for (JsonElement waypoint : rider.get("trips/matches/" + matchId).getAsJsonObject().getAsJsonArray("waypoints")) {
            if (waypoint.getAsJsonObject().get("action").getAsString().equals("pickup")) {
                pickup = Instant.parse(waypoint.getAsJsonObject().get("estimatedTime").getAsString())
                        .atZone(ZoneId.of("America/Los_Angeles")).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
            }
        }
        // The system's side of the itinerary's binding to the location service.
        shadowOf(AppHost.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppHost.app(), BackgroundLocationService.class),
                Robolectric.buildService(BackgroundLocationService.class).create().get().onBind(null));

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        String pickedUp = "Jordan picks you up at " + pickup;
        assertTrue(AppHost.visibleTexts(timeline).toString(),
                AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains(pickedUp), 10_000));
        assertTrue(AppHost.visibleTexts(timeline).contains("Confirmed"));
        assertTrue(AppHost.visibleTexts(timeline).contains("7ABC123"));
        assertTrue(AppHost.visibleTexts(timeline).contains("Blue Honda Fit"));

        // The call button of the driver's card dials the driver's phone.
        timeline.findViewById(R.id.matched_driver_layout).findViewById(R.id.imageview_call_icon).performClick();
        Intent dial = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getData().getSchemeSpecificPart().replaceAll("\\D", "").endsWith(driver.phone));

        // Route details open the itinerary of this carpool.
        AppHost.click(timeline, R.id.view_route_clickable_area);
        Activity itinerary = AppHost.next(10_000);
        assertEquals(TripItineraryActivity.class, itinerary.getClass());
        assertFalse(itinerary.isFinishing());
        OneWayTrip trip = itinerary.getIntent().getParcelableExtra("oneWayTrip");
        assertEquals(matchId, trip.getMostRecentMatchIncludingSecondSeating().getServerId());
    }

    @Test
    public void aMatchedDriverTextsTheRiderThatTheyAreRunningLate() {
        ServerAccount driver = ServerAccount.signUp("Jordan", "sample.org").withHomeAndWork().saveInApp();
        ServerAccount rider = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork();
        ServerAccount.carpoolOnFirstOpenTrip(driver, rider);
        AppHost.installMessagingApp();

        // The matched sheet's "10 min late" row opens the messaging app with the text to the rider.
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.clickText(timeline, "10 min late");
        Intent text = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("I'm running 10 minutes late. – Jordan", text.getStringExtra("sms_body"));
        assertTrue(text.getDataString(), text.getData().getSchemeSpecificPart().replaceAll("\\D", "").endsWith(rider.phone));
    }
}
