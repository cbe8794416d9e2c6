/*
 * Binds a single pricing item layout, rooted in a LinearLayout, to typed fields: an icon, a
 * LinearLayout whose id is or_passenger_split, and five TextViews for title header, text, rider
 * count, value and total. inflate builds the item from R.layout.view_pricing_item, and bind pulls
 * each child out by id. Each inflate call yields a separate tree and binding, so several items can
 * be created and held side by side.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewPricingItemBinding implements ViewBinding {
  /**
   * Root of one item; getRoot returns it for adding to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as LinearLayout, so a view of another class at that id fails in bind at assignment.
   */
  @NonNull
  public final LinearLayout orPassengerSplit;

  @NonNull
  public final ImageView pricingItemIcon;

  @NonNull
  public final TextView pricingItemText;

  @NonNull
  public final TextView pricingItemTextRiderCount;

  @NonNull
  public final TextView pricingItemTitleHeader;

  @NonNull
  public final TextView pricingItemValue;

  @NonNull
  public final TextView pricingItemValueTotal;

  private ViewPricingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orPassengerSplit, @NonNull ImageView pricingItemIcon,
      @NonNull TextView pricingItemText, @NonNull TextView pricingItemTextRiderCount,
      @NonNull TextView pricingItemTitleHeader, @NonNull TextView pricingItemValue,
      @NonNull TextView pricingItemValueTotal) {
    this.rootView = rootView;
    this.orPassengerSplit = orPassengerSplit;
    this.pricingItemIcon = pricingItemIcon;
    this.pricingItemText = pricingItemText;
    this.pricingItemTextRiderCount = pricingItemTextRiderCount;
    this.pricingItemTitleHeader = pricingItemTitleHeader;
    this.pricingItemValue = pricingItemValue;
    this.pricingItemValueTotal = pricingItemValueTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPricingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPricingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The root is attached below if asked, so the return
    // value stays the item's own root.
    View root = inflater.inflate(R.layout.view_pricing_item, parent, false);
    // Valid only with a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPricingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it at the id that returned null. For
    // example, if the first five views are found, it stops at R.id.pricing_item_value.
    missingId: {
      id = R.id.or_passenger_split;
      LinearLayout orPassengerSplit = ViewBindings.findChildViewById(rootView, id);
      if (orPassengerSplit == null) {
        break missingId;
      }

      id = R.id.pricing_item_icon;
      ImageView pricingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (pricingItemIcon == null) {
        break missingId;
      }

      id = R.id.pricing_item_text;
      TextView pricingItemText = ViewBindings.findChildViewById(rootView, id);
      if (pricingItemText == null) {
        break missingId;
      }

      id = R.id.pricing_item_text_rider_count;
      TextView pricingItemTextRiderCount = ViewBindings.findChildViewById(rootView, id);
      if (pricingItemTextRiderCount == null) {
        break missingId;
      }

      id = R.id.pricing_item_title_header;
      TextView pricingItemTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (pricingItemTitleHeader == null) {
        break missingId;
      }

      id = R.id.pricing_item_value;
      TextView pricingItemValue = ViewBindings.findChildViewById(rootView, id);
      if (pricingItemValue == null) {
        break missingId;
      }

      id = R.id.pricing_item_value_total;
      TextView pricingItemValueTotal = ViewBindings.findChildViewById(rootView, id);
      if (pricingItemValueTotal == null) {
        break missingId;
      }

      // Every field has been checked non-null by now; the cast needs the item root to be a
      // LinearLayout.
      return new ViewPricingItemBinding((LinearLayout) rootView, orPassengerSplit, pricingItemIcon,
          pricingItemText, pricingItemTextRiderCount, pricingItemTitleHeader, pricingItemValue,
          pricingItemValueTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
