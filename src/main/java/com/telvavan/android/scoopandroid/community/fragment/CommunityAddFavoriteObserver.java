/*
 * One Observer class serves several LiveData streams of CommunityAddFavoriteFragment and picks the
 * handler by an index fixed at construction. onChanged casts each emitted value to the type that
 * handler takes and calls a static method on the fragment class with the stored fragment.
 */
package com.telvavan.android.scoopandroid.community.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Forwards LiveData changes to the matching handler of {@link CommunityAddFavoriteFragment}.
 */
public final class CommunityAddFavoriteObserver implements Observer {
	/**
	 * Indexes 0 to 7 select Consumable handlers, and any other value, negative ones included,
	 * selects onAddFavoriteResult.
	 */
	public final int index;
	public final CommunityAddFavoriteFragment fragment;

	public CommunityAddFavoriteObserver(
			final CommunityAddFavoriteFragment fragment, final int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(final Object value) {
		// The index must match the stream this observer is registered on, because each case casts
		// the value to the type its handler expects.
		switch (this.index) {
			case 0: {
				CommunityAddFavoriteFragment.showConfirmTopFavoriteSheet(this.fragment, (Consumable)value);
				return;
			}
			case 1: {
				CommunityAddFavoriteFragment.showTopFavoriteNotRegisteredSheet(this.fragment, (Consumable)value);
				return;
			}
			case 2: {
				CommunityAddFavoriteFragment.showMaxTopFavoritesExceededModal(this.fragment, (Consumable)value);
				return;
			}
			case 3: {
				CommunityAddFavoriteFragment.handleAddFavoriteAttempt(this.fragment, (Consumable)value);
				return;
			}
			case 4: {
				CommunityAddFavoriteFragment.navigateBackOnConsume(this.fragment, (Consumable)value);
				return;
			}
			case 5: {
				CommunityAddFavoriteFragment.showSuccessToast(this.fragment, (Consumable)value);
				return;
			}
			case 6: {
				CommunityAddFavoriteFragment.showCautionToast(this.fragment, (Consumable)value);
				return;
			}
			case 7: {
				CommunityAddFavoriteFragment.updateProgressDialog(this.fragment, (Consumable)value);
				return;
			}
			// This handler receives a ResultOf rather than a Consumable, so an index that falls
			// through here by mistake fails with ClassCastException on a Consumable value.
			default: {
				CommunityAddFavoriteFragment.onAddFavoriteResult(this.fragment, (ResultOf)value);
				return;
			}
		}
	}
}
