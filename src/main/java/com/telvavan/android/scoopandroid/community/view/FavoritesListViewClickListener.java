/*
 * Sends a click on a FavoritesListView to one of its static handlers together with that view
 * instance: selector 0 goes to the pending-top-favorites handler and any other value goes to
 * add-favorite.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;

public final class FavoritesListViewClickListener implements View.OnClickListener {
    public final int selector;
    public final FavoritesListView view;

    public FavoritesListViewClickListener(FavoritesListView favoritesListView, int selector) {
        this.selector = selector;
        this.view = favoritesListView;
    }

    @Override
    public final void onClick(View clickedView) {
        FavoritesListView favoritesListView = this.view;
        switch (this.selector) {
            case 0:
                FavoritesListView.pendingTopFavoritesClicked(favoritesListView, clickedView);
                return;
            default:
                FavoritesListView.addFavoriteClicked(favoritesListView, clickedView);
                return;
        }
    }
}
