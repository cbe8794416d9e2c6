package com.telvavan.android.scoopandroid.secondseating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scooputils.DevDataTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** A driver left unmatched takes a rider who asked for a seat from the shortlist; the server holds their carpool. A rider left unmatched waits on it. */
@RunWith(RobolectricTestRunner.class)
public class SecondSeatingTest {

    private static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");

    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        DevDataTime.INSTANCE.setShouldUseMockTime(false);
        AppHost.server().setClockAhead(Duration.ZERO);
        AppHost.reset();
    }

    @Test
    public void anUnmatchedDriverTakesARiderFromTheShortlist() {
        // A cleared driver of Sample Inc whose evening drive did not match by its deadline, and a
        // rider who asked for a seat that evening, both going from Oakland to San Francisco.
        ServerAccount rider = ServerAccount.signUp("Rae", "sample.org").withHomeAndWork();
        ServerAccount driver = ServerAccount.signUp("Dev", "sample.org").withHomeAndWork();
        driver.withCar();
        JsonObject licence = new JsonObject();
        licence.addProperty("firstName", "Dev");
        licence.addProperty("lastName", "Lee");
        licence.addProperty("licenseNumber", "D1234567");
        licence.addProperty("licenseState", "CA");
        licence.addProperty("birthdate", "1990-05-20");
        ServerAccount.call("POST", "accounts/me/drivingDocuments", driver.token, null, licence);
        driver.send("POST", "accounts/me/profilePhotos?replace=true", "image/jpeg", new byte[] {1, 2, 3});
        LocalDate day = ServerAccount.nextOpenMorning();
        driver.request("driver", day, "1600", "work");
        // That day at 15:30, past the evening's deadline, on the server's clock and the phone's (as in FeedbackTest).
        Instant afternoon = ZonedDateTime.of(day, LocalTime.of(15, 30), ZONE).toInstant();
        AppHost.server().setClockAhead(Duration.between(Instant.now(), afternoon));
        seatRequest(rider, day);
        Activity timeline = AppHost.timelineAt(driver, afternoon);
        AppHost.pullToRefresh(timeline);

        // The driver opens the shortlist, which shows the rider; the driver takes her, at a pickup time, having
        // certified the health and safety guidelines, and confirms.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Your Evening Drive was not matched"), 10_000));
        AppHost.clickText(timeline, "View shortlist");
        assertTrue(AppHost.visibleTexts(timeline).contains("Rae"));
        assertTrue(find(timeline.getWindow().getDecorView(), "ss_prospect_match_us").performClick());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Choose a pickup time"), 10_000));
        dialogButton("ss_driver_bottom_sheet_confirm_button");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Health and safety guidelines"), 10_000));
        dialogButton("checkbox_health_and_safety_certified");
        dialogButton("health_safety_confirm_button");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Carpool with Rae at 4:30 PM"), 10_000));
        dialogButton("ss_claim_confirmation_button");

        // The timeline shows the drive confirmed, and the server holds the carpool of the two.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Evening drive"), 10_000));
        assertTrue(AppHost.visibleTexts(timeline).contains("Confirmed"));
        JsonObject card = driver.get("views/flatCards?timeWindow=evening&localCalendarDate=" + day).getAsJsonArray()
                .get(0).getAsJsonObject();
        JsonObject match = card.getAsJsonArray("matches").get(0).getAsJsonObject();
        assertEquals("driver", match.get("mode").getAsString());
        assertTrue(match.get("isValidCarpool").getAsBoolean());
        assertTrue(match.toString(), match.getAsJsonArray("assignments").toString().contains("\"firstName\":\"Rae\""));
    }

    @Test
    public void aRiderLeftUnmatchedWaitsOnTheShortlist() {
        // A rider of Sample Inc whose evening ride (4:30 to 5 PM) did not match by its deadline, a
        // day after the other test's, whose driver would otherwise find her.
        ServerAccount rider = ServerAccount.signUp("Rae", "sample.org").withHomeAndWork();
        Activity timeline = unmatchedAfternoonRide(rider, ServerAccount.nextOpenMorning().plusDays(1));

        // The server put her on second seating: her card says so and opens the passenger flow; the
        // sheet, collapsed by a tap on its title, the timeline pulled to refresh and the card tapped
        // again, still does.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Added to shortlist"), 10_000));
        AppHost.clickText(timeline, "Your Evening Ride was not matched");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Waiting for a driver."), 10_000));
        AppHost.clickText(timeline, "Shortlist");
        AppHost.pullToRefresh(timeline);
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AppHost.clickText(timeline, "Your Evening Ride was not matched");
        assertTrue(AppHost.visibleTexts(timeline).toString(),
                AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Waiting for a driver."), 10_000));
    }

    // Named to run last (JUnit's order by name hash): the timeline it leaves, collapsed on the carpool, is not
    // destroyed between tests and would take a later test's card updates, putting up dialogs of its own.
    @Test
    public void aRiderMatchedOnTheShortlistOpensHerCarpoolWithViewDetails() {
        // A rider left unmatched as in the test before, a day after hers, waits on the shortlist;
        // meanwhile a driver of Sample Inc takes her seat at 4:30 PM.
        ServerAccount rider = ServerAccount.signUp("Rae", "sample.org").withHomeAndWork();
        ServerAccount driver = ServerAccount.signUp("Dev", "sample.org").withHomeAndWork().withCar();
        LocalDate day = ServerAccount.nextOpenMorning().plusDays(2);
        Activity timeline = unmatchedAfternoonRide(rider, day);
        AppHost.clickText(timeline, "Your Evening Ride was not matched");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Waiting for a driver."), 10_000));
        JsonObject claim = seatBody(driver, day);
        claim.addProperty("firstPickupTime", ZonedDateTime.of(day, LocalTime.of(16, 30), ZONE).toInstant().toString());
        JsonObject prospect = new JsonObject();
        prospect.add("secondSeatingRequest", rider.get("views/flatCards?timeWindow=evening&localCalendarDate=" + day)
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("secondSeatingRequests").get(0));
        JsonArray prospects = new JsonArray();
        prospects.add(prospect);
        JsonObject trip = new JsonObject();
        trip.add("prospects", prospects);
        claim.add("prospectiveTrip", trip);
        ServerAccount.call("POST", "trips/secondSeating/prospectiveTrips/claim", driver.token, null, claim);

        // The screen, which checks once a minute, says she is matched; "View details" leaves it for her carpool.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("You are matched."), 90_000));
        AppHost.clickText(timeline, "View details");
        assertTrue(AppHost.visibleTexts(timeline).toString(), AppHost.waitFor(() -> !AppHost.visibleTexts(timeline)
                .contains("You are matched.") && AppHost.visibleTexts(timeline).contains("Dev picks you up at 4:30 PM"), 10_000));
    }

    /**
     * Posts the rider's evening ride request on the day, moves the server's clock to 3:30 PM that day,
     * past its deadline, and returns the rider's timeline at that time, pulled to refresh.
     */
    private static Activity unmatchedAfternoonRide(ServerAccount rider, LocalDate day) {
        JsonObject ride = seatBody(rider, day);
        ride.addProperty("preferredMode", "passenger");
        ServerAccount.call("POST", "trips/requests", rider.token, null, ride);
        Instant afternoon = ZonedDateTime.of(day, LocalTime.of(15, 30), ZONE).toInstant();
        AppHost.server().setClockAhead(Duration.between(Instant.now(), afternoon));
        Activity timeline = AppHost.timelineAt(rider, afternoon);
        AppHost.pullToRefresh(timeline);
        return timeline;
    }

    /** Taps the view in the dialog on the screen. */
    private static void dialogButton(String name) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        assertNotNull(name, button);
        button.performClick();
        AppHost.idle();
    }

    private static View find(View view, String name) {
        if (view.isShown() && (view.getId() >>> 24) == 0x7f && view.getResources().getResourceEntryName(view.getId()).equals(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rider's ask for a seat between 4:30 and 5 PM that evening, from work to home. */
    private static void seatRequest(ServerAccount account, LocalDate day) {
        ServerAccount.call("POST", "trips/secondSeating/requests", account.token, null, seatBody(account, day));
    }

    /** A passenger's times between 4:30 and 5 PM that evening, from work to home. */
    private static JsonObject seatBody(ServerAccount account, LocalDate day) {
        JsonObject body = new JsonObject();
        body.addProperty("mode", "passenger");
        for (JsonElement address : account.get("accounts/me/addresses").getAsJsonArray()) {
            JsonObject ref = new JsonObject();
            ref.add("id", address.getAsJsonObject().get("id"));
            body.add(address.getAsJsonObject().get("type").getAsString().equals("work") ? "fromAddress" : "toAddress", ref);
        }
        JsonArray slots = new JsonArray();
        for (String time : new String[] {"1630", "1645", "1700"}) {
            JsonObject slot = new JsonObject();
            slot.addProperty("id", "ts_" + day + "_" + time);
            slots.add(slot);
        }
        body.add("timeSlots", slots);
        return body;
    }
}
