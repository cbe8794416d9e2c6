/*
 * Drives the app under Robolectric from its launcher to the password-reset screen. It checks what
 * a reset request does both in the app's views and on the test server reached through AppHost. Two
 * tests reach the screen through openPasswordReset, which types an address on the login form and
 * then taps the forgot-password button. The third test opens the screen from a deep link resolved
 * by the package manager. After each test, tearDown clears the RegistrationManager singleton's
 * sign-up information and resets AppHost, so no state carries into the next test.
 */
package com.telvavan.android.scoopandroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Forgot password" on the login screen sends a reset mail to the address typed there. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    @After
    public void tearDown() {
        // Runs after each test, pass or fail; the sign-up information lives in a singleton, so
        // clearing it keeps the tests independent of their order.
        RegistrationManager.Instance.clearSignupInformation();
        AppHost.reset();
    }

    @Test
    public void theTypedAddressGetsAResetMailAndTheConfirmationNamesIt() {
        // A real account is made on the server so the reset has an existing address to go to; the
        // invalid-address test skips this because nothing should be sent.
        ServerAccount account = ServerAccount.signUp("Ira", "mail.test");
        Activity reset = openPasswordReset(account.email);
        // The reset screen is expected to carry over the address typed on the login form.
        assertEquals(account.email, text(reset, R.id.send_password_reset_email));

        AppHost.clickText(reset, "Send reset link");

        // The confirmation comes after the request, so the test polls with a 10_000 ms limit
        // instead of asserting right away.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(reset, R.id.password_reset_confirmation_email), 10_000));
        assertEquals(account.email, text(reset, R.id.password_reset_confirmation_email));
        // Checks the server side too, so a confirmation shown without a request reaching the
        // server fails the test.
        assertTrue(AppHost.server().passwordResetSent(account.email));
    }

    @Test
    public void anInvalidAddressIsRefusedBeforeAnythingIsSent() {
        // The address has no at sign, so the app's own check should refuse it.
        Activity reset = openPasswordReset("ira.at.mail.test");
        AppHost.clickText(reset, "Send reset link");

        // The refusal is a toast, read through ShadowToast, and the request button stays on
        // screen, showing the screen did not move on to the confirmation.
        assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.shown(reset, R.id.request_password_reset_button));
        assertFalse(AppHost.server().passwordResetSent("ira.at.mail.test"));
    }

    @Test
    public void theCompletePasswordResetLinkOpensTheResetScreenSignedOut() {
        // Touches the test server before the app is started; the returned value is not needed in
        // this test.
        AppHost.server();
        Uri link = Uri.parse(AppHost.app().getString(R.string.deep_link_scheme) + "://"
                + AppHost.app().getString(R.string.deep_link_complete_password_reset));
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(AppHost.app().getPackageName());
        // Asks the package manager which activity in this package handles the link, then sets that
        // component explicitly; if nothing matches, handler is null and the next line throws.
        ResolveInfo handler = AppHost.app().getPackageManager().resolveActivity(view, 0);
        view.setComponent(new ComponentName(handler.activityInfo.packageName, handler.activityInfo.name));

        // follow waits up to 10_000 ms for the screen the started activity settles on.
        Activity reset = AppHost.follow(AppHost.start(view), 10_000);
        assertEquals(FullScreenActivity.class, reset.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shown(reset, R.id.send_password_reset_email), 10_000));
        // Opened signed out from a link, there is no typed address to carry over, so the field is
        // expected to be empty.
        assertEquals("", text(reset, R.id.send_password_reset_email));
        assertTrue(AppHost.visibleTexts(reset).contains("Send reset link"));
    }

    /** Launcher → Intro → sign-up → "sign in" → the address typed → "Forgot password". */
    private static Activity openPasswordReset(String typedEmail) {
        // Each step asserts the expected screen class, so a wrong route fails where it went wrong
        // rather than later at a missing view.
        Activity intro = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(IntroActivity.class, intro.getClass());
        AppHost.click(intro, R.id.continueButtonCommute);
        Activity login = AppHost.next(10_000);
        assertEquals(LoginOrSignupActivity.class, login.getClass());
        AppHost.click(login, R.id.signInText);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(login, R.id.login_email), 10_000));
        ((TextView) login.findViewById(R.id.login_email)).setText(typedEmail);
        AppHost.click(login, R.id.forgot_password_button);
        Activity reset = AppHost.next(10_000);
        assertEquals(FullScreenActivity.class, reset.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.shown(reset, R.id.send_password_reset_email), 10_000));
        return reset;
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a TextView or a subclass; an id missing from the
        // layout gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
