package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

public class BottomViewContainer extends LinearLayout {

	public BottomViewContainer(final Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_bottom_container,
				this);
		// Only views inflated from XML get onFinishInflate from the framework, so this constructor
		// calls it itself; without the call, container stays unbound.
		onFinishInflate();
	}

	public BottomViewContainer(final Context context,
	                           final AttributeSet attrs) {
		// No onFinishInflate call here, because the framework calls it once XML inflation of this
		// view is complete.
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_bottom_container,
				this);
	}

	@BindView(R.id.container)
	FrameLayout container;

	/**
	 * Returns null until onFinishInflate has bound the views.
	 */
	public FrameLayout getContainer() {
		return container;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);

		// Set click listener on the container view to catch any clicks that should
		// not propagate to the underlying view. If it's not set, the container will
		// still receive clicks, but they will fall through to the underlying view.
		setOnClickListener(null);
	}
}
