/*
 * Shows either one user's image or a pair of user images inside one frame, inflating a layout that
 * holds both a single-image child and a two-image child. Each setter hides the other child before
 * filling and showing its own, so after either call exactly one of the two children is visible.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Account;

public class MatchedGlanceViewUserImageLayout extends FrameLayout {
	public MatchedGlanceViewUserImageLayout(@NonNull Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.matched_glanceview_user_image_layout, this, true);
		// Binding must come after inflation, because the two child fields are looked up among the
		// views just inflated into this frame.
		ButterKnife.bind(this);
	}

	@BindView(R.id.user_image_layout_single)
	UserImageLayout singleUserImageLayout;

	@BindView(R.id.user_image_layout_double)
	TwoUserImageLayout doubleUserImageLayout;

	public MatchedGlanceViewUserImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.matched_glanceview_user_image_layout, this, true);
		ButterKnife.bind(this);
	}

	public MatchedGlanceViewUserImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.matched_glanceview_user_image_layout, this, true);
		ButterKnife.bind(this);
	}

	public void setUser(Account user) {
		doubleUserImageLayout.setVisibility(View.GONE);
		singleUserImageLayout.setUser(user);
		singleUserImageLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The two accounts are passed on in the same order they arrive: the other user first, then the
	 * user.
	 */
	public void setUserImages(Account otherUser, Account user) {
		singleUserImageLayout.setVisibility(View.GONE);
		doubleUserImageLayout.setUserImages(otherUser, user);
		doubleUserImageLayout.setVisibility(View.VISIBLE);
	}
}
