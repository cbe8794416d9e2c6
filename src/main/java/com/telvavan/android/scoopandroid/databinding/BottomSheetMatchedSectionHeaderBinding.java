/*
 * Wraps the RelativeLayout root of the layout bottom_sheet_matched_section_header with a
 * ScoopButton and a TextView found by id. Either inflate overload builds the tree and ends in
 * bind, which returns a binding only when both views exist and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class BottomSheetMatchedSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton btnSection;

  @NonNull
  public final TextView textviewSectionTitle;

  /**
   * Private; instances come only from bind, which has already rejected null views.
   */
  private BottomSheetMatchedSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton btnSection, @NonNull TextView textviewSectionTitle) {
    this.rootView = rootView;
    this.btnSection = btnSection;
    this.textviewSectionTitle = textviewSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMatchedSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMatchedSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_matched_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMatchedSectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the error names btn_section.
      id = R.id.btn_section;
      ScoopButton btnSection = ViewBindings.findChildViewById(rootView, id);
      if (btnSection == null) {
        break missingId;
      }

      id = R.id.textview_section_title;
      TextView textviewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSectionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a RelativeLayout.
      return new BottomSheetMatchedSectionHeaderBinding((RelativeLayout) rootView, btnSection,
          textviewSectionTitle);
    }
    // For example, a failed textview_section_title lookup yields a message ending in
    // <package>:id/textview_section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
