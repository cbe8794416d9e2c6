/*
 * An RxJava Consumer that passes each accepted value, together with a stored Kotlin function, to
 * one of three static helpers. The helper is chosen by an integer index that is fixed when the
 * object is constructed.
 */
package com.telvavan.android.scoopandroid.settings.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class IndexedFunctionConsumer implements Consumer {
    public final int dispatchIndex;
    public final Function1 function;

    public IndexedFunctionConsumer(int dispatchIndex, Function1 function) {
        this.dispatchIndex = dispatchIndex;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int dispatchIndex = this.dispatchIndex;
        // Index 0 goes to AccountViewModel.invokeConsumer and index 1 goes to invokeFunction.
        // Every other value, for example 2 or -1, falls through to invokeFunctionAlt.
        if (dispatchIndex == 0) {
            AccountViewModel.invokeConsumer(value, this.function);
        } else if (dispatchIndex != 1) {
            SettingsActivityAndPaymentsViewModel.invokeFunctionAlt(value, this.function);
        } else {
            SettingsActivityAndPaymentsViewModel.invokeFunction(value, this.function);
        }
    }
}
