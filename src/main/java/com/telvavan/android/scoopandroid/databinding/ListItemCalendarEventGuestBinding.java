/*
 * Binds the guest list-item layout to typed fields. inflate builds the view tree and hands it to
 * bind. bind finds the five child views by ID in order, then either wraps them with the root in a
 * new instance or throws a NullPointerException that names the first absent ID. The profile view
 * is typed as HybridWorkUserImageLayout, so the view under that ID must be of that class for
 * binding to succeed.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.HybridWorkUserImageLayout;

public final class ListItemCalendarEventGuestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout employeeStatusLayout;

  @NonNull
  public final HybridWorkUserImageLayout imgProfile;

  @NonNull
  public final TextView txtExternalParticipant;

  @NonNull
  public final TextView txtName;

  private ListItemCalendarEventGuestBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull LinearLayout employeeStatusLayout, @NonNull HybridWorkUserImageLayout imgProfile,
      @NonNull TextView txtExternalParticipant, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.divider = divider;
    this.employeeStatusLayout = employeeStatusLayout;
    this.imgProfile = imgProfile;
    this.txtExternalParticipant = txtExternalParticipant;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarEventGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarEventGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the row's own root rather than
    // the parent. bind needs that root to search its children.
    View root = inflater.inflate(R.layout.list_item_calendar_event_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarEventGuestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    missingId: {
      id = R.id.divider;
      // Lookups run in a fixed order, so when several views are absent the error names only the
      // earliest one; divider is checked first.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.employeeStatusLayout;
      LinearLayout employeeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeStatusLayout == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // The lookup's result takes the type of the variable it is assigned to. A view of another
      // class under this ID therefore causes a ClassCastException here rather than a null.
      HybridWorkUserImageLayout imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtExternalParticipant;
      TextView txtExternalParticipant = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalParticipant == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only once all five views are found. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ListItemCalendarEventGuestBinding((RelativeLayout) rootView, divider,
          employeeStatusLayout, imgProfile, txtExternalParticipant, txtName);
    }
    // This line is reached only through a break, so id holds the ID whose lookup just returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
