/*
 * Sends a click to one of three static handlers according to the selector fixed at construction: 0
 * to learning about top favorites, 1 to learning about favorites, and any other value to the
 * dev-console stop-tracking action.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;

import test.DevConsole;

public final class FavoritesListClickListener implements View.OnClickListener {
    public final int selector;

    public FavoritesListClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                FavoritesListView.learnAboutTopFavoritesClicked(view);
                return;
            case 1:
                FavoritesListView.learnAboutFavoritesClicked(view);
                return;
            default:
                DevConsole.dispatchStopTrackingClicked(view);
                return;
        }
    }
}
