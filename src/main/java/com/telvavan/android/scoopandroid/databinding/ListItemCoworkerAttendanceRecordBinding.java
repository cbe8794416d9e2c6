/*
 * Binds the list_item_coworker_attendance_record layout, rooted in a RelativeLayout, to typed
 * fields for two dividers, a status LinearLayout, the ImageView imgFavorite, a
 * HybridWorkUserImageLayout and three text views. bind resolves the eight children in a fixed
 * order. It aborts with a NullPointerException naming the first absent one, and otherwise passes
 * all of them to the private constructor. The inflate overloads only create the root and delegate
 * to bind.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout;

public final class ListItemCoworkerAttendanceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFullWidth;

  @NonNull
  public final LinearLayout employeeStatusLayout;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final HybridWorkUserImageLayout imgProfile;

  @NonNull
  public final TextView indicationStatus;

  @NonNull
  public final TextView officeLocation;

  @NonNull
  public final TextView txtName;

  /**
   * Stores references only and changes no view, so text, visibility and images come from the
   * layout or from later callers.
   */
  private ListItemCoworkerAttendanceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull View dividerFullWidth,
      @NonNull LinearLayout employeeStatusLayout, @NonNull ImageView imgFavorite,
      @NonNull HybridWorkUserImageLayout imgProfile, @NonNull TextView indicationStatus,
      @NonNull TextView officeLocation, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerFullWidth = dividerFullWidth;
    this.employeeStatusLayout = employeeStatusLayout;
    this.imgFavorite = imgFavorite;
    this.imgProfile = imgProfile;
    this.indicationStatus = indicationStatus;
    this.officeLocation = officeLocation;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCoworkerAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCoworkerAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by hand next, so the root gets parent layout
    // params without the inflater adding it. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_coworker_attendance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCoworkerAttendanceRecordBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which is what the error after the block
    // reports.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_full_width;
      View dividerFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFullWidth == null) {
        break missingId;
      }

      id = R.id.employee_status_layout;
      LinearLayout employeeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeStatusLayout == null) {
        break missingId;
      }

      id = R.id.img_favorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_profile;
      // findChildViewById is generic, so the type comes from this declaration; a view with this ID
      // that is not a HybridWorkUserImageLayout throws ClassCastException rather than yielding
      // null.
      HybridWorkUserImageLayout imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.indication_status;
      TextView indicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (indicationStatus == null) {
        break missingId;
      }

      id = R.id.office_location;
      TextView officeLocation = ViewBindings.findChildViewById(rootView, id);
      if (officeLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ListItemCoworkerAttendanceRecordBinding((RelativeLayout) rootView, divider,
          dividerFullWidth, employeeStatusLayout, imgFavorite, imgProfile, indicationStatus,
          officeLocation, txtName);
    }
    // Example: if the first four lookups succeed but img_profile is absent, id is R.id.img_profile
    // and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
