/*
 * Looks up the two route text views by id under a root view and assigns them to
 * VerticalRouteView's fields when ButterKnife.bind runs. Unbind clears both fields and throws if
 * called again.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class VerticalRouteView_ViewBinding implements Unbinder {
  private VerticalRouteView target;

  @UiThread
  public VerticalRouteView_ViewBinding(VerticalRouteView target) {
    // The card itself is the root searched for both text views.
    this(target, target);
  }

  @UiThread
  public VerticalRouteView_ViewBinding(VerticalRouteView target, View source) {
    this.target = target;

    // Either lookup fails with an exception if its id is missing or its view is not a TextView.
    target.destinationText = Utils.findRequiredViewAsType(source, R.id.route_stepper_text_two, "field 'destinationText'", TextView.class);
    target.startLocationText = Utils.findRequiredViewAsType(source, R.id.route_stepper_text_one, "field 'startLocationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalRouteView target = this.target;
    // Once cleared, the target is gone, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.destinationText = null;
    target.startLocationText = null;
  }
}
