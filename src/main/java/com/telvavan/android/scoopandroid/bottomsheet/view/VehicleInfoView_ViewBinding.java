/*
 * ButterKnife binding for VehicleInfoView. It looks up the license plate and description text
 * views under the source view, assigns them to the view's fields, and clears both on unbind.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class VehicleInfoView_ViewBinding implements Unbinder {
  private VehicleInfoView target;

  @UiThread
  public VehicleInfoView_ViewBinding(VehicleInfoView target) {
    // Passing target twice searches the view's own hierarchy, which is where VehicleInfoView
    // inflates its layout.
    this(target, target);
  }

  @UiThread
  public VehicleInfoView_ViewBinding(VehicleInfoView target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView, so the vehicle_info_view layout must
    // keep both ids.
    target.licenseTextView = Utils.findRequiredViewAsType(source, R.id.textview_license_plate, "field 'licenseTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_vehicle_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleInfoView target = this.target;
    // Unbinding twice throws IllegalStateException, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseTextView = null;
    target.descriptionTextView = null;
  }
}
