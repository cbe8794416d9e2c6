/*
 * Draws a row of page-indicator dots inside an inflated layout, with one dot shown as selected.
 * setNumDots rebuilds the row with every dot off, and setSelectedIndex then redraws every child so
 * that only the dot at the given index uses the on image. The numDots constructor binds dotLayout
 * before building the dots. The attribute constructors rely on onFinishInflate from XML inflation
 * to bind it before either setter is called.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ViewUtils;

public class DotView extends LinearLayout {

	@BindView(R.id.dot_layout)
	LinearLayout dotLayout;

	private int numDots;
	private int selectedIndex;

	public DotView(final Context context, final int numDots) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_dot, this);
		onFinishInflate();

		setNumDots(numDots);
	}

	public DotView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_dot, this);
	}

	public DotView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_dot, this);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	public void setNumDots(final int numDots) {
		this.numDots = numDots;

		// Clearing first makes repeated calls replace the dots rather than add to them; the
		// selection is not kept, so setSelectedIndex must be called again afterwards.
		dotLayout.removeAllViews();

		for (int i = 0; i < numDots; i++) {
			final ImageView dotView = new ImageView(getContext());

			dotView.setImageDrawable(ContextCompat.getDrawable(getContext(),
					R.drawable.ic_carousel_off));

			LinearLayout.LayoutParams params =
					new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			//translate 5dp into pixels
			final int marginEnd =
					Math.round(ViewUtils.pixelsFromDP(5, getContext()));

			// Only the right margin is set, on every dot including the last.
			params.setMargins(0, 0, marginEnd, 0);

			dotLayout.addView(dotView, params);
		}
	}

	public void setSelectedIndex(final int selectedIndex) {
		this.selectedIndex = selectedIndex;

		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			final ImageView thisDotView = (ImageView) dotLayout.getChildAt(i);

			// An index outside 0 to childCount-1 leaves every dot off; with 3 dots,
			// setSelectedIndex(1) turns on only the middle one.
			if (i == selectedIndex) {
				thisDotView.setImageDrawable(ContextCompat.getDrawable(getContext(),
						R.drawable.ic_carousel_on));
			}
			else {
				thisDotView.setImageDrawable(ContextCompat.getDrawable(getContext(),
						R.drawable.ic_carousel_off));
			}
		}
	}
}
