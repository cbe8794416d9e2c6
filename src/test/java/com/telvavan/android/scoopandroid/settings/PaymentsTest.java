/*
 * Robolectric tests of the payments area of the account settings, each against a freshly signed-up
 * ServerAccount. Most tests reach the Payments tab through the payments helper, act on its forms,
 * and then compare what the screen and its toasts show with what the server returns for the
 * account's cards, bank accounts and balance. Card saving relies on Stripe.setNextTokenForTest to
 * decide whether tokenizing succeeds; the token is cleared in tearDown, so a test that sets none
 * sees a refusal. The cash-out tests first build a credit balance by applying another account's
 * shareable promo code, then check the server's balance amount (1000, shown as "$10") before and
 * after.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * Payments: a card added in the payment settings is held by the server and shown; card and
 * bank numbers are checked first; a credit balance is cashed out to the bank account, not without one;
 * the screen closes when the phone turns.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * The sign-out and host reset keep singleton and UI state from leaking between tests.
     */
    @After
    public void tearDown() {
        // Clears any queued test token, so the next card save gets none unless a test sets one.
        Stripe.setNextTokenForTest(null);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    /** Account tab → Settings → Commute → Activity and payments → Payments. */
    private static Activity payments(ServerAccount account) {
        // Each caller passes a fresh account; its session is stored before launch so the app
        // starts signed in.
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, screen.getClass());
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_commute);
        // Confirms the commute settings list is showing before tapping an item in it.
        assertTrue(AppHost.visibleTexts(screen).contains("Activity and payments"));
        AppHost.click(screen, R.id.settings_activity_payments);
        // The helper leaves the screen on the Payments tab, not on the activity tab that opens
        // first.
        AppHost.click(screen, R.id.st_billing_payments_tab);
        return screen;
    }

    @Test
    public void aCardAddedInPaymentSettingsIsSavedOnTheServer() {
        ServerAccount account = ServerAccount.signUp("Noor", "mail.test");
        Activity screen = payments(account);
        // The add-card prompt shows that the account has no card yet and the tab has loaded.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains(screen.getString(R.string.balance_add_credit_card)), 10_000));

        AppHost.click(screen, R.id.balance_change_card);
        AppHost.fillCard(screen, "4242424242424242", "12/40", "123");
        // The token is queued after filling the form and before saving, so the tokenize call made
        // by the save receives it.
        Stripe.setNextTokenForTest("tok_visa_4242");
        AppHost.click(screen, R.id.save_button);

        // Exactly one card, with last4 "4242" matching the number typed, shows that one save sent
        // one card.
        assertTrue(AppHost.waitFor(() -> {
            JsonArray cards = account.get("accounts/me/creditCards").getAsJsonArray();
            return cards.size() == 1 && "4242".equals(cards.get(0).getAsJsonObject().get("last4").getAsString());
        }, 10_000));
        // Matches the label as a substring of the joined visible texts.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).toString().contains("Visa **4242"), 10_000));
    }

    @Test
    public void bankNumbersAreCheckedBeforeTheBankAccountIsSaved() {
        ServerAccount account = ServerAccount.signUp("Eli", "mail.test");
        Activity screen = payments(account);
        AppHost.clickText(screen, "Add bank account");

        EditText number = screen.findViewById(R.id.add_bank_account_number);
        EditText routing = screen.findViewById(R.id.add_bank_routing_number);
        // A three-digit account number with a valid routing number is rejected as an invalid
        // account.
        number.setText("123");
        routing.setText("021000021");
        AppHost.click(screen, R.id.add_bank_next_button);
        assertEquals(screen.getString(R.string.add_bank_invalid_account), ShadowToast.getTextOfLatestToast());
        number.setText("000123456789");
        // A ten-digit routing number is rejected, and the nine-digit one set later is accepted.
        routing.setText("0210000210");
        AppHost.click(screen, R.id.add_bank_next_button);
        assertEquals(screen.getString(R.string.add_bank_invalid_routing), ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt reached the server.
        assertEquals(0, account.get("accounts/me/bankAccounts").getAsJsonArray().size());

        routing.setText("021000021");
        AppHost.click(screen, R.id.add_bank_next_button);
        assertTrue(AppHost.waitFor(() -> account.get("accounts/me/bankAccounts").getAsJsonArray().size() == 1, 10_000));
        // The success toast is polled too, since it follows the server's reply.
        assertTrue(AppHost.waitFor(() -> screen.getString(R.string.add_bank_successful).equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }

    @Test
    public void aCreditBalanceIsCashedOutToTheBankAccount() {
        ServerAccount friend = ServerAccount.signUp("Kai", "mail.test");
        ServerAccount account = ServerAccount.signUp("Lou", "mail.test");
        String code = friend.get("accounts/me").getAsJsonObject().get("shareablePromoCode").getAsString();
        // Applying the friend's shareable code as form data gives this account a credit balance to
        // cash out.
        account.send("POST", "accounts/me/appliedPromoCodes", "application/x-www-form-urlencoded",
                ("promoCode=" + code).getBytes(StandardCharsets.UTF_8));
        JsonObject bank = new JsonObject();
        bank.addProperty("type", "billDotCom");
        bank.addProperty("accountNumber", "000123456789");
        bank.addProperty("routingNumber", "021000021");
        // The bank account is created directly on the server, so the cash-out has a destination
        // without using the form.
        ServerAccount.call("POST", "accounts/me/bankAccounts", account.token, null, bank);
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_commute);

        // Activity and payments opens on the activity tab: the balance and its cash-out.
        AppHost.click(screen, R.id.settings_activity_payments);
        // A credit balance of 1000 is shown as "$10".
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("$10"), 10_000));
        AppHost.clickText(screen, "Cash out");

        // Cash-out empties the server balance; the screen then shows "$0" with the success toast.
        assertTrue(AppHost.waitFor(() -> account.get("accounts/me/balance").getAsJsonObject().get("amount").getAsInt() == 0, 10_000));
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("$0"), 10_000));
        assertEquals(screen.getString(R.string.balance_cash_out_successful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardIsCheckedBeforeTokenizingAndNotSavedWhenTheProcessorRefusesIt() {
        ServerAccount account = ServerAccount.signUp("Ola", "mail.test");
        Activity screen = payments(account);
        AppHost.click(screen, R.id.balance_change_card);
        // A number one digit off the valid test card is rejected as invalid before any token is
        // requested.
        AppHost.fillCard(screen, "4242424242424241", "12/40", "123");
        // The form's children are used by position: 0 is the number, 1 the expiry, 2 the CVC.
        ViewGroup form = screen.findViewById(R.id.credit_card_form);
        AppHost.click(screen, R.id.save_button);
        assertEquals(screen.getString(R.string.invalid_card), ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(0)).setText("4242424242424242");
        ((EditText) form.getChildAt(1)).setText("01/20");
        AppHost.click(screen, R.id.save_button);
        assertEquals(screen.getString(R.string.invalid_card_expiration), ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(1)).setText("12/40");
        ((EditText) form.getChildAt(2)).setText("12");
        AppHost.click(screen, R.id.save_button);
        assertEquals(screen.getString(R.string.invalid_card_cvc), ShadowToast.getTextOfLatestToast());

        // A valid card that the card processor gives no token for.
        ((EditText) form.getChildAt(2)).setText("123");
        // With every field valid but no queued token, the save ends in the saving error and no
        // card reaches the server.
        AppHost.click(screen, R.id.save_button);
        assertEquals(screen.getString(R.string.error_saving_card), ShadowToast.getTextOfLatestToast());
        assertEquals(0, account.get("accounts/me/creditCards").getAsJsonArray().size());
    }

    @Test
    public void thePaymentSettingsCloseWhenThePhoneTurns() {
        Activity screen = payments(ServerAccount.signUp("Ari", "mail.test"));
        // Waits until the payments tab has loaded before turning.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(screen, R.id.balance_change_card), 10_000));

        // Rebuilt without the tab it was opened on, the screen closes, back on the commute settings.
        Activity turned = AppHost.turn(screen);
        // After the turn, the payments item of the commute settings is shown again and the
        // payments tab is not.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(turned, R.id.settings_activity_payments), 10_000));
        assertFalse(AppHost.shown(turned, R.id.st_billing_payments_tab));
    }

    @Test
    public void cashingOutNeedsABankAccount() {
        ServerAccount friend = ServerAccount.signUp("Ria", "mail.test");
        ServerAccount account = ServerAccount.signUp("Sol", "mail.test");
        account.send("POST", "accounts/me/appliedPromoCodes", "application/x-www-form-urlencoded",
                ("promoCode=" + friend.get("accounts/me").getAsJsonObject().get("shareablePromoCode").getAsString())
                        .getBytes(StandardCharsets.UTF_8));
        Activity screen = payments(account);

        // The history tab holds the balance and its cash-out button.
        AppHost.click(screen, R.id.st_billing_history_tab);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("$10"), 10_000));
        AppHost.click(screen, R.id.stbh_cash_out_button);

        // Without a bank account, cash-out stops at a toast and the server balance stays at 1000.
        assertEquals(screen.getString(R.string.balance_need_bank_account), ShadowToast.getTextOfLatestToast());
        assertEquals(1000, account.get("accounts/me/balance").getAsJsonObject().get("amount").getAsInt());
    }
}
