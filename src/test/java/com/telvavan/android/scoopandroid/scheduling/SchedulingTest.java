package com.telvavan.android.scoopandroid.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** A carpool request scheduled from the timeline reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {

    @After
    public void tearDown() {
        // The app's card refresh ends before the sign-out, so none is left in progress.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aRideScheduledFromTheTimelineIsRequestedOnTheServer() throws Exception {
        ServerAccount account = ServerAccount.signUp("Pat", "sample.org").withHomeAndWork();
        Activity scheduling = guidelinesOfARideScheduledFromTheTimeline(account);

        // The health and safety guidelines, certified and confirmed.
        AppHost.clickText(scheduling, "I follow the health and safety guidelines");
        AppHost.clickText(scheduling, "Confirm and agree");
        // The first-request explainer, where the person asks for the ride.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Request a ride"), 10_000));
        Dialog explainer = ShadowDialog.getLatestDialog();
        assertTrue(view(explainer.getWindow().getDecorView(), "request_button").performClick());

        // The server now holds the ride request for the card's two pickup times ...
        JsonObject[] requested = new JsonObject[1];
        assertTrue(AppHost.waitFor(() -> (requested[0] = account.firstRequest()) != null, 10_000));
        assertEquals("passenger", requested[0].get("mode").getAsString());
        assertEquals("pending", requested[0].get("status").getAsString());
        assertEquals(2, requested[0].getAsJsonArray("timeSlots").size());
        // ... and the timeline the app returns to shows it on its card.
        Activity back = AppHost.follow(scheduling, 5_000);
        assertEquals(TripActivity.class, back.getClass());
        String window = requested[0].getAsJsonObject("timeSlotGroup").get("id").getAsString().endsWith("morning")
                ? "Morning Ride" : "Evening Ride";
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(back).contains(window), 10_000));
        assertTrue(AppHost.visibleTexts(back).toString(), AppHost.visibleTexts(back).contains("Pending"));
    }

    @Test
    public void theTimeChoiceAsksARiderWhenTheyCanBePickedUp() {
        ServerAccount account = ServerAccount.signUp("Kim", "sample.org").withHomeAndWork();
        account.saveInApp();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        AppHost.clickText(timeline, "Schedule a carpool");
        Activity scheduling = AppHost.next(10_000);
        assertEquals(FullScreenActivity.class, scheduling.getClass());
        chooseTimesAsARider(scheduling);

        // A rider's question heads the times (the bar's "Pickup times" is not its title).
        assertEquals("When can you be picked up?", ((TextView) view(scheduling.getWindow().getDecorView(),
                "schedule_time_selection_title")).getText().toString());
    }

    @Test
    public void theHealthAndSafetyGuidelinesCloseWhenThePhoneTurns() {
        Activity scheduling = guidelinesOfARideScheduledFromTheTimeline(
                ServerAccount.signUp("Lou", "sample.org").withHomeAndWork());

        // The phone turns: the system cannot make the guidelines again with what they answer to,
        // so they close over the scheduling screen.
        Activity turned = AppHost.turn(scheduling);
        assertFalse(AppHost.visibleTexts(turned).toString(), AppHost.visibleTexts(turned).contains("Health and safety guidelines"));
        assertTrue(view(turned.getWindow().getDecorView(), "tr_schedule_button").isShown());
    }

    /**
     * A commuter with a card and a profile photo on file, signed in as the app keeps it, schedules a
     * ride from the timeline for the first pickup time and the next one: the scheduling screen, at the
     * health and safety guidelines that its schedule button opens.
     */
    private static Activity guidelinesOfARideScheduledFromTheTimeline(ServerAccount account) {
        account.send("POST", "accounts/me/creditCards?replace=true", "application/x-www-form-urlencoded",
                "stripeCardToken=tok_visa_4242&type=visa".getBytes(StandardCharsets.UTF_8));
        account.send("POST", "accounts/me/profilePhotos?replace=true", "image/jpeg", new byte[] {1, 2, 3});
        account.saveInApp();
        // The location permission, as the person grants it when the app asks for it.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Schedule a carpool"), 10_000));
        AppHost.clickText(timeline, "Schedule a carpool");

        Activity scheduling = AppHost.next(10_000);
        assertEquals(FullScreenActivity.class, scheduling.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Choose a role"), 10_000));
        chooseTimesAsARider(scheduling);
        // The first pickup time and the next one.
        assertTrue(view(scheduling.getWindow().getDecorView(), "start_time_text").performClick());
        AppHost.idle();
        assertTrue(view(scheduling.getWindow().getDecorView(), "end_time_text").performClick());
        AppHost.idle();
        assertTrue(view(scheduling.getWindow().getDecorView(), "choose_time_button").performClick());
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(scheduling).toString(), AppHost.visibleTexts(scheduling).stream()
                .anyMatch(text -> text.matches("\\d+:\\d\\d [AP]M - \\d+:\\d\\d [AP]M")));
        assertTrue(view(scheduling.getWindow().getDecorView(), "tr_schedule_button").performClick());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Health and safety guidelines"), 10_000));
        return scheduling;
    }

    /** Sets the ride role on the scheduling screen and opens its time choice. */
    private static void chooseTimesAsARider(Activity scheduling) {
        AppHost.clickText(scheduling, "Choose a role");
        AppHost.idle();
        assertTrue(view(scheduling.getWindow().getDecorView(), "tr_schedule_classic_ride_button").performClick());
        AppHost.idle();
        // The role set, its sheet closes over the screen's times.
        assertTrue(view(scheduling.getWindow().getDecorView(), "btn_schedule_classic_set_carpool_role").performClick());
        AppHost.idle();
        AppHost.clickText(scheduling, "Choose times");
        AppHost.idle();
    }

    private static View view(View root, String name) {
        View view = root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
        assertNotNull(name, view);
        return view;
    }
}
