package com.telvavan.android.scoopandroid.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import test.DevConsoleUtilsKt;
import test.mockdata.DevData;

/**
 * The debug console in the intro screen's drawer. Switching its server to the server
 * replacement rebuilds the REST adapters (a sign-in through the app then reaches the server), and
 * its analytics row opens the log of the events the app sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DevConsoleTest {

    @After
    public void tearDown() {
        DevData.Instance.setShouldShowBlackoutDate(false);
        DevData.Instance.setEndpoint(DevData.Endpoint.Custom, System.getProperty(DevData.ENDPOINT_PROPERTY));
        DevConsoleUtilsKt.resetEndpoints();
        if (AccountManager.Instance.getAccountAuthToken() != null) {
            AccountManager.Instance.logout();
        }
        AppHost.reset();
    }

    @Test
    public void theConsoleSwitchesTheServerAndShowsTheAnalyticsLog() {
        ServerAccount account = ServerAccount.signUp("Kim", "mail.test");
        // The app was left pointing at a server that is not there.
        DevData.Instance.setEndpoint(DevData.Endpoint.Custom, "http://localhost:1/");
        DevConsoleUtilsKt.resetEndpoints();

        Activity intro = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(IntroActivity.class, intro.getClass());
        AppHost.click(intro, R.id.continueButtonCommute);

        // This build keeps the drawer locked against swipes; the console opens as the app opens it.
        ((DrawerLayout) intro.findViewById(R.id.drawer_layout)).openDrawer(Gravity.END, false);
        AppHost.clickText(intro, "Server: Custom (http://localhost:1/)");
        Dialog endpoints = ShadowDialog.getLatestDialog();
        ((EditText) endpoints.findViewById(R.id.dev_console_custom_text)).setText(AppHost.server().baseUrl());
        endpoints.findViewById(R.id.dev_console_custom).performClick();
        AppHost.idle();
        assertTrue(AppHost.visibleTexts(intro).contains("Server: Custom (" + AppHost.server().baseUrl() + ")"));
        // The rebuilt accounts API reaches the server replacement.
        assertEquals(account.email, account.storeSignIn().getEmail());

        AppHost.click(intro, R.id.dev_console_mock_review_row);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(intro).stream().anyMatch(
                text -> text.startsWith("Category = hybrid_onboarding") && text.contains("commute_sync_continue")), 5_000));
    }

    @Test
    public void theConsoleKeepsTheBlackoutSettingItIsBuiltWith() {
        DevData.Instance.setShouldShowBlackoutDate(true);

        Activity intro = AppHost.follow(AppHost.launch(), 10_000);

        assertEquals(IntroActivity.class, intro.getClass());
        assertTrue(((CheckBox) intro.findViewById(R.id.dev_console_shift_working_blackout)).isChecked());
        assertTrue(DevData.Instance.shouldShowBlackoutDate());
    }
}
