/*
 * Binds the view_registration_autocomplete layout: a LinearLayout root holding five
 * SimpleAddressCell views and an ImageView, each required. The five cells are separate fields
 * rather than a list, so a caller wanting them as a sequence must gather addressCell1 to
 * addressCell5 by name. inflate builds the tree and hands the root to bind. bind finds each child
 * by ID and either returns the binding or throws, naming the first missing ID.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.cell.SimpleAddressCell;

public final class ViewRegistrationAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cells are numbered from 1 and match the IDs address_cell_1 to address_cell_5 in order. A
   * layout with fewer than five cells cannot be bound.
   */
  @NonNull
  public final SimpleAddressCell addressCell1;

  @NonNull
  public final SimpleAddressCell addressCell2;

  @NonNull
  public final SimpleAddressCell addressCell3;

  @NonNull
  public final SimpleAddressCell addressCell4;

  @NonNull
  public final SimpleAddressCell addressCell5;

  /**
   * Required like the cells, so bind fails if the layout lacks this image.
   */
  @NonNull
  public final ImageView poweredByGoogle;

  private ViewRegistrationAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleAddressCell addressCell1, @NonNull SimpleAddressCell addressCell2,
      @NonNull SimpleAddressCell addressCell3, @NonNull SimpleAddressCell addressCell4,
      @NonNull SimpleAddressCell addressCell5, @NonNull ImageView poweredByGoogle) {
    this.rootView = rootView;
    this.addressCell1 = addressCell1;
    this.addressCell2 = addressCell2;
    this.addressCell3 = addressCell3;
    this.addressCell4 = addressCell4;
    this.addressCell5 = addressCell5;
    this.poweredByGoogle = poweredByGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the root itself for bind rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_registration_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationAutocompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The cells are checked from 1 to 5 and the image last. For example, a layout with only
      // cells 1 to 3 fails with the name of address_cell_4.
      id = R.id.address_cell_1;
      SimpleAddressCell addressCell1 = ViewBindings.findChildViewById(rootView, id);
      if (addressCell1 == null) {
        break missingId;
      }

      id = R.id.address_cell_2;
      SimpleAddressCell addressCell2 = ViewBindings.findChildViewById(rootView, id);
      if (addressCell2 == null) {
        break missingId;
      }

      id = R.id.address_cell_3;
      SimpleAddressCell addressCell3 = ViewBindings.findChildViewById(rootView, id);
      if (addressCell3 == null) {
        break missingId;
      }

      id = R.id.address_cell_4;
      SimpleAddressCell addressCell4 = ViewBindings.findChildViewById(rootView, id);
      if (addressCell4 == null) {
        break missingId;
      }

      id = R.id.address_cell_5;
      SimpleAddressCell addressCell5 = ViewBindings.findChildViewById(rootView, id);
      if (addressCell5 == null) {
        break missingId;
      }

      id = R.id.powered_by_google;
      ImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ViewRegistrationAutocompleteBinding((LinearLayout) rootView, addressCell1,
          addressCell2, addressCell3, addressCell4, addressCell5, poweredByGoogle);
    }
    // The message carries the full resource name of the ID that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
