/*
 * Inflates or wraps the dialog_bottom_sheet_running_late layout, a LinearLayout holding one
 * MatchedBottomSheetContactCarpoolersSection and one dismiss ScoopButton. Both inflate overloads
 * pass the new root to bind. bind finds the two children by id and returns a binding only when
 * both exist, or throws a NullPointerException naming the missing id.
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
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetContactCarpoolersSection;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogBottomSheetRunningLateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection;

  @NonNull
  public final ScoopButton dismissButton;

  /**
   * Reached only from bind, after both children have been checked for null.
   */
  private DialogBottomSheetRunningLateBinding(@NonNull LinearLayout rootView,
      @NonNull MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection,
      @NonNull ScoopButton dismissButton) {
    this.rootView = rootView;
    this.contactCarpoolersSection = contactCarpoolersSection;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRunningLateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRunningLateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only. Attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_running_late, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRunningLateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The section is checked first, so if both children are missing the message names
      // contact_carpoolers_section.
      id = R.id.contact_carpoolers_section;
      MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection = ViewBindings.findChildViewById(rootView, id);
      if (contactCarpoolersSection == null) {
        break missingId;
      }

      // The same dismiss_button id is used by the contact-carpoolers layout, and is found here
      // only among this root's descendants.
      id = R.id.dismiss_button;
      ScoopButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogBottomSheetRunningLateBinding((LinearLayout) rootView,
          contactCarpoolersSection, dismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
