/*
 * Holds the views of the inflated fragment_bottom_sheet_timezone_permission layout: a ScrollView
 * root and seven children, each resolved by id once and kept as a final field. The inflate
 * overloads inflate the layout and pass its root to bind, while callers that already have the tree
 * call bind directly. bind looks the children up in a fixed order and throws on the first one it
 * cannot find, so any instance it returns has a non-null reference in every field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentBottomSheetTimezonePermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnGoogleSignIn;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final TextView headerAccuracy;

  @NonNull
  public final TextView headerScheduling;

  @NonNull
  public final ImageView imgAccuracy;

  @NonNull
  public final ImageView imgClock;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentBottomSheetTimezonePermissionBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnGoogleSignIn,
      @NonNull MaterialButton btnNotNow, @NonNull TextView headerAccuracy,
      @NonNull TextView headerScheduling, @NonNull ImageView imgAccuracy,
      @NonNull ImageView imgClock) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnNotNow = btnNotNow;
    this.headerAccuracy = headerAccuracy;
    this.headerScheduling = headerScheduling;
    this.imgAccuracy = imgAccuracy;
    this.imgClock = imgClock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetTimezonePermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetTimezonePermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, and bind must receive that root; parent is still passed so the root gets layout
    // parameters suited to that container.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_timezone_permission, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetTimezonePermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // A break leaves this labeled block and skips the constructor, landing on the name lookup
    // below with id set to the first id that was not found. If btn_close resolves but
    // btnGoogleSignIn does not, the remaining five lookups never run and the message names
    // btnGoogleSignIn.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignIn;
      MaterialButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      MaterialButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.header_accuracy;
      TextView headerAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (headerAccuracy == null) {
        break missingId;
      }

      id = R.id.header_scheduling;
      TextView headerScheduling = ViewBindings.findChildViewById(rootView, id);
      if (headerScheduling == null) {
        break missingId;
      }

      id = R.id.img_accuracy;
      ImageView imgAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (imgAccuracy == null) {
        break missingId;
      }

      id = R.id.img_clock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      // The cast needs rootView to be a ScrollView; any other root type throws ClassCastException
      // even after every child was found.
      return new FragmentBottomSheetTimezonePermissionBinding((ScrollView) rootView, btnClose,
          btnGoogleSignIn, btnNotNow, headerAccuracy, headerScheduling, imgAccuracy, imgClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
