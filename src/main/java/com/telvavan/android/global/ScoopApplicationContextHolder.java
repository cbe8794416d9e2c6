package com.telvavan.android.global;

import android.content.Context;

/**
 * Holds the application context and the app's package name for code that has no context of its
 * own. ScoopApplication sets both in onCreate, before anything reads them.
 */
public final class ScoopApplicationContextHolder {

    public static final ScoopApplicationContextHolder INSTANCE = new ScoopApplicationContextHolder();

    public static Context applicationContext;

    public static String baseAppPackageName;

    private ScoopApplicationContextHolder() {
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static String getBaseAppPackageName() {
        return baseAppPackageName;
    }

    public void setBaseAppPackageName(String packageName) {
        baseAppPackageName = packageName;
    }
}
