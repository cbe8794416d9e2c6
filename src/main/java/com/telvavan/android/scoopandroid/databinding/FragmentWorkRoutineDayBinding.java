/*
 * Gives typed access to the fragment_work_routine_day layout, whose root is a LinearLayout. The
 * inflate overloads inflate it and pass the root to bind. bind looks up thirteen children by id
 * and stops at the first missing one, throwing a NullPointerException that names it. The root is
 * also exposed as layoutRoutineDay, taken straight from the root without a lookup, so that field
 * and getRoot refer to the same object.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.BuildingSelectorView;

public final class FragmentWorkRoutineDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSelectSeating;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnSkipDay;

  @NonNull
  public final LinearLayout layoutBuilding;

  @NonNull
  public final LinearLayout layoutDesk;

  /**
   * Refers to the same object as rootView, and is filled by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutRoutineDay;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Unlike the attendance indication binding, this one has no out-of-office selector; only the
   * home and office options are bound.
   */
  @NonNull
  public final MaterialRadioButton selectorViewWorkingFromHome;

  @NonNull
  public final MaterialRadioButton selectorViewWorkingFromOffice;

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

  private FragmentWorkRoutineDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSelectSeating, @NonNull TextView btnSkipDay,
      @NonNull LinearLayout layoutBuilding, @NonNull LinearLayout layoutDesk,
      @NonNull LinearLayout layoutRoutineDay, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton selectorViewWorkingFromHome,
      @NonNull MaterialRadioButton selectorViewWorkingFromOffice,
      @NonNull TextView txtBuildingTitle, @NonNull TextView txtDeskDetails1,
      @NonNull TextView txtDeskDetails2, @NonNull TextView txtDeskHeader,
      @NonNull TextView txtDeskTitle, @NonNull BuildingSelectorView viewBuildingSelector) {
    this.rootView = rootView;
    this.btnSelectSeating = btnSelectSeating;
    this.btnSkipDay = btnSkipDay;
    this.layoutBuilding = layoutBuilding;
    this.layoutDesk = layoutDesk;
    this.layoutRoutineDay = layoutRoutineDay;
    this.radioGroup = radioGroup;
    this.selectorViewWorkingFromHome = selectorViewWorkingFromHome;
    this.selectorViewWorkingFromOffice = selectorViewWorkingFromOffice;
    this.txtBuildingTitle = txtBuildingTitle;
    this.txtDeskDetails1 = txtDeskDetails1;
    this.txtDeskDetails2 = txtDeskDetails2;
    this.txtDeskHeader = txtDeskHeader;
    this.txtDeskTitle = txtDeskTitle;
    this.viewBuildingSelector = viewBuildingSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkRoutineDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkRoutineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_work_routine_day, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkRoutineDayBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Looks up R.id.btnSelectSeating, a different constant from the R.id.btn_select_seating that
      // the attendance indication binding uses; the two layouts name their seat buttons
      // differently.
      id = R.id.btnSelectSeating;
      ImageView btnSelectSeating = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSeating == null) {
        break missingId;
      }

      id = R.id.btnSkipDay;
      TextView btnSkipDay = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipDay == null) {
        break missingId;
      }

      id = R.id.layoutBuilding;
      LinearLayout layoutBuilding = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuilding == null) {
        break missingId;
      }

      id = R.id.layoutDesk;
      LinearLayout layoutDesk = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesk == null) {
        break missingId;
      }

      // The root is cast without an id check, after the first four lookups. A root that is not a
      // LinearLayout throws ClassCastException here, but a missing btnSkipDay, for example, is
      // reported first as a NullPointerException. id is not updated for this step.
      LinearLayout layoutRoutineDay = (LinearLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.selectorViewWorkingFromHome;
      MaterialRadioButton selectorViewWorkingFromHome = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewWorkingFromHome == null) {
        break missingId;
      }

      id = R.id.selectorViewWorkingFromOffice;
      MaterialRadioButton selectorViewWorkingFromOffice = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewWorkingFromOffice == null) {
        break missingId;
      }

      id = R.id.txtBuildingTitle;
      TextView txtBuildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBuildingTitle == null) {
        break missingId;
      }

      id = R.id.txtDeskDetails1;
      TextView txtDeskDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskDetails1 == null) {
        break missingId;
      }

      id = R.id.txtDeskDetails2;
      TextView txtDeskDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskDetails2 == null) {
        break missingId;
      }

      id = R.id.txtDeskHeader;
      TextView txtDeskHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskHeader == null) {
        break missingId;
      }

      id = R.id.txtDeskTitle;
      TextView txtDeskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskTitle == null) {
        break missingId;
      }

      // R.id.viewBuildingSelector is the same constant the attendance indication binding uses; the
      // lookup searches only under the root passed to this bind.
      id = R.id.viewBuildingSelector;
      BuildingSelectorView viewBuildingSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewBuildingSelector == null) {
        break missingId;
      }

      // Four of the values passed here are LinearLayouts, counting the root, and six are
      // TextViews, so the order must match the constructor's parameters. Swapping two of the same
      // type would compile but would misassign fields.
      return new FragmentWorkRoutineDayBinding((LinearLayout) rootView, btnSelectSeating,
          btnSkipDay, layoutBuilding, layoutDesk, layoutRoutineDay, radioGroup,
          selectorViewWorkingFromHome, selectorViewWorkingFromOffice, txtBuildingTitle,
          txtDeskDetails1, txtDeskDetails2, txtDeskHeader, txtDeskTitle, viewBuildingSelector);
    }
    // id holds the constant of the lookup that broke out, and getResourceName turns it into a full
    // name such as one ending in id/txtDeskTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
