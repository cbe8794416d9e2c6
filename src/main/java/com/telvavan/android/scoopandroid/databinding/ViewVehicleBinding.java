/*
 * Holds typed references to the widgets of the view_vehicle layout: an autocomplete field, colour
 * and licence text fields, a year spinner, a no-car checkbox, save and cancel buttons and a
 * progress bar, all under a RelativeLayout root. Callers either call inflate, which creates the
 * layout and passes its root to bind, or give an already inflated view straight to bind. bind
 * resolves all thirteen children by id before it constructs the binding, so an instance exists
 * only once every field is non-null. The fields are final and set once in the private constructor,
 * so a binding never changes which views it points to.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewVehicleBinding implements ViewBinding {
  /**
   * The view given to bind, kept so getRoot can return it typed as RelativeLayout rather than as a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView carInfoAutocomplete;

  @NonNull
  public final LinearLayout carInfoAutocompleteLayout;

  @NonNull
  public final LinearLayout carInfoBottomLayout;

  @NonNull
  public final ScoopButton carInfoCancelButton;

  @NonNull
  public final EditText carInfoColor;

  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final EditText carInfoLicense;

  @NonNull
  public final MaterialCheckBox carInfoNoCarCheckbox;

  @NonNull
  public final LinearLayout carInfoNoCarCheckboxContainer;

  @NonNull
  public final ProgressBar carInfoProgressBar;

  @NonNull
  public final ScoopButton carInfoSaveButton;

  @NonNull
  public final LinearLayout carInfoTitleContainer;

  @NonNull
  public final Spinner carInfoYearPicker;

  /**
   * Only bind calls this constructor, after it has checked every argument for null; it stores the
   * references without altering the views.
   */
  private ViewVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView carInfoAutocomplete,
      @NonNull LinearLayout carInfoAutocompleteLayout, @NonNull LinearLayout carInfoBottomLayout,
      @NonNull ScoopButton carInfoCancelButton, @NonNull EditText carInfoColor,
      @NonNull LinearLayout carInfoLayout, @NonNull EditText carInfoLicense,
      @NonNull MaterialCheckBox carInfoNoCarCheckbox,
      @NonNull LinearLayout carInfoNoCarCheckboxContainer,
      @NonNull ProgressBar carInfoProgressBar, @NonNull ScoopButton carInfoSaveButton,
      @NonNull LinearLayout carInfoTitleContainer, @NonNull Spinner carInfoYearPicker) {
    this.rootView = rootView;
    this.carInfoAutocomplete = carInfoAutocomplete;
    this.carInfoAutocompleteLayout = carInfoAutocompleteLayout;
    this.carInfoBottomLayout = carInfoBottomLayout;
    this.carInfoCancelButton = carInfoCancelButton;
    this.carInfoColor = carInfoColor;
    this.carInfoLayout = carInfoLayout;
    this.carInfoLicense = carInfoLicense;
    this.carInfoNoCarCheckbox = carInfoNoCarCheckbox;
    this.carInfoNoCarCheckboxContainer = carInfoNoCarCheckboxContainer;
    this.carInfoProgressBar = carInfoProgressBar;
    this.carInfoSaveButton = carInfoSaveButton;
    this.carInfoTitleContainer = carInfoTitleContainer;
    this.carInfoYearPicker = carInfoYearPicker;
  }

  /**
   * Returns the same root object on every call; this is the view to add to a hierarchy or set as
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root's layout_ attributes, so the view takes
   * whatever layout parameters it is given when it is later added.
   */
  @NonNull
  public static ViewVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed on to LayoutInflater, so inflate returns the layout's own root
   * rather than the parent, and bind always receives the RelativeLayout; the view is then added by
   * hand, so parent must not be null whenever attachToParent is true.
   */
  @NonNull
  public static ViewVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first one it cannot find.
   * rootView must itself be a RelativeLayout, or the cast at construction throws
   * ClassCastException. A found view of the wrong class also throws ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public static ViewVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // A break from this labelled block skips construction and lands on the error path with id
    // still holding the failed lookup. For example, if the four lookups before car_info_color
    // succeed and the colour field is absent, the message names car_info_color.
    missingId: {
      id = R.id.car_info_autocomplete;
      AutoCompleteTextView carInfoAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (carInfoAutocomplete == null) {
        break missingId;
      }

      id = R.id.car_info_autocomplete_layout;
      LinearLayout carInfoAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInfoAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.car_info_bottom_layout;
      LinearLayout carInfoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInfoBottomLayout == null) {
        break missingId;
      }

      id = R.id.car_info_cancel_button;
      ScoopButton carInfoCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (carInfoCancelButton == null) {
        break missingId;
      }

      id = R.id.car_info_color;
      EditText carInfoColor = ViewBindings.findChildViewById(rootView, id);
      if (carInfoColor == null) {
        break missingId;
      }

      id = R.id.car_info_layout;
      LinearLayout carInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.car_info_license;
      EditText carInfoLicense = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLicense == null) {
        break missingId;
      }

      id = R.id.car_info_no_car_checkbox;
      MaterialCheckBox carInfoNoCarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (carInfoNoCarCheckbox == null) {
        break missingId;
      }

      id = R.id.car_info_no_car_checkbox_container;
      LinearLayout carInfoNoCarCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (carInfoNoCarCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.car_info_progress_bar;
      ProgressBar carInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (carInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.car_info_save_button;
      ScoopButton carInfoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSaveButton == null) {
        break missingId;
      }

      id = R.id.car_info_title_container;
      LinearLayout carInfoTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (carInfoTitleContainer == null) {
        break missingId;
      }

      id = R.id.car_info_year_picker;
      Spinner carInfoYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (carInfoYearPicker == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ViewVehicleBinding((RelativeLayout) rootView, carInfoAutocomplete,
          carInfoAutocompleteLayout, carInfoBottomLayout, carInfoCancelButton, carInfoColor,
          carInfoLayout, carInfoLicense, carInfoNoCarCheckbox, carInfoNoCarCheckboxContainer,
          carInfoProgressBar, carInfoSaveButton, carInfoTitleContainer, carInfoYearPicker);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
