/*
 * Connects a layout with a LinearLayout root and a single text view, named detail, to typed
 * fields. inflate builds the view tree from the layout resource and passes it to bind. bind either
 * finds that view under the root and returns the binding, or throws a NullPointerException naming
 * the missing id.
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

public final class ViewCancelCarpoolerUnableToJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Single required child, found under the root by R.id.detail.
   */
  @NonNull
  public final TextView detail;

  private ViewCancelCarpoolerUnableToJoinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detail) {
    this.rootView = rootView;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelCarpoolerUnableToJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelCarpoolerUnableToJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so that attaching is decided only by the flag below.
    View root = inflater.inflate(R.layout.view_cancel_carpooler_unable_to_join, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelCarpoolerUnableToJoinBinding bind(@NonNull View rootView) {
    int id = R.id.detail;
    TextView detail = ViewBindings.findChildViewById(rootView, id);
    if (detail == null) {
      // With one view there is no labeled block: a miss throws right away with the id's resource
      // name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ViewCancelCarpoolerUnableToJoinBinding((LinearLayout) rootView, detail);
  }
}
