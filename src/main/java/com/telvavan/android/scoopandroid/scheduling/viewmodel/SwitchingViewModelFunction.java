/*
 * Adapts three unrelated mapping calls to a single RxJava Function type; each instance picks its
 * call by the kind given at construction and hands it the stored target.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import com.telvavan.scoopapi.api.Account;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Routes apply() to one of several view model mapping functions, chosen by kind.
public final class SwitchingViewModelFunction implements Function {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 and 1 need target to be a Function1; any other kind, such as 2, needs a
        // ShiftWorkingSchedulingSummaryViewModel target and an Account input, or the casts fail.
        switch (this.kind) {
            case 0:
                return SettingsAddAddressViewModel$updateAddress$1.applyUpdatedAddress(obj, (Function1) this.target);
            case 1:
                return SettingsAddAddressViewModel.mapAddressAdded(obj, (Function1) this.target);
            default:
                return ShiftWorkingSchedulingSummaryViewModel.fetchPricingQuoteForAccount((ShiftWorkingSchedulingSummaryViewModel) this.target, (Account) obj);
        }
    }

    public SwitchingViewModelFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
