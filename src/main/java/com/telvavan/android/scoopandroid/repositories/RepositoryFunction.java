package com.telvavan.android.scoopandroid.repositories;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Function that dispatches on selector. For 0 to 3, target must be a Function1. Any other
 * selector casts target to AgreementRepository and the value to Throwable.
 */
public final class RepositoryFunction implements Function {
    public final int selector;
    public final Object target;

    public RepositoryFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.selector) {
            case 0:
                return AgreementRepository$fetchAgreement$1.applyResultMapper(value, (Function1) this.target);
            case 1:
                return AgreementRepository.applyMapper(value, (Function1) this.target);
            case 2:
                return CreditCardRepository.mapLastFourToSingle(value, (Function1) this.target);
            case 3:
                return CreditCardRepository.mapLastFour(value, (Function1) this.target);
            default:
                return AgreementRepository$fetchAgreement$1.handleFetchError((AgreementRepository) this.target, (Throwable) value);
        }
    }
}
