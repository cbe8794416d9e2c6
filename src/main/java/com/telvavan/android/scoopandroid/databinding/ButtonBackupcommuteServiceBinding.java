/*
 * Wraps the LinearLayout root of the layout button_backupcommute_service with one ImageView and
 * two TextViews found by id. inflate builds the tree, adds it to a parent only when asked, and
 * hands the root to bind. bind checks the three ids in turn and either builds the binding or
 * throws a NullPointerException naming the first one missing.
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

public final class ButtonBackupcommuteServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgServiceIcon;

  @NonNull
  public final TextView txtGetRide;

  @NonNull
  public final TextView txtViewOptions;

  /**
   * Private; reached only from bind once all three views have been found.
   */
  private ButtonBackupcommuteServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgServiceIcon, @NonNull TextView txtGetRide,
      @NonNull TextView txtViewOptions) {
    this.rootView = rootView;
    this.imgServiceIcon = imgServiceIcon;
    this.txtGetRide = txtGetRide;
    this.txtViewOptions = txtViewOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBackupcommuteServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBackupcommuteServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.button_backupcommute_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBackupcommuteServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup so the error path sees the one that failed; with the
      // icon missing, the later two ids are never looked up.
      id = R.id.img_service_icon;
      ImageView imgServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceIcon == null) {
        break missingId;
      }

      id = R.id.txt_get_ride;
      TextView txtGetRide = ViewBindings.findChildViewById(rootView, id);
      if (txtGetRide == null) {
        break missingId;
      }

      id = R.id.txt_view_options;
      TextView txtViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewOptions == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ButtonBackupcommuteServiceBinding((LinearLayout) rootView, imgServiceIcon,
          txtGetRide, txtViewOptions);
    }
    // A failed txt_view_options lookup, for example, gives a message ending in
    // <package>:id/txt_view_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
