/*
 * End-to-end tests of the backup commute. A rider's 8 AM request is matched with a new driver who
 * then cancels it through the server. The rider's timeline then offers the backup card, which
 * opens BackupCommuteActivity. One test claims the Lyft credit through its dialog. It checks the
 * success text and that the server lists the Lyft option as redeemed. The other two recreate the
 * screen, as a rotation would, and check that the options are not duplicated and that the opened
 * option stays. tearDown waits for card refreshes, logs out and resets AppHost between tests.
 */
package com.telvavan.android.scoopandroid.backupcommute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.backupcommute.activity.BackupCommuteActivity;
import com.telvavan.android.scoopandroid.backupcommute.activity.CreditClaimSuccessActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Collections;
import java.util.Locale;

/** A rider whose carpool fell through claims a backup ride, and the server records it. */
@RunWith(RobolectricTestRunner.class)
public class BackupCommuteTest {
    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aRiderLeftWithoutACarpoolClaimsACompanyPaidLyftRide() {
        // A rider of Example Corp (whose backup rides the company pays) matched with a driver who then cancels.
        ServerAccount rider = ServerAccount.signUp("Rae", "example.com").withHomeAndWork();
        // The same date drives the requests and the weekday name expected in the success text.
        LocalDate day = ServerAccount.nextOpenMorning();
        // The returned request's id is used later to ask the server for this trip's backup
        // options.
        JsonObject request = requestThatItsDriverCancelled(rider, "Dev", day);

        // The rider's timeline offers the backup commute on that morning's card.
        rider.saveInApp();
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        AppHost.clickText(timeline, "Morning backup commute available");
        Activity backup = AppHost.next(10_000);
        assertEquals(BackupCommuteActivity.class, backup.getClass());
        AppHost.clickText(backup, "Lyft");
        AppHost.clickText(backup, "Claim Lyft credit");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(backup).toString().contains("Your Lyft credit will be sent by text to"), 10_000));
        // The claim controls sit in a dialog window rather than in the activity's views, so they
        // are found from the latest dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View policy = dialog.findViewById(AppHost.id(backup, "checkbox_backupcommute_lyft_policy_acceptance"));
        // The policy box is ticked only when it exists and is visible, so the claim proceeds with
        // or without it.
        if (policy != null && policy.isShown()) {
            policy.performClick();
        }
        // performClick returns true only when the view has a click listener, so this also asserts
        // the button is wired.
        assertTrue(dialog.findViewById(AppHost.id(backup, "btn_backupcommute_lyft_credit_claim")).performClick());

        // The claim is confirmed from the start of the ride's window, and the server holds it as redeemed.
        Activity success = AppHost.next(10_000);
        assertEquals(CreditClaimSuccessActivity.class, success.getClass());
        // The text expected for the 0800 request starts at 7:30 AM. For example, if the day is a
        // Tuesday, it must read "Your ride is covered from 7:30 AM on Tuesday."
        assertTrue(AppHost.visibleTexts(success).toString(), AppHost.visibleTexts(success).contains(
                "Your ride is covered from 7:30 AM on " + day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US) + "."));
        JsonObject lyft = null;
        // The loop keeps the last option whose service is "lyft". lyft stays null if there is
        // none, which the next assert catches.
        for (JsonElement option : rider.get("views/tripBackupOptions?includePreviouslyAvailableOptions=true&tripRequest="
                + request.get("id").getAsString()).getAsJsonArray()) {
            if (option.getAsJsonObject().get("service").getAsString().equals("lyft")) {
                lyft = option.getAsJsonObject();
            }
        }
        assertNotNull(lyft);
        assertEquals("lyftBenefitFullRide", lyft.get("type").getAsString());
        // redeemedAt must be a primitive such as a timestamp string, not JSON null. The message
        // prints the whole option.
        assertTrue(lyft.toString(), lyft.get("redeemedAt").isJsonPrimitive());
    }

    @Test
    public void theBackupOptionsShowOnceAfterThePhoneTurns() {
        // A rider whose driver cancelled, as above, opens the morning's backup options.
        ServerAccount rider = ServerAccount.signUp("Ray", "example.com").withHomeAndWork();
        requestThatItsDriverCancelled(rider, "Dot", ServerAccount.nextOpenMorning());

        rider.saveInApp();
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.clickText(timeline, "Morning backup commute available");
        // Started here rather than by AppHost.next, so that the test holds the screen's controller to turn it.
        Intent[] opened = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (opened[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 10_000));
        // setup() takes the activity through create, start and resume with the captured intent, as
        // the system would.
        ActivityController<BackupCommuteActivity> backup = Robolectric.buildActivity(BackupCommuteActivity.class, opened[0]).setup();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(backup.get()).contains("Lyft"), 10_000));

        // The phone turns: the system makes the screen again from its saved state.
        backup.recreate();
        Activity turned = backup.get();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(turned).contains("Lyft"), 10_000));
        // Running pending tasks first lets any second copy of the options appear before the count.
        AppHost.idle();
        // Collections.frequency counts equal entries. A count of 2 would mean the restored
        // fragment and a newly added one both show their options.
        assertEquals(AppHost.visibleTexts(turned).toString(), 1, Collections.frequency(AppHost.visibleTexts(turned), "Lyft"));
        // A single child in fragment_container shows that only one options view was attached after
        // recreation.
        assertEquals(1, ((ViewGroup) AppHost.view(turned, "fragment_container")).getChildCount());
    }

    @Test
    public void theOpenedBackupOptionStaysAfterThePhoneTurns() {
        ServerAccount rider = ServerAccount.signUp("Roy", "example.com").withHomeAndWork();
        requestThatItsDriverCancelled(rider, "Don", ServerAccount.nextOpenMorning());

        rider.saveInApp();
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.clickText(timeline, "Morning backup commute available");
        Activity backup = AppHost.next(10_000);
        AppHost.clickText(backup, "Lyft");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(backup).contains("Claim Lyft credit"), 10_000));

        // turn returns the recreated activity; the old instance is not used after it.
        Activity turned = AppHost.turn(backup);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(turned).contains("Claim Lyft credit"), 10_000));
    }

    /** The rider's 8 AM ride request on the day, matched with a new Example Corp driver who then cancels. */
    private static JsonObject requestThatItsDriverCancelled(ServerAccount rider, String driverName, LocalDate day) {
        // The driver is a new account named by the caller, so each test gets its own match.
        ServerAccount driver = ServerAccount.signUp(driverName, "example.com").withHomeAndWork();
        driver.withCar().request("driver", day, "0800", "home");
        // Assumes the server matched this request at once: get(0) throws if the matches array is
        // empty.
        JsonObject request = rider.request("passenger", day, "0800", "home");
        String matchId = request.getAsJsonArray("matches").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject cancel = new JsonObject();
        cancel.addProperty("explanationType", "plansHaveChanged");
        // The cancellation is posted with the driver's token and the "plansHaveChanged" reason,
        // which ends the match from the driver's side.
        ServerAccount.call("POST", "trips/matches/" + matchId + "/cancellations", driver.token, null, cancel);
        return request;
    }
}
