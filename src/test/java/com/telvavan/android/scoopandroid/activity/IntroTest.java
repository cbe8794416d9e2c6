/*
 * Checks how the app handles a session the server has ended. An account saved in the app launches
 * to TripActivity and picks home and work places. The session is then deleted on the server, and
 * the save click meets the refused session. The test expects IntroActivity with a "Signed out"
 * notice, AccountManager logged out, and no auth_token left in account_preferences. Closing the
 * notice must leave the continue button showing.
 */
package com.telvavan.android.scoopandroid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro screen's sign-in check; a session the server ended signs the user out to it. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @After
    public void tearDown() {
        // Waits up to 10 000 ms for any card refresh the test started to finish, so that logout
        // and reset do not run under it.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aSessionEndedOnTheServerSignsTheUserOutToTheIntroWithANotice() {
        // Saving the account in the app makes launch open signed in. The kept account supplies the
        // token the DELETE below needs.
        ServerAccount account = ServerAccount.signUp("Jo", "sample.org").saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, screen.getClass());
        // Both places are picked while the session is still valid; only the later save meets the
        // ended session.
        AppHost.pickPlace(screen, R.id.et_home_address, "Main", "100 Main St");
        AppHost.pickPlace(screen, R.id.et_work_address, "Market", "1 Market St");

        // The session ends elsewhere; the next call the app makes is refused.
        ServerAccount.call("DELETE", "accounts/sessions", account.token, null, null);
        // Save is the first call after the DELETE, so it is the one the server refuses.
        AppHost.click(screen, R.id.btn_save);

        Activity intro = AppHost.next(10_000);
        assertEquals(IntroActivity.class, intro.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(intro).contains("Signed out"), 10_000));
        assertFalse(AccountManager.Instance.isLoggedIn());
        // The stored token must be gone, not only the in-memory login; null is also the default
        // passed for a missing key.
        assertNull(AppHost.app().getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
                .getString("auth_token", null));
        // After "Close" dismisses the notice, the intro's continue button must be visible.
        AppHost.clickText(intro, "Close");
        assertTrue(AppHost.shown(intro, R.id.continueButtonCommute));
    }
}
