/*
 * Gives typed access to the detail and title texts of the prospects empty-state layout. It can be
 * inflated on its own from R.layout.view_second_seating_prospects_empty_state, or bound to an
 * included copy, as the prospects binding does when it calls bind on its empty-state child. bind
 * checks the two texts and returns a binding only when both exist, otherwise it throws.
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

import com.telvavan.android.scoopandroid.R;

  public final class ViewSecondSeatingProspectsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ssProspectsEmptyStateDetail;

  @NonNull
  public final TextView ssProspectsEmptyStateTitle;

  private ViewSecondSeatingProspectsEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ssProspectsEmptyStateDetail,
      @NonNull TextView ssProspectsEmptyStateTitle) {
    this.rootView = rootView;
    this.ssProspectsEmptyStateDetail = ssProspectsEmptyStateDetail;
    this.ssProspectsEmptyStateTitle = ssProspectsEmptyStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondSeatingProspectsEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondSeatingProspectsEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's own root; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_second_seating_prospects_empty_state, parent, false);
    // Requires a non-null parent; true with null makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecondSeatingProspectsEmptyStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Detail is checked before title, so if both are absent the error names
      // ss_prospects_empty_state_detail.
      id = R.id.ss_prospects_empty_state_detail;
      TextView ssProspectsEmptyStateDetail = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectsEmptyStateDetail == null) {
        break missingId;
      }

      id = R.id.ss_prospects_empty_state_title;
      TextView ssProspectsEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssProspectsEmptyStateTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; included copies
      // are bound through here too.
      return new ViewSecondSeatingProspectsEmptyStateBinding((LinearLayout) rootView,
          ssProspectsEmptyStateDetail, ssProspectsEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
