/*
 * Binds the cell_address layout: a RelativeLayout root and eleven child views, including a
 * ScoopButton, a RadioButton, two FrameLayouts and plain Views held without a narrower type.
 * Callers inflate through either inflate overload or pass an existing view to bind, and both paths
 * end in bind. bind resolves the eleven ids in a fixed order and returns a holder only when all
 * are present. A missing child stops binding with a NullPointerException naming that id, so a
 * layout edit that drops or renames an id shows up the first time the cell is bound.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class CellAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressArrow;

  @NonNull
  public final ScoopButton addressEdit;

  @NonNull
  public final RadioButton addressRadioButton;

  /**
   * Held only as a View, but its id is still required: bind fails if it is absent.
   */
  @NonNull
  public final View cellAddressClickRegion;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View dividerAddAddressTop;

  /**
   * The lookup for this id is scoped to the bound root, so the same id name used in another layout
   * does not interfere.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout leftIconFrame;

  @NonNull
  public final FrameLayout rightIconFrame;

  @NonNull
  public final TextView stAddAddressLabel;

  @NonNull
  public final TextView title;

  private CellAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addressArrow,
      @NonNull ScoopButton addressEdit, @NonNull RadioButton addressRadioButton,
      @NonNull View cellAddressClickRegion, @NonNull ImageView deleteIcon,
      @NonNull View dividerAddAddressTop, @NonNull ImageView icon,
      @NonNull FrameLayout leftIconFrame, @NonNull FrameLayout rightIconFrame,
      @NonNull TextView stAddAddressLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressArrow = addressArrow;
    this.addressEdit = addressEdit;
    this.addressRadioButton = addressRadioButton;
    this.cellAddressClickRegion = cellAddressClickRegion;
    this.deleteIcon = deleteIcon;
    this.dividerAddAddressTop = dividerAddAddressTop;
    this.icon = icon;
    this.leftIconFrame = leftIconFrame;
    this.rightIconFrame = rightIconFrame;
    this.stAddAddressLabel = stAddAddressLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards by addView. A non-null parent only
    // contributes layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.cell_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddressBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order. If address_arrow and address_edit are present but
      // address_radio_button is absent, id holds address_radio_button at the break and the
      // remaining eight ids are not checked.
      id = R.id.address_arrow;
      ImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressArrow == null) {
        break missingId;
      }

      id = R.id.address_edit;
      ScoopButton addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.address_radio_button;
      RadioButton addressRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (addressRadioButton == null) {
        break missingId;
      }

      id = R.id.cell_address_click_region;
      View cellAddressClickRegion = ViewBindings.findChildViewById(rootView, id);
      if (cellAddressClickRegion == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.divider_add_address_top;
      View dividerAddAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddAddressTop == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_icon_frame;
      FrameLayout leftIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftIconFrame == null) {
        break missingId;
      }

      id = R.id.right_icon_frame;
      FrameLayout rightIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightIconFrame == null) {
        break missingId;
      }

      id = R.id.st_add_address_label;
      TextView stAddAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, which the holder then keeps as
      // the value of getRoot.
      return new CellAddressBinding((RelativeLayout) rootView, addressArrow, addressEdit,
          addressRadioButton, cellAddressClickRegion, deleteIcon, dividerAddAddressTop, icon,
          leftIconFrame, rightIconFrame, stAddAddressLabel, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
