/*
 * Wraps Firebase Cloud Messaging token calls. It deletes the token off the main thread, fetches
 * the current token for a caller's completion listener, and asks the account manager to send a
 * refreshed token to the server.
 */
package com.telvavan.android.scoopandroid.push;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.scoopapi.api.support.EmptyObserver;
import com.telvavan.scoopapi.api.support.Ignored;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * This class provides static methods for handling scoop app specific actions with Firebase Cloud Messaging tokens.
 */
public class FCMInstanceIdApi {
    /**
     * Returns a placeholder value only so that the call can back a Single, which needs a result;
     * the task returned by deleteToken is not awaited.
     */
    public static Ignored performDeleteToken() {
        FirebaseMessaging.getInstance().deleteToken();

        return Ignored.RESULT_IGNORED;
    }

    public static void deleteFCMToken() {
        // Runs the delete on a new thread and delivers to the main thread, where the empty
        // observer drops the result.
        Single.fromCallable(FCMInstanceIdApi::performDeleteToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(new EmptyObserver<>());
    }

    public static void getFCMToken(@NonNull OnCompleteListener<String> onTokenRefreshListener) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(onTokenRefreshListener);
    }

    public static void sendRefreshedTokenToServer() {
        ScoopProvider.Instance.accountManager().getDeviceTokenAndUpdatePush();
    }
}
