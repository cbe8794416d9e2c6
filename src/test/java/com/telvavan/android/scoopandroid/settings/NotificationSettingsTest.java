/*
 * Robolectric tests that change notification, preferred-mode and appearance settings through the
 * app's screens and confirm each change where it is stored. The two server-backed tests sign up a
 * fresh ServerAccount, store its session in the app with saveInApp, open a deep link, and then
 * poll the account's settings JSON until the new value appears. The scheduling and reminders
 * helpers pull nested objects out of that JSON, and patchSettings seeds a setting before the app
 * loads it. The appearance test instead checks AppCompatDelegate and the saved theme preference.
 * tearDown clears the shared singletons and the night mode so each test starts from the same
 * state.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Notification and preferred-mode settings opened from their links and saved on the server; the appearance setting. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    /**
     * The steps run in order: wait for any timeline refresh, sign out, restore the night mode,
     * then reset the host.
     */
    @After
    public void tearDown() {
        // A saved preferred mode refreshes the timeline; it ends before the sign-out.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        // AppCompatDelegate's default night mode is process-wide static state, so the dark mode
        // chosen in the appearance test would otherwise carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppHost.reset();
    }

    @Test
    public void turningOffFarRemindersInTheNotificationsLinkSavesItOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Noa", "sample.org").withHomeAndWork();
        account.saveInApp();
        // Precondition: the far reminder starts on, so a false value read later can only come from
        // the switch tap.
        assertTrue(reminders(account).get("distantEnabled").getAsBoolean());

        AppHost.openLink(R.string.deep_link_notifications);
        Activity screen = AppHost.next(10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        // Waiting for the section text and the checked switch means the server's settings are
        // bound to the screen before the click, so the tap toggles the loaded state.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Messaging")
                && ((SwitchCompat) screen.findViewById(R.id.st_messaging_distant)).isChecked(), 10_000));

        AppHost.click(screen, R.id.st_messaging_distant);

        // The save is asynchronous, so the server is polled for up to 10 seconds rather than read
        // once.
        assertTrue(AppHost.waitFor(() -> !reminders(account).get("distantEnabled").getAsBoolean(), 10_000));
        // The near reminder stays on, which shows only the far flag was changed.
        assertTrue(reminders(account).get("nearEnabled").getAsBoolean());
        assertFalse(((SwitchCompat) screen.findViewById(R.id.st_messaging_distant)).isChecked());
    }

    @Test
    public void ridingWithoutACarChosenInThePreferredModeLinkIsSavedOnTheServer() throws Exception {
        ServerAccount account = ServerAccount.signUp("Ren", "sample.org").withHomeAndWork();
        // Builds {"scheduling":{"preferredRequestMode":"driver"}} and sends it before saveInApp,
        // so the screen opens on a mode different from the one the test picks.
        JsonObject driving = new JsonObject();
        driving.add("scheduling", new JsonObject());
        driving.getAsJsonObject("scheduling").addProperty("preferredRequestMode", "driver");
        patchSettings(account, driving);
        account.saveInApp();

        AppHost.openLink(R.string.deep_link_preferred_carpool_mode);
        Activity screen = AppHost.next(10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        // The mode chosen before shows once the settings are loaded.
        assertTrue(AppHost.waitFor(() -> screen.findViewById(R.id.preferred_drive_button).isSelected(), 10_000));
        AppHost.click(screen, R.id.preferred_ride_button);
        AppHost.click(screen, R.id.preferred_no_car_toggle);
        // clickMenuItem returns whether the activity handled the save item, so the assertion fails
        // if the menu has no save action.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_save));

        // The ride choice is stored on the server as "passenger".
        assertTrue(AppHost.waitFor(() -> scheduling(account).get("preferredRequestMode").getAsString().equals("passenger"), 10_000));
        assertTrue(scheduling(account).get("doesNotHaveCar").getAsBoolean());
    }

    @Test
    public void theNightAppearanceChosenInSettingsIsAppliedAndKept() {
        ServerAccount account = ServerAccount.signUp("Sol", "mail.test");
        account.inNewYork().saveInApp();
        // A plain account with no home and work lands on the account tab after launch.
        Activity tab = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, tab.getClass());

        AppHost.click(tab, R.id.cell_settings);
        AppHost.click(tab, R.id.settingsAppearance);
        AppHost.click(tab, R.id.nightImage);

        // The tap on the night image applies dark mode at once, not only after a restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The choice is kept for the next start of the app.
        assertEquals(AppearanceSharedPrefs.ScoopAppThemeAppearance.DARK, AppearanceSharedPrefs.getAppTheme(AppHost.app()));
    }

    /** The settings the person saved earlier (a PATCH, which HttpURLConnection cannot send). */
    private static void patchSettings(ServerAccount account, JsonObject patch) throws Exception {
        // Sends the patch with the JDK HTTP client, authorized by the account's bearer token.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(AppHost.server().baseUrl() + "accounts/me/settings"))
                .header("Content-Type", "application/json").header("Authorization", "Bearer " + account.token)
                .method("PATCH", HttpRequest.BodyPublishers.ofString(patch.toString())).build(),
                HttpResponse.BodyHandlers.ofString());
        // The response body is the assertion message, so a status other than 200 shows the
        // server's reply.
        assertEquals(response.body(), 200, response.statusCode());
    }

    private static JsonObject scheduling(ServerAccount account) {
        // Reads settings.scheduling, where the preferred mode and the no-car flag live.
        return account.get("accounts/me/settings").getAsJsonObject().getAsJsonObject("scheduling");
    }

    private static JsonObject reminders(ServerAccount account) {
        // Reads settings.communication.scheduling.requestReminders, which holds the near and
        // distant reminder flags.
        return account.get("accounts/me/settings").getAsJsonObject().getAsJsonObject("communication")
                .getAsJsonObject("scheduling").getAsJsonObject("requestReminders");
    }
}
