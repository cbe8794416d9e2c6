package com.telvavan.android.scoopandroid.settings.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class IndexedFunctionMapper implements Function {
    public final int dispatchIndex;
    public final Function1 function;

    public IndexedFunctionMapper(int i, Function1 function1) {
        this.dispatchIndex = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        int i = this.dispatchIndex;
        // Only index 0 uses applyMapFunction. Every other value, including negatives, goes to
        // applyFlatMapFunction.
        if (i == 0) {
            return CarpoolReferralFragmentViewModel.applyMapFunction(obj, this.function);
        }
        return CarpoolReferralFragmentViewModel.applyFlatMapFunction(obj, this.function);
    }
}
