/*
 * Wraps one team-member list row: it inflates the row layout, looks up its eight required child
 * views once and keeps them as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. The constructor is private, so bind is the only way an instance
 * is created. bind throws a NullPointerException naming the first absent view rather than
 * returning a partial binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ListItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFullWidth;

  @NonNull
  public final LinearLayout employeeStatusLayout;

  @NonNull
  public final ImageButton imgFavorite;

  @NonNull
  public final HybridWorkUserImageLayout imgProfile;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRole;

  private ListItemTeamMemberBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull View dividerFullWidth, @NonNull LinearLayout employeeStatusLayout,
      @NonNull ImageButton imgFavorite, @NonNull HybridWorkUserImageLayout imgProfile,
      @NonNull ImageView imgRemove, @NonNull TextView txtName, @NonNull TextView txtRole) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerFullWidth = dividerFullWidth;
    this.employeeStatusLayout = employeeStatusLayout;
    this.imgFavorite = imgFavorite;
    this.imgProfile = imgProfile;
    this.imgRemove = imgRemove;
    this.txtName = txtName;
    this.txtRole = txtRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams from it while leaving
    // attachment to the next step. With true, inflate would return the parent rather than the row,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_team_member, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id left in "id".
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
      ImageButton imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.img_profile;
      HybridWorkUserImageLayout imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_role;
      TextView txtRole = ViewBindings.findChildViewById(rootView, id);
      if (txtRole == null) {
        break missingId;
      }

      return new ListItemTeamMemberBinding((RelativeLayout) rootView, divider, dividerFullWidth,
          employeeStatusLayout, imgFavorite, imgProfile, imgRemove, txtName, txtRole);
    }
    // Reached only through a break, with id holding the first absent view. For example, if divider
    // is found but divider_full_width is not, the message names divider_full_width and the five
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
