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
import com.google.gson.JsonParser;
import com.telvavan.android.scoopandroid.AppHost;
import com.telvavan.android.scoopandroid.PushUpdateHandler;
import com.telvavan.android.scoopandroid.ServerSignIn;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Job 31: the device's push token reaches the server, and a push becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The activities of earlier tests in this JVM are never stopped; a device starts the app
        // in a new process, with none started yet.
        Field started = PushUpdateHandler.class.getDeclaredField("startedActivities");
        started.setAccessible(true);
        started.setInt(PushUpdateHandler.getInstance(), 0);
    }

    @After
    public void tearDown() {
        if (AccountManager.Instance.getAccountAuthToken() != null) {
            AccountManager.Instance.logout();
        }
        AccountManager.Instance.setPushInstallationId(null);
        AppHost.reset();
    }

    @Test
    public void startingSignedInRegistersThePushTokenWithTheServer() {
        String token = ServerSignIn.signUpAndSignIn("Kai");
        ServerSignIn.storeSignIn(token);

        AppHost.follow(AppHost.launch(), 5_000);

        assertTrue(AppHost.waitFor(() -> AccountManager.Instance.getPushInstallationId() != null, 10_000));
        // An empty patch changes nothing and answers with the installation the server holds.
        JsonObject installation = JsonParser.parseString(ServerSignIn.call("PATCH",
                "push/installations/" + AccountManager.Instance.getPushInstallationId(), token, null,
                new JsonObject()).body()).getAsJsonObject();
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                installation.get("deviceToken").getAsString());
        assertEquals("android", installation.get("platform").getAsString());
    }

    @Test
    public void aPushIsShownAndItsTapOpensTheScreenItNames() {
        ServerSignIn.signedInUser("Noor");
        AppHost.follow(AppHost.launch(), 5_000);

        Bundle push = new Bundle();
        push.putString("message", "Your work e-mail was deactivated");
        push.putString("extra", "{\"type\":\"deactivated_email_shift_working\"}");
        Robolectric.setupService(ScoopFCMListenerService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) AppHost.app()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("Your work e-mail was deactivated",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AccountActivity.class.getName(), tap.getComponent().getClassName());

        Activity screen = AppHost.start(tap);
        assertEquals(AccountActivity.class, screen.getClass());
    }
}
