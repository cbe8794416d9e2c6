/*
 * Runs the account-settings screens against the test server and checks each result twice: once on
 * screen through AppHost, and once in the server's JSON through ServerAccount. Most tests use
 * accountSettings to store a freshly signed-up account in the app and open Settings → Account. The
 * work-email test takes the Settings → Commute path itself instead. Every step after the helper
 * looks up views on the same Activity it returned. Server writes and screen updates arrive
 * asynchronously, so checks poll through AppHost.waitFor with a 10 s limit, or 15 s for the
 * company toast.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Account settings: an e-mail added there is held by the server; a malformed or taken one is
 * not; a new phone number is verified with its SMS code; a work e-mail entered on the activity tab
 * joins the company once verified.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * Runs after every test, passed or failed, so the AccountManager singleton's sign-in and
     * AppHost's state do not carry over to the next test.
     */
    @After
    public void tearDown() {
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    /**
     * Stores the account in the app, launches, and follows to the first settled activity within 10
     * s. It then asserts that this is AccountActivity and taps the Settings cell and then the
     * Account row. The returned Activity is used for all later lookups, so the settings screens
     * must appear inside it.
     */
    private static Activity accountSettings(ServerAccount account) {
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_account);
        return screen;
    }

    @Test
    public void anEmailAddedInAccountSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Rae", "mail.test");
        Activity screen = accountSettings(account);
        // Waiting for the account's own address first means the profile has loaded before any row
        // is tapped.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains(account.email), 10_000));
        assertTrue(AppHost.visibleTexts(screen).containsAll(List.of("Email", "Phone")));

        AppHost.click(screen, R.id.settings_activity_email);
        AppHost.click(screen, R.id.settings_email_add_layout);
        ((EditText) screen.findViewById(R.id.settings_email_add_edit_text)).setText("rae.work@sample.org");
        AppHost.click(screen, R.id.save_button);

        // Polls the server's e-mail list and passes only when the new address is there and is not
        // primary. While the address is absent the lambda returns false, so waitFor tries again
        // until the 10 s limit.
        assertTrue(AppHost.waitFor(() -> {
            for (JsonElement e : account.get("accounts/me/emails").getAsJsonArray()) {
                if ("rae.work@sample.org".equals(e.getAsJsonObject().get("emailAddress").getAsString())) {
                    return !e.getAsJsonObject().get("isPrimary").getAsBoolean();
                }
            }
            return false;
        }, 10_000));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Email saved"), 10_000));
        // "Email saved" is shown in a dialog, and it is dismissed before the list beneath it is
        // checked for the new address.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("rae.work@sample.org"), 10_000));
    }

    @Test
    public void anEmailThatIsMalformedOrInUseIsNotAdded() {
        ServerAccount other = ServerAccount.signUp("Dee", "mail.test");
        ServerAccount account = ServerAccount.signUp("Eve", "mail.test");
        Activity screen = accountSettings(account);
        AppHost.click(screen, R.id.settings_activity_email);
        AppHost.click(screen, R.id.settings_email_add_layout);
        EditText field = screen.findViewById(R.id.settings_email_add_edit_text);

        // This value has no "@", so the app rejects it locally with a plain toast. The message is
        // compared at once, with no wait, which relies on the check running synchronously on tap.
        field.setText("eve.at.mail.test");
        AppHost.click(screen, R.id.save_button);
        assertEquals(screen.getString(R.string.secondary_email_invalid), ShadowToast.getTextOfLatestToast());
        // The other account's sign-up address exists on the server, so this rejection only comes
        // back after a request. The test therefore waits, and reads the app's custom-layout toast
        // through toastMessage.
        field.setText(other.email);
        AppHost.click(screen, R.id.save_button);
        assertTrue(AppHost.waitFor(() -> (other.email + " is already in use.").equals(toastMessage()), 10_000));
        // The server still holds exactly one e-mail, the sign-up address, after both rejected
        // attempts.
        assertEquals(1, account.get("accounts/me/emails").getAsJsonArray().size());
    }

    @Test
    public void tappingTheAddEmailRowOfTheEmailListKeepsTheScreen() {
        ServerAccount account = ServerAccount.signUp("Ida", "mail.test");
        Activity screen = accountSettings(account);
        AppHost.click(screen, R.id.settings_activity_email);
        ListView list = screen.findViewById(R.id.settings_email_list);
        // Two rows means the account's single e-mail plus the add-row footer, and the test waits
        // until both are bound.
        assertTrue(AppHost.waitFor(() -> list.getCount() == 2, 10_000));

        // A tap on the footer row, below the one e-mail, is reported by the list as an item click at 1.
        View footer = (View) screen.findViewById(R.id.settings_email_add_layout).getParent();
        // Passes the footer's own view with position 1 and that position's id, the same item click
        // the list reports for a real tap on the footer.
        list.performItemClick(footer, 1, list.getItemIdAtPosition(1));
        AppHost.idle();

        // The add row and the account's address are still visible, so the tap left the email list
        // in place instead of opening another screen.
        assertTrue(AppHost.shown(screen, R.id.settings_email_add_layout));
        assertTrue(AppHost.visibleTexts(screen).contains(account.email));
    }

    /** The message of the app's latest own-layout toast. */
    private static String toastMessage() {
        // A null toast, or one without a custom view, yields null instead of throwing. Inside
        // waitFor, expected.equals(null) is then false and polling goes on.
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.simple_message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void aNewPhoneNumberVerifiedInAccountSettingsReplacesTheOldOne() {
        ServerAccount account = ServerAccount.signUp("Cy", "mail.test");
        Activity screen = accountSettings(account);
        // Gives a number unique within a run. When nanoTime % 900 is 42, the suffix is 142 and the
        // number is 4155550142; any non-negative remainder gives a three-digit suffix from 100 to
        // 999.
        String phone = "4155550" + (100 + System.nanoTime() % 900);

        AppHost.click(screen, R.id.settings_activity_phone);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.ac_phone_edit), 10_000));
        ((TextView) screen.findViewById(R.id.ac_phone_edit)).setText(phone);
        // Each step waits for the next field, because the phone entry screen and then the code
        // screen appear only after server replies.
        AppHost.click(screen, R.id.phone_entry_next_button);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.code_entry), 10_000));
        ((TextView) screen.findViewById(R.id.code_entry)).setText(AppHost.server().lastMfaCode(phone));
        // The code typed just above is the one the test server last issued for this phone, taken
        // from AppHost.server().
        AppHost.click(screen, R.id.phone_verification_next);

        // Uses endsWith, so the check passes even if the stored phone carries leading characters
        // before the digits typed here.
        assertTrue(AppHost.waitFor(() -> account.get("accounts/me").getAsJsonObject().get("phone").getAsString()
                .endsWith(phone), 10_000));
    }

    @Test
    public void aWorkEmailAddedFromPaymentsJoinsTheCompanyOnceVerified() {
        ServerAccount account = ServerAccount.signUp("Ben", "mail.test");
        // Repeats the setup from accountSettings, but goes through Commute and then Payments
        // instead of the Account row.
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_commute);
        AppHost.click(screen, R.id.settings_activity_payments);

        // An account without a company is asked for its work e-mail on the activity tab.
        AppHost.click(screen, R.id.add_company_button);
        String work = "ben." + System.nanoTime() % 100_000 + "@sample.org";
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.email_edit)).setText(work);
        // Polls the raw JSON text of the e-mail list until it contains the new address, which
        // shows the dialog's submit reached the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.enter_email_button).performClick();
        assertTrue(AppHost.waitFor(() -> account.get("accounts/me/emails").toString().contains(work), 10_000));

        // The verification prompt: the person follows the link, then closes the prompt.
        AppHost.server().verifyEmail(work);
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cant_find_email_text) != null, 10_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();

        // The toast comes only after the prompt closes and the app learns of the verification, so
        // this wait gets the longer 15 s limit.
        assertTrue(AppHost.waitFor(() -> screen.getString(R.string.work_email_company_added)
                .equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // Checks that the first company on the account is named "Sample Inc", the company the test
        // server ties to this address.
        assertEquals("Sample Inc", account.get("accounts/me").getAsJsonObject().getAsJsonArray("companies")
                .get(0).getAsJsonObject().get("name").getAsString());
    }
}
