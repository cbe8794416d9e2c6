/*
 * Binds the waypoints block's title layout, whose LinearLayout root holds one required label
 * reachable through txtBlockWaypointsTitle. The inflate overloads create the tree from the layout
 * resource and call bind. bind looks up the label once and throws if it is absent, so the field is
 * never null on a constructed instance.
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

public final class ViewBlockWaypointsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBlockWaypointsTitle;

  private ViewBlockWaypointsTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBlockWaypointsTitle) {
    this.rootView = rootView;
    this.txtBlockWaypointsTitle = txtBlockWaypointsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockWaypointsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockWaypointsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned to bind; adding it
    // afterwards still uses the layout params the parent supplied.
    View root = inflater.inflate(R.layout.view_block_waypoints_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockWaypointsTopBinding bind(@NonNull View rootView) {
    int id;
    // If the title lookup returns null, control leaves the block and the message names that id.
    // Otherwise the root is cast to LinearLayout, which fails for any other root type.
    missingId: {
      id = R.id.txt_block_waypoints_title;
      TextView txtBlockWaypointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockWaypointsTitle == null) {
        break missingId;
      }

      return new ViewBlockWaypointsTopBinding((LinearLayout) rootView, txtBlockWaypointsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
