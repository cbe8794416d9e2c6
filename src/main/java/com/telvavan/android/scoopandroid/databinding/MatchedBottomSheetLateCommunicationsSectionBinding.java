/*
 * Binds the running-late section layout: a FrameLayout root with a title, a message, and three
 * parallel rows for 5, 10 and 15 minutes. Each row has its own ConstraintLayout, send text and
 * Barrier. bind finds all twelve child views by id and constructs the binding only if every one
 * exists. The first absent id ends the lookup with a NullPointerException naming it, and later ids
 * are not checked. Fields are final, so a binding points only at views of the one layout it was
 * built from.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class MatchedBottomSheetLateCommunicationsSectionBinding implements ViewBinding {
  /**
   * Root of the layout; lateCommunicationsSection below is a separate LinearLayout found among its
   * children, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views; they are required like every other child, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier10Min;

  @NonNull
  public final Barrier barrier15Min;

  @NonNull
  public final Barrier barrier5Min;

  /**
   * Looked up by id as a descendant, unlike the root, which bind only casts.
   */
  @NonNull
  public final LinearLayout lateCommunicationsSection;

  @NonNull
  public final ConstraintLayout lateRow10Min;

  @NonNull
  public final ConstraintLayout lateRow15Min;

  @NonNull
  public final ConstraintLayout lateRow5Min;

  /**
   * Plain TextViews; this class attaches no listeners to them.
   */
  @NonNull
  public final TextView send10Min;

  @NonNull
  public final TextView send15Min;

  @NonNull
  public final TextView send5Min;

  @NonNull
  public final TextView textviewRunningLateMessage;

  @NonNull
  public final TextView textviewRunningLateTitle;

  private MatchedBottomSheetLateCommunicationsSectionBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier10Min, @NonNull Barrier barrier15Min, @NonNull Barrier barrier5Min,
      @NonNull LinearLayout lateCommunicationsSection,
      @NonNull ConstraintLayout lateRow10Min, @NonNull ConstraintLayout lateRow15Min,
      @NonNull ConstraintLayout lateRow5Min, @NonNull TextView send10Min,
      @NonNull TextView send15Min, @NonNull TextView send5Min,
      @NonNull TextView textviewRunningLateMessage, @NonNull TextView textviewRunningLateTitle) {
    this.rootView = rootView;
    this.barrier10Min = barrier10Min;
    this.barrier15Min = barrier15Min;
    this.barrier5Min = barrier5Min;
    this.lateCommunicationsSection = lateCommunicationsSection;
    this.lateRow10Min = lateRow10Min;
    this.lateRow15Min = lateRow15Min;
    this.lateRow5Min = lateRow5Min;
    this.send10Min = send10Min;
    this.send15Min = send15Min;
    this.send5Min = send5Min;
    this.textviewRunningLateMessage = textviewRunningLateMessage;
    this.textviewRunningLateTitle = textviewRunningLateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetLateCommunicationsSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetLateCommunicationsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_late_communications_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetLateCommunicationsSectionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run barrier_10_min, barrier_15_min, barrier_5_min because the ids are ordered as
      // text, where 1 precedes 5. If both barrier_5_min and send_5_min are missing, the message
      // names barrier_5_min.
      id = R.id.barrier_10_min;
      Barrier barrier10Min = ViewBindings.findChildViewById(rootView, id);
      if (barrier10Min == null) {
        break missingId;
      }

      id = R.id.barrier_15_min;
      Barrier barrier15Min = ViewBindings.findChildViewById(rootView, id);
      if (barrier15Min == null) {
        break missingId;
      }

      id = R.id.barrier_5_min;
      Barrier barrier5Min = ViewBindings.findChildViewById(rootView, id);
      if (barrier5Min == null) {
        break missingId;
      }

      id = R.id.late_communications_section;
      LinearLayout lateCommunicationsSection = ViewBindings.findChildViewById(rootView, id);
      if (lateCommunicationsSection == null) {
        break missingId;
      }

      id = R.id.late_row_10_min;
      ConstraintLayout lateRow10Min = ViewBindings.findChildViewById(rootView, id);
      if (lateRow10Min == null) {
        break missingId;
      }

      id = R.id.late_row_15_min;
      ConstraintLayout lateRow15Min = ViewBindings.findChildViewById(rootView, id);
      if (lateRow15Min == null) {
        break missingId;
      }

      id = R.id.late_row_5_min;
      ConstraintLayout lateRow5Min = ViewBindings.findChildViewById(rootView, id);
      if (lateRow5Min == null) {
        break missingId;
      }

      id = R.id.send_10_min;
      // Assigned straight from the generic lookup, so a view of another class under this id throws
      // ClassCastException here instead of being reported as missing.
      TextView send10Min = ViewBindings.findChildViewById(rootView, id);
      if (send10Min == null) {
        break missingId;
      }

      id = R.id.send_15_min;
      TextView send15Min = ViewBindings.findChildViewById(rootView, id);
      if (send15Min == null) {
        break missingId;
      }

      id = R.id.send_5_min;
      TextView send5Min = ViewBindings.findChildViewById(rootView, id);
      if (send5Min == null) {
        break missingId;
      }

      id = R.id.textview_running_late_message;
      TextView textviewRunningLateMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewRunningLateMessage == null) {
        break missingId;
      }

      id = R.id.textview_running_late_title;
      TextView textviewRunningLateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewRunningLateTitle == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the cast needs the root to be a FrameLayout.
      return new MatchedBottomSheetLateCommunicationsSectionBinding((FrameLayout) rootView,
          barrier10Min, barrier15Min, barrier5Min, lateCommunicationsSection, lateRow10Min,
          lateRow15Min, lateRow5Min, send10Min, send15Min, send5Min, textviewRunningLateMessage,
          textviewRunningLateTitle);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
