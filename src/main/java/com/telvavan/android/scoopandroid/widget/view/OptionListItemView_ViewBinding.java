/*
 * Binds OptionListItemView's label field to the view with id textview_label inside the given
 * source and nulls it on unbind; the one-argument form uses the target itself as the source.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class OptionListItemView_ViewBinding implements Unbinder {
	private OptionListItemView target;

	@UiThread
	public OptionListItemView_ViewBinding(OptionListItemView target) {
		this(target, target);
	}

	@UiThread
	public OptionListItemView_ViewBinding(OptionListItemView target, View source) {
		this.target = target;

		target.textView = Utils.findRequiredViewAsType(source, R.id.textview_label, "field 'textView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OptionListItemView target = this.target;
		// Unbinding twice throws, because the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.textView = null;
	}
}
