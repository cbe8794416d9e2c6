/*
 * Connects a layout with a LinearLayout root and one required text view to typed fields. inflate
 * creates the tree from the layout resource and passes the root to bind. bind checks for the
 * single text view and, if it is there, wraps it with the root. With only one lookup there is no
 * labeled block; the check throws directly.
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

public final class ViewCancelCarpoolerMissingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view bound; its text is set by the caller.
   */
  @NonNull
  public final TextView txtCarpoolerMissingSecondaryDetails;

  private ViewCancelCarpoolerMissingBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCarpoolerMissingSecondaryDetails) {
    this.rootView = rootView;
    this.txtCarpoolerMissingSecondaryDetails = txtCarpoolerMissingSecondaryDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelCarpoolerMissingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelCarpoolerMissingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; attaching happens below only on request.
    View root = inflater.inflate(R.layout.view_cancel_carpooler_missing_bottom, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelCarpoolerMissingBottomBinding bind(@NonNull View rootView) {
    int id = R.id.txt_carpooler_missing_secondary_details;
    TextView txtCarpoolerMissingSecondaryDetails = ViewBindings.findChildViewById(rootView, id);
    if (txtCarpoolerMissingSecondaryDetails == null) {
      // Throws at once with the view's resource name, so no binding with a null field is ever
      // built.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast needs the layout's root element to be a LinearLayout.
    return new ViewCancelCarpoolerMissingBottomBinding((LinearLayout) rootView,
        txtCarpoolerMissingSecondaryDetails);
  }
}
