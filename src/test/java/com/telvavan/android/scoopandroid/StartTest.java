/*
 * Launches the app under Robolectric against the server replacement and checks where the launch
 * ends. With no saved account the followed screens end at the intro screen. With version rules
 * that force an update, the launch stays on the launcher showing the server's message.
 */
package com.telvavan.android.scoopandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvavan.android.scoopandroid.activity.IntentHandler;
import com.telvavan.android.scoopandroid.activity.IntroActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch, its force-update check and the routing to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        // Clears the forced-update rules before the reset, so a rule set by one test does not hold
        // the next launch at the dialog.
        AppHost.server().setVersionRules(false, false, null);
        AppHost.reset();
    }

    @Test
    public void withNoAccountTheLauncherLeadsToTheIntroScreen() {
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        assertEquals(IntroActivity.class, screen.getClass());
    }

    @Test
    public void aForcedUpdateStopsTheLaunchAtTheUpdateDialog() {
        AppHost.server().setVersionRules(true, true, "Please update to keep carpooling");
        Activity launcher = AppHost.launch();
        assertEquals(IntentHandler.class, launcher.getClass());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(launcher)
                .contains("Please update to keep carpooling"), 10_000));
        // No further screen opens within a second, so the dialog has stopped the routing.
        assertEquals(null, AppHost.next(1_000));
    }
}
