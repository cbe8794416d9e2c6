/*
 * Adapts a Kotlin Function1 into an RxJava Consumer: accept hands each emitted value, with the
 * stored function, to one of three static CreditCardRepository handlers picked by selector.
 */
package com.telvavan.android.scoopandroid.repositories;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RepositoryConsumer implements Consumer {
    public final int selector;
    public final Function1 function;

    public RepositoryConsumer(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Only 0 and 1 name their handler; every other selector, negatives included, goes to
        // consumeSavedToken.
        switch (selector) {
            case 0:
                CreditCardRepository.consumeLastFour(value, function);
                return;
            case 1:
                CreditCardRepository.consumeCardDetails(value, function);
                return;
            default:
                CreditCardRepository.consumeSavedToken(value, function);
                return;
        }
    }
}
