/*
 * Adapts RxJava's two- and four-argument combiner interfaces to static handlers on
 * CommunityPeopleViewModel. Each overload passes the held view model first and casts every raw
 * argument, and the Rx operator that receives this object picks the overload by arity.
 */
package com.telvavan.android.scoopandroid.community.viewmodels;

import com.telvavan.scoopapi.api.Account;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function4;

import java.util.List;

public final class CommunityPeopleCombiner implements Function4, BiFunction {
    public final CommunityPeopleViewModel viewModel;

    public CommunityPeopleCombiner(final CommunityPeopleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Pairs an account list with the current account; a wrongly typed argument throws
     * ClassCastException before the handler runs.
     */
    @Override
    public Object apply(final Object accountList, final Object currentAccount) {
        return CommunityPeopleViewModel.onInviteTopFavoriteAccounts(viewModel,
            (List) accountList,
            (Account) currentAccount);
    }

    @Override
    public Object apply(final Object relationships, final Object invites,
        final Object account, final Object maxTopFavorites) {
        return CommunityPeopleViewModel.onFavoritesFragmentDataFetched(viewModel,
            (List) relationships,
            (List) invites,
            (Account) account,
            (Integer) maxTopFavorites);
    }
}
