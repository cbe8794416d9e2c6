/*
 * Inflates or wraps the dialog_bottom_sheet_contact_carpoolers layout and exposes two ScoopButtons
 * and two SimpleMatchedCarpoolerInfoView rows as public final fields. Each inflate call ends in
 * bind. bind resolves the four children by id under the root and constructs the binding only if
 * every one exists. Otherwise it throws a NullPointerException naming the first missing id, so a
 * returned instance always has all four views.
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
import com.telvavan.android.scoopandroid.bottomsheet.view.SimpleMatchedCarpoolerInfoView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogBottomSheetContactCarpoolersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton dismissButton;

  @NonNull
  public final SimpleMatchedCarpoolerInfoView matchedCarpoolViewPassenger1;

  @NonNull
  public final SimpleMatchedCarpoolerInfoView matchedCarpoolViewPassenger2;

  @NonNull
  public final ScoopButton textAllCarpoolersButton;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees non-null
   * arguments.
   */
  private DialogBottomSheetContactCarpoolersBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton dismissButton,
      @NonNull SimpleMatchedCarpoolerInfoView matchedCarpoolViewPassenger1,
      @NonNull SimpleMatchedCarpoolerInfoView matchedCarpoolViewPassenger2,
      @NonNull ScoopButton textAllCarpoolersButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.matchedCarpoolViewPassenger1 = matchedCarpoolViewPassenger1;
    this.matchedCarpoolViewPassenger2 = matchedCarpoolViewPassenger2;
    this.textAllCarpoolersButton = textAllCarpoolersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetContactCarpoolersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetContactCarpoolersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_contact_carpoolers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetContactCarpoolersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The same dismiss_button id is bound in the running-late layout. Each lookup searches only
      // under its own root, so the two do not clash.
      id = R.id.dismiss_button;
      ScoopButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // This id is written in camelCase in the layout, so the field name matches it letter for
      // letter.
      id = R.id.matchedCarpoolViewPassenger1;
      SimpleMatchedCarpoolerInfoView matchedCarpoolViewPassenger1 = ViewBindings.findChildViewById(rootView, id);
      if (matchedCarpoolViewPassenger1 == null) {
        break missingId;
      }

      id = R.id.matchedCarpoolViewPassenger2;
      SimpleMatchedCarpoolerInfoView matchedCarpoolViewPassenger2 = ViewBindings.findChildViewById(rootView, id);
      if (matchedCarpoolViewPassenger2 == null) {
        break missingId;
      }

      id = R.id.text_all_carpoolers_button;
      ScoopButton textAllCarpoolersButton = ViewBindings.findChildViewById(rootView, id);
      if (textAllCarpoolersButton == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is some other view
      // type.
      return new DialogBottomSheetContactCarpoolersBinding((LinearLayout) rootView, dismissButton,
          matchedCarpoolViewPassenger1, matchedCarpoolViewPassenger2, textAllCarpoolersButton);
    }
    // For example, if only text_all_carpoolers_button is absent, id still holds that id here, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
