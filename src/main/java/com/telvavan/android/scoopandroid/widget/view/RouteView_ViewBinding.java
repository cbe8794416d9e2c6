/*
 * Binds RouteView's seven view fields and wires click handling: the three origin-row views call
 * onFromClicked and the three destination-row views call onToClicked, while the middle icon gets a
 * field only. Each clickable view is remembered in its own field so unbind can remove its
 * listener. The listeners are ButterKnife's debouncing ones, which ignore a tap that arrives
 * before the main thread has run the re-enable step posted by the previous tap. unbind nulls the
 * target's fields and the listeners, and throws if called again.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class RouteView_ViewBinding implements Unbinder {
	private RouteView target;

	private View homeIconClickedView;
	private View homeTitleClickedView;
	private View homeLabelClickedView;
	private View workIconClickedView;
	private View workTitleClickedView;
	private View workLabelClickedView;

	@UiThread
	public RouteView_ViewBinding(RouteView target) {
		// Using the target as its own source looks the ids up among RouteView's own views.
		this(target, target);
	}

	@UiThread
	public RouteView_ViewBinding(RouteView target, View source) {
		this.target = target;

		View d;
		// findRequiredView throws if the id is missing; the description names both the field and
		// the method in that error.
		d = Utils.findRequiredView(source, R.id.home_icon, "field 'homeIcon' and method 'onFromClicked'");
		// The type is checked separately, so the same found view serves as both the typed field
		// and the click source.
		target.homeIcon = Utils.castView(d, R.id.home_icon, "field 'homeIcon'", ImageView.class);
		// Kept so unbind can detach the listener from this exact view.
		homeIconClickedView = d;
		// The handler calls the target directly, so taps reach onFromClicked even when RouteView's
		// listener is null; that method then does nothing.
		d.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFromClicked();
			}
		});
		d = Utils.findRequiredView(source, R.id.home_title, "field 'homeTitle' and method 'onFromClicked'");
		target.homeTitle = Utils.castView(d, R.id.home_title, "field 'homeTitle'", TextView.class);
		homeTitleClickedView = d;
		d.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFromClicked();
			}
		});
		d = Utils.findRequiredView(source, R.id.home_label, "field 'homeLabel' and method 'onFromClicked'");
		target.homeLabel = Utils.castView(d, R.id.home_label, "field 'homeLabel'", TextView.class);
		homeLabelClickedView = d;
		d.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFromClicked();
			}
		});
		// The middle icon has no click handler, so a single typed lookup is enough.
		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);

		// The destination-row views repeat the same pattern but call onToClicked.
		d = Utils.findRequiredView(source, R.id.work_icon, "field 'workIcon' and method 'onToClicked'");
		target.workIcon = Utils.castView(d, R.id.work_icon, "field 'workIcon'", ImageView.class);
		workIconClickedView = d;
		d.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onToClicked();
			}
		});
		d = Utils.findRequiredView(source, R.id.work_title, "field 'workTitle' and method 'onToClicked'");
		target.workTitle = Utils.castView(d, R.id.work_title, "field 'workTitle'", TextView.class);
		workTitleClickedView = d;
		d.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onToClicked();
			}
		});
		d = Utils.findRequiredView(source, R.id.work_label, "field 'workLabel' and method 'onToClicked'");
		target.workLabel = Utils.castView(d, R.id.work_label, "field 'workLabel'", TextView.class);
		workLabelClickedView = d;
		d.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onToClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RouteView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw instead of running twice.
		this.target = null;

		target.homeIcon = null;
		target.homeTitle = null;
		target.homeLabel = null;
		target.icon = null;
		target.workIcon = null;
		target.workTitle = null;
		target.workLabel = null;

		// Listeners are removed through the remembered views rather than the target's fields,
		// since those fields were just nulled.
		homeIconClickedView.setOnClickListener(null);
		homeIconClickedView = null;
		homeTitleClickedView.setOnClickListener(null);
		homeTitleClickedView = null;
		homeLabelClickedView.setOnClickListener(null);
		homeLabelClickedView = null;
		workIconClickedView.setOnClickListener(null);
		workIconClickedView = null;
		workTitleClickedView.setOnClickListener(null);
		workTitleClickedView = null;
		workLabelClickedView.setOnClickListener(null);
		workLabelClickedView = null;
	}
}
