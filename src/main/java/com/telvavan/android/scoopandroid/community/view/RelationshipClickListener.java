/*
 * Sends a click to one of two TopFavoriteSummaryView handlers with a stored relationship and
 * Kotlin one-argument callback. The selector is not passed in: the constructor taking the
 * relationship first sets 0, which opens the top-favorite actions, and the constructor taking the
 * function first sets 1, which handles the profile-photo click. Because of this, swapping the
 * argument order changes which handler runs.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;

import com.telvavan.scoopapi.api.Relationship;

import kotlin.jvm.functions.Function1;

public final class RelationshipClickListener implements View.OnClickListener {
    public final int selector;
    public final Relationship relationship;
    public final Function1 function;

    public RelationshipClickListener(Relationship relationship, Function1 function) {
        this.selector = 0;
        this.relationship = relationship;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        Function1 function = this.function;
        Relationship relationship = this.relationship;
        switch (this.selector) {
            case 0:
                TopFavoriteSummaryView.onTopFavoriteActionsClick(relationship, function, view);
                return;
            default:
                TopFavoriteSummaryView.onProfilePhotoClick(relationship, function, view);
                return;
        }
    }

    public RelationshipClickListener(Function1 function, Relationship relationship) {
        this.selector = 1;
        this.function = function;
        this.relationship = relationship;
    }
}
