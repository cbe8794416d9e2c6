/*
 * Adapts two PDF operations into an RxJava Observable source. Each subscription hands the stored
 * path, the activity and the emitter to one of two FileUtilsKt functions, so the chosen function
 * emits through that subscriber.
 */
package com.telvavan.android.scoopandroid.utility;

import android.app.Activity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

public final class ActivityFileSubscriber implements ObservableOnSubscribe {
    public final int kind;
    public final String path;
    public final Activity activity;

    public ActivityFileSubscriber(String path, Activity activity, int kind) {
        this.kind = kind;
        this.path = path;
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) throws IOException {
        Activity activity = this.activity;
        String path = this.path;
        // Only kind 0 downloads the PDF to cache, and every other value renders a bitmap instead.
        switch (kind) {
            case 0:
                FileUtilsKt.downloadPdfToCache(path, activity, observableEmitter);
                return;
            default:
                FileUtilsKt.renderPdfBitmap(path, activity, observableEmitter);
                return;
        }
    }
}
