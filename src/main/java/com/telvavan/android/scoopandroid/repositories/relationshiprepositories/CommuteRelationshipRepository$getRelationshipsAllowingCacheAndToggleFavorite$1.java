package com.telvavan.android.scoopandroid.repositories.relationshiprepositories;

import kotlin.jvm.functions.Function1;

/**
 * Step of the stream built in CommuteRelationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite,
 * called by RelationshipFunction.
 */
final class CommuteRelationshipRepository$getRelationshipsAllowingCacheAndToggleFavorite$1 {

    /**
     * The flatMap over the relationships: hands them to the lambda and returns its Single.
     */
    static Object applyRelationshipsFlatMap(Object relationships, Function1 function) {
        return function.invoke(relationships);
    }
}
