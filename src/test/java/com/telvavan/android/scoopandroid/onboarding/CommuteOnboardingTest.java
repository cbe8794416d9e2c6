/*
 * Signs a new account up on the server and stores it in the app with saveInApp. It then launches
 * to TripActivity, fills home and work from the places search, and reads the saved addresses or
 * settings back from the server. In the second test, the shift-working question that follows the
 * addresses for its example.com account is answered too. tearDown waits up to 10_000 ms for
 * CardManager to finish any card refresh before logging out, so a refresh still running does not
 * meet a logged-out account.
 */
package com.telvavan.android.scoopandroid.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** A new commuter without addresses enters home and work on the timeline; the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class CommuteOnboardingTest {

    @After
    public void tearDown() {
        // The result is ignored: if the refresh is still running after 10_000 ms, teardown goes on
        // anyway.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void homeAndWorkPickedFromThePlacesSearchAreSavedAndTheTimelineOpens() {
        // saveInApp puts the account in the app, so the launch is expected to land on TripActivity
        // rather than the intro.
        ServerAccount account = ServerAccount.signUp("Pat", "sample.org").saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, screen.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.et_home_address), 10_000));

        // Each pickPlace call names the field, the text typed into the search and the entry to
        // pick; the field then shows the street with city and state.
        AppHost.pickPlace(screen, R.id.et_home_address, "Main", "100 Main St");
        AppHost.pickPlace(screen, R.id.et_work_address, "Market", "1 Market St");
        assertEquals("100 Main St Oakland, CA", text(screen, R.id.et_home_address));
        assertEquals("1 Market St San Francisco, CA", text(screen, R.id.et_work_address));
        AppHost.click(screen, R.id.btn_save);

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Welcome, Pat!"), 10_000));
        Map<String, String> held = new HashMap<>();
        // Maps each address's type to street, comma, city; a repeated type would overwrite the
        // earlier entry, and the size check of 2 catches any extra type.
        for (JsonElement e : account.get("accounts/me/addresses").getAsJsonArray()) {
            JsonObject address = e.getAsJsonObject();
            held.put(address.get("type").getAsString(),
                    address.get("streetAddress").getAsString() + ", " + address.get("city").getAsString());
        }
        assertEquals("100 Main St, Oakland", held.get("home"));
        assertEquals("1 Market St, San Francisco", held.get("work"));
        assertEquals(2, held.size());
    }

    @Test
    public void aShiftWorkerWhoSaysSoAfterTheAddressesGetsShiftWorkingOnTheServer() {
        // Example Corp offers shift working, so onboarding asks after the addresses.
        ServerAccount account = ServerAccount.signUp("Kai", "example.com").saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, screen.getClass());
        AppHost.pickPlace(screen, R.id.et_home_address, "Main", "100 Main St");
        AppHost.pickPlace(screen, R.id.et_work_address, "Market", "1 Market St");
        AppHost.click(screen, R.id.btn_save);

        // For this account the question comes between saving and the welcome, unlike the
        // sample.org account in the first test.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Do you work shifts?"), 10_000));
        AppHost.click(screen, R.id.btn_onboarding_shift_working_yes_button);
        AppHost.click(screen, R.id.btn_onboarding_shift_selection_next);

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Welcome, Kai!"), 10_000));
        // Walks settings, scheduling, shiftWorking, isEnabled; a missing level gives a
        // NullPointerException instead of a failed assertion.
        assertTrue(account.get("accounts/me/settings").getAsJsonObject().getAsJsonObject("scheduling")
                .getAsJsonObject("shiftWorking").get("isEnabled").getAsBoolean());
    }

    /** Taps the address field, types into the places search and picks the place. */

    private static String text(Activity screen, int id) {
        // Reads from an EditText, so the id must name an edit field.
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
