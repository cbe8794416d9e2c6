/*
 * Gives typed access to the views of the check-in status layout, so callers avoid repeated
 * lookups. Both inflate methods end in bind, and a caller that already has the view tree can call
 * bind directly. bind looks up each of the thirteen child views by ID in a fixed order and throws
 * at the first one it cannot find, so a binding exists only when all of them were found. Every
 * field is final and set once by the private constructor, so nothing changes after bind returns.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentCheckInStatusBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose override narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is filled from a lookup in bind that was already checked for
   * null, so callers can use it without checking again.
   */
  @NonNull
  public final MaterialButton btnViewDesk;

  @NonNull
  public final MaterialButton checkinButton;

  @NonNull
  public final FrameLayout checkinGroup;

  @NonNull
  public final MaterialButton dayPassButton;

  @NonNull
  public final LinearLayout dayPassGroup;

  @NonNull
  public final View dividerCheckIn;

  @NonNull
  public final View dividerGoingToOfficeButtons;

  @NonNull
  public final LinearLayout goingToOfficeButtonLayout;

  @NonNull
  public final RelativeLayout layoutDesk;

  @NonNull
  public final TextView txtCheckedIn;

  @NonNull
  public final TextView txtDeskDetails1;

  @NonNull
  public final TextView txtDeskDetails2;

  @NonNull
  public final TextView txtDeskHeader;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references without any
   * checks of its own.
   */
  private FragmentCheckInStatusBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnViewDesk, @NonNull MaterialButton checkinButton,
      @NonNull FrameLayout checkinGroup, @NonNull MaterialButton dayPassButton,
      @NonNull LinearLayout dayPassGroup, @NonNull View dividerCheckIn,
      @NonNull View dividerGoingToOfficeButtons, @NonNull LinearLayout goingToOfficeButtonLayout,
      @NonNull RelativeLayout layoutDesk, @NonNull TextView txtCheckedIn,
      @NonNull TextView txtDeskDetails1, @NonNull TextView txtDeskDetails2,
      @NonNull TextView txtDeskHeader) {
    this.rootView = rootView;
    this.btnViewDesk = btnViewDesk;
    this.checkinButton = checkinButton;
    this.checkinGroup = checkinGroup;
    this.dayPassButton = dayPassButton;
    this.dayPassGroup = dayPassGroup;
    this.dividerCheckIn = dividerCheckIn;
    this.dividerGoingToOfficeButtons = dividerGoingToOfficeButtons;
    this.goingToOfficeButtonLayout = goingToOfficeButtonLayout;
    this.layoutDesk = layoutDesk;
    this.txtCheckedIn = txtCheckedIn;
    this.txtDeskDetails1 = txtDeskDetails1;
    this.txtDeskDetails2 = txtDeskDetails2;
    this.txtDeskHeader = txtDeskHeader;
  }

  /**
   * Returns the view bind received; it is inside a container only if inflate attached it or the
   * caller adds it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build the root's layout parameters from,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentCheckInStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters suit it, while the attach flag stays false:
    // with it true, LayoutInflater would return the parent, and bind needs the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_check_in_status, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it, so only a complete
    // set of views reaches the return inside.
    missingId: {
      id = R.id.btn_view_desk;
      MaterialButton btnViewDesk = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDesk == null) {
        break missingId;
      }

      id = R.id.checkin_button;
      MaterialButton checkinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinButton == null) {
        break missingId;
      }

      id = R.id.checkin_group;
      FrameLayout checkinGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkinGroup == null) {
        break missingId;
      }

      id = R.id.day_pass_button;
      MaterialButton dayPassButton = ViewBindings.findChildViewById(rootView, id);
      if (dayPassButton == null) {
        break missingId;
      }

      id = R.id.day_pass_group;
      LinearLayout dayPassGroup = ViewBindings.findChildViewById(rootView, id);
      if (dayPassGroup == null) {
        break missingId;
      }

      id = R.id.dividerCheckIn;
      View dividerCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (dividerCheckIn == null) {
        break missingId;
      }

      id = R.id.dividerGoingToOfficeButtons;
      View dividerGoingToOfficeButtons = ViewBindings.findChildViewById(rootView, id);
      if (dividerGoingToOfficeButtons == null) {
        break missingId;
      }

      id = R.id.going_to_office_button_layout;
      LinearLayout goingToOfficeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (goingToOfficeButtonLayout == null) {
        break missingId;
      }

      id = R.id.layout_desk;
      RelativeLayout layoutDesk = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesk == null) {
        break missingId;
      }

      id = R.id.txtCheckedIn;
      TextView txtCheckedIn = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckedIn == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here even when every child view was found.
      return new FragmentCheckInStatusBinding((LinearLayout) rootView, btnViewDesk, checkinButton,
          checkinGroup, dayPassButton, dayPassGroup, dividerCheckIn, dividerGoingToOfficeButtons,
          goingToOfficeButtonLayout, layoutDesk, txtCheckedIn, txtDeskDetails1, txtDeskDetails2,
          txtDeskHeader);
    }
    // Example: if btn_view_desk and checkin_button are found but checkin_group is not, id still
    // holds R.id.checkin_group, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
