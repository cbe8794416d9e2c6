/*
 * Binds the layout `view_settings_address`, whose root is a ScrollView. It exposes twelve child
 * references to the code that fills its address list and primary-commute section. The `inflate`
 * methods create the tree and then call `bind`. `bind` resolves eleven ids in order and stops at
 * the first absent one, so a returned binding never holds a null field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.PrimaryCommuteAddressesView;

public final class ViewSettingsAddressBinding implements ViewBinding {
  /**
   * This is the ScrollView handed to `bind`. It is the same object as the public `scroll` field,
   * so either one reaches the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View dividerAddAddressTop;

  @NonNull
  public final View dividerBottomPrimaryCommute;

  @NonNull
  public final View dividerSavedAddressesBottom;

  @NonNull
  public final View dividerTopPrimaryCommute;

  /**
   * Unlike the other fields, this one is not found by id. `bind` fills it by casting the root, so
   * no lookup can fail for it.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ImageView stAddressAddImage;

  @NonNull
  public final LinearLayout stAddressAddLayout;

  @NonNull
  public final TextView stAddressAddText;

  @NonNull
  public final RecyclerView stAddressList;

  @NonNull
  public final TextView stAddressPrimaryCommuteHeading;

  @NonNull
  public final PrimaryCommuteAddressesView stAddressRoute;

  @NonNull
  public final TextView stAddressSavedAddressesHeading;

  private ViewSettingsAddressBinding(@NonNull ScrollView rootView,
      @NonNull View dividerAddAddressTop, @NonNull View dividerBottomPrimaryCommute,
      @NonNull View dividerSavedAddressesBottom, @NonNull View dividerTopPrimaryCommute,
      @NonNull ScrollView scroll, @NonNull ImageView stAddressAddImage,
      @NonNull LinearLayout stAddressAddLayout, @NonNull TextView stAddressAddText,
      @NonNull RecyclerView stAddressList, @NonNull TextView stAddressPrimaryCommuteHeading,
      @NonNull PrimaryCommuteAddressesView stAddressRoute,
      @NonNull TextView stAddressSavedAddressesHeading) {
    this.rootView = rootView;
    this.dividerAddAddressTop = dividerAddAddressTop;
    this.dividerBottomPrimaryCommute = dividerBottomPrimaryCommute;
    this.dividerSavedAddressesBottom = dividerSavedAddressesBottom;
    this.dividerTopPrimaryCommute = dividerTopPrimaryCommute;
    this.scroll = scroll;
    this.stAddressAddImage = stAddressAddImage;
    this.stAddressAddLayout = stAddressAddLayout;
    this.stAddressAddText = stAddressAddText;
    this.stAddressList = stAddressList;
    this.stAddressPrimaryCommuteHeading = stAddressPrimaryCommuteHeading;
    this.stAddressRoute = stAddressRoute;
    this.stAddressSavedAddressesHeading = stAddressSavedAddressesHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach the view, so the returned value is the ScrollView root
    // and not `parent`. If `attachToParent` is true, `parent` must be non-null or `addView`
    // throws.
    View root = inflater.inflate(R.layout.view_settings_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each `break missingId` skips the constructor call and reaches the exception below, with `id`
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.divider_add_address_top;
      View dividerAddAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerAddAddressTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom_primary_commute;
      View dividerBottomPrimaryCommute = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomPrimaryCommute == null) {
        break missingId;
      }

      id = R.id.divider_saved_addresses_bottom;
      View dividerSavedAddressesBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerSavedAddressesBottom == null) {
        break missingId;
      }

      id = R.id.divider_top_primary_commute;
      View dividerTopPrimaryCommute = ViewBindings.findChildViewById(rootView, id);
      if (dividerTopPrimaryCommute == null) {
        break missingId;
      }

      // The root cast sits between the divider lookups and the remaining ones. A non-ScrollView
      // root therefore throws ClassCastException after the four dividers are found, and the
      // remaining lookups never run.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.st_address_add_image;
      ImageView stAddressAddImage = ViewBindings.findChildViewById(rootView, id);
      if (stAddressAddImage == null) {
        break missingId;
      }

      id = R.id.st_address_add_layout;
      LinearLayout stAddressAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (stAddressAddLayout == null) {
        break missingId;
      }

      id = R.id.st_address_add_text;
      TextView stAddressAddText = ViewBindings.findChildViewById(rootView, id);
      if (stAddressAddText == null) {
        break missingId;
      }

      id = R.id.st_address_list;
      RecyclerView stAddressList = ViewBindings.findChildViewById(rootView, id);
      if (stAddressList == null) {
        break missingId;
      }

      id = R.id.st_address_primary_commute_heading;
      TextView stAddressPrimaryCommuteHeading = ViewBindings.findChildViewById(rootView, id);
      if (stAddressPrimaryCommuteHeading == null) {
        break missingId;
      }

      id = R.id.st_address_route;
      PrimaryCommuteAddressesView stAddressRoute = ViewBindings.findChildViewById(rootView, id);
      if (stAddressRoute == null) {
        break missingId;
      }

      id = R.id.st_address_saved_addresses_heading;
      TextView stAddressSavedAddressesHeading = ViewBindings.findChildViewById(rootView, id);
      if (stAddressSavedAddressesHeading == null) {
        break missingId;
      }

      // The root is cast a second time for the `rootView` parameter. This gives the same object
      // already stored in `scroll`.
      return new ViewSettingsAddressBinding((ScrollView) rootView, dividerAddAddressTop,
          dividerBottomPrimaryCommute, dividerSavedAddressesBottom, dividerTopPrimaryCommute,
          scroll, stAddressAddImage, stAddressAddLayout, stAddressAddText, stAddressList,
          stAddressPrimaryCommuteHeading, stAddressRoute, stAddressSavedAddressesHeading);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    // Views that come later in lookup order are never checked, so only one missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
