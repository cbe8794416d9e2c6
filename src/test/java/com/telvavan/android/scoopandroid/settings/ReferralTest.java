/*
 * Robolectric tests of referral codes: the account's own shareable code on the referral screen,
 * and a friend's code entered by a second account. The codes are read from the server before the
 * app starts, and each test then checks both accounts' carpool credits on the server after the
 * code is applied. Two tests reach their screens through commuteSettings, which signs the account
 * in and ends on Settings → Commute; the welcome-sheet test uses an account with home and work,
 * which launches to the timeline instead of the account tab. tearDown waits out any card refresh
 * before signing out, since the timeline test starts one.
 */
package com.telvavan.android.scoopandroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.SimpleFragmentActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The referral screen shows the account's own code and what a referral gives; a friend's code
 * entered in payments, or on the new commuter's welcome sheet, gives both a carpool credit.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {
    /**
     * The sign-out follows the wait, and the host reset comes last.
     */
    @After
    public void tearDown() {
        // A timeline's card refresh ends before the sign-out, so none is left in progress.
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    /** Signed in on the account tab, then Settings → Commute. */
    private static Activity commuteSettings(ServerAccount account) {
        // The session is stored before launch so the app starts signed in.
        account.inNewYork().saveInApp();
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        // This account launches to the account tab, where the settings cell is.
        assertEquals(AccountActivity.class, screen.getClass());
        AppHost.click(screen, R.id.cell_settings);
        AppHost.click(screen, R.id.settings_commute);
        return screen;
    }

    @Test
    public void theReferralScreenShowsTheAccountsShareableCode() {
        ServerAccount account = ServerAccount.signUp("Ivo", "mail.test");
        // The code is read from the server before launch, so the screen's text can be compared
        // with it.
        String code = account.get("accounts/me").getAsJsonObject().get("shareablePromoCode").getAsString();
        Activity screen = commuteSettings(account);

        AppHost.click(screen, R.id.settings_referral);

        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains(code), 10_000));
        // The screen also states what a referral gives.
        assertTrue(AppHost.visibleTexts(screen).contains("Give 1 carpool credit"));
    }

    @Test
    public void aFriendsCodeEnteredInPaymentsGivesBothACredit() {
        ServerAccount friend = ServerAccount.signUp("Mia", "mail.test");
        String code = friend.get("accounts/me").getAsJsonObject().get("shareablePromoCode").getAsString();
        ServerAccount account = ServerAccount.signUp("Oli", "mail.test");
        Activity screen = commuteSettings(account);
        AppHost.click(screen, R.id.settings_activity_payments);
        // The referral entry is on the Payments tab, not the activity tab that opens first.
        AppHost.click(screen, R.id.st_billing_payments_tab);

        AppHost.click(screen, R.id.add_referral_layout);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.post_signup_referral_edit)).setText(code);
        ShadowDialog.getLatestDialog().findViewById(R.id.post_signup_referral_next_button).performClick();

        // Each side gets exactly one credit; the friend's is read once, after this account's poll
        // shows the apply finished.
        assertTrue(AppHost.waitFor(() -> account.get("accounts/me/carpoolCredits").getAsJsonArray().size() == 1, 10_000));
        assertEquals(1, friend.get("accounts/me/carpoolCredits").getAsJsonArray().size());
        // The dialog closes after a successful apply.
        assertTrue(AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10_000));
        // The payments tab then shows the new credit count.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("1 carpool credit"), 10_000));

        // The credit itself, where it came from.
        AppHost.click(screen, R.id.carpool_credits_layout);
        // The credit detail names its source as a referral.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(screen).contains("Referral"), 10_000));
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.st_billing_carpool_credit)));
    }

    @Test
    public void aNewCommuterEntersAFriendsCodeFromTheTimelineWelcomeSheet() {
        ServerAccount friend = ServerAccount.signUp("Tia", "mail.test");
        String code = friend.get("accounts/me").getAsJsonObject().get("shareablePromoCode").getAsString();
        ServerAccount account = ServerAccount.signUp("Raj", "sample.org").withHomeAndWork();
        account.saveInApp();
        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        // An account with home and work lands on the timeline rather than the account tab.
        assertEquals(TripActivity.class, timeline.getClass());

        // The welcome sheet of a commuter who has not scheduled yet: enter a promo code.
        AppHost.click(timeline, R.id.post_signup_referral_cell);
        // The welcome sheet's referral cell opens a separate promo code screen.
        Activity promo = AppHost.next(10_000);
        assertEquals(SimpleFragmentActivity.class, promo.getClass());
        ((EditText) promo.findViewById(R.id.edittext_referral_code)).setText(code);
        AppHost.click(promo, R.id.button_apply);

        // The promo screen finishes after the code is applied, before both credits are checked.
        assertTrue(AppHost.waitFor(promo::isFinishing, 10_000));
        assertEquals(1, account.get("accounts/me/carpoolCredits").getAsJsonArray().size());
        assertEquals(1, friend.get("accounts/me/carpoolCredits").getAsJsonArray().size());
    }
}
