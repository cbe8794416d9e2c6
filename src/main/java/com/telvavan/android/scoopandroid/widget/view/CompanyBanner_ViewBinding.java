/*
 * Finds the logo image and company text views in a CompanyBanner's layout, casts them to their
 * expected types and stores them in the banner's fields. Unbind clears both fields and drops the
 * binding's own target, so a second unbind throws IllegalStateException.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Hold on to your butter.
 */
@SuppressWarnings("ALL")
public class CompanyBanner_ViewBinding implements Unbinder {
	private CompanyBanner target;

	@UiThread
	public CompanyBanner_ViewBinding(CompanyBanner target) {
		this(target, target);
	}

	@UiThread
	public CompanyBanner_ViewBinding(CompanyBanner target, View source) {
		this.target = target;

		// Each lookup throws when the id is missing from the source view or the view has another
		// type.
		target.logo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'logo'", ImageView.class);
		target.logoText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'logoText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CompanyBanner target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.logo = null;
		target.logoText = null;
	}
}
