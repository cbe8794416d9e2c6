package com.telvavan.android.scoopandroid.repositories;

import kotlin.jvm.functions.Function1;

/**
 * Steps of the stream built in AgreementRepository.fetchAgreement, called by RepositoryFunction.
 */
final class AgreementRepository$fetchAgreement$1 {

    /**
     * The map step: hands the fetched agreements to the lambda and returns the result it caches.
     */
    static Object applyResultMapper(Object agreements, Function1 function) {
        return function.invoke(agreements);
    }

    /**
     * The onErrorReturn step: a failure is cached like a real absence.
     */
    static AgreementRepository.AgreementResult handleFetchError(AgreementRepository repository, Throwable throwable) {
        repository.setActiveAgreement(AgreementRepository.AgreementResult.NoAgreement.INSTANCE);
        return repository.getActiveAgreement();
    }
}
