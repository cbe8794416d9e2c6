/*
 * Drives the commute address screens and checks their effect on the server. The first test
 * searches for a place, picks a suggestion and a label, saves, and then polls the server's address
 * list for the matching record. The second test posts a labelled address straight to the server
 * before launch, then simulates a long press on its row. It expects a delete prompt while the
 * address list stays on screen. Main-looper time is advanced by hand in the second test so that
 * the long-press timeout can elapse.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** An address added in the commute settings is held by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommuteAddressTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void anAddressAddedInCommuteSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Sam", "Ortiz", "sam.ortiz@mail.test", "4155550163");
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());

        // Account tab → Settings → Commute → Addresses → Add address: search, pick, label, save.
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_commute);
        AppHost.click(screen, R.id.settings_addresses);
        AppHost.click(screen, R.id.st_address_add_layout);
        ((EditText) screen.findViewById(R.id.st_add_address_autocomplete)).setText("Market");
        // Suggestions arrive asynchronously after typing, so the row must be visible before
        // clickText can tap it.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("1 Market St"), 10_000));
        AppHost.clickText(screen, "1 Market St");
        // The label choices appear only after a suggestion is picked.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Gym"), 10_000));
        AppHost.clickText(screen, "Gym");
        AppHost.click(screen, R.id.st_add_address_save_button);

        // Finds the record by street and then requires both the city and the chosen label to
        // match. If the street is not yet present, the lambda returns false and polling continues.
        assertTrue(AppHost.waitFor(() -> {
            for (JsonElement e : account.get("accounts/me/addresses").getAsJsonArray()) {
                JsonObject address = e.getAsJsonObject();
                if ("1 Market St".equals(address.get("streetAddress").getAsString())) {
                    return "San Francisco".equals(address.get("city").getAsString())
                            && "Gym".equals(address.get("label").getAsString());
                }
            }
            return false;
        }, 10_000));
        // Exactly three addresses after the save, so the add created one record and not a
        // duplicate.
        assertEquals(3, account.get("accounts/me/addresses").getAsJsonArray().size());
    }

    @Test
    public void longPressingASavedAddressAsksToDeleteItWithoutOpeningIt() {
        ServerAccount account = ServerAccount.signUp("Lou", "mail.test");
        // Built in the shape the app's address list reads: a label, street, city and a nested
        // coordinates object. It is posted with the account's token before launch, so it is
        // already listed when the screen opens.
        JsonObject gym = new JsonObject();
        gym.addProperty("label", "Gym");
        gym.addProperty("streetAddress", "1 Market St");
        gym.addProperty("city", "San Francisco");
        gym.add("coordinates", new JsonObject());
        gym.getAsJsonObject("coordinates").addProperty("latitude", 37.7941);
        gym.getAsJsonObject("coordinates").addProperty("longitude", -122.3947);
        ServerAccount.call("POST", "accounts/me/addresses", account.token, null, gym);
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_commute);
        AppHost.click(screen, R.id.settings_addresses);

        // The person's finger rests on the Gym row past the long-press time, then lifts.
        assertTrue(AppHost.waitFor(() -> AppHost.findText(screen, "Gym") != null, 10_000));
        View row = AppHost.findText(screen, "Gym");
        // The matched text view may not handle long clicks itself. The loop therefore climbs to
        // the nearest long-clickable ancestor, which is the row.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        // Both events share the same downTime so they form one gesture. The main looper is idled
        // for the long-press timeout plus 100 ms between them, so the pending long-press check
        // runs before ACTION_UP arrives.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.idle();

        // The delete dialog is showing, and the add row is still visible. This means the long
        // press did not also open the address as a tap would.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.st_address_view_delete)));
        assertTrue(AppHost.shown(screen, R.id.st_address_add_layout));
    }
}
