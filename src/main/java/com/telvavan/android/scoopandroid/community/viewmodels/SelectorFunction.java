/*
 * Wraps a Kotlin one-argument function as an RxJava Function and sends each value, together with
 * that function, to one of several static mappers picked by an integer fixed at construction.
 */
package com.telvavan.android.scoopandroid.community.viewmodels;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Function {
    public final Function1 function;
    public final int selector;

    /**
     * @param selector selects which mapper to apply
     * @param function function handed to the mapper
     */
    public SelectorFunction(
        final int selector,
        final Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object apply(final Object value) {
        // Selectors 0 to 3 go to CommunityPeopleViewModel helpers, and any other value goes to
        // PendingTopFavoritesViewModel.applyFlatMapFunction, so 4 and -1 both reach that default.
        switch (selector) {
            case 0:
                return CommunityPeopleViewModel
                    .applyFindAccountMapper(value, function);
            case 1:
                return CommunityPeopleViewModel.applyInviteFavoriteMapper(value, function);
            case 2:
                return CommunityPeopleViewModel.applyMaxTopFavoritesMapper(value, function);
            case 3:
                return CommunityPeopleViewModel.applyMoveFavoriteMapper(value, function);
            default:
                return PendingTopFavoritesViewModel.applyFlatMapFunction(value, function);
        }
    }
}
