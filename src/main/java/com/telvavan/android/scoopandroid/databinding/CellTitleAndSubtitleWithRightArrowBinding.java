/*
 * Binds the title, subtitle, arrow image, three divider views and a spacer in the
 * cell_title_and_subtitle_with_right_arrow layout to typed fields. Callers inflate through either
 * inflate method or pass an existing view to bind directly; both paths end in bind. bind looks up
 * seven ids in a fixed order and either builds the object or throws, naming the first id it could
 * not find. Four of the fields are typed plain View, so any view class is accepted under those
 * ids, while imgNext and the two text fields must match their declared types.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellTitleAndSubtitleWithRightArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so no subclass is required under this id.
   */
  @NonNull
  public final View fullDividerBottom;

  @NonNull
  public final View fullDividerTop;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final View partialDivider;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private CellTitleAndSubtitleWithRightArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull View fullDividerBottom, @NonNull View fullDividerTop, @NonNull ImageView imgNext,
      @NonNull View partialDivider, @NonNull View spacer, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.fullDividerBottom = fullDividerBottom;
    this.fullDividerTop = fullDividerTop;
    this.imgNext = imgNext;
    this.partialDivider = partialDivider;
    this.spacer = spacer;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTitleAndSubtitleWithRightArrowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTitleAndSubtitleWithRightArrowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout parameters for the root; attaching happens once,
    // below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_title_and_subtitle_with_right_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTitleAndSubtitleWithRightArrowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order and id is updated before each lookup, so when several views
      // are missing, the first in this order is reported; for example, with both the top and
      // bottom full dividers absent, the message names fullDividerBottom.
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

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.partialDivider;
      View partialDivider = ViewBindings.findChildViewById(rootView, id);
      if (partialDivider == null) {
        break missingId;
      }

      id = R.id.spacer;
      // Checked like the others even though it is typed plain View, so a layout without this id
      // fails binding.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CellTitleAndSubtitleWithRightArrowBinding((RelativeLayout) rootView,
          fullDividerBottom, fullDividerTop, imgNext, partialDivider, spacer, txtSubtitle,
          txtTitle);
    }
    // Only a break reaches this point, so id is one of the seven checked ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
