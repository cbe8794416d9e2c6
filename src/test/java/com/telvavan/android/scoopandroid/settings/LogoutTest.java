/*
 * Covers three sign-out paths, checking the server session through account.status and the stored
 * token in the "account_preferences" SharedPreferences. A confirmed sign-out moves to
 * IntroActivity, clears the token, and makes the server answer 401. If the server session was
 * already deleted before the app's logout call, the test expects a "Could not log out" toast, no
 * new activity, and the token kept. A launch with a stored token whose session was deleted lands
 * on the intro with a sign-in failure, where Sign out clears the token and closes that dialog.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing out from the account settings ends the session and returns to the intro; a
 * refused logout keeps the sign-in; a session the server ended is signed out from the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void signingOutFromAccountSettingsReturnsToTheIntroAndEndsTheSession() {
        ServerAccount account = ServerAccount.signUp("Lee", "Okafor", "lee.okafor@mail.test", "4155550177");
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        // A 200 here, before sign-out, makes the later 401 show that the session was ended by this
        // flow.
        assertEquals(200, account.status("accounts/me"));

        // Account tab → Settings → Account → Sign out, and confirm.
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_account);
        AppHost.clickText(screen, "Sign out");
        // The dialog is captured before its positive button is pressed. Its title is also checked
        // among the visible texts, so this is the sign-out confirmation and not some other dialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.settings_profile_signout_confirmation_title)));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity after = AppHost.next(10_000);
        assertEquals(IntroActivity.class, after.getClass());
        // The auth token is gone from the app's stored preferences after sign-out.
        assertNull(AppHost.app().getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
                .getString("auth_token", null));
        assertEquals(401, account.status("accounts/me"));
    }

    @Test
    public void aFailedServerLogoutKeepsTheSignInAndSaysSo() {
        ServerAccount account = ServerAccount.signUp("Kim", "Park", "kim.park@mail.test", "4155550188");
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_account);

        // The session ends on the server first, so the app's logout call is refused.
        ServerAccount.call("DELETE", "accounts/sessions", account.token, null, null);
        AppHost.click(screen, R.id.sign_out_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppHost.waitFor(() -> "Could not log out".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // No activity starts within 1 s, so the screen stays, and the token in preferences still
        // equals the account's token.
        assertNull(AppHost.next(1_000));
        assertEquals(account.token, AppHost.app().getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
                .getString("auth_token", null));
    }

    @Test
    public void aSessionEndedOnTheServerSendsTheNextLaunchToTheIntro() {
        ServerAccount account = ServerAccount.signUp("Ana", "Silva", "ana.silva@mail.test", "4155550199");
        // This test stores the account without calling inNewYork, and its session is deleted
        // before launch.
        account.saveInApp();
        ServerAccount.call("DELETE", "accounts/sessions", account.token, null, null);
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);

        assertEquals(IntroActivity.class, screen.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Sign in failed"), 10_000));
        Dialog failed = ShadowDialog.getLatestDialog();
        // Tapping Sign out clears the stored token and closes the failure dialog captured just
        // before the tap.
        AppHost.clickText(screen, "Sign out");
        assertNull(AppHost.app().getSharedPreferences("account_preferences", Context.MODE_PRIVATE)
                .getString("auth_token", null));
        assertTrue(!failed.isShowing());
    }
}
