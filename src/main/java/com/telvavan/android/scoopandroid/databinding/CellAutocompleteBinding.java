/*
 * Binds the cell_autocomplete layout, a RelativeLayout root with two text lines, a ScoopButton, a
 * divider, an inner LinearLayout, a ProgressBar and a FrameLayout container. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves the seven child ids in
 * order and builds the holder only when every one is found. The first absent id ends binding with
 * a NullPointerException carrying its resource name, so the holder's fields are never null.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class CellAutocompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final ScoopButton addressUpdate;

  @NonNull
  public final View cellAutocompleteDividerLine;

  /**
   * This is a descendant found by id, separate from the root: getRoot returns the outer
   * RelativeLayout, not this layout.
   */
  @NonNull
  public final LinearLayout cellAutocompleteLayout;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final FrameLayout rightContainer;

  private CellAutocompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressLine1, @NonNull TextView addressLine2,
      @NonNull ScoopButton addressUpdate, @NonNull View cellAutocompleteDividerLine,
      @NonNull LinearLayout cellAutocompleteLayout, @NonNull ProgressBar progressWheel,
      @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.addressUpdate = addressUpdate;
    this.cellAutocompleteDividerLine = cellAutocompleteDividerLine;
    this.cellAutocompleteLayout = cellAutocompleteLayout;
    this.progressWheel = progressWheel;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so attachment happens at most once, through
    // the addView below.
    View root = inflater.inflate(R.layout.cell_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAutocompleteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The seven lookups run top to bottom. If progressWheel is the only missing view, the first
      // five succeed, id becomes the progressWheel id, and right_container is never searched.
      id = R.id.address_line1;
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.address_update;
      ScoopButton addressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (addressUpdate == null) {
        break missingId;
      }

      id = R.id.cell_autocomplete_divider_line;
      View cellAutocompleteDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (cellAutocompleteDividerLine == null) {
        break missingId;
      }

      id = R.id.cell_autocomplete_layout;
      LinearLayout cellAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws ClassCastException
      // here, and only after all seven children were found.
      return new CellAutocompleteBinding((RelativeLayout) rootView, addressLine1, addressLine2,
          addressUpdate, cellAutocompleteDividerLine, cellAutocompleteLayout, progressWheel,
          rightContainer);
    }
    // getResourceName maps the numeric id back to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
