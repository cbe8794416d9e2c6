/*
 * Binds the driver's matched bottom-sheet content layout, whose ScrollView root holds seven custom
 * section views. Both inflate overloads hand the inflated root to bind, which finds each section
 * by id and stores it as its own view class, not as a nested binding. The ScrollView root appears
 * twice: as the private root returned by getRoot and as the public scrollviewMatchedDriverContent
 * field. Any absent section aborts binding with a NullPointerException naming its id, and no
 * instance is built.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.CancelCarpoolSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.ConfirmedRideHeaderView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetContactCarpoolersSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetDriverRouteInfoView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetPricingSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengersLayout;
import com.telvavan.android.scoopandroid.secondseating.view.ButtonBanner;

public final class MatchedBottomSheetDriverContentFragmentBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; bind requires it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Section fields hold the app's own view classes directly, so callers can use their methods
   * without casting.
   */
  @NonNull
  public final CancelCarpoolSection cancelCarpoolSection;

  @NonNull
  public final ConfirmedRideHeaderView confirmedRideHeaderView;

  @NonNull
  public final MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection;

  @NonNull
  public final MatchedBottomSheetDriverRouteInfoView driverRouteInfoView;

  @NonNull
  public final ButtonBanner healthAndSafetyBanner;

  @NonNull
  public final MatchedPassengersLayout matchedPassengersLayout;

  @NonNull
  public final MatchedBottomSheetPricingSection pricingView;

  /**
   * Same object as rootView, set in bind by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ScrollView scrollviewMatchedDriverContent;

  private MatchedBottomSheetDriverContentFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CancelCarpoolSection cancelCarpoolSection,
      @NonNull ConfirmedRideHeaderView confirmedRideHeaderView,
      @NonNull MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection,
      @NonNull MatchedBottomSheetDriverRouteInfoView driverRouteInfoView,
      @NonNull ButtonBanner healthAndSafetyBanner,
      @NonNull MatchedPassengersLayout matchedPassengersLayout,
      @NonNull MatchedBottomSheetPricingSection pricingView,
      @NonNull ScrollView scrollviewMatchedDriverContent) {
    this.rootView = rootView;
    this.cancelCarpoolSection = cancelCarpoolSection;
    this.confirmedRideHeaderView = confirmedRideHeaderView;
    this.contactCarpoolersSection = contactCarpoolersSection;
    this.driverRouteInfoView = driverRouteInfoView;
    this.healthAndSafetyBanner = healthAndSafetyBanner;
    this.matchedPassengersLayout = matchedPassengersLayout;
    this.pricingView = pricingView;
    this.scrollviewMatchedDriverContent = scrollviewMatchedDriverContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetDriverContentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the ScrollView's layout parameters are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetDriverContentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the parent is used only for layout parameters, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_driver_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetDriverContentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the first section that is
      // absent, starting with cancel_carpool_section.
      id = R.id.cancel_carpool_section;
      CancelCarpoolSection cancelCarpoolSection = ViewBindings.findChildViewById(rootView, id);
      if (cancelCarpoolSection == null) {
        break missingId;
      }

      id = R.id.confirmed_ride_header_view;
      ConfirmedRideHeaderView confirmedRideHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (confirmedRideHeaderView == null) {
        break missingId;
      }

      id = R.id.contact_carpoolers_section;
      // findChildViewById is generic, so a view under this id that is not of this class fails with
      // ClassCastException at this assignment rather than returning null.
      MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection = ViewBindings.findChildViewById(rootView, id);
      if (contactCarpoolersSection == null) {
        break missingId;
      }

      id = R.id.driver_route_info_view;
      MatchedBottomSheetDriverRouteInfoView driverRouteInfoView = ViewBindings.findChildViewById(rootView, id);
      if (driverRouteInfoView == null) {
        break missingId;
      }

      id = R.id.health_and_safety_banner;
      ButtonBanner healthAndSafetyBanner = ViewBindings.findChildViewById(rootView, id);
      if (healthAndSafetyBanner == null) {
        break missingId;
      }

      id = R.id.matched_passengers_layout;
      MatchedPassengersLayout matchedPassengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchedPassengersLayout == null) {
        break missingId;
      }

      id = R.id.pricing_view;
      MatchedBottomSheetPricingSection pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      // No lookup is needed for this field; it is the root itself.
      ScrollView scrollviewMatchedDriverContent = (ScrollView) rootView;

      // The first and last arguments are the same ScrollView instance.
      return new MatchedBottomSheetDriverContentFragmentBinding((ScrollView) rootView,
          cancelCarpoolSection, confirmedRideHeaderView, contactCarpoolersSection,
          driverRouteInfoView, healthAndSafetyBanner, matchedPassengersLayout, pricingView,
          scrollviewMatchedDriverContent);
    }
    // Reached only by breaking out; the id's resource name goes into the message, for example the
    // pricing_view name when only the pricing section is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
