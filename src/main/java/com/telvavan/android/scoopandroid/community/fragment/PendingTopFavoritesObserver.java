/*
 * Observer that routes each LiveData emission to one handler of PendingTopFavoritesFragment,
 * chosen by an index fixed at construction, and passes the stored fragment with the value cast to
 * that handler's type.
 */
package com.telvavan.android.scoopandroid.community.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.mvvmutils.Consumable;

import java.util.List;

/**
 * Forwards LiveData changes to the matching handler of {@link PendingTopFavoritesFragment}.
 */
public final class PendingTopFavoritesObserver implements Observer
{
	/**
	 * Indexes 0, 3 and 4 take Consumable values, 1 and 2 take lists of offers, and any other value
	 * reaches toggleProgressDialog.
	 */
	public final int index;
	public final PendingTopFavoritesFragment fragment;

	public PendingTopFavoritesObserver(
			final PendingTopFavoritesFragment fragment, final int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(final Object value) {
		switch (this.index) {
			case 0: {
				PendingTopFavoritesFragment.handleMaxTopFavoritesExceeded(this.fragment, (Consumable)value);
				return;
			}
			case 1: {
				// The cast is to a raw List, so the element type is not checked here.
				PendingTopFavoritesFragment.updateIncomingOffers(this.fragment, (List)value);
				return;
			}
			case 2: {
				PendingTopFavoritesFragment.updateOutgoingOffers(this.fragment, (List)value);
				return;
			}
			case 3: {
				PendingTopFavoritesFragment.showFirstTopFavoriteModal(this.fragment, (Consumable)value);
				return;
			}
			case 4: {
				PendingTopFavoritesFragment.handleNavigateBack(this.fragment, (Consumable)value);
				return;
			}
			// Catches every index above 4 and any negative one, so the default branch also expects
			// a Consumable value.
			default: {
				PendingTopFavoritesFragment.toggleProgressDialog(this.fragment, (Consumable)value);
				return;
			}
		}
	}
}
