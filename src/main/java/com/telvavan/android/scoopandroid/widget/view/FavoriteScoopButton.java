/*
 * Specializes a ScoopButton so that its label switches between the favorite and favorited text
 * with the selected state. Its left icon is tinted with the surface color when the button is
 * selected or pressed, and with yellow otherwise.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;

/**
 * A FavoriteScoopButton is simply a ScoopButton with some differences in its behavior on iconLeft
 */
public class FavoriteScoopButton extends ScoopButton {

	public FavoriteScoopButton(final Context context) {
		super(context);
	}

	public FavoriteScoopButton(
			final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	public FavoriteScoopButton(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void updateDrawableColorToMatchText() {
		if (iconLeft == null) {
			return;
		}

		if (isSelected() || isPressed()) {
			// mutate comes before tinting so the color filter does not spread to other drawables
			// loaded from the same resource, which share constant state.
			iconLeft.mutate();
			iconLeft.setColorFilter(
					new PorterDuffColorFilter(MaterialColors.getColor(this, R.attr.colorSurface),
							PorterDuff.Mode.MULTIPLY));
		}
		else {
			iconLeft.mutate();
			iconLeft.setColorFilter(
					new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.yellow),
							PorterDuff.Mode.MULTIPLY));
		}

		imageLeft.setImageDrawable(iconLeft);
	}

	@Override
	public void updateView() {
		if (this.isSelected()) {
			text = getResources().getString(R.string.sp_community_list_favorited);
			textView.setText(text);
		}
		else {
			text = getResources().getString(R.string.sp_community_list_favorite);
			textView.setText(text);
		}
		super.updateView();
	}

	public void updateViewForTopFavoriteButton() {
		// Skips the label swap and runs only the base update, so the button keeps whatever text it
		// already has.
		super.updateView();
	}
}
