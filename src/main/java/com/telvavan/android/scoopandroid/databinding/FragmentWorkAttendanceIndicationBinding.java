/*
 * Gives typed access to the views of the fragment_work_attendance_indication layout, whose root is
 * a ScrollView. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * nineteen children by id, in the order the fields are declared, and stops at the first one
 * missing, naming it in a NullPointerException. Two of the children are included layouts: bind
 * wraps each found view in InlineErrorLayoutBinding or InlineWarningLayoutBinding, so those fields
 * expose nested bindings instead of raw views. An instance is built only after every child is
 * found.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.BuildingSelectorView;

public final class FragmentWorkAttendanceIndicationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnSelectSeating;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextView capacityInfoText;

  @NonNull
  public final LinearLayout layoutBuilding;

  @NonNull
  public final LinearLayout layoutDesk;

  /**
   * Holds the binding of an included layout, not the included view itself; the views inside it are
   * reached through this object.
   */
  @NonNull
  public final InlineErrorLayoutBinding layoutVaccineError;

  /**
   * Also a nested binding, built from the view found under R.id.layout_vaccine_warning.
   */
  @NonNull
  public final InlineWarningLayoutBinding layoutVaccineWarning;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The three selector radio buttons are kept as fields separate from radioGroup; this binding
   * only stores them and sets no checked state or listeners.
   */
  @NonNull
  public final MaterialRadioButton selectorViewOutOfOffice;

  @NonNull
  public final MaterialRadioButton selectorViewWorkingFromHome;

  @NonNull
  public final MaterialRadioButton selectorViewWorkingFromOffice;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView txtAttendanceStatusVisibleBlurb;

  @NonNull
  public final TextView txtBuildingTitle;

  @NonNull
  public final TextView txtDeskDetails1;

  @NonNull
  public final TextView txtDeskDetails2;

  @NonNull
  public final TextView txtDeskHeader;

  @NonNull
  public final TextView txtDeskTitle;

  @NonNull
  public final BuildingSelectorView viewBuildingSelector;

  private FragmentWorkAttendanceIndicationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnSelectSeating, @NonNull MaterialButton btnSubmit,
      @NonNull TextView capacityInfoText, @NonNull LinearLayout layoutBuilding,
      @NonNull LinearLayout layoutDesk, @NonNull InlineErrorLayoutBinding layoutVaccineError,
      @NonNull InlineWarningLayoutBinding layoutVaccineWarning, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton selectorViewOutOfOffice,
      @NonNull MaterialRadioButton selectorViewWorkingFromHome,
      @NonNull MaterialRadioButton selectorViewWorkingFromOffice, @NonNull View topDivider,
      @NonNull TextView txtAttendanceStatusVisibleBlurb, @NonNull TextView txtBuildingTitle,
      @NonNull TextView txtDeskDetails1, @NonNull TextView txtDeskDetails2,
      @NonNull TextView txtDeskHeader, @NonNull TextView txtDeskTitle,
      @NonNull BuildingSelectorView viewBuildingSelector) {
    this.rootView = rootView;
    this.btnSelectSeating = btnSelectSeating;
    this.btnSubmit = btnSubmit;
    this.capacityInfoText = capacityInfoText;
    this.layoutBuilding = layoutBuilding;
    this.layoutDesk = layoutDesk;
    this.layoutVaccineError = layoutVaccineError;
    this.layoutVaccineWarning = layoutVaccineWarning;
    this.radioGroup = radioGroup;
    this.selectorViewOutOfOffice = selectorViewOutOfOffice;
    this.selectorViewWorkingFromHome = selectorViewWorkingFromHome;
    this.selectorViewWorkingFromOffice = selectorViewWorkingFromOffice;
    this.topDivider = topDivider;
    this.txtAttendanceStatusVisibleBlurb = txtAttendanceStatusVisibleBlurb;
    this.txtBuildingTitle = txtBuildingTitle;
    this.txtDeskDetails1 = txtDeskDetails1;
    this.txtDeskDetails2 = txtDeskDetails2;
    this.txtDeskHeader = txtDeskHeader;
    this.txtDeskTitle = txtDeskTitle;
    this.viewBuildingSelector = viewBuildingSelector;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkAttendanceIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to place the
    // returned ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkAttendanceIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params. The
    // add below is done by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_attendance_indication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkAttendanceIndicationBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_select_seating;
      // The result is cast to the declared type at this assignment, so a view with this id but of
      // another class throws ClassCastException here instead of being treated as missing.
      ImageView btnSelectSeating = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSeating == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.capacityInfoText;
      TextView capacityInfoText = ViewBindings.findChildViewById(rootView, id);
      if (capacityInfoText == null) {
        break missingId;
      }

      id = R.id.layout_building;
      LinearLayout layoutBuilding = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuilding == null) {
        break missingId;
      }

      id = R.id.layout_desk;
      LinearLayout layoutDesk = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesk == null) {
        break missingId;
      }

      id = R.id.layoutVaccineError;
      View layoutVaccineError = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccineError == null) {
        break missingId;
      }
      // Called before layout_vaccine_warning is looked up, so the included layout is bound before
      // the remaining ids here are checked, and anything this call throws propagates out of bind.
      InlineErrorLayoutBinding binding_layoutVaccineError = InlineErrorLayoutBinding.bind(layoutVaccineError);

      id = R.id.layout_vaccine_warning;
      View layoutVaccineWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutVaccineWarning == null) {
        break missingId;
      }
      // Same pattern for the warning include: only the nested binding object is kept, and the
      // found View gets no field of its own.
      InlineWarningLayoutBinding binding_layoutVaccineWarning = InlineWarningLayoutBinding.bind(layoutVaccineWarning);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.selector_view_out_of_office;
      MaterialRadioButton selectorViewOutOfOffice = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewOutOfOffice == null) {
        break missingId;
      }

      id = R.id.selector_view_working_from_home;
      MaterialRadioButton selectorViewWorkingFromHome = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewWorkingFromHome == null) {
        break missingId;
      }

      id = R.id.selector_view_working_from_office;
      MaterialRadioButton selectorViewWorkingFromOffice = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewWorkingFromOffice == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txt_attendance_status_visible_blurb;
      TextView txtAttendanceStatusVisibleBlurb = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceStatusVisibleBlurb == null) {
        break missingId;
      }

      id = R.id.txt_building_title;
      TextView txtBuildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuildingTitle == null) {
        break missingId;
      }

      id = R.id.txt_desk_details_1;
      TextView txtDeskDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskDetails1 == null) {
        break missingId;
      }

      id = R.id.txt_desk_details_2;
      TextView txtDeskDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskDetails2 == null) {
        break missingId;
      }

      id = R.id.txt_desk_header;
      TextView txtDeskHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskHeader == null) {
        break missingId;
      }

      id = R.id.txt_desk_title;
      TextView txtDeskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskTitle == null) {
        break missingId;
      }

      id = R.id.viewBuildingSelector;
      BuildingSelectorView viewBuildingSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewBuildingSelector == null) {
        break missingId;
      }

      // Seven arguments are TextViews, three are MaterialRadioButtons and two are LinearLayouts,
      // so this order must match the constructor's parameter order exactly. Swapping two arguments
      // of the same type would still compile but would wire fields to the wrong views.
      return new FragmentWorkAttendanceIndicationBinding((ScrollView) rootView, btnSelectSeating,
          btnSubmit, capacityInfoText, layoutBuilding, layoutDesk, binding_layoutVaccineError,
          binding_layoutVaccineWarning, radioGroup, selectorViewOutOfOffice,
          selectorViewWorkingFromHome, selectorViewWorkingFromOffice, topDivider,
          txtAttendanceStatusVisibleBlurb, txtBuildingTitle, txtDeskDetails1, txtDeskDetails2,
          txtDeskHeader, txtDeskTitle, viewBuildingSelector);
    }
    // id still holds the constant of the lookup that broke out, for example R.id.top_divider when
    // that view is absent. That constant is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
