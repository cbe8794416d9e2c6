/*
 * Connects ScoopButton's child views to its fields for ButterKnife. The constructor looks up each
 * child by id in the source view and assigns it to the target, and unbind nulls all six fields.
 * Lookups fail with an exception naming the field if a view is missing or has the wrong type.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvavan.android.scoopandroid.R;

public class ScoopButton_ViewBinding implements Unbinder {
	private ScoopButton target;

	@UiThread
	public ScoopButton_ViewBinding(ScoopButton target) {
		// The button's inflated children live inside the button itself, so the target also serves
		// as the lookup source.
		this(target, target);
	}

	@UiThread
	public ScoopButton_ViewBinding(ScoopButton target, View source) {
		this.target = target;

		target.imageLeft = Utils.findRequiredViewAsType(source, R.id.icon_button_image_left,
				"field 'imageLeft'", ImageView.class);
		target.imageRight = Utils.findRequiredViewAsType(source, R.id.icon_button_image_right,
				"field 'imageRight'", ImageView.class);
		target.textView = Utils.findRequiredViewAsType(source, R.id.icon_button_text, "field 'textView'",
				TextView.class);
		target.buttonSpacerLeft = Utils.findRequiredView(source, R.id.button_spacer_left,
				"field 'buttonSpacerLeft'");
		target.buttonSpacerRight = Utils.findRequiredView(source, R.id.button_spacer_right,
				"field 'buttonSpacerRight'");
		target.progressIndicator = Utils
				.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'",
						CircularProgressIndicator.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ScoopButton target = this.target;
		// Clearing the target on the first call makes a second unbind throw instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageLeft = null;
		target.imageRight = null;
		target.textView = null;
		target.buttonSpacerLeft = null;
		target.buttonSpacerRight = null;
		target.progressIndicator = null;
	}
}
