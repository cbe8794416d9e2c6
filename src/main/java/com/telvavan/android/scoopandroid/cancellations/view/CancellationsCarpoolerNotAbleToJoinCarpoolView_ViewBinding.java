/*
 * Wires the detail text view of a CancellationsCarpoolerNotAbleToJoinCarpoolView to its field by
 * looking it up under the given source view, and clears that field again through unbind.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationsCarpoolerNotAbleToJoinCarpoolView_ViewBinding implements Unbinder {
  private CancellationsCarpoolerNotAbleToJoinCarpoolView target;

  @UiThread
  public CancellationsCarpoolerNotAbleToJoinCarpoolView_ViewBinding(
      CancellationsCarpoolerNotAbleToJoinCarpoolView target) {
    this(target, target);
  }

  @UiThread
  public CancellationsCarpoolerNotAbleToJoinCarpoolView_ViewBinding(
      CancellationsCarpoolerNotAbleToJoinCarpoolView target, View source) {
    this.target = target;

    // Binding fails right away if the detail id is absent from source or is not a TextView, rather
    // than leaving the field null.
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationsCarpoolerNotAbleToJoinCarpoolView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail = null;
  }
}
