package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The top favorite button: a FavoriteScoopButton that keeps the text its screen sets (top
 * favorite, top favorited, pending) instead of the favorite/favorited labels.
 */
public class TopFavoriteScoopButton extends FavoriteScoopButton {

	public TopFavoriteScoopButton(final Context context) {
		super(context);
	}

	public TopFavoriteScoopButton(
			final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	public TopFavoriteScoopButton(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void updateView() {
		updateViewForTopFavoriteButton();
	}
}
