/*
 * Holds typed references to the views of the view_adjustable_width_single_line_list layout, a
 * LinearLayout and a TextView under a RelativeLayout root. Instances come only from bind, called
 * directly or through inflate. bind checks layoutViews before txtAdditionalViews and throws an
 * exception naming the first one it cannot find.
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

public final class ViewAdjustableWidthSingleLineListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutViews;

  @NonNull
  public final TextView txtAdditionalViews;

  private ViewAdjustableWidthSingleLineListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutViews, @NonNull TextView txtAdditionalViews) {
    this.rootView = rootView;
    this.layoutViews = layoutViews;
    this.txtAdditionalViews = txtAdditionalViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdjustableWidthSingleLineListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdjustableWidthSingleLineListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_adjustable_width_single_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdjustableWidthSingleLineListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutViews;
      // A found view must also match the declared type; a view with this ID that is not a
      // LinearLayout fails with ClassCastException at this assignment instead of the missing-view
      // exception.
      LinearLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
        break missingId;
      }

      id = R.id.txtAdditionalViews;
      TextView txtAdditionalViews = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalViews == null) {
        break missingId;
      }

      return new ViewAdjustableWidthSingleLineListBinding((RelativeLayout) rootView, layoutViews,
          txtAdditionalViews);
    }
    // id holds the ID of the lookup that failed, either layoutViews or txtAdditionalViews, since
    // each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
