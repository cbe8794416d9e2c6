package com.telvavan.android.scoopandroid.settings.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class IndexedFunctionConsumer implements Consumer {
    public final int dispatchIndex;
    public final Function1 function;

    public IndexedFunctionConsumer(int i, Function1 function1) {
        this.dispatchIndex = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 0 uses invokeConsumer, 1 uses invokeFunction, and any other value, including
        // negatives, uses invokeFunctionAlt.
        int i = this.dispatchIndex;
        if (i == 0) {
            AccountViewModel.invokeConsumer(obj, this.function);
        } else if (i != 1) {
            SettingsActivityAndPaymentsViewModel.invokeFunctionAlt(obj, this.function);
        } else {
            SettingsActivityAndPaymentsViewModel.invokeFunction(obj, this.function);
        }
    }
}
