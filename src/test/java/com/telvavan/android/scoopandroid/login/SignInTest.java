package com.telvavan.android.scoopandroid.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job 4: a returning user signs in with e-mail, password and the code texted to the phone. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PASSWORD = "commute2work";

    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        RegistrationManager.Instance.clearSignupInformation();
        AppHost.reset();
    }

    @Test
    public void anAccountWithAVerifiedPhoneSignsInWithTheTextedCode() throws IOException {
        long n = System.nanoTime() % 10_000;
        String email = "rider" + n + "@example.net";
        String phone = String.format("41555%05d", n);
        createAccountWithPhone(email, phone);

        Activity login = openLoginScreen();
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(PASSWORD);
        login.findViewById(R.id.login_button).performClick();

        assertTrue(AppHost.waitFor(() -> shown(login, R.id.code_entry), 10_000));
        ((TextView) login.findViewById(R.id.code_entry)).setText(AppHost.server().lastMfaCode(phone));
        login.findViewById(R.id.phone_verification_next).performClick();

        Activity home = AppHost.follow(login, 10_000);
        assertEquals(TripActivity.class, home.getClass());
        assertTrue(AccountManager.Instance.isLoggedIn());
        assertEquals(email, AccountManager.Instance.getCurrentAccount().getEmail());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysOnTheLoginScreen() throws IOException {
        long n = System.nanoTime() % 10_000;
        String email = "driver" + n + "@example.net";
        createAccountWithPhone(email, String.format("65055%05d", n));

        Activity login = openLoginScreen();
        ((TextView) login.findViewById(R.id.login_email)).setText(email);
        ((TextView) login.findViewById(R.id.login_password)).setText(PASSWORD + "x");
        login.findViewById(R.id.login_button).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(login).contains("The password is incorrect."), 10_000));
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        assertEquals(null, AppHost.next(500));
        assertFalse(AccountManager.Instance.isLoggedIn());
    }

    /** Launcher → Intro → its continue button → the sign-up screen's "sign in" link. */
    private static Activity openLoginScreen() {
        Activity intro = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(IntroActivity.class, intro.getClass());
        intro.findViewById(R.id.continueButtonCommute).performClick();
        Activity signup = AppHost.next(10_000);
        assertEquals(LoginOrSignupActivity.class, signup.getClass());
        assertTrue(AppHost.waitFor(() -> shown(signup, R.id.signInText), 10_000));
        signup.findViewById(R.id.signInText).performClick();
        assertTrue(AppHost.waitFor(() -> shown(signup, R.id.login_button), 10_000));
        return signup;
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The server's sign-up, then a first sign-in that enrols and verifies the phone. */
    private static void createAccountWithPhone(String email, String phone) throws IOException {
        JsonObject strategy = new JsonObject();
        strategy.addProperty("type", "emailAndPassword");
        strategy.addProperty("email", email);
        strategy.addProperty("password", PASSWORD);
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("firstName", "Robin");
        account.add("authenticationStrategy", strategy);
        post("accounts", null, account);

        JsonObject session = new JsonObject();
        session.add("authenticationStrategy", strategy);
        JsonObject txn = post("accounts/sessionTransactions", null, session);
        String txnPath = "accounts/sessionTransactions/" + txn.get("id").getAsString();
        String stateToken = txn.get("stateToken").getAsString();
        JsonObject number = new JsonObject();
        number.addProperty("phoneNumber", phone);
        JsonObject enroll = new JsonObject();
        enroll.add("phone", number);
        String factorId = post(txnPath + "/authenticationFactors/enroll", stateToken, enroll)
                .getAsJsonObject("sessionTransaction").getAsJsonObject("factor").get("id").getAsString();
        JsonObject code = new JsonObject();
        code.addProperty("code", AppHost.server().lastMfaCode(phone));
        post(txnPath + "/authenticationFactors/" + factorId + "/activate", stateToken, code);
    }

    private static JsonObject post(String path, String stateToken, JsonObject body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (stateToken != null) {
            http.setRequestProperty("X-Scoop-SessionTransactionStateToken", stateToken);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(path + " answered " + http.getResponseCode(), http.getResponseCode() < 300);
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
