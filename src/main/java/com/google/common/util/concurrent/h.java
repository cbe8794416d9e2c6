/*
 * A Runnable that hands its stored target to one of two static helpers when it runs. Mode 0 casts
 * the target to JdkFutureAdapters.ListenableFutureAdapter and any other mode casts it to Callable,
 * so a target of the wrong type throws ClassCastException only at run time.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class h
implements Runnable {
    public final int a;
    public final Object b;

    public h(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final void run() {
        int mode;
        Object target;
        mode = this.a;
        target = this.b;
        switch (mode) {
            default: {
                WrappingExecutorService.a((Callable)target);
                return;
            }
            case 0: {
                JdkFutureAdapters.ListenableFutureAdapter.a((JdkFutureAdapters.ListenableFutureAdapter)target);
                return;
            }
        }
    }
}
