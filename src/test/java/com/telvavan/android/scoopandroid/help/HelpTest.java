/*
 * Checks the help paths of the account tab against the test server. About and Legal lead to the
 * privacy policy URL the server lists, contact opens the help-desk request list, and the FAQ shows
 * its safety page. A terms deep link is routed to LinkActivity, which opens the browser and
 * finishes. accountTab signs up a fresh account for each test except the link test. started()
 * reads what the app launched from the application's started-activity queue.
 */
package com.telvavan.android.scoopandroid.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.nonui.LinkActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Help from the account tab (about, legal, contact) and the policy links. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @After
    public void tearDown() {
        // The link test never signs anyone in, so logout runs only when a token is present.
        if (AccountManager.Instance.getAccountAuthToken() != null) {
            AccountManager.Instance.logout();
        }
        AppHost.reset();
    }

    @Test
    public void thePrivacyPolicyInAboutLegalOpensTheServersPolicyPage() {
        Activity tab = accountTab("Jules");

        AppHost.click(tab, R.id.cell_about);
        // The visible texts are passed as the failure message, so a mismatch shows what the screen
        // held.
        assertTrue(AppHost.visibleTexts(tab).toString(), AppHost.visibleTexts(tab).containsAll(
                List.of("About", "Version 1.0 (1)", "Legal")));
        AppHost.click(tab, R.id.about_legal);
        AppHost.clickText(tab, "Privacy Policy");

        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected URL is the server's own: the url of the first carpoolerPolicies entry whose
        // type is privacyPolicy, and orElseThrow fails the test if there is none.
        assertEquals(Uri.parse(ServerAccount.call("GET", "carpoolerPolicies", null, null, null).getAsJsonArray()
                .asList().stream().filter(p -> p.getAsJsonObject().get("type").getAsString().equals("privacyPolicy"))
                .findFirst().orElseThrow().getAsJsonObject().get("url").getAsString()), browser.getData());
    }

    @Test
    public void contactUsOpensTheHelpDeskRequestsWithTheDefaultSubject() {
        Activity tab = accountTab("Kim");

        AppHost.click(tab, R.id.cell_contact);
        AppHost.clickText(tab, "Get help");

        Activity requests = AppHost.next(5_000);
        // The request list is matched by its fully qualified class name, as a string, rather than
        // by a class literal.
        assertEquals("zendesk.support.requestlist.RequestListActivity", requests.getClass().getName());
        // Only the end of the first visible text is compared, against the default subject read
        // from the app's strings, so the check follows that resource if it changes.
        assertTrue(AppHost.visibleTexts(requests).toString(), AppHost.visibleTexts(requests).get(0)
                .endsWith("New requests: " + AppHost.app().getString(R.string.zendesk_ticket_subject_default)));
    }

    @Test
    public void theFaqsSafetyPageTellsWhatTheAppDoes() {
        Activity tab = accountTab("Noa");

        AppHost.click(tab, R.id.account_settings_faq_container);
        Activity faq = AppHost.next(5_000);
        AppHost.clickText(faq, "Safety");
        assertTrue(AppHost.visibleTexts(faq).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(faq).stream()
                .anyMatch(t -> t.startsWith("You carpool with coworkers.")), 5_000));
    }

    @Test
    public void aTermsLinkOpensTheTermsPageInTheBrowser() {
        // The returned server is not used; the call is made only for what it does before the link
        // is resolved.
        AppHost.server();
        // Built as a browser sends a link: VIEW with the BROWSABLE category and limited to this
        // package, so resolving it exercises the manifest's filter.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("telvavan://terms"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(AppHost.app().getPackageName());
        ResolveInfo handler = AppHost.app().getPackageManager().resolveActivity(view, 0);
        assertNotNull(handler);
        assertEquals(LinkActivity.class.getName(), handler.activityInfo.name);
        // The resolved component is set on the intent, so start opens exactly the activity the
        // filter chose.
        view.setComponent(new ComponentName(handler.activityInfo.packageName, handler.activityInfo.name));

        Activity link = AppHost.start(view);

        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Any https address whose path ends in /terms passes; the host is not fixed.
        assertTrue(browser.getDataString(), browser.getDataString().matches("https://.+/terms"));
        assertTrue(link.isFinishing());
    }

    /** A signed-in account without commute service, launched: its account tab. */
    private static Activity accountTab(String name) {
        ServerAccount account = ServerAccount.signUp(name, "mail.test");
        account.inNewYork().saveInApp();
        Activity tab = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(AccountActivity.class, tab.getClass());
        return tab;
    }

    /** The intent the app has just started (the browser's, outside the app). */
    private static Intent started() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so each call yields
        // the next one started; the array carries it out of the lambda.
        assertTrue(AppHost.waitFor(() -> (started[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null, 5_000));
        return started[0];
    }
}
