/*
 * Inflates bottom_sheet_check_in and binds a title TextView plus two ScoopButtons, checkInButton
 * and checkInCancel, under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind finds the three children by id in order and returns a binding only when all of them
 * exist, so callers can use every field without null checks.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class BottomSheetCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ScoopButton checkInButton;

  @NonNull
  public final ScoopButton checkInCancel;

  private BottomSheetCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull ScoopButton checkInButton,
      @NonNull ScoopButton checkInCancel) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.checkInButton = checkInButton;
    this.checkInCancel = checkInCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated LinearLayout rather than parent, so
    // bind gets the right root.
    View root = inflater.inflate(R.layout.bottom_sheet_check_in, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss: if checkInButton is absent, checkInCancel is never searched,
    // and the message names "<package>:id/checkInButton".
    missingId: {
      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.checkInButton;
      ScoopButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.checkInCancel;
      ScoopButton checkInCancel = ViewBindings.findChildViewById(rootView, id);
      if (checkInCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new BottomSheetCheckInBinding((LinearLayout) rootView, bottomSheetTitle, checkInButton,
          checkInCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
