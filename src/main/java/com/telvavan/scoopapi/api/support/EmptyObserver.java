package com.telvavan.scoopapi.api.support;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer for fire-and-forget streams: items and completion are dropped, and an error is
 * consumed so it does not reach the global RxJava error handler.
 */
public class EmptyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
