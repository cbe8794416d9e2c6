/*
 * Binds the trip pricing layout, rooted in a LinearLayout, to typed fields for its header, an info
 * icon, the pricing container, a loading container and an error area with image and text. inflate
 * creates the views from R.layout.view_pricing and passes the root to bind, which looks up seven
 * ids in order before building the binding. The binding only holds references; nothing here
 * changes which of the loading, error or pricing parts is visible.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewPricingBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; the seven lookups search beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout pricingCardHeader;

  /**
   * The container whose id is pricingLayout, the one camel-case id among this layout's lookups.
   */
  @NonNull
  public final LinearLayout pricingLayout;

  @NonNull
  public final TextView tripPricingErrorText;

  @NonNull
  public final LinearLayout tripPricingLoading;

  private ViewPricingBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorImage,
      @NonNull RelativeLayout errorLayout, @NonNull ImageView infoIcon,
      @NonNull RelativeLayout pricingCardHeader, @NonNull LinearLayout pricingLayout,
      @NonNull TextView tripPricingErrorText, @NonNull LinearLayout tripPricingLoading) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.infoIcon = infoIcon;
    this.pricingCardHeader = pricingCardHeader;
    this.pricingLayout = pricingLayout;
    this.tripPricingErrorText = tripPricingErrorText;
    this.tripPricingLoading = tripPricingLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the LinearLayout itself; the flag below decides
    // attaching instead.
    View root = inflater.inflate(R.layout.view_pricing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPricingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the exception.
    int id;
    missingId: {
      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.pricing_card_header;
      RelativeLayout pricingCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (pricingCardHeader == null) {
        break missingId;
      }

      id = R.id.pricingLayout;
      LinearLayout pricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricingLayout == null) {
        break missingId;
      }

      id = R.id.trip_pricing_error_text;
      TextView tripPricingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tripPricingErrorText == null) {
        break missingId;
      }

      id = R.id.trip_pricing_loading;
      LinearLayout tripPricingLoading = ViewBindings.findChildViewById(rootView, id);
      if (tripPricingLoading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the root is of another type.
      return new ViewPricingBinding((LinearLayout) rootView, errorImage, errorLayout, infoIcon,
          pricingCardHeader, pricingLayout, tripPricingErrorText, tripPricingLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
