/*
 * Inflates bottom_sheet_file_chooser and binds two TextView choices, chooseDocument and
 * chooseImage, along with the LinearLayout root under a second name. bind finds the two children
 * by id, in that order. It throws a NullPointerException naming the first one absent, or else
 * returns a binding whose fields are all non-null.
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

public final class BottomSheetFileChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseDocument;

  @NonNull
  public final TextView chooseImage;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the whole
   * sheet.
   */
  @NonNull
  public final LinearLayout standardBottomSheet;

  private BottomSheetFileChooserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseDocument, @NonNull TextView chooseImage,
      @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.chooseDocument = chooseDocument;
    this.chooseImage = chooseImage;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFileChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFileChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated LinearLayout instead of parent; parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_file_chooser, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFileChooserBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: a layout missing both children names only
    // "<package>:id/chooseDocument".
    missingId: {
      id = R.id.chooseDocument;
      TextView chooseDocument = ViewBindings.findChildViewById(rootView, id);
      if (chooseDocument == null) {
        break missingId;
      }

      id = R.id.chooseImage;
      TextView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      // standardBottomSheet is the root itself, not a child, so it needs no lookup. It and
      // getRoot() are the same LinearLayout.
      LinearLayout standardBottomSheet = (LinearLayout) rootView;

      return new BottomSheetFileChooserBinding((LinearLayout) rootView, chooseDocument, chooseImage,
          standardBottomSheet);
    }
    // Reached only after a break; id holds the first child that findChildViewById could not find
    // beneath the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
