/*
 * An RxJava Function that hands each value and a stored Kotlin function to one of two static
 * helpers in CarpoolReferralFragmentViewModel, chosen by a fixed integer index.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class IndexedFunctionMapper implements Function {
    public final int dispatchIndex;
    public final Function1 function;

    public IndexedFunctionMapper(int dispatchIndex, Function1 function) {
        this.dispatchIndex = dispatchIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Only index 0 takes the map helper. Any other index, including negative ones, takes the
        // flat-map helper.
        if (this.dispatchIndex == 0) {
            return CarpoolReferralFragmentViewModel.applyMapFunction(value, this.function);
        }
        return CarpoolReferralFragmentViewModel.applyFlatMapFunction(value, this.function);
    }
}
