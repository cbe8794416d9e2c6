/*
 * Wraps the LinearLayout root of the layout bottom_sheet_text_with_button with one ScoopButton and
 * two TextViews, the title and the description, found by id. Each inflate overload builds the tree
 * and passes its root to bind. bind resolves the button, then the description, then the title, and
 * throws a NullPointerException naming the first id it cannot find, so callers only ever get a
 * binding whose fields are all set.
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

public final class BottomSheetTextWithButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields are views found below this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton bottomSheetButton;

  @NonNull
  public final TextView bottomSheetDescription;

  @NonNull
  public final TextView bottomSheetTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private BottomSheetTextWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton bottomSheetButton, @NonNull TextView bottomSheetDescription,
      @NonNull TextView bottomSheetTitle) {
    this.rootView = rootView;
    this.bottomSheetButton = bottomSheetButton;
    this.bottomSheetDescription = bottomSheetDescription;
    this.bottomSheetTitle = bottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTextWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller decides where the root
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTextWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's root and not the parent; the parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_text_with_button, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTextWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order of checks decides the message: with both the description and the title absent, the
      // error names bottomSheetDescription.
      id = R.id.bottomSheetButton;
      ScoopButton bottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetDescription;
      TextView bottomSheetDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDescription == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BottomSheetTextWithButtonBinding((LinearLayout) rootView, bottomSheetButton,
          bottomSheetDescription, bottomSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
