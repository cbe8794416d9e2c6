/*
 * Signs existing accounts in through the login form and its texted-code step, then checks three
 * things: which home activity the app lands on, AccountManager's logged-in state, and the server's
 * record of linked push installations. Each account is made on the server first with
 * ServerAccount.signUp, using an e-mail and phone derived from System.nanoTime so repeated runs
 * are less likely to collide. openLoginScreen walks from the launcher to the login form. signIn
 * fills that form, reads the sent code with lastMfaCode and follows the app to its next screen.
 * tearDown logs out and clears the sign-up and AppHost state after each test.
 */
package com.telvavan.android.scoopandroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.hybridworkplace.home.NowActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A returning user signs in with e-mail, password and the code texted to the phone, and lands
 * on the home the launcher would route them to (the timeline, or the hybrid Now screen), its push
 * installation linked.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        RegistrationManager.Instance.clearSignupInformation();
        AppHost.reset();
    }

    @Test
    public void anAccountWithAVerifiedPhoneSignsInWithTheTextedCode() {
        long n = System.nanoTime() % 10_000;
        String email = "rider" + n + "@example.net";
        String phone = String.format("41555%05d", n);
        ServerAccount.signUp("Robin", "Lee", email, phone);

        Activity home = signIn(email, phone);
        // Without the inNewYork call made in the hybrid test, this account is expected on
        // TripActivity.
        assertEquals(TripActivity.class, home.getClass());
        assertTrue(AccountManager.Instance.isLoggedIn());
        assertEquals(email, AccountManager.Instance.getCurrentAccount().getEmail());
        // Polled with a 10_000 ms limit, as the push installation may not be linked yet when the
        // home screen appears.
        assertTrue(AppHost.waitFor(() -> !AppHost.server().linkedPushInstallations(email).isEmpty(), 10_000));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndTheRightOneThenAsksForTheCode() {
        long n = System.nanoTime() % 10_000;
        String email = "driver" + n + "@example.net";
        ServerAccount.signUp("Robin", "Lee", email, String.format("65055%05d", n));

        Activity login = openLoginScreen();
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(ServerAccount.PASSWORD + "x");
        login.findViewById(R.id.login_button).performClick();

        // The error text comes back from the server and has to appear among the screen's visible
        // texts.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(login).contains("The password is incorrect."), 10_000));
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        // next(500) returning null shows that no new activity started within half a second of the
        // refusal.
        assertEquals(null, AppHost.next(500));
        assertFalse(AccountManager.Instance.isLoggedIn());

        // The right password then goes on to the texted code.
        ((TextView) login.findViewById(R.id.login_password)).setText(ServerAccount.PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        // The code entry appears on the same login activity rather than a new one.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(login, R.id.code_entry), 10_000));
    }

    @Test
    public void aWorkplacePlanningAccountWithoutACommuteSignsInToTheHybridHome() {
        long n = System.nanoTime() % 10_000;
        String email = "nora" + n + "@example.com";
        String phone = String.format("21255%05d", n);
        // inNewYork is the only setup difference from the first test, and it leads to NowActivity
        // instead of TripActivity.
        ServerAccount.signUp("Nora", "Park", email, phone).inNewYork();

        assertEquals(NowActivity.class, signIn(email, phone).getClass());
        assertEquals(email, AccountManager.Instance.getCurrentAccount().getEmail());
    }

    /** E-mail, password and the texted code on the login screen; the screen the app goes on to. */
    private static Activity signIn(String email, String phone) {
        Activity login = openLoginScreen();
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(ServerAccount.PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shown(login, R.id.code_entry), 10_000));
        ((TextView) login.findViewById(R.id.code_entry)).setText(AppHost.server().lastMfaCode(phone));
        login.findViewById(R.id.phone_verification_next).performClick();
        // follow starts from the login activity and waits up to 10_000 ms for the screen the app
        // routes to.
        return AppHost.follow(login, 10_000);
    }

    /** Launcher → Intro → its continue button → the sign-up screen's "sign in" link. */
    private static Activity openLoginScreen() {
        Activity intro = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(IntroActivity.class, intro.getClass());
        intro.findViewById(R.id.continueButtonCommute).performClick();
        Activity signup = AppHost.next(10_000);
        assertEquals(LoginOrSignupActivity.class, signup.getClass());
        // The sign-in link is waited for before the click, as it may not be shown as soon as the
        // activity starts.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(signup, R.id.signInText), 10_000));
        signup.findViewById(R.id.signInText).performClick();
        // The login form opens inside the same sign-up activity, so that activity is what the
        // method returns.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(signup, R.id.login_button), 10_000));
        return signup;
    }
}
