package com.telvavan.android.scoopandroid;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command of the README: starts the server replacement, launches the manifest's
 * launcher activity with the app's endpoint pointed at the server (the build sets
 * scoop.api.endpoint), follows the screens the app opens and prints the one reached.
 * Not a test (surefire runs it only when asked: -Dtest=StartExample).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void start() {
        System.out.println("server replacement at " + AppHost.server().baseUrl());
        Activity screen = AppHost.follow(AppHost.launch(), 10_000);
        System.out.println("screen reached: " + screen.getClass().getName());
        for (String text : AppHost.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
