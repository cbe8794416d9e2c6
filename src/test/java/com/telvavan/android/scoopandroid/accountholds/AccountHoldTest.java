/*
 * Drives the hold flow end to end against the server replacement. Each account is made with home,
 * work, a card and a photo, and is then given a hold, either by withdrawn policy approvals or by a
 * declined card. Its sign-in is saved so the launcher reaches the timeline. A ride request from
 * the scheduling screen is refused, and the hold screen opens in its place. Each test resolves the
 * hold on that screen, then checks the server's holds list and the follow-up state. The helpers
 * click through the scheduling screen and its dialogs by view id.
 */
package com.telvavan.android.scoopandroid.accountholds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.stripe.android.Stripe;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountHoldActivity;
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

/** A ride request refused for an account hold opens the hold screen; accepting the policies resolves it; a declined card asks for a new one, which lifts the hold, and the hold screen says so. */
@RunWith(RobolectricTestRunner.class)
public class AccountHoldTest {

    @After
    public void tearDown() {
        // Waits for any card refresh started by the card form before logging out, and clears the
        // Stripe test token, so neither reaches the next test.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        Stripe.setNextTokenForTest(null);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void acceptingTheUpdatedPoliciesOnTheHoldScreenLiftsTheHoldAndSendsTheRequest() {
        ServerAccount account = commuterWithCardAndPhoto("Ari");
        // Gives the account exactly one hold before launch, so the empty list checked later shows
        // that accepting lifted it.
        AppHost.server().withdrawPolicyApprovals(account.email);
        assertEquals(1, account.get("accounts/me/holds").getAsJsonArray().size());
        account.saveInApp();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        AppHost.clickText(timeline, "Schedule a carpool");
        Activity scheduling = AppHost.next(10_000);
        assertEquals(FullScreenActivity.class, scheduling.getClass());
        // Ends by sending the request, which the server refuses because of the hold.
        requestARide(scheduling);

        // The server refuses the request for the hold; the app opens the hold screen with it.
        Activity hold = AppHost.next(10_000);
        assertNotNull(hold);
        assertEquals(AccountHoldActivity.class, hold.getClass());
        assertTrue(AppHost.visibleTexts(hold).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(hold).contains("I accept the Privacy Policy"), 10_000));
        assertTrue(AppHost.visibleTexts(hold).contains("I accept the Terms of Service"));
        // Each policy's box ticked, then the accept button.
        tickAll(hold.getWindow().getDecorView());
        // Runs the work the ticks posted before the accept is clicked.
        AppHost.idle();
        AppHost.click(hold, R.id.btn_account_hold_accept);

