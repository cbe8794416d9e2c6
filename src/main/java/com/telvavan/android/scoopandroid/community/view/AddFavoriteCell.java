/*
 * Row view that shows an account's name, a circular photo and one line of detail text. Its child
 * views are bound in onFinishInflate, so display works only after that has run.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.utility.PicassoCircleTransformation;

/**
 * Cell that allows user to add a favorite account.
 */
public class AddFavoriteCell extends RelativeLayout {
	@BindView(R.id.add_favorite_cell_photo)
	ImageView profileImage;
	@BindView(R.id.add_favorite_cell_name)
	TextView nameText;
	@BindView(R.id.add_favorite_cell_email)
	TextView detailText;

	public AddFavoriteCell(Context context) {
		super(context);
		// The framework calls onFinishInflate only after XML inflation, so this constructor calls
		// it directly to bind views for cells created in code.
		onFinishInflate();
	}

	/**
	 * Used when the cell is inflated from XML; the framework calls onFinishInflate itself once the
	 * children are added.
	 */
	public AddFavoriteCell(final Context context, final AttributeSet attrs) {
		super(
				context,
				attrs
		);
	}

	public AddFavoriteCell(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr
	) {
		super(
				context,
				attrs,
				defStyleAttr
		);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	/**
	 * Populates a view with an account.
	 */
	public void display(
			final String name,
			final String photoUrl,
			final String noInformationErrorText,
			final String extraInformation
	) {
		nameText.setText(name);

		// A null or empty URL clears the image, so a reused cell does not keep a previous
		// account's photo.
		if (!TextUtils.isEmpty(photoUrl)) {
			Picasso
					.get()
					.load(photoUrl)
					.transform(new PicassoCircleTransformation())
					.into(profileImage);
		} else {
			profileImage.setImageDrawable(null);
		}

		// Extra information wins, and the error text is the fallback. If both are empty,
		// detailText keeps whatever it showed before.
		if (!TextUtils.isEmpty(extraInformation)) {
			detailText.setText(extraInformation);
		} else {
			if (!TextUtils.isEmpty(noInformationErrorText)) {
				detailText.setText(noInformationErrorText);
			}
		}
	}
}
