/*
 * Renders a full-width line whose height is the divider_thickness dimension and whose color is the
 * theme's outline variant; every constructor runs the same init.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;

/**
 * A full-width divider line of the divider thickness.
 */
public class HorizontalDivider extends View {

	public HorizontalDivider(final Context context) {
		super(context);
		init();
	}

	public HorizontalDivider(final Context context,
	                         @Nullable final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HorizontalDivider(final Context context,
	                         @Nullable final AttributeSet attrs,
	                         final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public HorizontalDivider(final Context context,
	                         @Nullable final AttributeSet attrs,
	                         final int defStyleAttr,
	                         final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		// These params are set in the constructor, so layout params supplied later by a parent,
		// for example from XML inflation, replace them when the view is added.
		final LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.divider_thickness));

		setLayoutParams(params);

		// The color is resolved against the theme of this view's context.
		setBackgroundColor(MaterialColors.getColor(this, R.attr.colorOutlineVariant));
	}
}
