/*
 * A LiveData Observer that forwards each changed value, together with the stored callback, to one
 * of two KotlinHelperFunctionsKt helpers. The int selector, fixed at construction, picks which
 * helper.
 */
package com.telvavan.android.scooputils;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SwitchObserver implements Observer {

    public final Function1 callback;
    public final int selector;

    public SwitchObserver(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Selector 0 goes to forwardCombineFirst; any other value, e.g. 1 or -5, goes to
        // forwardCombineSecond.
        switch (selector) {
            case 0: {
                KotlinHelperFunctionsKt.forwardCombineFirst(value, callback);
                break;
            }
            default: {
                KotlinHelperFunctionsKt.forwardCombineSecond(value, callback);
                break;
            }
        }
    }
}
