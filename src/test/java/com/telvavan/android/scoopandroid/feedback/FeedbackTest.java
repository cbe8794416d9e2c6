package com.telvavan.android.scoopandroid.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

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

/** Once a carpool has ended, the timeline asks the rider for feedback and the server gets it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");

    private ServerAccount rider;
    private String matchId;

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
    public void aRiderRatesTheDriverOfAnEndedCarpool() {
        Activity feedback = feedbackFromTheCard();
        // The trip, completed.
        AppHost.click(feedback, AppHost.id(feedback, "button_give_feedback"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("How was your carpool with Dev?"), 10_000));
        AppHost.clickText(feedback, "Great");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("What did Dev do well?"), 10_000));
        AppHost.click(feedback, AppHost.id(feedback, "punctuality_button"));
        AppHost.click(feedback, AppHost.id(feedback, "submit_button"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("Congratulations, Dev!"), 10_000));

        // The server holds the rider's five-star rating of the driver, and asks for no more feedback.
        JsonObject given = ridersAssignment().getAsJsonObject("feedback");
        assertNotNull(given);
        JsonObject rating = given.getAsJsonArray("accountRatings").get(0).getAsJsonObject();
        assertEquals(5, rating.get("rating").getAsInt());
        assertEquals(driverId(), rating.getAsJsonObject("account").get("id").getAsString());
        assertTrue(rating.toString(), rating.getAsJsonArray("feedbackOptions").toString().toLowerCase().contains("punctual"));
        assertEquals(false, rider.get("trips/matches/" + matchId + "/feedback/facts").getAsJsonObject()
                .get("shouldRequestFeedback").getAsBoolean());
    }

    @Test
    public void aRiderWhoSkipsFeedbackIsNotAskedAgain() {
        Activity feedback = feedbackFromTheCard();

        // "Done" on the completed trip, without feedback: the server records the dismissal.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("Your carpool with Dev is complete"), 10_000));
        AppHost.click(feedback, AppHost.id(feedback, "button_done"));
        assertTrue(AppHost.waitFor(feedback::isFinishing, 10_000));
        assertEquals(5, shadowOf(feedback).getResultCode());
        assertEquals(false, rider.get("trips/matches/" + matchId + "/feedback/facts").getAsJsonObject()
                .get("shouldRequestFeedback").getAsBoolean());
        JsonObject assignment = ridersAssignment();
        assertTrue(assignment.get("isFeedbackDismissed").getAsBoolean() && assignment.get("feedback").isJsonNull());
    }

    @Test
    public void theFeedbackGoesOnAfterThePhoneTurns() {
        Activity feedback = feedbackFromTheCard();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(feedback).contains("Your carpool with Dev is complete"), 10_000));

        // The phone turns on the completed trip, and again on the question about the driver.
        Activity turned = AppHost.turn(feedback);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(turned).contains("Your carpool with Dev is complete"), 10_000));
        AppHost.click(turned, AppHost.id(turned, "button_give_feedback"));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(turned).contains("How was your carpool with Dev?"), 10_000));
        assertFalse(AppHost.turn(turned).isFinishing());
    }

    /**
     * A driver and a rider of Sample Inc with the same commute, matched for the next morning open
     * to requests; the rider's timeline at that day's noon, after the carpool (on the server's clock
     * and the phone's), pulled to refresh; the rider taps its feedback card.
     */
    private Activity feedbackFromTheCard() {
        rider = ServerAccount.signUp("Rae", "sample.org").withHomeAndWork();
        ServerAccount driver = ServerAccount.signUp("Dev", "sample.org").withHomeAndWork();
        LocalDate day = ServerAccount.nextOpenMorning();
        matchId = ServerAccount.carpool(driver, rider, day, "0800", "home");
        Activity timeline = AppHost.timelineAt(rider, ZonedDateTime.of(day, LocalTime.NOON, ZONE).toInstant());
        // The app offered this trip's feedback once already (it asks by itself only once a trip);
        // the person comes back to it from the card.
        ScoopApplication.getContext().getSharedPreferences("account_preferences", Context.MODE_PRIVATE).edit()
                .putString("last_seen_feedback_experience", "morning" + day).commit();
        AppHost.pullToRefresh(timeline);
        AppHost.clickText(timeline, "Give feedback");
        Activity feedback = AppHost.next(15_000);
        assertNotNull(feedback);
        assertEquals(FeedbackActivity.class, feedback.getClass());
        return feedback;
    }

    /** The rider's assignment in the match, as the server holds it. */
    private JsonObject ridersAssignment() {
        for (JsonElement assignment : rider.get("trips/matches/" + matchId).getAsJsonObject().getAsJsonArray("assignments")) {
            if (assignment.getAsJsonObject().getAsJsonObject("account").get("firstName").getAsString().equals("Rae")) {
                return assignment.getAsJsonObject();
            }
        }
        throw new AssertionError("No assignment of the rider");
    }

    private String driverId() {
        return rider.get("trips/matches/" + matchId).getAsJsonObject().getAsJsonArray("waypoints").get(0)
                .getAsJsonObject().getAsJsonObject("account").get("id").getAsString();
    }
}
