/*
 * Checks the first-time timeline of a commuter who has home and work but no schedule. The sheet
 * greets the account by name and offers "Schedule a carpool". "Learn how carpooling works" leads
 * to a SimpleFragmentActivity titled FAQ. "Enter a referral code" leads to a
 * SimpleFragmentActivity that holds an EnterReferralFragment showing "Promo code". tearDown waits
 * for card refreshes, then logs out and resets AppHost.
 */
package com.telvavan.android.scoopandroid.ericka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.SimpleFragmentActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A commuter who never scheduled gets the "get started" sheet on the timeline, greeting
 * them by name; its rows lead to how carpooling works and to entering a referral code.
 */
@RunWith(RobolectricTestRunner.class)
public class GetStartedTest {
    @After
    public void tearDown() {
        AppHost.waitFor(() -> !CardManager.Instance.isCardRefreshInProgress(), 10_000);
        AccountManager.Instance.logout();
        AppHost.reset();
    }

    @Test
    public void aNewCommuterIsWelcomedAndLedToTheFaqAndTheReferralCode() {
        // Home and work are set, but no trip is requested, which is the state the welcome sheet is
        // shown for.
        ServerAccount.signUp("Robin", "sample.org").withHomeAndWork().saveInApp();

        Activity timeline = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(TripActivity.class, timeline.getClass());
        // The greeting is polled for up to 10 000 ms because the sheet fills in after the timeline
        // is returned.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(timeline).contains("Welcome, Robin!"), 10_000));
        assertTrue(AppHost.visibleTexts(timeline).contains("Schedule a carpool"));

        AppHost.clickText(timeline, "Learn how carpooling works");
        // Follows from the timeline to the screen the click opened, allowing 5 000 ms.
        Activity faq = AppHost.follow(timeline, 5_000);
        assertEquals(SimpleFragmentActivity.class, faq.getClass());
        assertTrue(AppHost.visibleTexts(faq).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(faq).contains("FAQ"), 5_000));

        // The timeline reference is still used after the FAQ opened; the click goes to that
        // earlier activity's views.
        AppHost.clickText(timeline, "Enter a referral code");
        Activity referral = AppHost.next(5_000);
        assertEquals(SimpleFragmentActivity.class, referral.getClass());
        // The fragment is matched by its simple class name among every fragment added, not only
        // the one in a given container.
        assertTrue(((FragmentActivity) referral).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment.getClass().getSimpleName().equals("EnterReferralFragment")));
        assertTrue(AppHost.visibleTexts(referral).toString(), AppHost.visibleTexts(referral).contains("Promo code"));
    }
}
