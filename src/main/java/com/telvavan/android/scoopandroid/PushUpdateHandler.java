package com.telvavan.android.scoopandroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.push.FCMInstanceIdApi;

/**
 * Keeps the server's push installation up to date: each time the app comes to the foreground,
 * the current push token is sent to the server once an account is signed in.
 */
public class PushUpdateHandler implements Application.ActivityLifecycleCallbacks {
    private static PushUpdateHandler instance;

    /**
     * Activities started and not yet stopped; 0 means the app is in the background.
     */
    private int startedActivities = 0;
    /**
     * Whether the last stopped activity was stopped for a configuration change.
     */
    private boolean changingConfigurations = false;
    /**
     * Whether the token was sent since the app came to the foreground.
     */
    private boolean tokenSent = false;

    private PushUpdateHandler() {
    }

    public static synchronized PushUpdateHandler getInstance() {
        if (instance == null) {
            instance = new PushUpdateHandler();
        }
        return instance;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        // A configuration change stops the old activity before the new one starts, so it does not
        // count as coming to the foreground.
        if (startedActivities == 1 && !changingConfigurations) {
            tokenSent = false;
        }
        // The account is cached only once the launcher or the login has fetched it, so the token
        // goes with the first activity started after that.
        if (!tokenSent && AccountManager.Instance.isLoggedIn()) {
            tokenSent = true;
            FCMInstanceIdApi.sendRefreshedTokenToServer();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
