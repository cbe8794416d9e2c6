package com.telvavan.android.scoopandroid.community.viewmodels;

import com.telvavan.scoopapi.api.Account;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function4;

import java.util.List;

/**
 * One instance serves both arities. Which apply is called decides which view-model handler
 * receives the values.
 */
public final class CommunityPeopleCombiner implements Function4, BiFunction {
    public final CommunityPeopleViewModel viewModel;

    public CommunityPeopleCombiner(final CommunityPeopleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Two-input form. It expects a List then an Account; any other type throws ClassCastException.
     */
    @Override
    public Object apply(final Object o, final Object o2) {
        return CommunityPeopleViewModel.onInviteTopFavoriteAccounts(viewModel,
            (List) o,
            (Account) o2);
    }

    /**
     * Four-input form. It expects two Lists, an Account, then an Integer, in that order.
     */
    @Override
    public Object apply(final Object o, final Object o2,
        final Object o3, final Object o4) {
        return CommunityPeopleViewModel.onFavoritesFragmentDataFetched(viewModel,
            (List) o,
            (List) o2,
            (Account) o3,
            (Integer) o4);
    }
}
