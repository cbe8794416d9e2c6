/*
 * Keeps typed references to the vehicle image, the licence plate text and the description text
 * inside the LinearLayout root of vehicle_info_view. inflate builds the tree and hands its root to
 * bind. bind finds each child by id, in field order, and stops at the first one missing with a
 * NullPointerException naming it. When all are present, it builds the binding through the private
 * constructor.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class VehicleInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewVehicle;

  /**
   * Required by bind; the layout must contain textview_license_plate, or binding fails.
   */
  @NonNull
  public final TextView textviewLicensePlate;

  /**
   * The textview for vehicle description.
   */
  @NonNull
  public final TextView textviewVehicleDescription;

  /**
   * Only bind calls this, once all three lookups have succeeded, so none of the public fields is
   * ever null.
   */
  private VehicleInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewVehicle, @NonNull TextView textviewLicensePlate,
      @NonNull TextView textviewVehicleDescription) {
    this.rootView = rootView;
    this.imageviewVehicle = imageviewVehicle;
    this.textviewLicensePlate = textviewLicensePlate;
    this.textviewVehicleDescription = textviewVehicleDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, so the returned view is the LinearLayout itself
    // rather than parent.
    View root = inflater.inflate(R.layout.vehicle_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageview_vehicle;
      ImageView imageviewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVehicle == null) {
        break missingId;
      }

      id = R.id.textview_license_plate;
      TextView textviewLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (textviewLicensePlate == null) {
        break missingId;
      }

      // Last lookup; if it fails, id is R.id.textview_vehicle_description when the throw below
      // runs.
      id = R.id.textview_vehicle_description;
      TextView textviewVehicleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewVehicleDescription == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the given root is not a LinearLayout.
      return new VehicleInfoViewBinding((LinearLayout) rootView, imageviewVehicle,
          textviewLicensePlate, textviewVehicleDescription);
    }
    // Converts the failing integer id into its resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
