/*
 * Robolectric tests of the profile deep link, opened through AppHost with
 * R.string.deep_link_profile. When a sign-in is stored, the link first starts IntentHandler. The
 * screen that ends on top is SettingsActivity, with SettingsProfileFragment in R.id.container and
 * the account's name on screen. When no sign-in is stored, following the link ends on
 * IntroActivity. tearDown signs out of the shared AccountManager singleton and resets AppHost, so
 * neither test leaves its state to the other.
 */
package com.telvavan.android.scoopandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A link the app knows, opened by the system through the manifest's IntentHandler. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @After
    public void tearDown() {
        // Signs out when either a login or a stored token is left, so a token left without a login
        // is cleared too.
        if (AccountManager.Instance.isLoggedIn() || AccountManager.Instance.getAccountAuthToken() != null) {
            AccountManager.Instance.logout();
        }
        AppHost.reset();
    }

    @Test
    public void aProfileLinkOpensTheSignedInUsersProfile() {
        // Storing the sign-in before the link opens is what sends the handler down the profile
        // path.
        ServerAccount.signUp("Robin", "mail.test").storeSignIn();

        assertEquals(IntentHandler.class, AppHost.openLink(R.string.deep_link_profile).getClass());
        // The handler opens the account tab and the profile over it: the screen on top is the last one started.
        Activity screen = AppHost.next(10_000);

        assertEquals(SettingsActivity.class, screen.getClass());
        // The fragment is polled for up to 10 000 ms rather than checked once, because it can be
        // attached after the activity is returned.
        assertTrue(AppHost.waitFor(() -> shown(screen) instanceof SettingsProfileFragment, 10_000));
        // The message is the list of visible texts, so a failure shows what was on screen.
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Robin"));
    }

    @Test
    public void aLinkOpenedSignedOutLeadsToTheIntroScreen() {
        // No sign-in is stored here, so following the link's first screen leads to the intro.
        Activity screen = AppHost.follow(AppHost.openLink(R.string.deep_link_profile), 10_000);

        assertEquals(IntroActivity.class, screen.getClass());
    }


    /**
     * Returns the fragment in R.id.container, or null when none is attached. The cast assumes the
     * activity is a FragmentActivity.
     */
    private static Fragment shown(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
