/*
 * A compound LinearLayout that inflates vehicle_info_view into itself and binds its two text views
 * with ButterKnife. setVehicle then fills those views from a Vehicle, using string resources as
 * placeholders when a value is null or empty.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.scoopapi.api.Vehicle;

/**
 * Shows the license plate and description of a vehicle
 */
public class VehicleInfoView extends LinearLayout {
  @BindView(R.id.textview_license_plate)
  TextView licenseTextView;
  @BindView(R.id.textview_vehicle_description)
  TextView descriptionTextView;

  public VehicleInfoView(Context context) {
    super(context);
    // Inflation must come before ButterKnife.bind, because binding looks up the ids among the
    // children that were just attached. Each constructor repeats this same pair of steps.
    LayoutInflater.from(context).inflate(R.layout.vehicle_info_view, this, true);
    ButterKnife.bind(this);
  }

  public VehicleInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.vehicle_info_view, this, true);
    ButterKnife.bind(this);
  }

  public VehicleInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.vehicle_info_view, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Sets up the vehicle info view and populates the license and vehicle description
   *
   * @param vehicle The vehicle object.
   */
  public void setVehicle(Vehicle vehicle) {
    // vehicle must be non-null, because its getters are called directly.
    Context context = getContext();

    //set license plate
    String licensePlate = vehicle.getLicensePlate();

    // A null or empty plate shows the no_license_plate text in its own casing. A real plate such
    // as "abc123" is displayed as ABC123 through setAllCaps.
    if (TextUtils.isEmpty(licensePlate)) {
      // Caps is set in both branches because the setting persists on the TextView from one
      // setVehicle call to the next.
      licenseTextView.setAllCaps(false);
      licenseTextView.setText(R.string.no_license_plate);
    } else {
      licenseTextView.setAllCaps(true);
      licenseTextView.setText(licensePlate);
    }

    //set vehicle description
    String displayName = vehicle.getDescription();
    // A null or empty description falls back to no_vehicle_description.
    descriptionTextView.setText(
        !TextUtils.isEmpty(displayName) ? displayName
            : context.getString(R.string.no_vehicle_description));
  }
}
