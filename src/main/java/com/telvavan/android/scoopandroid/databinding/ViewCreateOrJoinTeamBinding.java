/*
 * Binds the create-or-join-team layout, a LinearLayout root with three buttons and two text views,
 * to typed fields. The inflate overloads create R.layout.view_create_or_join_team and pass the
 * root to bind. bind looks up btnCreateTeamPrimary, btnCreateTeamSecondary, btnNotPeopleManager,
 * txtCreateTeamDetail and txtCreateTeamHeader in that order. It returns a binding only when all
 * five are found and otherwise throws, naming the first absent one. Click listeners and text are
 * not set here; callers use the public fields for that.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewCreateOrJoinTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateTeamPrimary;

  @NonNull
  public final MaterialButton btnCreateTeamSecondary;

  @NonNull
  public final MaterialButton btnNotPeopleManager;

  @NonNull
  public final TextView txtCreateTeamDetail;

  @NonNull
  public final TextView txtCreateTeamHeader;

  private ViewCreateOrJoinTeamBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreateTeamPrimary,
      @NonNull MaterialButton btnCreateTeamSecondary,
      @NonNull MaterialButton btnNotPeopleManager, @NonNull TextView txtCreateTeamDetail,
      @NonNull TextView txtCreateTeamHeader) {
    this.rootView = rootView;
    this.btnCreateTeamPrimary = btnCreateTeamPrimary;
    this.btnCreateTeamSecondary = btnCreateTeamSecondary;
    this.btnNotPeopleManager = btnNotPeopleManager;
    this.txtCreateTeamDetail = txtCreateTeamDetail;
    this.txtCreateTeamHeader = txtCreateTeamHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are ignored until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to generate layout parameters; addView attaches afterwards
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_create_or_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateOrJoinTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set just before its lookup, so after a break it still identifies the failing
      // view. With both buttons btnNotPeopleManager and txtCreateTeamHeader absent, only
      // btnNotPeopleManager is reported.
      id = R.id.btnCreateTeamPrimary;
      MaterialButton btnCreateTeamPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeamPrimary == null) {
        break missingId;
      }

      id = R.id.btnCreateTeamSecondary;
      MaterialButton btnCreateTeamSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeamSecondary == null) {
        break missingId;
      }

      id = R.id.btnNotPeopleManager;
      MaterialButton btnNotPeopleManager = ViewBindings.findChildViewById(rootView, id);
      if (btnNotPeopleManager == null) {
        break missingId;
      }

      id = R.id.txtCreateTeamDetail;
      TextView txtCreateTeamDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateTeamDetail == null) {
        break missingId;
      }

      id = R.id.txtCreateTeamHeader;
      TextView txtCreateTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateTeamHeader == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type raises
      // ClassCastException here.
      return new ViewCreateOrJoinTeamBinding((LinearLayout) rootView, btnCreateTeamPrimary,
          btnCreateTeamSecondary, btnNotPeopleManager, txtCreateTeamDetail, txtCreateTeamHeader);
    }
    // The resource name is fetched only on this failure path and carries the package prefix, such
    // as "com.telvavan.android.scoopandroid:id/txtCreateTeamDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
