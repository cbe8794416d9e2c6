package com.telvavan.android.scoopandroid.routeblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.FeedbackActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scooputils.DevDataTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/** In the feedback after a carpool, a driver blocks a rider's pickup or the whole route, or a rider blocks the driver; the server keeps them apart. */
@RunWith(RobolectricTestRunner.class)
public class RouteBlockTest {

    private static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");

    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        DevDataTime.INSTANCE.setShouldUseMockTime(false);
        // The trip whose feedback the app last offered, kept where the app's context keeps it across tests.
        ScoopApplication.getContext().getSharedPreferences("account_preferences", Context.MODE_PRIVATE).edit()
                .remove("last_seen_feedback_experience").commit();
        AppHost.server().setClockAhead(Duration.ZERO);
        AppHost.reset();
    }

    @Test
    public void aDriverBlocksARidersPickupFromTheRoute() {
        // A driver and a rider of Sample Inc with the same commute, in a carpool that has ended.
        ServerAccount rider = ServerAccount.signUp("Rae", "sample.org").withHomeAndWork();
        ServerAccount driver = ServerAccount.signUp("Dev", "sample.org").withHomeAndWork();
        LocalDate day = ServerAccount.nextOpenMorning();
        String matchId = ServerAccount.carpool(driver, rider, day, "1700", "work");
        blockOnTheDriversRoute(driver, day, "Pickup");

        // The server holds the driver's block of that pickup on this match ...
        JsonArray blocks = driver.get("trips/matches/routeBlocks?match=" + matchId).getAsJsonArray();
        assertEquals(blocks.toString(), 1, blocks.size());
        JsonObject block = blocks.get(0).getAsJsonObject();
        assertEquals("pickup", block.get("type").getAsString());
        for (JsonElement waypoint : block.getAsJsonArray("waypoints")) {
            JsonObject w = waypoint.getAsJsonObject();
            assertEquals(w.toString(), w.get("action").getAsString().equals("pickup"), w.get("isBlocked").getAsBoolean());
        }
        // ... and no longer matches the two for the next evening.
        driver.request("driver", day.plusDays(1), "1700", "work");
        assertEquals("pending", rider.request("passenger", day.plusDays(1), "1700", "work").get("status").getAsString());
    }

    @Test
    public void aDriverBlocksTheWholeRouteWithARider() {
        ServerAccount rider = ServerAccount.signUp("Rae", "sample.org").withHomeAndWork();
        ServerAccount driver = ServerAccount.signUp("Dev", "sample.org").withHomeAndWork();
        LocalDate day = ServerAccount.nextOpenMorning();
        ServerAccount.carpool(driver, rider, day, "1730", "work");
        blockOnTheDriversRoute(driver, day, "Pickup and drop-off");

        // No waypoint is flagged, yet the two are kept apart on the next evening (a time no other test asks for).
        driver.request("driver", day.plusDays(1), "1730", "work");
        assertEquals("pending", rider.request("passenger", day.plusDays(1), "1730", "work").get("status").getAsString());
    }

    @Test
    public void aRiderBlocksTheDriverInNegativeFeedback() {
        // The same, seen by the rider.
        ServerAccount rider = ServerAccount.signUp("Rae", "sample.org").withHomeAndWork();
        ServerAccount driver = ServerAccount.signUp("Dev", "sample.org").withHomeAndWork();
        LocalDate day = ServerAccount.nextOpenMorning();
        String matchId = ServerAccount.carpool(driver, rider, day, "1700", "work");
        Activity feedback = feedbackAfterTheCarpool(rider, day);

        // A thumbs down for the driver, for safety, with "block" ticked under it.
        AppHost.click(feedback, AppHost.id(feedback, "negative"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("What went wrong with Dev?"), 10_000));
        ((EditText) AppHost.view(feedback, "feedback_cell_negative_comment")).setText("Drove unsafely");
        AppHost.click(feedback, AppHost.id(feedback, "safety_button"));
        AppHost.click(feedback, AppHost.id(feedback, "feedback_cell_negative_block"));
        AppHost.click(feedback, AppHost.id(feedback, "submit_button"));
        assertTrue(AppHost.waitFor(() -> !rider.get("trips/matches/" + matchId + "/feedback/facts").getAsJsonObject()
                .get("shouldRequestFeedback").getAsBoolean(), 10_000));

        // The server holds the block: the two are not matched again.
        driver.request("driver", day.plusDays(2), "1700", "work");
        assertEquals("pending", rider.request("passenger", day.plusDays(2), "1700", "work").get("status").getAsString());
    }

    /** After the carpool, a one-star route and the rider blocked from the driver's route (the option given) with a reason. */
    private static void blockOnTheDriversRoute(ServerAccount driver, LocalDate day, String option) {
        Activity feedback = feedbackAfterTheCarpool(driver, day);
        AppHost.click(feedback, AppHost.id(feedback, "feedback_route_star1"));
        AppHost.click(feedback, AppHost.id(feedback, "feedback_route_negative_block_button"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("Block this carpooler"), 10_000));
        AppHost.click(feedback, AppHost.id(feedback, "block_carpooler_info_1"));
        AppHost.click(feedback, AppHost.id(feedback, "btn_set_preference"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("Remove a rider from your route"), 10_000));
        AppHost.clickText(feedback, option);
        ((EditText) AppHost.view(feedback, "comment_edittext")).setText("Too far out of my way");
        AppHost.click(feedback, AppHost.id(feedback, "btn_set_preference"));
        // Back on the route rating, where the feedback goes on.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(feedback, AppHost.id(feedback, "feedback_route_star1")), 10_000));
    }

    /**
     * That day at 8 PM, after the evening carpool, on the server's clock and the phone's (as in
     * FeedbackTest): the person opens the feedback from the timeline's card and completes the trip.
     */
    private static Activity feedbackAfterTheCarpool(ServerAccount person, LocalDate day) {
        Activity timeline = AppHost.timelineAt(person, ZonedDateTime.of(day, LocalTime.of(20, 0), ZONE).toInstant());
        // The app offered this trip's feedback once already (it asks by itself only once a trip);
        // the person comes back to it from the card.
        ScoopApplication.getContext().getSharedPreferences("account_preferences", Context.MODE_PRIVATE).edit()
                .putString("last_seen_feedback_experience", "evening" + day).commit();
        AppHost.pullToRefresh(timeline);
        AppHost.clickText(timeline, "Give feedback");
        Activity feedback = AppHost.next(15_000);
        assertNotNull(feedback);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        AppHost.click(feedback, AppHost.id(feedback, "button_give_feedback"));
        return feedback;
    }
}
