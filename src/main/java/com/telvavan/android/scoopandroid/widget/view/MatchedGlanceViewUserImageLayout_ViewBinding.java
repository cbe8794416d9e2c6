/*
 * Connects the two child-image fields of MatchedGlanceViewUserImageLayout to their views by id and
 * clears them again on unbind; ButterKnife.bind in the layout's constructors creates it. Binding
 * throws when either id is missing from the source view or holds a view of another type.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class MatchedGlanceViewUserImageLayout_ViewBinding implements Unbinder {
	private MatchedGlanceViewUserImageLayout target;

	@UiThread
	public MatchedGlanceViewUserImageLayout_ViewBinding(MatchedGlanceViewUserImageLayout target) {
		this(target, target);
	}

	@UiThread
	public MatchedGlanceViewUserImageLayout_ViewBinding(MatchedGlanceViewUserImageLayout target, View source) {
		this.target = target;

		target.singleUserImageLayout = Utils.findRequiredViewAsType(source, R.id.user_image_layout_single, "field 'singleUserImageLayout'", UserImageLayout.class);
		target.doubleUserImageLayout = Utils.findRequiredViewAsType(source, R.id.user_image_layout_double, "field 'doubleUserImageLayout'", TwoUserImageLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MatchedGlanceViewUserImageLayout target = this.target;
		// A second unbind throws, because the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.singleUserImageLayout = null;
		target.doubleUserImageLayout = null;
	}
}