        // The hold screen finishes only after the accept has gone through.
        assertTrue(AppHost.waitFor(hold::isFinishing, 10_000));
        assertEquals(0, account.get("accounts/me/holds").getAsJsonArray().size());
        // The lifted hold lets the scheduling screen ask again, and the server now holds the request.
        certifyAndRequest(scheduling);
        // The request is sent in the background, so the test polls the timeline cards until one
        // carries a request.
        assertTrue(AppHost.waitFor(() -> hasRequest(account), 10_000));
    }

    @Test
    public void aDeclinedCardOpensTheHoldScreenForANewCard() {
        ServerAccount account = commuterWithCardAndPhoto("Bea");
        AppHost.server().declineCreditCard(account.email);
        account.saveInApp();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.clickText(timeline, "Schedule a carpool");
        requestARide(AppHost.next(10_000));

        // The hold screen shows the card hold, with its card-update button.
        Activity hold = AppHost.next(10_000);
        assertEquals(AccountHoldActivity.class, hold.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(hold).contains("Update payment"), 10_000));
        assertTrue(AppHost.visibleTexts(hold).contains("Your card was declined. Update your payment method to keep carpooling."));

        // A new card in the card form replaces the declined one, and the server lifts the hold; the
        // hold screen, back, shows it lifted, and its OK closes it.
        AppHost.clickText(hold, "Update payment");
        assertTrue(AppHost.waitFor(() -> hold.findViewById(R.id.credit_card_form) != null, 10_000));
        AppHost.fillCard(hold, "5555555555554444", "12/40", "123");
        // Set after the form is filled and before save is clicked, so the save that follows uses
        // it; the final check expects last4 4444 from this card.
        Stripe.setNextTokenForTest("tok_mastercard_4444");
        AppHost.click(hold, R.id.save_button);
        assertTrue(AppHost.visibleTexts(hold).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(hold).contains("You're all set"), 10_000));
        AppHost.click(hold, R.id.btn_account_hold_accept);
        assertTrue(AppHost.waitFor(hold::isFinishing, 10_000));
        assertTrue(account.get("accounts/me/holds").getAsJsonArray().isEmpty());
        assertEquals("4444", account.get("accounts/me/creditCards").getAsJsonArray().get(0).getAsJsonObject().get("last4").getAsString());
    }

    /** A commuter with a card on file and a profile photo, whom only a hold keeps from scheduling. */
    private static ServerAccount commuterWithCardAndPhoto(String firstName) {
        ServerAccount account = ServerAccount.signUp(firstName, "sample.org").withHomeAndWork();
        // The card goes as a form body and the photo as three bytes typed image/jpeg; replace=true
        // makes each the account's only one.
        account.send("POST", "accounts/me/creditCards?replace=true", "application/x-www-form-urlencoded",
                "stripeCardToken=tok_visa_4242&type=visa".getBytes(StandardCharsets.UTF_8));
        account.send("POST", "accounts/me/profilePhotos?replace=true", "image/jpeg", new byte[] {1, 2, 3});
        return account;
    }

    /** Asks for a ride at the first two pickup times, certifying the guidelines, as a person does. */
    private static void requestARide(Activity scheduling) {
        AppHost.clickText(scheduling, "Choose a role");
        // performClick returns true only when a click listener is set, so the assert also proves
        // the button is wired.
        assertTrue(view(scheduling.getWindow().getDecorView(), R.id.tr_schedule_classic_ride_button).performClick());
        AppHost.idle();
        AppHost.clickText(scheduling, "Choose times");
        // Start, then end: the two taps pick the first two pickup times.
        assertTrue(view(scheduling.getWindow().getDecorView(), R.id.start_time_text).performClick());
        AppHost.idle();
        assertTrue(view(scheduling.getWindow().getDecorView(), R.id.end_time_text).performClick());
        AppHost.idle();
        assertTrue(view(scheduling.getWindow().getDecorView(), R.id.choose_time_button).performClick());
        AppHost.idle();
        assertTrue(view(scheduling.getWindow().getDecorView(), R.id.tr_schedule_button).performClick());
        certifyAndRequest(scheduling);
    }

    private static void certifyAndRequest(Activity scheduling) {
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Health and safety guidelines"), 10_000));
        // The guidelines open as a dialog, so their views are found in the latest dialog's window
        // rather than the activity's.
        View guidelines = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        view(guidelines, R.id.checkbox_health_and_safety_certified).performClick();
        AppHost.idle();
        assertTrue(view(guidelines, R.id.health_safety_confirm_button).performClick());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(scheduling).contains("Request a ride"), 10_000));
        // After the confirm, the latest dialog is the request explainer, not the guidelines.
        Dialog explainer = ShadowDialog.getLatestDialog();
        assertTrue(view(explainer.getWindow().getDecorView(), R.id.request_button).performClick());
    }

    private static void tickAll(View view) {
        // isShown skips hidden boxes, so only those a person could tick are clicked; other views
        // are walked child by child.
        if (view instanceof CheckBox && view.isShown()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tickAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * True as soon as any timeline card carries a request object; false on an empty timeline.
     */
    private static boolean hasRequest(ServerAccount account) {
        for (JsonElement card : account.get("views/flatCards").getAsJsonArray()) {
            JsonElement request = card.getAsJsonObject().get("request");
            if (request != null && request.isJsonObject()) {
                return true;
            }
        }
        return false;
    }

    private static View view(View root, int id) {
        View view = root.findViewById(id);
        // The failure message is the view's resource name, so a missing view is reported by name.
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        return view;
    }
}
