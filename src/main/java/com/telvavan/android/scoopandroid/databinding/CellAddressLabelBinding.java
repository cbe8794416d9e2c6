/*
 * Binds the cell_address_label layout, whose LinearLayout root holds two ImageViews, a
 * RadioButton, a divider View and a label TextView, into a holder of final references. inflate
 * always goes through bind, so the same existence checks apply whether the view is freshly
 * inflated or already exists. bind fails on the first id it cannot find instead of leaving a null
 * field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Holders are built only by bind, and their fields are never reassigned, so a holder describes one
 * view tree for its whole life.
 */
public final class CellAddressLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadioButton labelCellRadioButton;

  @NonNull
  public final View stAddAddressCellDividerTop;

  @NonNull
  public final TextView stAddAddressLabel;

  private CellAddressLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
      @NonNull ImageView icon, @NonNull RadioButton labelCellRadioButton,
      @NonNull View stAddAddressCellDividerTop, @NonNull TextView stAddAddressLabel) {
    this.rootView = rootView;
    this.checked = checked;
    this.icon = icon;
    this.labelCellRadioButton = labelCellRadioButton;
    this.stAddAddressCellDividerTop = stAddAddressCellDividerTop;
    this.stAddAddressLabel = stAddAddressLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attachment to the addView below. That call runs only when
    // attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_address_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddressLabelBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // checked is looked up before icon, so a layout missing both reports checked.
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_cell_radio_button;
      RadioButton labelCellRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (labelCellRadioButton == null) {
        break missingId;
      }

      id = R.id.st_add_address_cell_divider_top;
      View stAddAddressCellDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressCellDividerTop == null) {
        break missingId;
      }

      id = R.id.st_add_address_label;
      TextView stAddAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root type is
      // different.
      return new CellAddressLabelBinding((LinearLayout) rootView, checked, icon,
          labelCellRadioButton, stAddAddressCellDividerTop, stAddAddressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
