/*
 * Links MatchedPassengerView's annotated fields to the views inside its inflated layout. The
 * constructor finds each required child by id and casts it to the field's type. unbind clears
 * those fields again and can run only once per binding.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class MatchedPassengerView_ViewBinding implements Unbinder {
  private MatchedPassengerView target;

  @UiThread
  public MatchedPassengerView_ViewBinding(MatchedPassengerView target) {
    // The view itself is used as the root searched for child ids, which works because its layout
    // is inflated into it before binding.
    this(target, target);
  }

  @UiThread
  public MatchedPassengerView_ViewBinding(MatchedPassengerView target, View source) {
    this.target = target;

    // A required lookup fails straight away if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.carpoolerInfoView = Utils.findRequiredViewAsType(source, R.id.carpooler_info_view, "field 'carpoolerInfoView'", MatchedCarpoolerInfoView.class);
    target.partialCancellationView = Utils.findRequiredViewAsType(source, R.id.partial_cancellation_view, "field 'partialCancellationView'", PartialCancellationView.class);
    target.newToCarpoolingView = Utils.findRequiredViewAsType(source, R.id.new_to_carpooling_view, "field 'newToCarpoolingView'", NewToCarpoolingView.class);
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedPassengerView target = this.target;
    // Clearing target first means a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carpoolerInfoView = null;
    target.partialCancellationView = null;
    target.newToCarpoolingView = null;
    target.bottomDivider = null;
  }
}
