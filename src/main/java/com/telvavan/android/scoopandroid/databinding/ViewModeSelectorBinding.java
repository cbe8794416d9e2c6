/*
 * Binds view_mode_selector, whose root LinearLayout is exposed both through getRoot and as
 * layoutModeSelection, along with an ImageView and three TextViews. bind first casts the root. It
 * then looks up pending_mode_image, txt_edit_mode, txt_pending_mode and txt_pending_secondary_mode
 * in that order, throwing a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout detached, attach it to parent on request, then call bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewModeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child, so changing it changes the whole root.
   */
  @NonNull
  public final LinearLayout layoutModeSelection;

  @NonNull
  public final ImageView pendingModeImage;

  @NonNull
  public final TextView txtEditMode;

  @NonNull
  public final TextView txtPendingMode;

  @NonNull
  public final TextView txtPendingSecondaryMode;

  /**
   * Private; bind passes the same root twice, once as rootView and once as layoutModeSelection.
   */
  private ViewModeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutModeSelection, @NonNull ImageView pendingModeImage,
      @NonNull TextView txtEditMode, @NonNull TextView txtPendingMode,
      @NonNull TextView txtPendingSecondaryMode) {
    this.rootView = rootView;
    this.layoutModeSelection = layoutModeSelection;
    this.pendingModeImage = pendingModeImage;
    this.txtEditMode = txtEditMode;
    this.txtPendingMode = txtPendingMode;
    this.txtPendingSecondaryMode = txtPendingSecondaryMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModeSelectorBinding bind(@NonNull View rootView) {
    // The root view itself is the mode selection layout.
    LinearLayout layoutModeSelection = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing child view.
    int id;
    // The root cast above runs before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup happens.
    missingId: {
      id = R.id.pending_mode_image;
      ImageView pendingModeImage = ViewBindings.findChildViewById(rootView, id);
      if (pendingModeImage == null) {
        break missingId;
      }

      id = R.id.txt_edit_mode;
      TextView txtEditMode = ViewBindings.findChildViewById(rootView, id);
      if (txtEditMode == null) {
        break missingId;
      }

      id = R.id.txt_pending_mode;
      TextView txtPendingMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingMode == null) {
        break missingId;
      }

      id = R.id.txt_pending_secondary_mode;
      TextView txtPendingSecondaryMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingSecondaryMode == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail here, because the first cast already
      // succeeded.
      return new ViewModeSelectorBinding((LinearLayout) rootView, layoutModeSelection,
          pendingModeImage, txtEditMode, txtPendingMode, txtPendingSecondaryMode);
    }
    // id holds the failing lookup; for example, a missing txt_pending_mode reports that id even
    // though the two views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewModeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mode_selector, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
