package com.telvavan.android.scoopandroid.repositories.relationshiprepositories;

import kotlin.jvm.functions.Function1;

/**
 * Inner step of the stream built in
 * CommuteRelationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite, called by
 * RelationshipFunction.
 */
final class CommuteRelationshipRepository$getRelationshipsAllowingCacheAndToggleFavorite$1$1 {

    /**
     * The flatMap over the current account: hands it to the lambda and returns its Single.
     */
    static Object applyCurrentAccountFlatMap(Object currentAccount, Function1 function) {
        return function.invoke(currentAccount);
    }
}
