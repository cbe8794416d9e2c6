/*
 * Binds the cell_list_item layout's nine child views to typed fields on one object rooted at a
 * ConstraintLayout: three plain-View dividers, two images, three texts and a LinearLayout. The
 * inflate methods produce the view tree and pass it to bind. bind looks the children up in a fixed
 * order and reports the first missing id in a NullPointerException; only when none is missing does
 * it build the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so bind accepts any view class under this id; the same holds for
   * fullDividerTop and partialDivider.
   */
  @NonNull
  public final View fullDividerBottom;

  @NonNull
  public final View fullDividerTop;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final View partialDivider;

  @NonNull
  public final TextView settingsCellBottomSubtitle;

  @NonNull
  public final TextView settingsCellRightSubtitle;

  @NonNull
  public final TextView settingsCellText;

  @NonNull
  public final LinearLayout settingsCellTitleLayout;

  private CellListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fullDividerBottom, @NonNull View fullDividerTop, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull View partialDivider,
      @NonNull TextView settingsCellBottomSubtitle, @NonNull TextView settingsCellRightSubtitle,
      @NonNull TextView settingsCellText, @NonNull LinearLayout settingsCellTitleLayout) {
    this.rootView = rootView;
    this.fullDividerBottom = fullDividerBottom;
    this.fullDividerTop = fullDividerTop;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.partialDivider = partialDivider;
    this.settingsCellBottomSubtitle = settingsCellBottomSubtitle;
    this.settingsCellRightSubtitle = settingsCellRightSubtitle;
    this.settingsCellText = settingsCellText;
    this.settingsCellTitleLayout = settingsCellTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.cell_list_item, parent, false);
    // True requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be cell_list_item's ConstraintLayout root; it is cast only in the final
   * constructor call.
   */
  @NonNull
  public static CellListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so the error can name its id.
    int id;
    missingId: {
      // The layout mixes id styles: fullDividerBottom, fullDividerTop and partialDivider are
      // camelCase ids while the others are snake_case, yet every field name is camelCase. Renaming
      // an id in the layout changes the R.id constant this line has to reference.
      id = R.id.fullDividerBottom;
      View fullDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (fullDividerBottom == null) {
        break missingId;
      }

      id = R.id.fullDividerTop;
      View fullDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (fullDividerTop == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.partialDivider;
      View partialDivider = ViewBindings.findChildViewById(rootView, id);
      if (partialDivider == null) {
        break missingId;
      }

      id = R.id.settings_cell_bottom_subtitle;
      TextView settingsCellBottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsCellBottomSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_cell_right_subtitle;
      TextView settingsCellRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsCellRightSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_cell_text;
      TextView settingsCellText = ViewBindings.findChildViewById(rootView, id);
      if (settingsCellText == null) {
        break missingId;
      }

      id = R.id.settings_cell_title_layout;
      LinearLayout settingsCellTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsCellTitleLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a ClassCastException from the root cast
      // surfaces here, after the lookups.
      return new CellListItemBinding((ConstraintLayout) rootView, fullDividerBottom, fullDividerTop,
          imgLeft, imgRight, partialDivider, settingsCellBottomSubtitle, settingsCellRightSubtitle,
          settingsCellText, settingsCellTitleLayout);
    }
    // Example: if settings_cell_text is absent, id is R.id.settings_cell_text at the break. Only
    // that id appears in the message, even if settings_cell_title_layout is missing too, since it
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
