/*
 * Checks phone verification in two places: from the account settings and at a first sign-in. The
 * code is read from the test server rather than from a real text. openPhoneSettings creates a New
 * York account, stores it in the account field and walks the settings to the phone entry. Each
 * settings test then types a number, waits for the code entry, submits a code and checks the
 * account record on the server. The third test posts an account with no phone straight to the
 * accounts endpoint, so its login asks for a number before the code. toastTexts and collect read
 * the latest toast, including one with the app's own layout, to find the wrong-code message.
 */
package com.telvavan.android.scoopandroid.phoneverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone number is verified with the texted code, as a new number in the account settings
 * or as the MFA enrolment of a first sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest {

    /**
     * Set by openPhoneSettings; JUnit makes a fresh instance per test, so it stays null in the
     * sign-in test, which never calls that method.
     */
    private ServerAccount account;

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        RegistrationManager.Instance.clearSignupInformation();
        AppHost.reset();
    }

    @Test
    public void aNewNumberVerifiedWithTheTextedCodeReplacesThePhoneOnTheServer() {
        Activity screen = openPhoneSettings();
        // A six-digit prefix plus four digits from the clock, for example 42 gives 5105550042.
        String phone = String.format("510555%04d", System.nanoTime() % 10_000);
        ((TextView) screen.findViewById(R.id.ac_phone_edit)).setText(phone);
        AppHost.click(screen, R.id.phone_entry_next_button);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.code_entry), 10_000));

        ((TextView) screen.findViewById(R.id.code_entry)).setText(AppHost.server().lastMfaCode(phone));
        AppHost.click(screen, R.id.phone_verification_next);

        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.settings_activity_phone), 10_000));
        // The settings show the number formatted for the US by PhoneNumberUtils, so the expected
        // text is built the same way rather than written out.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains(PhoneNumberUtils.formatNumber(phone, "US")), 10_000));
        JsonObject me = account.get("accounts/me").getAsJsonObject();
        // The server holds the number with +1 in front, both in phone and in the first entry of
        // phones.
        assertEquals("+1" + phone, me.get("phone").getAsString());
        JsonObject held = me.getAsJsonArray("phones").get(0).getAsJsonObject();
        assertEquals("+1" + phone, held.get("phoneNumber").getAsString());
        assertTrue(held.get("isVerified").getAsBoolean());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessageAndKeepsTheOldNumber() {
        Activity screen = openPhoneSettings();
        String phone = String.format("650555%04d", System.nanoTime() % 10_000);
        ((TextView) screen.findViewById(R.id.ac_phone_edit)).setText(phone);
        AppHost.click(screen, R.id.phone_entry_next_button);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.code_entry), 10_000));

        // Picks a code sure to differ from the one sent: 000000, or 111111 when the real code
        // happens to be 000000.
        String wrong = "000000".equals(AppHost.server().lastMfaCode(phone)) ? "111111" : "000000";
        ((TextView) screen.findViewById(R.id.code_entry)).setText(wrong);
        AppHost.click(screen, R.id.phone_verification_next);

        // Searches every text in the toast's view, since the message may sit in the app's own
        // toast layout rather than the plain toast text.
        assertTrue(AppHost.waitFor(() -> toastTexts().contains("The code you entered is incorrect."), 10_000));
        assertTrue(AppHost.shown(screen, R.id.code_entry));
        // After a refusal, the entry stays on screen and is emptied.
        assertEquals("", ((TextView) screen.findViewById(R.id.code_entry)).getText().toString());
        // account.phone is the sign-up number; it is still the server's phone, so the refused code
        // changed nothing.
        assertEquals("+1" + account.phone, account.get("accounts/me").getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void anAccountWithoutAPhoneEnrolsOneAtSignInAndReachesTheTimeline() {
        // An account made before phones were asked for: its first sign-in enrols one.
        String email = "noa" + System.nanoTime() % 1_000_000 + "@mail.test";
        // The sign-up body is built by hand with no phone, and posted without an auth token,
        // instead of going through ServerAccount.signUp.
        JsonObject strategy = new JsonObject();
        strategy.addProperty("type", "emailAndPassword");
        strategy.addProperty("email", email);
        strategy.addProperty("password", ServerAccount.PASSWORD);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("firstName", "Noa");
        signUp.addProperty("email", email);
        signUp.add("authenticationStrategy", strategy);
        ServerAccount.call("POST", "accounts", null, null, signUp);

        Activity intro = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.click(intro, R.id.continueButtonCommute);
        Activity login = AppHost.next(10_000);
        AppHost.click(login, R.id.signInText);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(login, R.id.login_email), 10_000));
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(ServerAccount.PASSWORD);
        AppHost.click(login, R.id.login_button);
        // With no phone on the account, the login leads to the phone entry rather than straight to
        // the code entry.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(login, R.id.ac_phone_edit), 10_000));

        String phone = String.format("707555%04d", System.nanoTime() % 10_000);
        ((TextView) login.findViewById(R.id.ac_phone_edit)).setText(phone);
        AppHost.click(login, R.id.phone_entry_next_button);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(login, R.id.code_entry), 10_000));
        ((TextView) login.findViewById(R.id.code_entry)).setText(AppHost.server().lastMfaCode(phone));
        AppHost.click(login, R.id.phone_verification_next);

        assertEquals(TripActivity.class, AppHost.follow(login, 10_000).getClass());
        // The account field is unset in this test, so the record is fetched with the token
        // AccountManager holds after sign-in.
        JsonObject me = ServerAccount.call("GET", "accounts/me", AccountManager.Instance.getAccountAuthToken(), null, null)
                .getAsJsonObject();
        assertEquals(email, me.get("email").getAsString());
        JsonObject held = me.getAsJsonArray("phones").get(0).getAsJsonObject();
        assertEquals("+1" + phone, held.get("phoneNumber").getAsString());
        assertTrue(held.get("isVerified").getAsBoolean());
    }

    /** The texts of the last toast, the app's own toast layout included. */
    private static List<String> toastTexts() {
        List<String> texts = new ArrayList<>();
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a view yields every TextView text inside it; otherwise the plain toast text
        // is used, and the list stays empty if no toast was shown.
        if (toast != null && toast.getView() != null) {
            collect(toast.getView(), texts);
        } else if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add(ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Depth-first over the view tree: a TextView, including subclasses such as EditText and
        // Button, adds its text, a group recurses into its children, and any other view adds
        // nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Launcher → Account tab → Settings → Account → Phone. */
    private Activity openPhoneSettings() {
        // Signs up on the server and stores the account in the app before launch, so the app
        // starts signed in on AccountActivity.
        account = ServerAccount.signUp("Sam", "mail.test");
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_account);
        AppHost.click(screen, R.id.settings_activity_phone);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.ac_phone_edit), 10_000));
        return screen;
    }
}
