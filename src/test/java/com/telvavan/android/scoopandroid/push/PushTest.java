/*
 * Robolectric tests that drive the app through AppHost against a live server. The first signs an
 * account in, launches the app and polls the server until a push installation is linked to that
 * account's e-mail, then checks its device token and platform. The second hands a RemoteMessage
 * straight to the FCM listener service and inspects the notification it posts and the screen its
 * tap opens. tearDown resets the shared AccountManager and AppHost state so each test starts
 * signed out.
 */
package com.telvavan.android.scoopandroid.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.ServerAccount;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device's push token reaches the server, and a push becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void tearDown() {
        // Logout runs only when an auth token is held; the push installation id is cleared either
        // way.
        if (AccountManager.Instance.getAccountAuthToken() != null) {
            AccountManager.Instance.logout();
        }
        AccountManager.Instance.setPushInstallationId(null);
        AppHost.reset();
    }

    @Test
    public void startingSignedInRegistersThePushTokenWithTheServer() {
        ServerAccount account = ServerAccount.signUp("Kai", "mail.test").saveInApp();

        // Follows the launcher through to the screen it lands on, allowing up to 5000 ms.
        AppHost.follow(AppHost.launch(), 5_000);

        // Created and linked to the account, as a push to the account needs.
        assertTrue(AppHost.waitFor(() -> !AppHost.server().linkedPushInstallations(account.email).isEmpty(), 10_000));
        // Safe to index: the wait above only passes once this list is non-empty.
        JsonObject installation = AppHost.server().linkedPushInstallations(account.email).get(0);
        // The token Firebase reports in this test environment must be the one the server stored.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                installation.get("deviceToken").getAsString());
        assertEquals("android", installation.get("platform").getAsString());
    }

    @Test
    public void aPushIsShownAndItsTapOpensTheScreenItNames() {
        ServerAccount.signUp("Noor", "mail.test").storeSignIn();
        AppHost.follow(AppHost.launch(), 5_000);

        Bundle push = new Bundle();
        push.putString("message", "Your work e-mail was deactivated");
        push.putString("extra", "{\"type\":\"deactivated_email_shift_working\"}");
        // The service is built by Robolectric and the message is delivered directly, with no
        // Firebase transport; "extra" carries JSON text naming the push type.
        Robolectric.setupService(ScoopFCMListenerService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) AppHost.app()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The listener is expected to post under id 1; a missing notification yields null and
        // fails the next assert.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("Your work e-mail was deactivated",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent unwraps the PendingIntent to the Intent a tap would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AccountActivity.class.getName(), tap.getComponent().getClassName());

        // Starting that intent must actually yield the named screen, not just name it.
        Activity screen = AppHost.start(tap);
        assertEquals(AccountActivity.class, screen.getClass());
    }
}
