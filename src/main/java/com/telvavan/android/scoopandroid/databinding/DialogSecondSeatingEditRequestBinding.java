/*
 * Wraps the view tree of the dialog_second_seating_edit_request layout, whose root is a
 * RelativeLayout, in typed fields. These are a divider, delete and save buttons, a
 * SchedulingTimeRangeView and a RouteView. The inflate overloads build the tree from that layout
 * and pass its root to bind. bind looks up the five children by id and either returns a binding
 * holding them or throws, naming the first id it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogSecondSeatingEditRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View ssEditRequestButtonDivider;

  @NonNull
  public final ScoopButton ssEditRequestDeleteButton;

  /**
   * The view under this id must be a SchedulingTimeRangeView or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SchedulingTimeRangeView ssEditRequestLayout;

  @NonNull
  public final ScoopButton ssEditRequestSaveButton;

  @NonNull
  public final RouteView ssEditRequestScheduleRoute;

  private DialogSecondSeatingEditRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull View ssEditRequestButtonDivider, @NonNull ScoopButton ssEditRequestDeleteButton,
      @NonNull SchedulingTimeRangeView ssEditRequestLayout,
      @NonNull ScoopButton ssEditRequestSaveButton,
      @NonNull RouteView ssEditRequestScheduleRoute) {
    this.rootView = rootView;
    this.ssEditRequestButtonDivider = ssEditRequestButtonDivider;
    this.ssEditRequestDeleteButton = ssEditRequestDeleteButton;
    this.ssEditRequestLayout = ssEditRequestLayout;
    this.ssEditRequestSaveButton = ssEditRequestSaveButton;
    this.ssEditRequestScheduleRoute = ssEditRequestScheduleRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondSeatingEditRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondSeatingEditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_second_seating_edit_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondSeatingEditRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out on null, so the exception after this block
    // names the first missing view. The checks run in the order divider, delete, layout, save,
    // route.
    missingId: {
      id = R.id.ss_edit_request_button_divider;
      View ssEditRequestButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (ssEditRequestButtonDivider == null) {
        break missingId;
      }

      id = R.id.ss_edit_request_delete_button;
      ScoopButton ssEditRequestDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (ssEditRequestDeleteButton == null) {
        break missingId;
      }

      id = R.id.ss_edit_request_layout;
      SchedulingTimeRangeView ssEditRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssEditRequestLayout == null) {
        break missingId;
      }

      id = R.id.ss_edit_request_save_button;
      ScoopButton ssEditRequestSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (ssEditRequestSaveButton == null) {
        break missingId;
      }

      id = R.id.ss_edit_request_schedule_route;
      RouteView ssEditRequestScheduleRoute = ViewBindings.findChildViewById(rootView, id);
      if (ssEditRequestScheduleRoute == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new DialogSecondSeatingEditRequestBinding((RelativeLayout) rootView,
          ssEditRequestButtonDivider, ssEditRequestDeleteButton, ssEditRequestLayout,
          ssEditRequestSaveButton, ssEditRequestScheduleRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
