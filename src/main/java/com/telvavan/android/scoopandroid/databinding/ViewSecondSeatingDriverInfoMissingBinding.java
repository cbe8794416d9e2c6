/*
 * Gives typed access to the setup button, the two inner layouts, the loader and the message text
 * of the driver-info-missing layout. Callers either inflate
 * R.layout.view_second_seating_driver_info_missing through inflate, or call bind on a view they
 * already hold. Both paths end in bind, which checks five child IDs in a fixed order and fails
 * fast on the first one absent. The resulting object only holds references and keeps no other
 * state; callers show or hide the children through these fields.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Every field is final and set once by the private constructor, which only bind calls. An instance
 * therefore always has all five children present.
 */
public final class ViewSecondSeatingDriverInfoMissingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScoopButton secondSeatingCellButtonDriverSetup;

  @NonNull
  public final LinearLayout secondSeatingCellDriverSetupLayout;

  @NonNull
  public final LinearLayout secondSeatingCellInfoLayout;

  @NonNull
  public final ProgressBar secondSeatingCellLoader;

  @NonNull
  public final TextView secondSeatingCellMessage;

  private ViewSecondSeatingDriverInfoMissingBinding(@NonNull FrameLayout rootView,
      @NonNull ScoopButton secondSeatingCellButtonDriverSetup,
      @NonNull LinearLayout secondSeatingCellDriverSetupLayout,
      @NonNull LinearLayout secondSeatingCellInfoLayout, @NonNull ProgressBar secondSeatingCellLoader,
      @NonNull TextView secondSeatingCellMessage) {
    this.rootView = rootView;
    this.secondSeatingCellButtonDriverSetup = secondSeatingCellButtonDriverSetup;
    this.secondSeatingCellDriverSetupLayout = secondSeatingCellDriverSetupLayout;
    this.secondSeatingCellInfoLayout = secondSeatingCellInfoLayout;
    this.secondSeatingCellLoader = secondSeatingCellLoader;
    this.secondSeatingCellMessage = secondSeatingCellMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondSeatingDriverInfoMissingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that leaves the inflated root detached and without a parent to size it against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondSeatingDriverInfoMissingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs. Passing the parent still gives the root the right layout
    // parameters.
    View root = inflater.inflate(R.layout.view_second_seating_driver_info_missing, parent, false);
    // Requires a non-null parent; true with null makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecondSeatingDriverInfoMissingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The checks run in declaration order, so the reported ID depends on it. If both the driver
      // setup layout and the loader are absent, the error names the setup layout, because it is
      // checked first.
      id = R.id.second_seating_cell_button_driver_setup;
      ScoopButton secondSeatingCellButtonDriverSetup = ViewBindings.findChildViewById(rootView, id);
      if (secondSeatingCellButtonDriverSetup == null) {
        break missingId;
      }

      id = R.id.second_seating_cell_driver_setup_layout;
      LinearLayout secondSeatingCellDriverSetupLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSeatingCellDriverSetupLayout == null) {
        break missingId;
      }

      id = R.id.second_seating_cell_info_layout;
      LinearLayout secondSeatingCellInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSeatingCellInfoLayout == null) {
        break missingId;
      }

      id = R.id.second_seating_cell_loader;
      ProgressBar secondSeatingCellLoader = ViewBindings.findChildViewById(rootView, id);
      if (secondSeatingCellLoader == null) {
        break missingId;
      }

      id = R.id.second_seating_cell_message;
      TextView secondSeatingCellMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondSeatingCellMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewSecondSeatingDriverInfoMissingBinding((FrameLayout) rootView,
          secondSeatingCellButtonDriverSetup, secondSeatingCellDriverSetupLayout,
          secondSeatingCellInfoLayout, secondSeatingCellLoader, secondSeatingCellMessage);
    }
    // id still holds the ID that failed. getResourceName turns it into a readable name of the form
    // package:id/entry for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
