package com.telvavan.android.scoopandroid.community.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

/**
 * A container view that shows communities.
 */
public class CommunityListContainerView extends LinearLayout {
	@BindView(R.id.community_list_content_container)
	FrameLayout contentContainer;

	/**
	 * Both constructors inflate and then call onFinishInflate themselves, because inflating into
	 * this does not trigger it.
	 */
	public CommunityListContainerView(Context context) {
		super(context);
		LayoutInflater
				.from(context)
				.inflate(
						R.layout.view_community_list_container,
						this
				);
		onFinishInflate();
	}

	public CommunityListContainerView(
			final Context context,
			@Nullable AttributeSet attrs
	) {
		super(
				context,
				attrs
		);
		LayoutInflater
				.from(context)
				.inflate(
						R.layout.view_community_list_container,
						this
				);
		onFinishInflate();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);

		// Fade content in and out when it is added or removed
		final ObjectAnimator appearAnimation = ObjectAnimator
				.ofFloat(
						null,
						View.ALPHA,
						0.0f,
						1.0f
				)
				.setDuration(150);
		final ObjectAnimator disappearAnimation = ObjectAnimator
				.ofFloat(
						null,
						View.ALPHA,
						1.0f,
						0.0f
				)
				.setDuration(150);

		final LayoutTransition layoutTransition = new LayoutTransition();
		layoutTransition.setAnimator(
				LayoutTransition.APPEARING,
				appearAnimation
		);
		layoutTransition.setAnimator(
				LayoutTransition.DISAPPEARING,
				disappearAnimation
		);

		// Only applies to the inner container, so fades run when setContent swaps children.
		contentContainer.setLayoutTransition(layoutTransition);
	}

	/**
	 * Sets the content of this layout, and removes all other existing views.
	 *
	 * @param view A view, E.g. a {@link FavoritesListView}.
	 */
	public void setContent(final View view) {
		// Removing first keeps at most one child, which getContent and stoppedLoading rely on by
		// reading index 0.
		contentContainer.removeAllViews();
		contentContainer.addView(view);
	}

	/**
	 * Returns the current content view, or null if there is none.
	 *
	 * @return View
	 */
	@Nullable
	public View getContent() {
		if (contentContainer.getChildCount() > 0) {
			return contentContainer.getChildAt(0);
		} else {
			return null;
		}
	}

	/**
	 * Convenience method to stop the loading view and indicate to the user that loading
	 * has stopped.
	 */
	public void stoppedLoading() {
		if (contentContainer.getChildCount() > 0) {
			// Does nothing when the container is empty or holds any other view type.
			if (contentContainer.getChildAt(0) instanceof FavoritesListView) {
				final FavoritesListView favoritesListView = (FavoritesListView)contentContainer.getChildAt(0);
				favoritesListView.stopRefresh();
			}
		}
	}
}
