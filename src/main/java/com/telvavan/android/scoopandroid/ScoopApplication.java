/*
 * Sets up the app process and tracks whether any activity is in view. onCreate runs a fixed
 * sequence: theme mode, notification channels, lifecycle listeners, the static context, Firebase,
 * analytics, image loading, RxJava error routing, Zendesk, Datadog and a 12-hour heartbeat. As its
 * own lifecycle listener, the class keeps a shared count of started minus stopped activities and
 * uses it to move the state between ACTIVE, BACKGROUND and NOT_RUNNING. The heartbeat keeps its
 * last send time in private preferences.
 */
package com.telvavan.android.scoopandroid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.AccessTokenTracker;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.picasso.Picasso;
import com.telvavan.android.global.AppState;
import com.telvavan.android.global.ScoopApplicationContextHolder;
import com.telvavan.android.global.ScoopApplicationStateKt;
import com.telvavan.android.scoopandroid.di.AppContainer;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.settings.AppearanceSharedPrefs;
import com.telvavan.android.scoopandroid.utility.NotificationUtils;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.DataDogLogger;
import com.telvavan.android.scooputils.TimerHandler;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class ScoopApplication
extends Application
implements Application.ActivityLifecycleCallbacks {
    private static final String APPLICATION_PREFERENCES = "application_preferences";
    private static final int HEARTBEAT_INTERVAL_ms = 43200000;
    private static final int HEARTBEAT_INTERVAL_min = 720;
    /**
     * Preferences key for the last heartbeat, stored as an ISO-8601 Instant string.
     */
    private static final String LAST_HEARTBEAT = "last_heartbeat";
    public static final String NOTIFICATION_CHANNEL_ID = "ScoopNotify";
    private static final String NOTIFICATION_CHANNEL_NAME = "Scoop App";
    /**
     * Assigned in onCreate, so getContext returns null until then.
     */
    private static Context applicationContext;
    private AccessTokenTracker facebookAccessTokenTracker;

    public static void handleError(Throwable throwable) {
    }

    public static void onAppLinkData(AppLinkData appLinkData) {
    }

    /**
     * Maps the saved theme to AppCompat night modes: DARK to 2 (always night), LIGHT to 1 (never
     * night), anything else to -1 (follow the system).
     */
    private void configureAppAppearance() {
        AppearanceSharedPrefs.ScoopAppThemeAppearance scoopAppThemeAppearance = AppearanceSharedPrefs.getAppTheme(this);
        if (scoopAppThemeAppearance == AppearanceSharedPrefs.ScoopAppThemeAppearance.DARK) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if (scoopAppThemeAppearance == AppearanceSharedPrefs.ScoopAppThemeAppearance.LIGHT) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
    }

    public static Context getContext() {
        return applicationContext;
    }

    private void initializeThreeTen() {
        AndroidThreeTen.init(this.instance());
    }

    /**
     * Sets an anonymous identity only when the account manager reports that none is set. It runs
     * after Zendesk.init in onCreate.
     */
    private void setZendeskIdentityIfNecessary() {
        if (!ScoopProvider.Instance.accountManager().isZendeskIdentitySet()) {
            Identity identity = new AnonymousIdentity.Builder().build();
            Zendesk.INSTANCE.setIdentity(identity);
        }
    }

    private void setupFacebook() {
        AppEventsLogger.activateApp(this);
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkDataHandler());
    }

    private void setupFirebaseCrashlyticsAndPerf() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
    }

    /**
     * Datadog starts only when the flag is false. onCreate passes false, so it starts with two API
     * hosts and the production label.
     */
    private void startDataDog(boolean bl) {
        if (!bl) {
            DataDogLogger.startDataDog(this, Arrays.asList("https://api.staging.carpool.example/", "https://api.carpool.example/"), "production", true);
        }
    }

    /**
     * Returns null when nothing non-empty is stored. Otherwise it parses the text, and
     * Instant.parse throws on malformed text.
     */
    public Instant getLastHeartbeat() {
        String string = this.getSharedPreferences(APPLICATION_PREFERENCES, Context.MODE_PRIVATE).getString(LAST_HEARTBEAT, "");
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return Instant.parse(string);
    }

    /**
     * Notification channels exist only from API 26, so earlier versions return without creating
     * them.
     */
    public void initChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationUtils.createUpdatesNotificationChannel(this);
        NotificationUtils.createMappingNotificationChannel(this);
    }

    /**
     * Reads the static context, so it must run after applicationContext is assigned.
     */
    public void initFirebase() {
        FirebaseApp.initializeApp(ScoopApplication.getContext());
    }

    public Context instance() {
        return this;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        ScoopStartup.INSTANCE.get().onActivityCreated(activity);

        if (ScoopApplicationStateKt.getScoopApplicationState() == AppState.NOT_RUNNING) {
            ScoopApplicationStateKt.setScoopApplicationState(AppState.ACTIVE);
        }
    }

    /**
     * Marks NOT_RUNNING only when no activity is started and the last stop was not a configuration
     * change, so a recreated activity leaves the state alone.
     */
    public void onActivityDestroyed(Activity activity) {
        if (ScoopApplicationStateKt.getActivityReferences() == 0 && !ScoopApplicationStateKt.isActivityChangingConfigurations()) {
            ScoopApplicationStateKt.setScoopApplicationState(AppState.NOT_RUNNING);
        }
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * A count change from 0 to 1 means a return to the foreground. For example, on rotation
     * onActivityStopped records isChangingConfigurations as true and the count goes from 1 to 0
     * without BACKGROUND. The recreated activity then goes from 0 to 1 without a state change.
     */
    public void onActivityStarted(Activity activity) {
        ScoopApplicationStateKt.setActivityReferences(ScoopApplicationStateKt.getActivityReferences() + 1);
        if (ScoopApplicationStateKt.getActivityReferences() == 1 && !ScoopApplicationStateKt.isActivityChangingConfigurations()) {
            ScoopApplicationStateKt.setScoopApplicationState(AppState.ACTIVE);
        }
    }

    public void onActivityStopped(Activity activity) {
        // The flag is recorded before the count drops, so this check and the later start and
        // destroy callbacks can tell whether the stop was part of a configuration change.
        ScoopApplicationStateKt.setIsActivityChangingConfigurations(activity.isChangingConfigurations());
        ScoopApplicationStateKt.setActivityReferences(ScoopApplicationStateKt.getActivityReferences() - 1);
        if (ScoopApplicationStateKt.getActivityReferences() == 0 && !ScoopApplicationStateKt.isActivityChangingConfigurations()) {
            ScoopApplicationStateKt.setScoopApplicationState(AppState.BACKGROUND);
        }
    }

    public void onCreate() {
        super.onCreate();
        this.configureAppAppearance();
        this.initChannels();
        this.registerActivityLifecycleCallbacks(PushUpdateHandler.getInstance());
        this.registerActivityLifecycleCallbacks(this);
        // Assigned before the first step that calls getContext: initFirebase and the context
        // holder.
        applicationContext = this.getApplicationContext();
        ScoopStartup.INSTANCE.setScoopStartupMetricBucket(new ScoopStartupMetricsTracker());
        Injector.appContainer = new AppContainer();
        this.initializeThreeTen();
        this.initFirebase();
        ScoopApplicationContextHolder scoopApplicationContextHolder = ScoopApplicationContextHolder.INSTANCE;
        scoopApplicationContextHolder.setApplicationContext(ScoopApplication.getContext());
        scoopApplicationContextHolder.setBaseAppPackageName(this.getApplicationContext().getPackageName());
        this.setupFacebook();
        this.setupFirebaseCrashlyticsAndPerf();
        ScoopAnalytics.initialize(this.instance());
        this.setupPicasso();
        // Sends errors that RxJava cannot deliver to a subscriber to ErrorLogConsumer instead of
        // RxJava's default, which passes them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new ErrorLogConsumer());
        Zendesk zendesk = Zendesk.INSTANCE;
        zendesk.init(this, "https://support.carpool.example", SystemInfoManager.getZendeskAppId(), SystemInfoManager.getZendeskClientId());
        // Support is initialized with the Zendesk instance only after zendesk.init, and the
        // identity step follows both.
        Support.INSTANCE.init(zendesk);
        this.setZendeskIdentityIfNecessary();
        this.startDataDog(false);
        this.startHeartbeat();
    }

    /**
     * Stores the ISO-8601 text that getLastHeartbeat parses. apply writes to disk asynchronously.
     */
    public void setLastHeartbeat(Instant instant) {
        this.getSharedPreferences(APPLICATION_PREFERENCES, Context.MODE_PRIVATE).edit().putString(LAST_HEARTBEAT, instant.toString()).apply();
    }

    public void setupPicasso() {
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
    }

    public void startHeartbeat() {
        TimerHandler timerHandler = new TimerHandler();
        // Ticks every 43,200,000 ms, which is 12 hours. The event is sent when none is stored or
        // the stored heartbeat is more than 720 minutes old, and the stored time is then refreshed.
        timerHandler.setMillis(HEARTBEAT_INTERVAL_ms, new TimerHandler.OnTickListener(){

            @Override
            public void onTick() {
                Instant instant = ScoopApplication.this.getLastHeartbeat();
                // Example: a heartbeat stored 720 minutes ago gives 720, which is not above the
                // limit, so nothing is sent. At 721 minutes the event fires and the stored time is
                // reset. until counts only whole minutes.
                if (instant == null || instant.until(Instant.now(), ChronoUnit.MINUTES) > HEARTBEAT_INTERVAL_min) {
                    ScoopAnalytics.getInstance().sendTrackEvent(ScoopAnalytics.SpecialTrackEvent.heartbeat);
                    ScoopApplication.this.setLastHeartbeat(Instant.now());
                }
            }
        });
        timerHandler.start();
    }

    public static enum ScoopBuildConfig {
        ALPHA,
        PRODUCTION;
    }

}
