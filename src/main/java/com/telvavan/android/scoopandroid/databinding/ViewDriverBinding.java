/*
 * Binds the view_driver layout: a RelativeLayout root holding twelve children looked up by id,
 * namely six EditTexts, three LinearLayouts, two ScoopButtons and a SwitchCompat. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each child in a fixed
 * order and stops at the first one absent, throwing a NullPointerException with that id's resource
 * name. Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewDriverBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot typed as RelativeLayout, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton cancelButton;

  @NonNull
  public final EditText driverInfoBirthdate;

  @NonNull
  public final LinearLayout driverInfoButtonLayout;

  @NonNull
  public final EditText driverInfoFirstName;

  @NonNull
  public final EditText driverInfoLastName;

  @NonNull
  public final LinearLayout driverInfoLayout;

  @NonNull
  public final EditText driverInfoLicense;

  @NonNull
  public final EditText driverInfoMiddleName;

  @NonNull
  public final LinearLayout driverInfoMiddleNameContainer;

  @NonNull
  public final ScoopButton driverInfoSaveButton;

  @NonNull
  public final EditText driverInfoState;

  @NonNull
  public final SwitchCompat driverMiddleNameSwitch;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field of an instance is
   * null.
   */
  private ViewDriverBinding(@NonNull RelativeLayout rootView, @NonNull ScoopButton cancelButton,
      @NonNull EditText driverInfoBirthdate, @NonNull LinearLayout driverInfoButtonLayout,
      @NonNull EditText driverInfoFirstName, @NonNull EditText driverInfoLastName,
      @NonNull LinearLayout driverInfoLayout, @NonNull EditText driverInfoLicense,
      @NonNull EditText driverInfoMiddleName, @NonNull LinearLayout driverInfoMiddleNameContainer,
      @NonNull ScoopButton driverInfoSaveButton, @NonNull EditText driverInfoState,
      @NonNull SwitchCompat driverMiddleNameSwitch) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.driverInfoBirthdate = driverInfoBirthdate;
    this.driverInfoButtonLayout = driverInfoButtonLayout;
    this.driverInfoFirstName = driverInfoFirstName;
    this.driverInfoLastName = driverInfoLastName;
    this.driverInfoLayout = driverInfoLayout;
    this.driverInfoLicense = driverInfoLicense;
    this.driverInfoMiddleName = driverInfoMiddleName;
    this.driverInfoMiddleNameContainer = driverInfoMiddleNameContainer;
    this.driverInfoSaveButton = driverInfoSaveButton;
    this.driverInfoState = driverInfoState;
    this.driverMiddleNameSwitch = driverMiddleNameSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, and the returned root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so the returned root is the
    // layout's own RelativeLayout rather than the parent. The parent is still passed so its layout
    // params are applied.
    View root = inflater.inflate(R.layout.view_driver, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDriverBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the return, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById returns its generic type, so a view of another class under cancel_button
      // throws ClassCastException at this assignment rather than producing the missing-view error.
      ScoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.driver_info_birthdate;
      EditText driverInfoBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoBirthdate == null) {
        break missingId;
      }

      id = R.id.driver_info_button_layout;
      LinearLayout driverInfoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoButtonLayout == null) {
        break missingId;
      }

      id = R.id.driver_info_first_name;
      EditText driverInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoFirstName == null) {
        break missingId;
      }

      id = R.id.driver_info_last_name;
      EditText driverInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLastName == null) {
        break missingId;
      }

      id = R.id.driver_info_layout;
      LinearLayout driverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLayout == null) {
        break missingId;
      }

      id = R.id.driver_info_license;
      EditText driverInfoLicense = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoLicense == null) {
        break missingId;
      }

      id = R.id.driver_info_middle_name;
      EditText driverInfoMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMiddleName == null) {
        break missingId;
      }

      id = R.id.driver_info_middle_name_container;
      LinearLayout driverInfoMiddleNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoMiddleNameContainer == null) {
        break missingId;
      }

      id = R.id.driver_info_save_button;
      ScoopButton driverInfoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoSaveButton == null) {
        break missingId;
      }

      id = R.id.driver_info_state;
      EditText driverInfoState = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoState == null) {
        break missingId;
      }

      // Lookups run in this order, so when several ids are absent only the first is reported. For
      // example, cancel_button would be reported before driver_middle_name_switch.
      id = R.id.driver_middle_name_switch;
      SwitchCompat driverMiddleNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (driverMiddleNameSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A root of another type throws
      // ClassCastException only after all twelve lookups pass.
      return new ViewDriverBinding((RelativeLayout) rootView, cancelButton, driverInfoBirthdate,
          driverInfoButtonLayout, driverInfoFirstName, driverInfoLastName, driverInfoLayout,
          driverInfoLicense, driverInfoMiddleName, driverInfoMiddleNameContainer,
          driverInfoSaveButton, driverInfoState, driverMiddleNameSwitch);
    }
    // getResourceName gives the package:type/entry form, so a missing first-name field reads
    // "Missing required view with ID: " followed by the package:id/driver_info_first_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
