/*
 * Holds only a selector and, on each run, calls one of twenty-two argument-less static methods
 * chosen by it. Because the methods get no arguments, any state they touch lives outside this
 * object, and two instances with equal selectors behave the same. The selector cannot change after
 * construction.
 */
package androidx.camera.core.processing;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAppearanceFragment;

/**
 * Runs one of several argument-less static calls, picked by the selector.
 */
public final class e_2 implements Runnable {
    public final int a;

    /**
     * No range check is done, so new e_2(42), or a negative selector, is accepted and later runs
     * the same method as case 21.
     */
    public e_2(int selector) {
        this.a = selector;
    }

    @Override
    public final void run() {
        // Every case ends with break, so one run performs exactly one call and never falls into
        // the next case.
        switch (a) {
            case 0:
                DefaultSurfaceProcessor.f();
                break;
            case 1:
                DebouncingOnClickListener.a();
                break;
            case 2:
                AnalyticsUserIDStore.b();
                break;
            // Selectors 3 and 4 reach two different methods of AppEventQueue, as do 8 and 9, 10
            // and 11, and 13 to 15 within their classes. Swapping neighbouring selectors therefore
            // changes the method while keeping the class.
            case 3:
                AppEventQueue.a();
                break;
            case 4:
                AppEventQueue.b();
                break;
            case 5:
                AppEventsLoggerImpl.Companion.a();
                break;
            case 6:
                UserDataStore.c();
                break;
            case 7:
                MetadataIndexer.a();
                break;
            case 8:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                break;
            case 9:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                break;
            case 10:
                InAppPurchaseAutoLogger.a();
                break;
            case 11:
                InAppPurchaseAutoLogger.b();
                break;
            case 12:
                ActivityLifecycleTracker.c();
                break;
            case 13:
                ModelManager.c();
                break;
            case 14:
                ModelManager.a();
                break;
            case 15:
                ModelManager.b();
                break;
            case 16:
                SuggestedEventsManager.a();
                break;
            case 17:
                ANRDetector.a();
                break;
            case 18:
                AlarmManagerSchedulerBroadcastReceiver.a();
                break;
            // Selectors 19, 20 and 21 pick the Night, System and Light variants of the
            // SettingsAppearanceFragment call respectively.
            case 19:
                SettingsAppearanceFragment.selectAccountTabAfterNight();
                break;
            case 20:
                SettingsAppearanceFragment.selectAccountTabAfterSystem();
                break;
            case 21:
            default:
                SettingsAppearanceFragment.selectAccountTabAfterLight();
                break;
        }
    }
}
