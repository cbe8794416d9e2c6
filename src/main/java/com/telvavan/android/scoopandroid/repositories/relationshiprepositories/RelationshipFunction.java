/*
 * Wraps a target and a selector as an RxJava Function whose apply sends each value to one of
 * fourteen static handlers, picked by selector. For selectors 0 to 12 the target is cast to a
 * Kotlin Function1 and passed along with the value. Cases 0 and 1 call handlers on nested
 * CommuteRelationshipRepository classes, and the rest call CommuteRelationshipRepository itself.
 * Both fields are final and set once, so an instance always takes the same branch.
 */
package com.telvavan.android.scoopandroid.repositories.relationshiprepositories;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RelationshipFunction implements Function {
    /**
     * Fixed at construction and read on every apply call to choose the branch.
     */
    public final int selector;
    /**
     * Holds a Function1 for selectors 0 to 12, and otherwise the CommuteRelationshipRepository
     * whose toggle-favorite refresh handler runs.
     */
    public final Object target;

    /**
     * Takes target before selector, the reverse of the argument order in RepositoryConsumer's
     * constructor.
     */
    public RelationshipFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // A target whose type does not match its selector is not caught here, but fails with
        // ClassCastException at the cast when apply first runs.
        switch (this.selector) {
            case 0:
                return CommuteRelationshipRepository$getRelationshipsAllowingCacheAndToggleFavorite$1.applyRelationshipsFlatMap(value, (Function1)this.target);
            case 1:
                return CommuteRelationshipRepository$getRelationshipsAllowingCacheAndToggleFavorite$1$1.applyCurrentAccountFlatMap(value, (Function1)this.target);
            case 2:
                return CommuteRelationshipRepository.applyRefreshAllRelationships(value, (Function1)this.target);
            case 3:
                return CommuteRelationshipRepository.applyRefreshedRelationships(value, (Function1)this.target);
            case 4:
                return CommuteRelationshipRepository.applyAllFavoritesAndPendingAndConfirmedTopFavorites(value, (Function1)this.target);
            case 5:
                return CommuteRelationshipRepository.applyRejectTopFavoriteOffer(value, (Function1)this.target);
            case 6:
                return CommuteRelationshipRepository.applyFavorites(value, (Function1)this.target);
            case 7:
                return CommuteRelationshipRepository.applySendTopFavoriteRequest(value, (Function1)this.target);
            case 8:
                return CommuteRelationshipRepository.applyDeleteTopFavorite(value, (Function1)this.target);
            case 9:
                return CommuteRelationshipRepository.applyDeleteTopFavoriteOffer(value, (Function1)this.target);
            case 10:
                return CommuteRelationshipRepository.applyRelationshipsAllowingCacheAndToggleFavorite(value, (Function1)this.target);
            case 11:
                return CommuteRelationshipRepository.applyAcceptTopFavoriteOffer(value, (Function1)this.target);
            case 12:
                return CommuteRelationshipRepository.applyPersonalBlocks(value, (Function1)this.target);
            // Negative selectors and selectors above 12 all land here, and the value is passed on
            // uncast.
            default:
                return CommuteRelationshipRepository.applyToggleFavoriteRefresh((CommuteRelationshipRepository)this.target, value);
        }
    }
}
