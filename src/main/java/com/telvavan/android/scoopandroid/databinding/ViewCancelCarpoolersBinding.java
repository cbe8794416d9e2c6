/*
 * Connects a layout with a LinearLayout root and two views of the same custom type to typed
 * fields. inflate builds the view tree from the layout resource and delegates to bind. bind finds
 * each view by its own id and fails on the first one missing. Because both fields share a type,
 * only the ids account_cell_1 and account_cell_2 decide which view lands in which field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedCarpoolerInfoView;

public final class ViewCancelCarpoolersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.account_cell_1; swapping the ids in the layout would swap the two fields
   * without any error.
   */
  @NonNull
  public final MatchedCarpoolerInfoView accountCell1;

  /**
   * Bound from R.id.account_cell_2, the second of the two lookups.
   */
  @NonNull
  public final MatchedCarpoolerInfoView accountCell2;

  private ViewCancelCarpoolersBinding(@NonNull LinearLayout rootView,
      @NonNull MatchedCarpoolerInfoView accountCell1,
      @NonNull MatchedCarpoolerInfoView accountCell2) {
    this.rootView = rootView;
    this.accountCell1 = accountCell1;
    this.accountCell2 = accountCell2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelCarpoolersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelCarpoolersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding it happens once, below, if requested.
    View root = inflater.inflate(R.layout.view_cancel_carpoolers, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelCarpoolersBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // Cell 1 is checked first. If both cells are absent, the error names only account_cell_1,
      // because the block is left before cell 2 is searched.
      id = R.id.account_cell_1;
      MatchedCarpoolerInfoView accountCell1 = ViewBindings.findChildViewById(rootView, id);
      if (accountCell1 == null) {
        break missingId;
      }

      id = R.id.account_cell_2;
      MatchedCarpoolerInfoView accountCell2 = ViewBindings.findChildViewById(rootView, id);
      if (accountCell2 == null) {
        break missingId;
      }

      // Both cells are found; the root must be a LinearLayout for this cast.
      return new ViewCancelCarpoolersBinding((LinearLayout) rootView, accountCell1, accountCell2);
    }
    // id still holds whichever of the two ids failed, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
