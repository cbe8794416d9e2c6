package com.telvavan.android.scoopandroid.cancellations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.CancellationDetailActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A matched rider cancels the carpool from the timeline sheet with one of the server's
 * reasons; the server records the cancellation and the timeline shows the trip as canceled.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelMatchTest {
    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aRiderCancelsTheCarpoolWithAReasonAndTheServerRecordsIt() {
        // A driver and a rider of one company who live and work near each other.
        ServerAccount driver = ServerAccount.signUp("Jordan", "sample.org").withHomeAndWork();
        ServerAccount rider = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork().saveInApp();
        String matchId = ServerAccount.carpoolOnFirstOpenTrip(driver, rider);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        AppHost.click(timeline, R.id.cancel_carpool_button);

        // The reasons offered are the server's, for someone leaving the carpool themselves.
        List<String> reasons = new ArrayList<>();
        for (JsonElement type : rider.get("trips/matches/" + matchId + "/cancellations/explanationTypes").getAsJsonArray()) {
            reasons.add(type.getAsJsonObject().get("description").getAsString());
        }
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).containsAll(reasons), 10_000));
        AppHost.clickText(timeline, "My plans have changed");
        AppHost.clickText(timeline, "Cancel trip");

        // The server holds the rider's cancellation with the reason chosen; the carpool is over.
        JsonObject[] match = new JsonObject[1];
        assertTrue(AppHost.waitFor(() -> (match[0] = rider.get("trips/matches/" + matchId).getAsJsonObject())
                .getAsJsonArray("cancellations").size() > 0, 10_000));
        JsonObject cancellation = match[0].getAsJsonArray("cancellations").get(0).getAsJsonObject();
        assertEquals("plansHaveChanged", cancellation.get("explanationType").getAsString());
        assertFalse(match[0].get("isValidCarpool").getAsBoolean());
        // The timeline's entry for the trip now says so, and leads to the cancellation's details:
        // the consequence the server recorded, and the carpooler left.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Canceled"), 10_000));
        AppHost.clickText(timeline, "Canceled");
        Activity details = AppHost.next(10_000);
        assertEquals(CancellationDetailActivity.class, details.getClass());
        JsonObject consequence = cancellation.getAsJsonArray("consequences").get(0).getAsJsonObject();
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(details)
                .containsAll(List.of(consequence.get("title").getAsString(), consequence.get("details").getAsString())), 10_000));
        assertTrue(AppHost.visibleTexts(details).contains("Jordan"));
    }
}
