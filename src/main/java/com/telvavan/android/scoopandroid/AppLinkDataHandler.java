package com.google.firebase;

import com.facebook.applinks.AppLinkData;
import com.telvavan.android.scoopandroid.ScoopApplication;

/**
 * The app's own deferred app link callback, called under this package and name by
 * ScoopApplication (it is not part of Firebase).
 */
public final class c implements AppLinkData.CompletionHandler {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        // 7, the only kind the app creates, hands the link data to the application.
        ScoopApplication.onAppLinkData(appLinkData);
    }
}
