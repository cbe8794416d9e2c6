/*
 * Binds the primary commute addresses layout, rooted in a ConstraintLayout, to typed fields
 * covering a divider and two parallel groups of views, one for home and one for work. Each group
 * has the same seven parts: an arrow icon, a cell view, an edit TextView, a delete icon, an icon,
 * a label and a title. inflate builds the tree from R.layout.view_primary_commute_addresses, and
 * bind resolves fifteen ids, the home group before the work group, then calls the private
 * constructor. Fields are final and non-null, so callers can wire up both groups without checks.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewPrimaryCommuteAddressesBinding implements ViewBinding {
  /**
   * Root ConstraintLayout given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class at the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView primaryAddressesHomeAddressArrow;

  /**
   * The home cell is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View primaryAddressesHomeAddressCell;

  @NonNull
  public final TextView primaryAddressesHomeAddressEdit;

  @NonNull
  public final ImageView primaryAddressesHomeDeleteIcon;

  @NonNull
  public final ImageView primaryAddressesHomeIcon;

  @NonNull
  public final TextView primaryAddressesHomeLabel;

  @NonNull
  public final TextView primaryAddressesHomeTitle;

  /**
   * The work fields mirror the home fields above one for one, with the same view types in the same
   * order.
   */
  @NonNull
  public final ImageView primaryAddressesWorkAddressArrow;

  @NonNull
  public final View primaryAddressesWorkAddressCell;

  @NonNull
  public final TextView primaryAddressesWorkAddressEdit;

  @NonNull
  public final ImageView primaryAddressesWorkDeleteIcon;

  @NonNull
  public final ImageView primaryAddressesWorkIcon;

  @NonNull
  public final TextView primaryAddressesWorkLabel;

  @NonNull
  public final TextView primaryAddressesWorkTitle;

  private ViewPrimaryCommuteAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView primaryAddressesHomeAddressArrow,
      @NonNull View primaryAddressesHomeAddressCell,
      @NonNull TextView primaryAddressesHomeAddressEdit,
      @NonNull ImageView primaryAddressesHomeDeleteIcon, @NonNull ImageView primaryAddressesHomeIcon,
      @NonNull TextView primaryAddressesHomeLabel, @NonNull TextView primaryAddressesHomeTitle,
      @NonNull ImageView primaryAddressesWorkAddressArrow,
      @NonNull View primaryAddressesWorkAddressCell,
      @NonNull TextView primaryAddressesWorkAddressEdit,
      @NonNull ImageView primaryAddressesWorkDeleteIcon, @NonNull ImageView primaryAddressesWorkIcon,
      @NonNull TextView primaryAddressesWorkLabel, @NonNull TextView primaryAddressesWorkTitle) {
    // Assignments follow the constructor's parameter order; the argument list in bind must keep
    // this same order, or views land in the wrong fields.
    this.rootView = rootView;
    this.divider = divider;
    this.primaryAddressesHomeAddressArrow = primaryAddressesHomeAddressArrow;
    this.primaryAddressesHomeAddressCell = primaryAddressesHomeAddressCell;
    this.primaryAddressesHomeAddressEdit = primaryAddressesHomeAddressEdit;
    this.primaryAddressesHomeDeleteIcon = primaryAddressesHomeDeleteIcon;
    this.primaryAddressesHomeIcon = primaryAddressesHomeIcon;
    this.primaryAddressesHomeLabel = primaryAddressesHomeLabel;
    this.primaryAddressesHomeTitle = primaryAddressesHomeTitle;
    this.primaryAddressesWorkAddressArrow = primaryAddressesWorkAddressArrow;
    this.primaryAddressesWorkAddressCell = primaryAddressesWorkAddressCell;
    this.primaryAddressesWorkAddressEdit = primaryAddressesWorkAddressEdit;
    this.primaryAddressesWorkDeleteIcon = primaryAddressesWorkDeleteIcon;
    this.primaryAddressesWorkIcon = primaryAddressesWorkIcon;
    this.primaryAddressesWorkLabel = primaryAddressesWorkLabel;
    this.primaryAddressesWorkTitle = primaryAddressesWorkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimaryCommuteAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, nothing attached, no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrimaryCommuteAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the ConstraintLayout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.view_primary_commute_addresses, parent, false);
    // A true flag needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrimaryCommuteAddressesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the exception.
    int id;
    // Lookup order decides which id is reported when several are absent. With both home_title and
    // work_title missing, the break happens at R.id.primary_addresses_home_title, and only that
    // one is named.
    missingId: {
      id = R.id.divider;
      // A plain View needs no cast, so this lookup fails only if the id is absent beneath the
      // root.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.primary_addresses_home_address_arrow;
      ImageView primaryAddressesHomeAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesHomeAddressArrow == null) {
        break missingId;
      }

      // Also a plain View, so no class mismatch can arise for the home cell.
      id = R.id.primary_addresses_home_address_cell;
      View primaryAddressesHomeAddressCell = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesHomeAddressCell == null) {
        break missingId;
      }

      id = R.id.primary_addresses_home_address_edit;
      TextView primaryAddressesHomeAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesHomeAddressEdit == null) {
        break missingId;
      }

      id = R.id.primary_addresses_home_delete_icon;
      ImageView primaryAddressesHomeDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesHomeDeleteIcon == null) {
        break missingId;
      }

      id = R.id.primary_addresses_home_icon;
      ImageView primaryAddressesHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesHomeIcon == null) {
        break missingId;
      }

      id = R.id.primary_addresses_home_label;
      TextView primaryAddressesHomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesHomeLabel == null) {
        break missingId;
      }

      id = R.id.primary_addresses_home_title;
      TextView primaryAddressesHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesHomeTitle == null) {
        break missingId;
      }

      // Work group lookups begin here, in the same order as the home group.
      id = R.id.primary_addresses_work_address_arrow;
      ImageView primaryAddressesWorkAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesWorkAddressArrow == null) {
        break missingId;
      }

      // The work cell is a plain View like the home cell, so only a missing id can stop bind here.
      id = R.id.primary_addresses_work_address_cell;
      View primaryAddressesWorkAddressCell = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesWorkAddressCell == null) {
        break missingId;
      }

      id = R.id.primary_addresses_work_address_edit;
      TextView primaryAddressesWorkAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesWorkAddressEdit == null) {
        break missingId;
      }

      id = R.id.primary_addresses_work_delete_icon;
      ImageView primaryAddressesWorkDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesWorkDeleteIcon == null) {
        break missingId;
      }

      id = R.id.primary_addresses_work_icon;
      ImageView primaryAddressesWorkIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesWorkIcon == null) {
        break missingId;
      }

      id = R.id.primary_addresses_work_label;
      TextView primaryAddressesWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesWorkLabel == null) {
        break missingId;
      }

      id = R.id.primary_addresses_work_title;
      TextView primaryAddressesWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressesWorkTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast needs the root to be a
      // ConstraintLayout, and the arguments must match the constructor's parameter order.
      return new ViewPrimaryCommuteAddressesBinding((ConstraintLayout) rootView, divider,
          primaryAddressesHomeAddressArrow, primaryAddressesHomeAddressCell,
          primaryAddressesHomeAddressEdit, primaryAddressesHomeDeleteIcon, primaryAddressesHomeIcon,
          primaryAddressesHomeLabel, primaryAddressesHomeTitle, primaryAddressesWorkAddressArrow,
          primaryAddressesWorkAddressCell, primaryAddressesWorkAddressEdit,
          primaryAddressesWorkDeleteIcon, primaryAddressesWorkIcon, primaryAddressesWorkLabel,
          primaryAddressesWorkTitle);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
