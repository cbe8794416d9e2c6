/*
 * Adapts one of three static calls to the RxJava Function interface, binding a list given at
 * construction and choosing the call by the integer type. Type 0 passes the incoming list to a
 * policy-count check, type 1 reads the input as a Throwable, and any other type reads it as an
 * Observable.
 */
package com.telvavan.android.scoopandroid.accountholds.viewmodel;

import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Rx mapper bound to a list; the type selects which mapping is applied.
 */
public final class AccountHoldListMapper implements Function {
    public final int type;
    public final java.util.List list;

    public AccountHoldListMapper(java.util.List list, int type) {
        this.type = type;
        this.list = list;
    }

    @Override
    public final Object apply(Object value) {
        // Each cast is unchecked, so an input of the wrong class for the chosen type throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return AccountHoldActivityViewModel.policyCountMatches(this.list, (java.util.List) value);
            case 1:
                return ApiUtils.resolveBackoffError(this.list, (Throwable) value);
            default:
                return ApiUtils.applyBackoffIgnoring(this.list, (Observable) value);
        }
    }
}
