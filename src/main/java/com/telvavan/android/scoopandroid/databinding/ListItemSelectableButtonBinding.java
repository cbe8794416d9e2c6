/*
 * Binds the list_item_selectable_button layout, a LinearLayout holding two MaterialButtons,
 * selectedButton and unselectedButton; inflate builds the view and bind finds both buttons by ID,
 * throwing if either is absent.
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

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ListItemSelectableButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton selectedButton;

  @NonNull
  public final MaterialButton unselectedButton;

  private ListItemSelectableButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton selectedButton, @NonNull MaterialButton unselectedButton) {
    this.rootView = rootView;
    this.selectedButton = selectedButton;
    this.unselectedButton = unselectedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled with addView after inflation, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_selectable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectableButtonBinding bind(@NonNull View rootView) {
    int id;
    // selectedButton is looked up first, so if both buttons are missing, only selectedButton is
    // named in the error.
    missingId: {
      id = R.id.selectedButton;
      MaterialButton selectedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedButton == null) {
        break missingId;
      }

      id = R.id.unselectedButton;
      MaterialButton unselectedButton = ViewBindings.findChildViewById(rootView, id);
      if (unselectedButton == null) {
        break missingId;
      }

      // Reached only when both buttons exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ListItemSelectableButtonBinding((LinearLayout) rootView, selectedButton,
          unselectedButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
