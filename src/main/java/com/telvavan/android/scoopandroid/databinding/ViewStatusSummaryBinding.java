/*
 * Binds the view_status_summary layout, whose root is a ConstraintLayout, to typed fields. bind
 * finds six TextViews, one OverlappingProfileLayout, one ImageView and one LinearLayout by id and
 * gives them, with the root, to the private constructor. Both inflate overloads build the tree
 * from the resource and end in that same bind. The holder only keeps final references and reads or
 * changes nothing in the views. Lookups stop at the first missing id, which bind turns into a
 * NullPointerException naming that id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.OverlappingProfileLayout;

public final class ViewStatusSummaryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goingIntoWorkOverview;

  @NonNull
  public final TextView goingIntoWorkStatusSummaryDetails;

  /**
   * Kept as the app's own OverlappingProfileLayout type, so callers need no cast to use it as that
   * class.
   */
  @NonNull
  public final OverlappingProfileLayout goingIntoWorkStatusSummaryProfiles;

  @NonNull
  public final TextView outOfOfficeOverview;

  @NonNull
  public final TextView outOfOfficeStatusSummaryDetails;

  @NonNull
  public final ImageView statusSummaryArrow;

  @NonNull
  public final LinearLayout statusSummaryContainer;

  @NonNull
  public final TextView workingRemoteOverview;

  @NonNull
  public final TextView workingRemoteStatusSummaryDetails;

  private ViewStatusSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goingIntoWorkOverview,
      @NonNull TextView goingIntoWorkStatusSummaryDetails,
      @NonNull OverlappingProfileLayout goingIntoWorkStatusSummaryProfiles,
      @NonNull TextView outOfOfficeOverview, @NonNull TextView outOfOfficeStatusSummaryDetails,
      @NonNull ImageView statusSummaryArrow, @NonNull LinearLayout statusSummaryContainer,
      @NonNull TextView workingRemoteOverview,
      @NonNull TextView workingRemoteStatusSummaryDetails) {
    this.rootView = rootView;
    this.goingIntoWorkOverview = goingIntoWorkOverview;
    this.goingIntoWorkStatusSummaryDetails = goingIntoWorkStatusSummaryDetails;
    this.goingIntoWorkStatusSummaryProfiles = goingIntoWorkStatusSummaryProfiles;
    this.outOfOfficeOverview = outOfOfficeOverview;
    this.outOfOfficeStatusSummaryDetails = outOfOfficeStatusSummaryDetails;
    this.statusSummaryArrow = statusSummaryArrow;
    this.statusSummaryContainer = statusSummaryContainer;
    this.workingRemoteOverview = workingRemoteOverview;
    this.workingRemoteStatusSummaryDetails = workingRemoteStatusSummaryDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no layout params are made for the root and it stays detached, so
   * the caller adds it to a container.
   */
  @NonNull
  public static ViewStatusSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, each setting id first. When one returns null, the break
    // carries that id out of the block and none after it run.
    missingId: {
      id = R.id.goingIntoWorkOverview;
      TextView goingIntoWorkOverview = ViewBindings.findChildViewById(rootView, id);
      if (goingIntoWorkOverview == null) {
        break missingId;
      }

      id = R.id.goingIntoWorkStatusSummaryDetails;
      TextView goingIntoWorkStatusSummaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (goingIntoWorkStatusSummaryDetails == null) {
        break missingId;
      }

      id = R.id.goingIntoWorkStatusSummaryProfiles;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // class at this id throws ClassCastException instead of returning null.
      OverlappingProfileLayout goingIntoWorkStatusSummaryProfiles = ViewBindings.findChildViewById(rootView, id);
      if (goingIntoWorkStatusSummaryProfiles == null) {
        break missingId;
      }

      id = R.id.outOfOfficeOverview;
      TextView outOfOfficeOverview = ViewBindings.findChildViewById(rootView, id);
      if (outOfOfficeOverview == null) {
        break missingId;
      }

      id = R.id.outOfOfficeStatusSummaryDetails;
      TextView outOfOfficeStatusSummaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (outOfOfficeStatusSummaryDetails == null) {
        break missingId;
      }

      id = R.id.statusSummaryArrow;
      ImageView statusSummaryArrow = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryArrow == null) {
        break missingId;
      }

      id = R.id.statusSummaryContainer;
      LinearLayout statusSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryContainer == null) {
        break missingId;
      }

      id = R.id.workingRemoteOverview;
      TextView workingRemoteOverview = ViewBindings.findChildViewById(rootView, id);
      if (workingRemoteOverview == null) {
        break missingId;
      }

      id = R.id.workingRemoteStatusSummaryDetails;
      TextView workingRemoteStatusSummaryDetails = ViewBindings.findChildViewById(rootView, id);
      if (workingRemoteStatusSummaryDetails == null) {
        break missingId;
      }

      // Only reached when all nine views were found. The cast of the root itself still throws if
      // the layout's root is not a ConstraintLayout.
      return new ViewStatusSummaryBinding((ConstraintLayout) rootView, goingIntoWorkOverview,
          goingIntoWorkStatusSummaryDetails, goingIntoWorkStatusSummaryProfiles,
          outOfOfficeOverview, outOfOfficeStatusSummaryDetails, statusSummaryArrow,
          statusSummaryContainer, workingRemoteOverview, workingRemoteStatusSummaryDetails);
    }
    // Only a break reaches here. For example, a missing statusSummaryArrow, the sixth id tried,
    // leaves id set to it, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
