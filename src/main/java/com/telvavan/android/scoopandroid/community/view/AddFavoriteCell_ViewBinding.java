/*
 * Assigns AddFavoriteCell's three view fields from required lookups under a source view, and nulls
 * them again in unbind.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
  * Binding class for the {@link AddFavoriteCell}.
  */
public class AddFavoriteCell_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind, which marks this binding as released.
	 */
	private AddFavoriteCell target;

	@UiThread
	public AddFavoriteCell_ViewBinding(AddFavoriteCell target) {
		// For a view target, the cell itself is the root searched for its children.
		this(target, target);
	}

	@UiThread
	public AddFavoriteCell_ViewBinding(AddFavoriteCell target, View source) {
		this.target = target;

		// Each lookup fails, naming the quoted field, if the id is missing or the view has the
		// wrong type.
		target.profileImage = Utils.findRequiredViewAsType(source, R.id.add_favorite_cell_photo, "field 'profileImage'", ImageView.class);
		target.nameText = Utils.findRequiredViewAsType(source, R.id.add_favorite_cell_name, "field 'nameText'", TextView.class);
		target.detailText = Utils.findRequiredViewAsType(source, R.id.add_favorite_cell_email, "field 'detailText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddFavoriteCell target = this.target;
		// A second unbind throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.profileImage = null;
		target.nameText = null;
		target.detailText = null;
	}
}
