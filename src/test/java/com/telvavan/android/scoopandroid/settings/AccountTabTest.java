/*
 * Two launch tests for a signed-in account placed in New York. The first confirms that the app
 * opens AccountActivity with AccountFragment in its container and shows the hub's profile,
 * Settings and About rows. The second opens the contact screen, rotates the device, and checks
 * that the text option on the new Activity still sends a messaging intent. tearDown clears the
 * sign-in and AppHost state after each test.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.settings.fragment.AccountFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A signed-in account whose default tab is ACCOUNT starts on the account tab hub. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aSignedInAccountWithoutCommuteServiceOpensTheAccountTab() {
        ServerAccount account = ServerAccount.signUp("Dana", "Reyes", "dana.reyes@mail.test", "4155550142");
        // Home and work far outside the service area: no commute tab, so ACCOUNT is the default.
        account.inNewYork().saveInApp();

        Activity screen = AppHost.follow(AppHost.launch(), 10_000);

        assertEquals(AccountActivity.class, screen.getClass());
        // Looks up the fragment actually attached to R.id.container_fragment, not a view, to prove
        // the account hub is the one shown.
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.container_fragment) instanceof AccountFragment);
        // The first name arrives with the profile load, so it is awaited. The static labels
        // checked next are asserted without waiting.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Dana"), 10_000));
        assertTrue(AppHost.visibleTexts(screen).contains("Account"));
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("About", "Settings")));
        assertTrue(screen.findViewById(R.id.cell_settings).isShown());
        assertTrue(screen.findViewById(R.id.account_settings_profile_container).isShown());
    }

    @Test
    public void theContactScreenTextsSupportAfterThePhoneTurns() {
        ServerAccount.signUp("Lee", "mail.test").inNewYork().saveInApp();
        // Installed before launch, so an app is already present when the text intent is sent.
        AppHost.installMessagingApp();

        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.click(screen, R.id.cell_contact);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.contact_text), 10_000));

        // The phone turns on the contact screen; its text option opens the messaging app.
        Activity turned = AppHost.turn(screen);
        AppHost.click(turned, R.id.contact_text);
        // Robolectric records the started intent instead of running it, and the test reads it
        // back. ACTION_VIEW with an "smsto" URI is the form that opens a text conversation.
        Intent text = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, text.getAction());
        assertEquals("smsto", text.getData().getScheme());
    }
}
