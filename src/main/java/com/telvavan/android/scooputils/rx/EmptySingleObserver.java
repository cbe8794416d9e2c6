package com.telvavan.android.scooputils.rx;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Basic implementation of DisposableSingleObserver that stores nothing and passes nothing.
 */
public class EmptySingleObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onSuccess(@NonNull T cmsResult) {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
