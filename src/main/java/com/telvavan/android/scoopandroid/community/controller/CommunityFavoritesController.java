/*
 * Drives the favorites section of the community list. init builds the container view, shows a
 * loading view and asks the listener to load favorites. When the data arrives,
 * displayCommunityList sorts the relationships into favorite groups and installs a
 * FavoritesListView. If loading fails, showLoadingError installs an error view whose retry starts
 * loading again. Each time the page scrolls in or out, the shown invites and favorites are marked
 * as seen. The other methods use the context and container that init sets.
 */
package com.telvavan.android.scoopandroid.community.controller;

import android.content.Context;
import android.view.View;

import com.telvavan.android.scoopandroid.community.dataclass.RelationshipsForFavoritesList;
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener;
import com.telvavan.android.scoopandroid.community.view.CommunityListContainerView;
import com.telvavan.android.scoopandroid.community.view.CommunityListLoadingView;
import com.telvavan.android.scoopandroid.community.view.FavoritesListView;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.utility.InviteUtilsKt;
import com.telvavan.android.scoopandroid.utility.RelationshipUtilsKt;
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Invite;
import com.telvavan.scoopapi.api.Relationship;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CommunityFavoritesController implements CommunitySectionController {

    private Context context;
    private CommunityListContainerView communityListContainerView;
    private ListActionListener listActionListener;

    private void startFavoritesLoading() {
        listActionListener.startLoadingFavorites();
    }

    /**
     * The loading view is put back before the new request, so the error view does not stay on
     * screen while loading runs.
     */
    private void retryFavoritesLoading() {
        startLoading();
        listActionListener.startLoadingFavorites();
    }

    public View displayCommunityList(@NonNull List<Relationship> relationships, @NonNull List<Invite> invites, @NonNull Account account, int page) {
        // The incoming and outgoing top favorites are split using the account's server id. The
        // confirmed ones need only the relationships.
        RelationshipsForFavoritesList relationshipsForFavoritesList =
                new RelationshipsForFavoritesList(
                        invites,
                        RelationshipUtilsKt.getFavoritesFromRelationships(relationships),
                        RelationshipUtilsKt.getIncomingTopFavoritesFromRelationships(relationships, account.getServerId()),
                        RelationshipUtilsKt.getOutgoingTopFavoritesFromRelationships(relationships, account.getServerId()),
                        RelationshipUtilsKt.getConfirmedTopFavoritesFromRelationships(relationships),
                        account.getServerId());
        // The refresh callback only asks for new data. Unlike retry, it does not swap in a loading
        // view, so the current list stays visible.
        FavoritesListView favoritesListView = new FavoritesListView(context, page, relationshipsForFavoritesList, listActionListener, () -> { startFavoritesLoading(); }, account.getServerId());
        communityListContainerView.setContent(favoritesListView);
        return favoritesListView;
    }

    @Override
    public View getView() {
        return communityListContainerView;
    }

    @Override
    public void init(Context context, ListActionListener listActionListener, @NonNull String userFullName) {
        this.listActionListener = listActionListener;
        this.context = context;
        communityListContainerView = new CommunityListContainerView(context);
        startLoading();
        startFavoritesLoading();
    }

    @Override
    public void pageInView() {
        // The instanceof check keeps the cast in updateInvitesAndFavorites valid. Nothing is
        // marked while a loading or error view is showing.
        if (communityListContainerView != null && communityListContainerView.getContent() instanceof FavoritesListView) {
            updateInvitesAndFavorites();
        }
    }

    @Override
    public void pageOutOfView() {
        if (communityListContainerView != null && communityListContainerView.getContent() instanceof FavoritesListView) {
            updateInvitesAndFavorites();
        }
    }

    /**
     * Left empty, so item changes trigger nothing in this section.
     */
    @Override
    public void listItemChanged() {
    }

    public void showLoadingError() {
        LoadingErrorView errorView = new LoadingErrorView(context, LoadingErrorView.ErrorPageEnum.favorites, () -> retryFavoritesLoading());
        communityListContainerView.setContent(errorView);
    }

    @Override
    public void startLoading() {
        communityListContainerView.setContent(new CommunityListLoadingView(context));
    }

    /**
     * This tells the container that loading has stopped. It does not replace the content; that
     * happens in displayCommunityList or showLoadingError.
     */
    public void stopLoading() {
        communityListContainerView.stoppedLoading();
    }

    public void updateInvitesAndFavorites() {
        // Callers must make sure the content is a FavoritesListView. The null check covers only an
        // empty container.
        FavoritesListView favoritesListView =(FavoritesListView) communityListContainerView.getContent();
        if (favoritesListView == null) {
            return;
        }
        ArrayList<Invite> invites = favoritesListView.favoritesAdapter.getInvites();
        // Both the invites and the favorite relationships taken from the adapter are reported as
        // seen through the shared AccountManager instance.
        InviteUtilsKt.sawInvites(invites, AccountManager.Instance);
        RelationshipUtilsKt.sawFavorites(RelationshipUtilsKt.getFavoritesFromRelationships(favoritesListView.favoritesAdapter.getRelationships()), AccountManager.Instance);
    }
}
